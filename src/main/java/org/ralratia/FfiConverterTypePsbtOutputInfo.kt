/*
 * Converts a PsbtOutputInfo record to and from a ByteBuffer. It writes a nullable address, the
 * script hex, the amount and two flags in that order, and reads them back in the same order into
 * the constructor.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypePsbtOutputInfo: FfiConverterRustBuffer<PsbtOutputInfo> {
    override fun read(buf: ByteBuffer): PsbtOutputInfo {
        // The address is read through the optional-string converter because the field may be null.
        // The two Boolean reads map to isOpReturn and then isMine, matching the order in write.
        return PsbtOutputInfo(
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: PsbtOutputInfo) = (
            FfiConverterOptionalString.allocationSize(value.`address`)
            + FfiConverterString.allocationSize(value.`scriptPubkeyHex`)
            + FfiConverterULong.allocationSize(value.`amountSat`)
            + FfiConverterBoolean.allocationSize(value.`isOpReturn`)
            + FfiConverterBoolean.allocationSize(value.`isMine`)
    )

    override fun write(value: PsbtOutputInfo, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`address`, buf)
        FfiConverterString.write(value.`scriptPubkeyHex`, buf)
        FfiConverterULong.write(value.`amountSat`, buf)
        FfiConverterBoolean.write(value.`isOpReturn`, buf)
        FfiConverterBoolean.write(value.`isMine`, buf)
    }
}

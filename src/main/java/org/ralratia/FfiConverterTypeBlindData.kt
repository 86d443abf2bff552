/*
 * Converts a BlindData record to and from a buffer as invoice, blindedUtxo, blindingSecret and
 * expirationTimestamp in that fixed order, each through its type's converter; read, allocationSize
 * and write must keep the same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBlindData: FfiConverterRustBuffer<BlindData> {
    override fun read(buf: ByteBuffer): BlindData {
        return BlindData(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalLong.read(buf),
        )
    }

    override fun allocationSize(value: BlindData): ULong {
        return (
            FfiConverterString.allocationSize(value.invoice) +
            FfiConverterString.allocationSize(value.blindedUtxo) +
            FfiConverterULong.allocationSize(value.blindingSecret) +
            FfiConverterOptionalLong.allocationSize(value.expirationTimestamp)
        )
    }

    override fun write(value: BlindData, buf: ByteBuffer) {
        FfiConverterString.write(value.invoice, buf)
        FfiConverterString.write(value.blindedUtxo, buf)
        FfiConverterULong.write(value.blindingSecret, buf)
        // The nullable timestamp is handled by FfiConverterOptionalLong rather than a plain Long
        // converter.
        FfiConverterOptionalLong.write(value.expirationTimestamp, buf)
    }
}

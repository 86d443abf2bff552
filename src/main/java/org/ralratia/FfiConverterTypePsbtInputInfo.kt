/*
 * Converts a PsbtInputInfo record to and from a ByteBuffer as outpoint, amount, then ownership
 * flag. The read, write and allocationSize methods must all walk the fields in this same order, or
 * read would decode values from the wrong bytes.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypePsbtInputInfo: FfiConverterRustBuffer<PsbtInputInfo> {
    override fun read(buf: ByteBuffer): PsbtInputInfo {
        return PsbtInputInfo(
            FfiConverterTypeOutpoint.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sum of the three fields' encoded sizes, computed by the same converters that write uses.
     */
    override fun allocationSize(value: PsbtInputInfo) = (
            FfiConverterTypeOutpoint.allocationSize(value.`outpoint`)
            + FfiConverterULong.allocationSize(value.`amountSat`)
            + FfiConverterBoolean.allocationSize(value.`isMine`)
    )

    override fun write(value: PsbtInputInfo, buf: ByteBuffer) {
        FfiConverterTypeOutpoint.write(value.`outpoint`, buf)
        FfiConverterULong.write(value.`amountSat`, buf)
        FfiConverterBoolean.write(value.`isMine`, buf)
    }
}

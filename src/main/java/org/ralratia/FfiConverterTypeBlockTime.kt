/*
 * Serializes a BlockTime as an unsigned int height followed by an unsigned long timestamp, in the
 * same order in read, write and allocationSize.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBlockTime : FfiConverterRustBuffer<BlockTime> {
    override fun read(buf: ByteBuffer): BlockTime {
        // Reading height first mirrors write; swapping the order would misread both fields.
        return BlockTime(
            FfiConverterUInt.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: BlockTime) = (
            FfiConverterUInt.allocationSize(value.height) +
            FfiConverterULong.allocationSize(value.timestamp)
    )

    override fun write(value: BlockTime, buf: ByteBuffer) {
            FfiConverterUInt.write(value.height, buf)
            FfiConverterULong.write(value.timestamp, buf)
    }
}

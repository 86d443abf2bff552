/*
 * Encodes a List<RgbInputInfo> into a ByteBuffer as a 4-byte count followed by each item through
 * FfiConverterTypeRgbInputInfo, and decodes it back in the same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRgbInputInfo: FfiConverterRustBuffer<List<RgbInputInfo>> {
    override fun read(buf: ByteBuffer): List<RgbInputInfo> {
        val len = buf.getInt()
        return List<RgbInputInfo>(len) {
            FfiConverterTypeRgbInputInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<RgbInputInfo>): ULong {
        val sizeForLength = 4UL
        // Example: three items of 10 bytes each give 30 here, so allocationSize returns 34.
        val sizeForItems = value.map { FfiConverterTypeRgbInputInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RgbInputInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRgbInputInfo.write(it, buf)
        }
    }
}

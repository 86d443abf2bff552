/*
 * Serializes a list of RgbTransitionInfo as a leading Int element count, then the elements written
 * and read one after another by FfiConverterTypeRgbTransitionInfo.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRgbTransitionInfo: FfiConverterRustBuffer<List<RgbTransitionInfo>> {
    override fun read(buf: ByteBuffer): List<RgbTransitionInfo> {
        val len = buf.getInt()
        return List<RgbTransitionInfo>(len) {
            FfiConverterTypeRgbTransitionInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<RgbTransitionInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRgbTransitionInfo.allocationSize(it) }.sum()
        // For example, two elements sized 10 and 6 give 4 + 16 = 20 bytes.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RgbTransitionInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRgbTransitionInfo.write(it, buf)
        }
    }
}

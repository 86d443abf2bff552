/*
 * Serializes RgbAllocation lists as a 4-byte count and then every allocation in list order via
 * FfiConverterTypeRgbAllocation; allocationSize gives the byte total that write uses.
 */
package org.ralratia

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeRgbAllocation: FfiConverterRustBuffer<List<RgbAllocation>> {
    override fun read(buf: ByteBuffer): List<RgbAllocation> {
        // A zero count yields an empty list without calling the element converter.
        val len = buf.getInt()
        val result = MutableList<RgbAllocation>(len) {
            FfiConverterTypeRgbAllocation.read(buf)
        }
        return result
    }

    override fun allocationSize(value: List<RgbAllocation>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRgbAllocation.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RgbAllocation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRgbAllocation.write(it, buf)
        }
    }
}

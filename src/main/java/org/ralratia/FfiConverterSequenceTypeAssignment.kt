/*
 * Reads and writes Assignment lists as an Int element count followed by each element via
 * FfiConverterTypeAssignment; read consumes exactly the layout write produces.
 */
package org.ralratia

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeAssignment: FfiConverterRustBuffer<List<Assignment>> {
    override fun read(buf: ByteBuffer): List<Assignment> {
        val len = buf.getInt()
        // The initializer runs for each index in turn, advancing buf one element at a time.
        val result = MutableList<Assignment>(len) {
            FfiConverterTypeAssignment.read(buf)
        }
        return result
    }

    override fun allocationSize(value: List<Assignment>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAssignment.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Assignment>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAssignment.write(it, buf)
        }
    }
}

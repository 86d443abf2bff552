/*
 * Converts a list of strings to and from a buffer as a 4-byte element count followed by each
 * string encoded by FfiConverterString, in list order.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }

    override fun allocationSize(value: List<String>): ULong {
        // Even an empty list costs these 4 bytes, which hold its zero count.
        val sizeForLength = 4UL
        val sizeForItems = value.map {
            FfiConverterString.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterString.write(it, buf)
        }
    }
}

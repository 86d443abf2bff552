/*
 * Serializes a list of ULong values as an Int element count followed by each element in
 * FfiConverterULong's encoding; read, allocationSize and write must agree on this layout.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceULong : FfiConverterRustBuffer<List<ULong>> {
    override fun read(buf: ByteBuffer): List<ULong> {
        val len = buf.getInt()
        return List<ULong>(len) {
            FfiConverterULong.read(buf)
        }
    }

    override fun allocationSize(value: List<ULong>): ULong {
        val sizeForLength = 4UL
        // An empty list sums to 0, so it takes only the 4-byte count.
        val sizeForItems = value.map {
            FfiConverterULong.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ULong>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterULong.write(it, buf)
        }
    }
}

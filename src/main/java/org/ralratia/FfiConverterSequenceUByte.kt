/*
 * Serializes a list of unsigned bytes as an Int element count followed by each element in
 * FfiConverterUByte's encoding; read, allocationSize and write must agree on this layout.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceUByte : FfiConverterRustBuffer<List<UByte>> {
    override fun read(buf: ByteBuffer): List<UByte> {
        val len = buf.getInt()
        return List<UByte>(len) {
            FfiConverterUByte.read(buf)
        }
    }

    override fun allocationSize(value: List<UByte>): ULong {
        val sizeForLength = 4UL
        // An empty list sums to 0, so it takes only the 4-byte count.
        val sizeForItems = value.map {
            FfiConverterUByte.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<UByte>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterUByte.write(it, buf)
        }
    }
}

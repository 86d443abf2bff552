/*
 * Encodes a list of Media as a 4-byte count followed by each element, handled in list order by
 * FfiConverterTypeMedia.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeMedia: FfiConverterRustBuffer<List<Media>> {
    override fun read(buf: ByteBuffer): List<Media> {
        val len = buf.getInt()
        // Builds exactly len elements, and each read consumes that element's bytes and advances
        // the buffer position.
        return List<Media>(len) {
                FfiConverterTypeMedia.read(buf)
        }
    }

    override fun allocationSize(value: List<Media>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeMedia.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Media>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMedia.write(it, buf)
        }
    }
}

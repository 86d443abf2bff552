/*
 * Encodes and decodes a map from UByte keys to Media values as a 4-byte entry count, then each key
 * via FfiConverterUByte and its value via FfiConverterTypeMedia; allocationSize sums the same
 * parts that write emits.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterMapUByteTypeMedia: FfiConverterRustBuffer<Map<UByte, Media>> {
    override fun read(buf: ByteBuffer): Map<UByte, Media> {
        val len = buf.getInt()
        return buildMap<UByte, Media>(len) {
            repeat(len) {
                val k = FfiConverterUByte.read(buf)
                val v = FfiConverterTypeMedia.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<UByte, Media>): ULong {
        // Fixed cost of the count, so an empty map sizes to 4 bytes.
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterUByte.allocationSize(k) + FfiConverterTypeMedia.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<UByte, Media>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterUByte.write(k, buf)
            FfiConverterTypeMedia.write(v, buf)
        }
    }

}

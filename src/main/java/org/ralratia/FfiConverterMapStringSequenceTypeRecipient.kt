/*
 * Converts a map from strings to recipient lists to and from a byte buffer: a 4-byte entry count,
 * then each key followed by its list, with both parts handled by the string and recipient-sequence
 * converters. allocationSize adds up the same parts that write emits, so a buffer can be sized
 * before writing.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterMapStringSequenceTypeRecipient: FfiConverterRustBuffer<Map<String, List<Recipient>>> {
    override fun read(buf: ByteBuffer): Map<String, List<Recipient>> {
        val items: MutableMap<String, List<Recipient>> = mutableMapOf()
        val len = buf.getInt()
        repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterSequenceTypeRecipient.read(buf)
            // If a key appears twice in the buffer, the later list replaces the earlier one, so
            // the map can end up with fewer entries than len.
            items[k] = v
        }
        return items
    }

    override fun allocationSize(value: Map<String, List<Recipient>>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterSequenceTypeRecipient.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, List<Recipient>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // The parens on `(k, v)` destructure each map entry into key and value
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeRecipient.write(v, buf)
        }
    }
}

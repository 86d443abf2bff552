/*
 * Encodes Recipient lists as an Int count then the elements in order, each handled by
 * FfiConverterTypeRecipient, and decodes the same layout back into a list.
 */
package org.ralratia

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeRecipient: FfiConverterRustBuffer<List<Recipient>> {
    override fun read(buf: ByteBuffer): List<Recipient> {
        val len = buf.getInt()
        val result = MutableList<Recipient>(len) {
            FfiConverterTypeRecipient.read(buf)
        }
        return result
    }

    override fun allocationSize(value: List<Recipient>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRecipient.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Recipient>, buf: ByteBuffer) {
        // The count goes first so read knows how many elements to pull before it reaches them.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRecipient.write(it, buf)
        }
    }
}

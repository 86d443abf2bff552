/*
 * Encodes a RecipientType as a 4-byte int equal to its ordinal plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRecipientType: FfiConverterRustBuffer<RecipientType> {
    /**
     * A stored 0 or an out-of-range value fails the index and is rethrown as a RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        RecipientType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RecipientType) = 4UL

    override fun write(value: RecipientType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

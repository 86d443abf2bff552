/*
 * Encodes a TransactionType as a 4-byte int equal to its ordinal plus one. read subtracts one, so
 * 0 or an out-of-range int becomes a RuntimeException.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransactionType: FfiConverterRustBuffer<TransactionType> {
    override fun read(buf: ByteBuffer) = try {
        TransactionType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TransactionType) = 4UL

    override fun write(value: TransactionType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

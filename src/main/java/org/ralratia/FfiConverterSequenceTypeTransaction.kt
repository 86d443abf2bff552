/*
 * Moves a list of Transaction through a buffer as an Int count followed by each Transaction in
 * order, with the per-item work done by FfiConverterTypeTransaction.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTransaction: FfiConverterRustBuffer<List<Transaction>> {
    override fun read(buf: ByteBuffer): List<Transaction> {
        val len = buf.getInt()
        return List<Transaction>(len) {
            FfiConverterTypeTransaction.read(buf)
        }
    }

    override fun allocationSize(value: List<Transaction>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTransaction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Transaction>, buf: ByteBuffer) {
        // The count must come first, because read uses it to know how many items follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTransaction.write(it, buf)
        }
    }
}

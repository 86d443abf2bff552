/*
 * Encodes a list of Unspent as a 4-byte count followed by each element, with each one delegated to
 * FfiConverterTypeUnspent.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeUnspent: FfiConverterRustBuffer<List<Unspent>> {
    override fun read(buf: ByteBuffer): List<Unspent> {
        val len = buf.getInt()
        // List() calls its initializer in index order, so elements come back in the order write
        // emitted them.
        return List<Unspent>(len) {
            FfiConverterTypeUnspent.read(buf)
        }
    }

    override fun allocationSize(value: List<Unspent>): ULong {
        // The 4-byte count, then each item's own size.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeUnspent.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Unspent>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeUnspent.write(it, buf)
        }
    }
}

/*
 * Converts a list of Transfer to and from a buffer as an Int count and then each Transfer through
 * FfiConverterTypeTransfer, so allocationSize is 4 plus the item sizes.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTransfer: FfiConverterRustBuffer<List<Transfer>> {
    override fun read(buf: ByteBuffer): List<Transfer> {
        // This read advances buf by 4 bytes, then by each item's own size.
        val len = buf.getInt()
        return List<Transfer>(len) {
            FfiConverterTypeTransfer.read(buf)
        }
    }

    override fun allocationSize(value: List<Transfer>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTransfer.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Transfer>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTransfer.write(it, buf)
        }
    }
}

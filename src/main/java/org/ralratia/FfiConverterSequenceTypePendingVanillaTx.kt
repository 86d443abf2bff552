/*
 * Writes a list of PendingVanillaTx into a buffer as an Int length prefix followed by the elements
 * back to back, and reads it back in the same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePendingVanillaTx: FfiConverterRustBuffer<List<PendingVanillaTx>> {
    override fun read(buf: ByteBuffer): List<PendingVanillaTx> {
        val len = buf.getInt()
        // The builder calls this lambda for indices from 0 upward, so elements are read one after
        // another from the buffer's position.
        return List<PendingVanillaTx>(len) {
            FfiConverterTypePendingVanillaTx.read(buf)
        }
    }

    override fun allocationSize(value: List<PendingVanillaTx>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypePendingVanillaTx.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PendingVanillaTx>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePendingVanillaTx.write(it, buf)
        }
    }
}

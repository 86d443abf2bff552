/*
 * read, allocationSize and write share one entry layout and delegate each key to FfiConverterInt
 * and each value to FfiConverterTypeRefreshedTransfer, so a change to either converter changes
 * this map's bytes too.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * The refresh result: a 4-byte entry count, then each transfer idx followed by its
 * RefreshedTransfer.
 */
object FfiConverterMapIntTypeRefreshedTransfer: FfiConverterRustBuffer<Map<Int, RefreshedTransfer>> {
    override fun read(buf: ByteBuffer): Map<Int, RefreshedTransfer> {
        val len = buf.getInt()
        // buildMap uses len only as a capacity hint. If an idx appears twice, the value read last
        // replaces the first, so the map can end up with fewer than len entries.
        return buildMap<Int, RefreshedTransfer>(len) {
            repeat(len) {
                val k = FfiConverterInt.read(buf)
                val v = FfiConverterTypeRefreshedTransfer.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<Int, RefreshedTransfer>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterInt.allocationSize(k) + FfiConverterTypeRefreshedTransfer.allocationSize(v)
        }.sum()
        // For example, a map with one entry needs 4 bytes for the count, 4 for the Int key, and
        // then the RefreshedTransfer's own size.
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<Int, RefreshedTransfer>, buf: ByteBuffer) {
        // The count written is the map's size, and forEach walks the same entries allocationSize
        // summed, so the buffer is filled exactly.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterInt.write(k, buf)
            FfiConverterTypeRefreshedTransfer.write(v, buf)
        }
    }
}

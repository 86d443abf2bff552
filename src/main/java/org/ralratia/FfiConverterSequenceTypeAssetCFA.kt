/*
 * Serializes lists of AssetCfa as a 4-byte count followed by each element written by
 * FfiConverterTypeAssetCFA, and read consumes that same layout. The write order must therefore
 * match the read order exactly.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAssetCFA : FfiConverterRustBuffer<List<AssetCfa>> {
    override fun read(buf: ByteBuffer): List<AssetCfa> {
        val len = buf.getInt()
        // A negative count read from the buffer makes the List constructor throw
        // IllegalArgumentException.
        return List<AssetCfa>(len) {
            FfiConverterTypeAssetCFA.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetCfa>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
            FfiConverterTypeAssetCFA.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetCfa>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAssetCFA.write(it, buf)
        }
    }
}

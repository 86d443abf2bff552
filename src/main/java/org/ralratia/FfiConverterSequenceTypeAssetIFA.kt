/*
 * Reads and writes lists of AssetIfa in a buffer as an element count followed by each element
 * encoded by FfiConverterTypeAssetIFA. allocationSize gives the byte total that write produces.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAssetIFA : FfiConverterRustBuffer<List<AssetIfa>> {
    override fun read(buf: ByteBuffer): List<AssetIfa> {
        val len = buf.getInt()
        // Each element is read from the shared buffer position in turn, so every element read must
        // consume exactly the bytes its write produced.
        return List<AssetIfa>(len) {
            FfiConverterTypeAssetIFA.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetIfa>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
            FfiConverterTypeAssetIFA.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetIfa>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAssetIFA.write(it, buf)
        }
    }
}

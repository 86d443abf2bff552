/*
 * Maps lists of AssetNia to a buffer layout of a 4-byte count and then each element's
 * FfiConverterTypeAssetNIA encoding. read walks that layout back in the same order.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAssetNIA : FfiConverterRustBuffer<List<AssetNia>> {
    override fun read(buf: ByteBuffer): List<AssetNia> {
        val len = buf.getInt()
        return List<AssetNia>(len) {
            FfiConverterTypeAssetNIA.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetNia>): ULong {
        val sizeForLength = 4UL
        // For example, two elements of 10 and 6 bytes give 16 here and 20 in total.
        val sizeForItems = value.map {
            FfiConverterTypeAssetNIA.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetNia>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAssetNIA.write(it, buf)
        }
    }
}

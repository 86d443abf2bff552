/*
 * Converts AssetUda lists to and from a buffer as a 4-byte element count followed by each element,
 * with FfiConverterTypeAssetUDA handling every element in list order.
 */
package org.ralratia

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeAssetUDA: FfiConverterRustBuffer<List<AssetUda>> {
    override fun read(buf: ByteBuffer): List<AssetUda> {
        val len = buf.getInt()
        val result = MutableList<AssetUda>(len) {
            FfiConverterTypeAssetUDA.read(buf)
        }
        return result
    }

    override fun allocationSize(value: List<AssetUda>): ULong {
        // An empty list still needs these 4 bytes; two 12-byte elements give 4 + 24 = 28.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAssetUDA.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetUda>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAssetUDA.write(it, buf)
        }
    }
}

/*
 * Encodes a list of AssetRgb121 as a 4-byte count followed by each element in order, with every
 * element passed to the single-item converter.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAssetRgb121: FfiConverterRustBuffer<List<AssetRgb121>> {
    override fun read(buf: ByteBuffer): List<AssetRgb121> {
        val len = buf.getInt()
        // Reads exactly len elements one after another, and each read moves the buffer position
        // past that element.
        return List<AssetRgb121>(len) {
            FfiConverterTypeAssetRgb121.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetRgb121>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeAssetRgb121.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetRgb121>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAssetRgb121.write(it, buf)
        }
    }
}

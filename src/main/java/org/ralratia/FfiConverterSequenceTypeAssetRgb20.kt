/*
 * Encodes a list of AssetRgb20 as a 4-byte count followed by each element in order, with every
 * element passed to the single-item converter.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAssetRgb20: FfiConverterRustBuffer<List<AssetRgb20>> {
    override fun read(buf: ByteBuffer): List<AssetRgb20> {
        val len = buf.getInt()
        // Reads exactly len elements one after another, and each read moves the buffer position
        // past that element.
        return List<AssetRgb20>(len) {
            FfiConverterTypeAssetRgb20.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetRgb20>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeAssetRgb20.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetRgb20>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAssetRgb20.write(it, buf)
        }
    }
}

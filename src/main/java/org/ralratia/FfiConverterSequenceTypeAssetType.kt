/*
 * Encodes a list of AssetType values as a 4-byte count followed by each element, every element
 * handled by FfiConverterTypeAssetType.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAssetType: FfiConverterRustBuffer<List<AssetType>> {
    override fun read(buf: ByteBuffer): List<AssetType> {
        val len = buf.getInt()
        return List<AssetType>(len) {
                FfiConverterTypeAssetType.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetType>): ULong {
        // The count prefix written by putInt takes 4 bytes, so three AssetType elements of 4 bytes
        // each give 16.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAssetType.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetType>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAssetType.write(it, buf)
        }
    }
}

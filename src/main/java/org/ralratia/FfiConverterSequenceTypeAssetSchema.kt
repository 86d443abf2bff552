/*
 * Converts lists of AssetSchema to and from a buffer: write puts the element count and then each
 * schema via FfiConverterTypeAssetSchema, and read rebuilds the list by reading that count first.
 */
package org.ralratia

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAssetSchema : FfiConverterRustBuffer<List<AssetSchema>> {
    override fun read(buf: ByteBuffer): List<AssetSchema> {
        val len = buf.getInt()
        return List<AssetSchema>(len) {
            FfiConverterTypeAssetSchema.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetSchema>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
            FfiConverterTypeAssetSchema.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetSchema>, buf: ByteBuffer) {
        // The count goes first because read calls getInt before reading any element.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAssetSchema.write(it, buf)
        }
    }
}

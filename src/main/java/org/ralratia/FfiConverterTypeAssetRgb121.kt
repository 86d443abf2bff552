/*
 * Converts an AssetRgb121 record to and from a buffer as its seven fields written one after
 * another, each through the converter for that field's type. read passes the decoded values
 * positionally to the constructor, so read, allocationSize and write must keep the same field
 * order, or decoding shifts every later field.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeAssetRgb121: FfiConverterRustBuffer<AssetRgb121> {
    override fun read(buf: ByteBuffer): AssetRgb121 {
        return AssetRgb121(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterTypeBalance.read(buf),
            FfiConverterSequenceTypeMedia.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The size is the sum of every field's encoded size, including dataPaths with its own 4-byte
     * count prefix.
     */
    override fun allocationSize(value: AssetRgb121): ULong {
        return (
            FfiConverterString.allocationSize(value.assetId) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.description) +
            FfiConverterUByte.allocationSize(value.precision) +
            FfiConverterTypeBalance.allocationSize(value.balance) +
            FfiConverterSequenceTypeMedia.allocationSize(value.dataPaths) +
            FfiConverterOptionalString.allocationSize(value.parentId)
        )
    }

    override fun write(value: AssetRgb121, buf: ByteBuffer) {
        FfiConverterString.write(value.assetId, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterOptionalString.write(value.description, buf)
        FfiConverterUByte.write(value.precision, buf)
        FfiConverterTypeBalance.write(value.balance, buf)
        FfiConverterSequenceTypeMedia.write(value.dataPaths, buf)
        FfiConverterOptionalString.write(value.parentId, buf)
    }
}

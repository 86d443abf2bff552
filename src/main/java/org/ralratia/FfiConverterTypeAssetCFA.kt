/*
 * Converts an AssetCfa record to and from a byte buffer by passing each of its nine fields to a
 * per-type converter in one fixed order. read, write and allocationSize must list the fields in
 * the same sequence, because the buffer holds no field names and each read consumes exactly what
 * the matching write produced.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeAssetCFA: FfiConverterRustBuffer<AssetCfa> {
    override fun read(buf: ByteBuffer): AssetCfa {
        // The arguments are positional, so their order must match both the AssetCfa constructor's
        // parameter order and the write order.
        return AssetCfa(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterTypeBalance.read(buf),
            FfiConverterOptionalTypeMedia.read(buf),
        )
    }

    /**
     * Sums the size of each field so that a buffer large enough for write can be reserved first.
     */
    override fun allocationSize(value: AssetCfa): ULong = (
            FfiConverterString.allocationSize(value.assetId)
            + FfiConverterString.allocationSize(value.name)
            + FfiConverterOptionalString.allocationSize(value.details)
            + FfiConverterUByte.allocationSize(value.precision)
            + FfiConverterULong.allocationSize(value.issuedSupply)
            + FfiConverterLong.allocationSize(value.timestamp)
            + FfiConverterLong.allocationSize(value.addedAt)
            + FfiConverterTypeBalance.allocationSize(value.balance)
            + FfiConverterOptionalTypeMedia.allocationSize(value.media)
    )

    override fun write(value: AssetCfa, buf: ByteBuffer) {
        FfiConverterString.write(value.assetId, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterOptionalString.write(value.details, buf)
        FfiConverterUByte.write(value.precision, buf)
        FfiConverterULong.write(value.issuedSupply, buf)
        FfiConverterLong.write(value.timestamp, buf)
        FfiConverterLong.write(value.addedAt, buf)
        FfiConverterTypeBalance.write(value.balance, buf)
        FfiConverterOptionalTypeMedia.write(value.media, buf)
    }
}

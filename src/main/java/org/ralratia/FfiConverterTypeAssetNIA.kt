/*
 * Converts an AssetNia record to and from bytes in a ByteBuffer by passing each of its ten fields
 * to the converter for that field's type. write lays the fields end to end in one fixed order.
 * read consumes them in the same order, and allocationSize adds up what the same field converters
 * report. No state is kept between calls.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeAssetNIA: FfiConverterRustBuffer<AssetNia> {
    override fun read(buf: ByteBuffer): AssetNia {
        // The arguments are positional, so their order must match both the AssetNia constructor
        // and write. If the three leading String reads were reordered, values such as assetId and
        // ticker would swap without any error.
        return AssetNia(
            FfiConverterString.read(buf),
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

    override fun allocationSize(value: AssetNia) = (
            FfiConverterString.allocationSize(value.assetId) +
            FfiConverterString.allocationSize(value.ticker) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.details) +
            FfiConverterUByte.allocationSize(value.precision) +
            FfiConverterULong.allocationSize(value.issuedSupply) +
            FfiConverterLong.allocationSize(value.timestamp) +
            FfiConverterLong.allocationSize(value.addedAt) +
            FfiConverterTypeBalance.allocationSize(value.balance) +
            FfiConverterOptionalTypeMedia.allocationSize(value.media)
    )

    /**
     * Any field added here, or moved, needs the same change in read and allocationSize.
     */
    override fun write(value: AssetNia, buf: ByteBuffer) {
            FfiConverterString.write(value.assetId, buf)
            FfiConverterString.write(value.ticker, buf)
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

/*
 * Converts an AssetUda record to and from bytes in a ByteBuffer, one field converter per field, in
 * a fixed order shared by read, write and allocationSize. Unlike the NIA layout, it has no
 * issuedSupply and ends with an optional token instead of optional media. Decoding therefore
 * depends on knowing which of the two record types the bytes hold.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeAssetUDA: FfiConverterRustBuffer<AssetUda> {
    override fun read(buf: ByteBuffer): AssetUda {
        // The order here must match write exactly. The two Long reads give timestamp first and
        // then addedAt, and swapping them would mix up the values without any error.
        return AssetUda(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterTypeBalance.read(buf),
            FfiConverterOptionalTypeTokenLight.read(buf),
        )
    }

    override fun allocationSize(value: AssetUda) = (
            FfiConverterString.allocationSize(value.assetId) +
            FfiConverterString.allocationSize(value.ticker) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.details) +
            FfiConverterUByte.allocationSize(value.precision) +
            FfiConverterLong.allocationSize(value.timestamp) +
            FfiConverterLong.allocationSize(value.addedAt) +
            FfiConverterTypeBalance.allocationSize(value.balance) +
            FfiConverterOptionalTypeTokenLight.allocationSize(value.token)
    )

    /**
     * Changes to the field order must be repeated in read and allocationSize.
     */
    override fun write(value: AssetUda, buf: ByteBuffer) {
            FfiConverterString.write(value.assetId, buf)
            FfiConverterString.write(value.ticker, buf)
            FfiConverterString.write(value.name, buf)
            FfiConverterOptionalString.write(value.details, buf)
            FfiConverterUByte.write(value.precision, buf)
            FfiConverterLong.write(value.timestamp, buf)
            FfiConverterLong.write(value.addedAt, buf)
            FfiConverterTypeBalance.write(value.balance, buf)
            FfiConverterOptionalTypeTokenLight.write(value.token, buf)
    }
}

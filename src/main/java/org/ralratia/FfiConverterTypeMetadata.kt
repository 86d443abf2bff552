/*
 * Converts Metadata to and from a byte buffer as eleven consecutive values, handing each field to
 * its own converter. These include a nested asset schema converter and optional converters for
 * nullable fields. read consumes the values positionally into the Metadata constructor,
 * allocationSize sums each field's encoded size, and write emits them in the same order, so all
 * three must stay in step.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeMetadata: FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer): Metadata {
        // Signedness matters: the three supply fields use unsigned ULong, timestamp uses signed
        // Long and precision uses UByte, so swapping converters changes how the same bytes are
        // read.
        return Metadata(
            FfiConverterTypeAssetSchema.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeToken.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: Metadata) = (
            FfiConverterTypeAssetSchema.allocationSize(value.`assetSchema`) +
            FfiConverterULong.allocationSize(value.`initialSupply`) +
            FfiConverterULong.allocationSize(value.`maxSupply`) +
            FfiConverterULong.allocationSize(value.`knownCirculatingSupply`) +
            FfiConverterLong.allocationSize(value.`timestamp`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterUByte.allocationSize(value.`precision`) +
            FfiConverterOptionalString.allocationSize(value.`ticker`) +
            FfiConverterOptionalString.allocationSize(value.`details`) +
            FfiConverterOptionalTypeToken.allocationSize(value.`token`) +
            FfiConverterOptionalString.allocationSize(value.`rejectListUrl`)
    )

    override fun write(value: Metadata, buf: ByteBuffer) {
        FfiConverterTypeAssetSchema.write(value.`assetSchema`, buf)
        FfiConverterULong.write(value.`initialSupply`, buf)
        FfiConverterULong.write(value.`maxSupply`, buf)
        FfiConverterULong.write(value.`knownCirculatingSupply`, buf)
        FfiConverterLong.write(value.`timestamp`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterUByte.write(value.`precision`, buf)
        // ticker, details, token and rejectListUrl may be null; the optional converters decide how
        // null is encoded, but each field keeps its fixed position.
        FfiConverterOptionalString.write(value.`ticker`, buf)
        FfiConverterOptionalString.write(value.`details`, buf)
        FfiConverterOptionalTypeToken.write(value.`token`, buf)
        FfiConverterOptionalString.write(value.`rejectListUrl`, buf)
    }
}

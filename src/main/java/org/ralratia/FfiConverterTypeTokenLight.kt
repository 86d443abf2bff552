/*
 * Converts a TokenLight to and from a flat byte buffer. write puts its eight fields one after
 * another, read takes them back in the same sequence to rebuild the object, and allocationSize
 * sums each field's encoded size so a buffer can be sized before writing. At this level no field
 * carries a tag, so a field's position in the stream is its only identity.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTokenLight: FfiConverterRustBuffer<TokenLight> {
    override fun read(buf: ByteBuffer): TokenLight {
        // Arguments are positional. This read order must match both TokenLight's constructor
        // parameters and the order write uses, or decoded values land in the wrong fields.
        return TokenLight(
            FfiConverterUInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeMedia.read(buf),
            FfiConverterMapUByteTypeMedia.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: TokenLight) = (
            FfiConverterUInt.allocationSize(value.`index`) +
            FfiConverterOptionalString.allocationSize(value.`ticker`) +
            FfiConverterOptionalString.allocationSize(value.`name`) +
            FfiConverterOptionalString.allocationSize(value.`details`) +
            FfiConverterBoolean.allocationSize(value.`embeddedMedia`) +
            FfiConverterOptionalTypeMedia.allocationSize(value.`media`) +
            FfiConverterMapUByteTypeMedia.allocationSize(value.`attachments`) +
            FfiConverterBoolean.allocationSize(value.`reserves`)
    )

    override fun write(value: TokenLight, buf: ByteBuffer) {
            FfiConverterUInt.write(value.`index`, buf)
            FfiConverterOptionalString.write(value.`ticker`, buf)
            FfiConverterOptionalString.write(value.`name`, buf)
            FfiConverterOptionalString.write(value.`details`, buf)
            FfiConverterBoolean.write(value.`embeddedMedia`, buf)
            FfiConverterOptionalTypeMedia.write(value.`media`, buf)
            FfiConverterMapUByteTypeMedia.write(value.`attachments`, buf)
            FfiConverterBoolean.write(value.`reserves`, buf)
    }
}

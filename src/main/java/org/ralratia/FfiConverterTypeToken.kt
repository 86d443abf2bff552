/*
 * Serializes a Token field by field: an unsigned int index, three optional strings, optional
 * embedded media, optional media, a map converter keyed by UByte for attachments, and optional
 * reserves. Read passes the decoded values positionally to the Token constructor, so the order of
 * calls in read, write and allocationSize must agree.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeToken: FfiConverterRustBuffer<Token> {
    override fun read(buf: ByteBuffer): Token {
        // The three optional strings are passed by position; write emits ticker, name and details
        // in that order, so the constructor's parameters must follow the same order or these
        // fields get silently mixed up.
        return Token(FfiConverterUInt.read(buf), FfiConverterOptionalString.read(buf), FfiConverterOptionalString.read(buf), FfiConverterOptionalString.read(buf), FfiConverterOptionalTypeEmbeddedMedia.read(buf), FfiConverterOptionalTypeMedia.read(buf), FfiConverterMapUByteTypeMedia.read(buf), FfiConverterOptionalTypeProofOfReserves.read(buf))
    }

    /**
     * The size is the sum of the eight field sizes.
     */
    override fun allocationSize(value: Token) = (
            FfiConverterUInt.allocationSize(value.index) +
            FfiConverterOptionalString.allocationSize(value.ticker) +
            FfiConverterOptionalString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.details) +
            FfiConverterOptionalTypeEmbeddedMedia.allocationSize(value.embeddedMedia) +
            FfiConverterOptionalTypeMedia.allocationSize(value.media) +
            FfiConverterMapUByteTypeMedia.allocationSize(value.attachments) +
            FfiConverterOptionalTypeProofOfReserves.allocationSize(value.reserves)
    )

    override fun write(value: Token, buf: ByteBuffer) {
        FfiConverterUInt.write(value.index, buf)
        FfiConverterOptionalString.write(value.ticker, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterOptionalString.write(value.details, buf)
        FfiConverterOptionalTypeEmbeddedMedia.write(value.embeddedMedia, buf)
        FfiConverterOptionalTypeMedia.write(value.media, buf)
        FfiConverterMapUByteTypeMedia.write(value.attachments, buf)
        FfiConverterOptionalTypeProofOfReserves.write(value.reserves, buf)
    }
}

/*
 * Serializes EmbeddedMedia as its mime string followed by its data byte sequence, with read, write
 * and allocationSize delegating to the string and byte-sequence converters in that order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeEmbeddedMedia : FfiConverterRustBuffer<EmbeddedMedia> {
    override fun read(buf: ByteBuffer): EmbeddedMedia {
        // mime is read before data, mirroring write.
        return EmbeddedMedia(
            FfiConverterString.read(buf),
            FfiConverterSequenceUByte.read(buf),
        )
    }

    override fun allocationSize(value: EmbeddedMedia) = (
            FfiConverterString.allocationSize(value.mime) +
            FfiConverterSequenceUByte.allocationSize(value.data)
    )

    override fun write(value: EmbeddedMedia, buf: ByteBuffer) {
            FfiConverterString.write(value.mime, buf)
            FfiConverterSequenceUByte.write(value.data, buf)
    }
}

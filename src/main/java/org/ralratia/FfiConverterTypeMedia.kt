/*
 * Converts Media to and from a byte buffer as three consecutive strings: filePath, digest, then
 * mime. read, allocationSize and write each walk the fields in that order, and changing one
 * without the others misreads every following field.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeMedia: FfiConverterRustBuffer<Media> {
    override fun read(buf: ByteBuffer): Media {
        return Media(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Media) = (
            FfiConverterString.allocationSize(value.`filePath`) +
            FfiConverterString.allocationSize(value.`digest`) +
            FfiConverterString.allocationSize(value.`mime`)
    )

    override fun write(value: Media, buf: ByteBuffer) {
        FfiConverterString.write(value.`filePath`, buf)
        FfiConverterString.write(value.`digest`, buf)
        FfiConverterString.write(value.`mime`, buf)
    }
}

/*
 * Converts a nullable Media as a tag byte followed, when present, by FfiConverterTypeMedia's
 * encoding. The size is 1 plus that encoding's size.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMedia: FfiConverterRustBuffer<Media?> {
    override fun read(buf: ByteBuffer): Media? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMedia.read(buf)
    }

    override fun allocationSize(value: Media?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMedia.allocationSize(value)
        }
    }

    override fun write(value: Media?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing the tag before the body keeps the order that read expects.
            buf.put(1)
            FfiConverterTypeMedia.write(value, buf)
        }
    }
}

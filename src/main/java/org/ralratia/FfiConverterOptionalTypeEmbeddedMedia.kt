/*
 * Reads and writes an optional EmbeddedMedia by prefixing a byte, 0 when absent or 1 when present,
 * before FfiConverterTypeEmbeddedMedia's own encoding.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEmbeddedMedia: FfiConverterRustBuffer<EmbeddedMedia?> {
    override fun read(buf: ByteBuffer): EmbeddedMedia? {
        // The byte is consumed either way. Only an exact zero yields null, and any other value
        // goes on to decode the media.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEmbeddedMedia.read(buf)
    }

    override fun allocationSize(value: EmbeddedMedia?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeEmbeddedMedia.allocationSize(value)
        }
    }

    override fun write(value: EmbeddedMedia?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeEmbeddedMedia.write(value, buf)
        }
    }
}

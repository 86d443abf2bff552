/*
 * Moves an optional RgbLibException across the buffer with a leading presence byte. A missing
 * error and a present one share one wire format, and FfiConverterTypeRgbLibError fills in the
 * bytes after the tag.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRgbLibError: FfiConverterRustBuffer<org.ralratia.RgbLibException?> {
    override fun read(buf: ByteBuffer): org.ralratia.RgbLibException? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRgbLibError.read(buf)
    }

    /**
     * Size is the tag byte plus whatever the inner converter reports.
     */
    override fun allocationSize(value: org.ralratia.RgbLibException?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRgbLibError.allocationSize(value)
        }
    }

    override fun write(value: org.ralratia.RgbLibException?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRgbLibError.write(value, buf)
        }
    }
}

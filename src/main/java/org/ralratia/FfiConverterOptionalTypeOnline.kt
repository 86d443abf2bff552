/*
 * Encodes an optional Online value as a leading byte, 0 for null or 1 for present, then
 * FfiConverterTypeOnline's encoding when present.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnline: FfiConverterRustBuffer<Online?> {
    override fun read(buf: ByteBuffer): Online? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnline.read(buf)
    }

    override fun allocationSize(value: Online?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra 1 accounts for the tag byte that write puts before the value.
            return 1UL + FfiConverterTypeOnline.allocationSize(value)
        }
    }

    override fun write(value: Online?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOnline.write(value, buf)
        }
    }
}

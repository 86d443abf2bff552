/*
 * Converts a nullable String as a tag byte, 0 for null or 1 for present, followed in the present
 * case by the bytes FfiConverterString writes.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalString: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag goes first so that read can check it before decoding the string.
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}

/*
 * Wraps FfiConverterTypeToken to allow null: each encoded value starts with a tag byte, and the
 * Token bytes follow only when that tag is 1.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeToken: FfiConverterRustBuffer<org.ralratia.Token?> {
    override fun read(buf: ByteBuffer): org.ralratia.Token? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeToken.read(buf)
    }

    override fun allocationSize(value: org.ralratia.Token?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeToken.allocationSize(value)
        }
    }

    /**
     * The tag must precede the Token bytes, matching the order in which read consumes them.
     */
    override fun write(value: org.ralratia.Token?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeToken.write(value, buf)
        }
    }
}

/*
 * Carries a nullable Outpoint through a byte buffer as a one-byte tag followed, only when the tag
 * is nonzero, by the bytes of FfiConverterTypeOutpoint.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOutpoint: FfiConverterRustBuffer<org.ralratia.Outpoint?> {
    override fun read(buf: ByteBuffer): org.ralratia.Outpoint? {
        // Any nonzero tag counts as present, though write only ever emits 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOutpoint.read(buf)
    }

    override fun allocationSize(value: org.ralratia.Outpoint?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOutpoint.allocationSize(value)
        }
    }

    override fun write(value: org.ralratia.Outpoint?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOutpoint.write(value, buf)
        }
    }
}

/*
 * Gives TokenLight an optional encoding by prefixing the inner converter's bytes with a single tag
 * byte. Read, write and allocationSize each branch on that tag or on null in the same way.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeTokenLight: FfiConverterRustBuffer<org.ralratia.TokenLight?> {
    override fun read(buf: ByteBuffer): org.ralratia.TokenLight? {
        // A 0 tag leaves nothing further to consume for this value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTokenLight.read(buf)
    }

    override fun allocationSize(value: org.ralratia.TokenLight?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTokenLight.allocationSize(value)
        }
    }

    override fun write(value: org.ralratia.TokenLight?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTokenLight.write(value, buf)
        }
    }
}

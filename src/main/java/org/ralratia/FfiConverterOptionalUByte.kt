/*
 * Lets a nullable UByte cross the buffer: a tag byte of 0 stands for null, and otherwise
 * FfiConverterUByte decodes the encoding that follows.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalUByte: FfiConverterRustBuffer<kotlin.UByte?> {
    override fun read(buf: ByteBuffer): kotlin.UByte? {
        // buf.get() advances the position past the tag before the inner read, and the inner read
        // relies on that ordering.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUByte.read(buf)
    }

    override fun allocationSize(value: kotlin.UByte?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterUByte.allocationSize(value)
        }
    }

    override fun write(value: kotlin.UByte?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUByte.write(value, buf)
        }
    }
}

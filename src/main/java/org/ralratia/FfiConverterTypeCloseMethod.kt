/*
 * Encodes a CloseMethod as a 4-byte int holding its ordinal plus one, so the first constant is
 * stored as 1.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeCloseMethod: FfiConverterRustBuffer<CloseMethod> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 or out-of-range number fails the index lookup and is rethrown below as a
        // RuntimeException.
        CloseMethod.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CloseMethod) = 4UL

    override fun write(value: CloseMethod, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

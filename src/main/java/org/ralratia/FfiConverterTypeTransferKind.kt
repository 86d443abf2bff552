/*
 * Encodes a TransferKind as a 4-byte int of its ordinal plus one. read maps it back, so 0 or a
 * value past the last constant throws RuntimeException.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransferKind: FfiConverterRustBuffer<TransferKind> {
    override fun read(buf: ByteBuffer) = try {
        TransferKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TransferKind) = 4UL

    override fun write(value: TransferKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

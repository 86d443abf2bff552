/*
 * Writes a TransferStatus as its ordinal plus one in 4 bytes, so the third constant is written as
 * 3. Reading 0 or too large an int raises RuntimeException.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransferStatus: FfiConverterRustBuffer<TransferStatus> {
    override fun read(buf: ByteBuffer) = try {
        TransferStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TransferStatus) = 4UL

    override fun write(value: TransferStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

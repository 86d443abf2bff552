/*
 * Encodes a RefreshTransferStatus as a 4-byte int of its ordinal plus one, so the first constant
 * is written as 1 and reordering the constants changes every stored value.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRefreshTransferStatus: FfiConverterRustBuffer<RefreshTransferStatus> {
    override fun read(buf: ByteBuffer) = try {
        RefreshTransferStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RefreshTransferStatus) = 4UL

    override fun write(value: RefreshTransferStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

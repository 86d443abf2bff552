package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeWalletTransactionType: FfiConverterRustBuffer<WalletTransactionType> {
    override fun read(buf: ByteBuffer) = try {
        // Wire values are the ordinal plus one, so 0 or a value past the last constant throws.
        WalletTransactionType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: WalletTransactionType) = 4UL

    override fun write(value: WalletTransactionType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

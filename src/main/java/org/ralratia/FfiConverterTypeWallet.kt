package org.ralratia

import java.nio.ByteBuffer

/**
 * Crosses as a Long handle (8 bytes). lower passes uniffiCloneHandle's result, and lift wraps the
 * received handle.
 */
public object FfiConverterTypeWallet: FfiConverter<Wallet, Long> {
    override fun lower(value: Wallet): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Wallet {
        return Wallet(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: Wallet) = 8L

    override fun write(value: Wallet, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

package org.ralratia

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Crosses as a Pointer, 8 bytes in a buffer. lower passes uniffiClonePointer's result, and lift
 * wraps the received pointer.
 */
public object FfiConverterTypeWallet: FfiConverter<Wallet, Pointer> {
    override fun lower(value: Wallet): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): Wallet {
        return Wallet(value)
    }

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: Wallet) = 8UL

    override fun write(value: Wallet, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

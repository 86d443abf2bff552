/*
 * Passes a MultisigWallet across the boundary as a Long handle. lower and write emit the value
 * from uniffiCloneHandle, and lift and read wrap a received handle in a MultisigWallet.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeMultisigWallet : FfiConverter<MultisigWallet, Long> {
    override fun lower(value: MultisigWallet): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): MultisigWallet {
        return MultisigWallet(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): MultisigWallet {
        return lift(buf.getLong())
    }

    /**
     * A handle is one Long, so each wallet takes exactly 8 bytes.
     */
    override fun allocationSize(value: MultisigWallet) = 8UL

    override fun write(value: MultisigWallet, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

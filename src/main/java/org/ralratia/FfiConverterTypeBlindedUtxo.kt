/*
 * Converts BlindedUtxo objects to and from native pointers: lift wraps a pointer in a new object,
 * lower takes out the pointer it holds, and read and write carry that pointer through a buffer as
 * one 8-byte long.
 */
package org.ralratia

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeBlindedUtxo: FfiConverter<BlindedUtxo, Pointer> {
    override fun lower(value: BlindedUtxo): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): BlindedUtxo {
        return BlindedUtxo(value)
    }

    override fun read(buf: ByteBuffer): BlindedUtxo {
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8 bytes, because write stores only the pointer's address as a long.
     */
    override fun allocationSize(value: BlindedUtxo) = 8UL

    override fun write(value: BlindedUtxo, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

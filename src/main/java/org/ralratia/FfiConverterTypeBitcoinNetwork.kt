/*
 * Encodes a BitcoinNetwork as a four-byte int holding its ordinal plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBitcoinNetwork : FfiConverterRustBuffer<BitcoinNetwork> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0, or any value past the last constant, indexes outside values() and is
        // rethrown as a RuntimeException.
        BitcoinNetwork.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: BitcoinNetwork) = 4UL

    override fun write(value: BitcoinNetwork, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

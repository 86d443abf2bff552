/*
 * Passes a Cosigner across the boundary as a 64-bit handle: lower takes a handle from
 * uniffiCloneHandle, lift wraps a handle in a new Cosigner, and the buffer forms store that handle
 * in 8 bytes.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeCosigner: FfiConverter<Cosigner, Long> {
    override fun lower(value: Cosigner): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Cosigner {
        return Cosigner(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Cosigner {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Cosigner) = 8UL

    override fun write(value: Cosigner, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

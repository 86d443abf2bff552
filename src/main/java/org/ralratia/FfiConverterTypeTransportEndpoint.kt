/*
 * Moves a TransportEndpoint across the boundary as a Long handle, which takes 8 bytes in a buffer.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransportEndpoint: FfiConverter<TransportEndpoint, Long> {
    override fun lower(value: TransportEndpoint): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): TransportEndpoint {
        return TransportEndpoint(UniffiWithHandle, value)
    }

    /**
     * read takes the next 8 bytes as the handle, which matches allocationSize and write.
     */
    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: TransportEndpoint) = 8UL

    override fun write(value: TransportEndpoint, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

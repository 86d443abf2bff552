/*
 * Encodes ConsignmentEndpointProtocol in a buffer as a 4-byte integer, which is the enum ordinal
 * plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeConsignmentEndpointProtocol : FfiConverterRustBuffer<ConsignmentEndpointProtocol> {
    override fun read(buf: ByteBuffer) = try {
        // The code starts at 1, so a stored 1 gives index 0; a stored 0 gives index -1, and that
        // lands in the catch below.
        ConsignmentEndpointProtocol.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ConsignmentEndpointProtocol) = 4UL

    override fun write(value: ConsignmentEndpointProtocol, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

/*
 * Converts ConsignmentEndpoint objects to and from native pointers: lift wraps a pointer, lower
 * takes out the held pointer, and buffer reads and writes pass that pointer as an 8-byte address.
 */
package org.ralratia

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeConsignmentEndpoint: FfiConverter<ConsignmentEndpoint, Pointer> {
    override fun lower(value: ConsignmentEndpoint): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): ConsignmentEndpoint {
        return ConsignmentEndpoint(value)
    }

    override fun read(buf: ByteBuffer): ConsignmentEndpoint {
        // Mirrors write: the long that write stored from Pointer.nativeValue becomes a Pointer
        // again and is wrapped by lift.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: ConsignmentEndpoint) = 8UL

    override fun write(value: ConsignmentEndpoint, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

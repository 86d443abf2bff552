/*
 * Encodes a TransportType as a 4-byte Int holding its ordinal plus one, and decodes it by
 * subtracting one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransportType: FfiConverterRustBuffer<TransportType> {
    override fun read(buf: ByteBuffer): TransportType {
        
            return try {
                // A stored 1 selects the first constant, while 0 or too large an Int raises
                // IndexOutOfBoundsException.
                TransportType.values()[buf.getInt() - 1]
            } catch (e: IndexOutOfBoundsException) {
                throw RuntimeException("invalid enum value, something is very wrong!!", e)
            }
        
    }

    override fun allocationSize(value: TransportType) = 4UL

    override fun write(value: TransportType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

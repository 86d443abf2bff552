/*
 * Encodes a list of TransferTransportEndpoint as a 4-byte count followed by each element in list
 * order. Each element is handled by FfiConverterTypeTransferTransportEndpoint.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTransferTransportEndpoint: FfiConverterRustBuffer<List<TransferTransportEndpoint>> {
    override fun read(buf: ByteBuffer): List<TransferTransportEndpoint> {
        // The count is read as a signed Int, and a negative value makes List() throw
        // IllegalArgumentException.
        val len = buf.getInt()
        return List<TransferTransportEndpoint>(len) {
            FfiConverterTypeTransferTransportEndpoint.read(buf)
        }
    }

    override fun allocationSize(value: List<TransferTransportEndpoint>): ULong {
        // The 4-byte count, then each item's own size.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTransferTransportEndpoint.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TransferTransportEndpoint>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTransferTransportEndpoint.write(it, buf)
        }
    }
}

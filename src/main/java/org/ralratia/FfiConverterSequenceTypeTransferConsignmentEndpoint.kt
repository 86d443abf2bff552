/*
 * Encodes a list of TransferConsignmentEndpoint values as a 4-byte count followed by each element,
 * delegating every element to FfiConverterTypeTransferConsignmentEndpoint; write emits them in
 * list order and read rebuilds them in that same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTransferConsignmentEndpoint: FfiConverterRustBuffer<List<TransferConsignmentEndpoint>> {
    override fun read(buf: ByteBuffer): List<TransferConsignmentEndpoint> {
        val len = buf.getInt()
        return List<TransferConsignmentEndpoint>(len) {
                FfiConverterTypeTransferConsignmentEndpoint.read(buf)
        }
    }

    override fun allocationSize(value: List<TransferConsignmentEndpoint>): ULong {
        val sizeForLength = 4UL
        // Element sizes may differ, so each one is computed and summed separately.
        val sizeForItems = value.map { FfiConverterTypeTransferConsignmentEndpoint.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TransferConsignmentEndpoint>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTransferConsignmentEndpoint.write(it, buf)
        }
    }
}

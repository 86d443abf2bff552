/*
 * Moves TransferConsignmentEndpoint records through a buffer field by field, in the order endpoint
 * string, then protocol, then the used flag. Each field is handled by its own converter.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransferConsignmentEndpoint: FfiConverterRustBuffer<TransferConsignmentEndpoint> {
    override fun read(buf: ByteBuffer): TransferConsignmentEndpoint {
        // Fields must be read in the same order that write puts them, or every later field is read
        // from the wrong offset.
        return TransferConsignmentEndpoint(
            endpoint = FfiConverterString.read(buf),
            protocol = FfiConverterTypeConsignmentEndpointProtocol.read(buf),
            used = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size is the sum of the three field sizes, so a buffer sized here fits exactly what write
     * puts in it.
     */
    override fun allocationSize(value: TransferConsignmentEndpoint): ULong {
        return (
            FfiConverterString.allocationSize(value.endpoint) +
            FfiConverterTypeConsignmentEndpointProtocol.allocationSize(value.protocol) +
            FfiConverterBoolean.allocationSize(value.used)
        )
    }

    override fun write(value: TransferConsignmentEndpoint, buf: ByteBuffer) {
        FfiConverterString.write(value.endpoint, buf)
        FfiConverterTypeConsignmentEndpointProtocol.write(value.protocol, buf)
        FfiConverterBoolean.write(value.used, buf)
    }
}

/*
 * Encodes a TransferTransportEndpoint as its endpoint string, transport type and used flag in that
 * order, and decodes by reading them back in the same order. allocationSize adds the three
 * converters' sizes for those fields, so it must stay in step with write.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransferTransportEndpoint: FfiConverterRustBuffer<TransferTransportEndpoint> {
    override fun read(buf: ByteBuffer) = TransferTransportEndpoint(
        FfiConverterString.read(buf),
        FfiConverterTypeTransportType.read(buf),
        FfiConverterBoolean.read(buf),
    )

    override fun allocationSize(value: TransferTransportEndpoint) = (
            FfiConverterString.allocationSize(value.`endpoint`) +
            FfiConverterTypeTransportType.allocationSize(value.`transportType`) +
            FfiConverterBoolean.allocationSize(value.`used`)
    )

    override fun write(value: TransferTransportEndpoint, buf: ByteBuffer) {
            FfiConverterString.write(value.`endpoint`, buf)
            FfiConverterTypeTransportType.write(value.`transportType`, buf)
            FfiConverterBoolean.write(value.`used`, buf)
    }
}

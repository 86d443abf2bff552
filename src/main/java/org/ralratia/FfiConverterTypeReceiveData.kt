/*
 * Serializes ReceiveData across the byte buffer: read rebuilds it from four consecutive values,
 * allocationSize reports the byte count write will emit, and write appends each field through its
 * own converter.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * Encodes ReceiveData as invoice, recipientId, expirationTimestamp, then a signed
 * batchTransferIdx. read, write and allocationSize must use exactly this order.
 */
public object FfiConverterTypeReceiveData: FfiConverterRustBuffer<ReceiveData> {
    override fun read(buf: ByteBuffer): ReceiveData {
        return ReceiveData(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterInt.read(buf),
        )
    }

    override fun allocationSize(value: ReceiveData) = (
            FfiConverterString.allocationSize(value.`invoice`) +
            FfiConverterString.allocationSize(value.`recipientId`) +
            FfiConverterULong.allocationSize(value.`expirationTimestamp`) +
            FfiConverterInt.allocationSize(value.`batchTransferIdx`)
    )

    override fun write(value: ReceiveData, buf: ByteBuffer) {
        FfiConverterString.write(value.`invoice`, buf)
        FfiConverterString.write(value.`recipientId`, buf)
        FfiConverterULong.write(value.`expirationTimestamp`, buf)
        // The signed Int converter keeps batchTransferIdx as a Kotlin Int, negative values
        // included, unlike the unsigned expirationTimestamp.
        FfiConverterInt.write(value.`batchTransferIdx`, buf)
    }
}

/*
 * Serializes InvoiceData as eight fields laid end to end: recipient id, optional asset schema,
 * optional asset id, assignment, optional assignment name, network, optional expiration timestamp
 * and transport endpoint list. Each field is delegated to its own converter. read, write and
 * allocationSize must visit the fields in the same order, since the buffer carries no field tags.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeInvoiceData : FfiConverterRustBuffer<InvoiceData> {
    override fun read(buf: ByteBuffer): InvoiceData {
        // Arguments are positional, so their order must match both InvoiceData's constructor and
        // write's sequence. Both optional strings use the same converter, so swapping them would
        // still compile.
        return InvoiceData(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeAssetSchema.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeAssignment.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeBitcoinNetwork.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: InvoiceData) = (
            FfiConverterString.allocationSize(value.recipientId) +
            FfiConverterOptionalTypeAssetSchema.allocationSize(value.assetSchema) +
            FfiConverterOptionalString.allocationSize(value.assetId) +
            FfiConverterTypeAssignment.allocationSize(value.assignment) +
            FfiConverterOptionalString.allocationSize(value.assignmentName) +
            FfiConverterTypeBitcoinNetwork.allocationSize(value.network) +
            FfiConverterOptionalLong.allocationSize(value.expirationTimestamp) +
            FfiConverterSequenceString.allocationSize(value.transportEndpoints)
    )

    override fun write(value: InvoiceData, buf: ByteBuffer) {
            FfiConverterString.write(value.recipientId, buf)
            FfiConverterOptionalTypeAssetSchema.write(value.assetSchema, buf)
            FfiConverterOptionalString.write(value.assetId, buf)
            FfiConverterTypeAssignment.write(value.assignment, buf)
            FfiConverterOptionalString.write(value.assignmentName, buf)
            FfiConverterTypeBitcoinNetwork.write(value.network, buf)
            FfiConverterOptionalLong.write(value.expirationTimestamp, buf)
            FfiConverterSequenceString.write(value.transportEndpoints, buf)
    }
}

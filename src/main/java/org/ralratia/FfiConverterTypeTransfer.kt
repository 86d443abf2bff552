/*
 * Encodes a Transfer as sixteen fields written back to back and decodes it by reading them in the
 * same sequence into the constructor. allocationSize mirrors write field for field, so a buffer
 * sized from it fits exactly what write emits. Status, kind, assignments, outpoints and transport
 * endpoints are delegated to their own converters, and each of those must also stay consistent
 * between its read and write.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransfer: FfiConverterRustBuffer<Transfer> {
    override fun read(buf: ByteBuffer): Transfer {
        // Arguments are positional, so these sixteen reads must follow Transfer's constructor
        // parameter order. The two Ints, two Longs, four OptionalStrings and two
        // OptionalTypeOutpoints each share a converter. Swapping two of the same kind decodes
        // without error but fills the wrong fields.
        return Transfer(
            FfiConverterInt.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterTypeTransferStatus.read(buf),
            FfiConverterOptionalTypeAssignment.read(buf),
            FfiConverterSequenceTypeAssignment.read(buf),
            FfiConverterTypeTransferKind.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeOutpoint.read(buf),
            FfiConverterOptionalTypeOutpoint.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterSequenceTypeTransferTransportEndpoint.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Each term must use the same converter as write uses for that field. Otherwise the computed
     * size will not match the bytes actually written.
     */
    override fun allocationSize(value: Transfer) = (
            FfiConverterInt.allocationSize(value.`idx`) +
            FfiConverterInt.allocationSize(value.`batchTransferIdx`) +
            FfiConverterLong.allocationSize(value.`createdAt`) +
            FfiConverterLong.allocationSize(value.`updatedAt`) +
            FfiConverterTypeTransferStatus.allocationSize(value.`status`) +
            FfiConverterOptionalTypeAssignment.allocationSize(value.`requestedAssignment`) +
            FfiConverterSequenceTypeAssignment.allocationSize(value.`assignments`) +
            FfiConverterTypeTransferKind.allocationSize(value.`kind`) +
            FfiConverterOptionalString.allocationSize(value.`txid`) +
            FfiConverterOptionalString.allocationSize(value.`recipientId`) +
            FfiConverterOptionalTypeOutpoint.allocationSize(value.`receiveUtxo`) +
            FfiConverterOptionalTypeOutpoint.allocationSize(value.`changeUtxo`) +
            FfiConverterOptionalLong.allocationSize(value.`expiration`) +
            FfiConverterSequenceTypeTransferTransportEndpoint.allocationSize(value.`transportEndpoints`) +
            FfiConverterOptionalString.allocationSize(value.`invoiceString`) +
            FfiConverterOptionalString.allocationSize(value.`consignmentPath`)
    )

    /**
     * This sequence is the wire layout. A new field must be inserted at the same position in read,
     * allocationSize and write.
     */
    override fun write(value: Transfer, buf: ByteBuffer) {
            FfiConverterInt.write(value.`idx`, buf)
            FfiConverterInt.write(value.`batchTransferIdx`, buf)
            FfiConverterLong.write(value.`createdAt`, buf)
            FfiConverterLong.write(value.`updatedAt`, buf)
            FfiConverterTypeTransferStatus.write(value.`status`, buf)
            FfiConverterOptionalTypeAssignment.write(value.`requestedAssignment`, buf)
            FfiConverterSequenceTypeAssignment.write(value.`assignments`, buf)
            FfiConverterTypeTransferKind.write(value.`kind`, buf)
            FfiConverterOptionalString.write(value.`txid`, buf)
            FfiConverterOptionalString.write(value.`recipientId`, buf)
            FfiConverterOptionalTypeOutpoint.write(value.`receiveUtxo`, buf)
            FfiConverterOptionalTypeOutpoint.write(value.`changeUtxo`, buf)
            FfiConverterOptionalLong.write(value.`expiration`, buf)
            FfiConverterSequenceTypeTransferTransportEndpoint.write(value.`transportEndpoints`, buf)
            FfiConverterOptionalString.write(value.`invoiceString`, buf)
            FfiConverterOptionalString.write(value.`consignmentPath`, buf)
    }
}

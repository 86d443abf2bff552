/*
 * Converts a Recipient to and from a byte buffer by passing each of its four fields to that
 * field's own converter in a fixed order: recipient id, optional witness data, assignment, then
 * transport endpoints.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRecipient: FfiConverterRustBuffer<Recipient> {
    override fun read(buf: ByteBuffer): Recipient {
        return Recipient(FfiConverterString.read(buf), FfiConverterOptionalTypeWitnessData.read(buf), FfiConverterTypeAssignment.read(buf), FfiConverterSequenceString.read(buf))
    }

    override fun allocationSize(value: Recipient) = (
            FfiConverterString.allocationSize(value.recipientId) +
            FfiConverterOptionalTypeWitnessData.allocationSize(value.witnessData) +
            FfiConverterTypeAssignment.allocationSize(value.assignment) +
            FfiConverterSequenceString.allocationSize(value.transportEndpoints)
    )

    /**
     * Must write fields in the same order read consumes them; swapping two calls would misalign
     * every later field.
     */
    override fun write(value: Recipient, buf: ByteBuffer) {
        FfiConverterString.write(value.recipientId, buf)
        FfiConverterOptionalTypeWitnessData.write(value.witnessData, buf)
        FfiConverterTypeAssignment.write(value.assignment, buf)
        FfiConverterSequenceString.write(value.transportEndpoints, buf)
    }
}

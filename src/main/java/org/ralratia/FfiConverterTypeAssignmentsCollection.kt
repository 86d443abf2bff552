/*
 * Converts an AssignmentsCollection as four fields in a row: a ULong fungible amount, a Boolean
 * non-fungible flag, a ULong inflation amount and a UByte replace count.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeAssignmentsCollection: FfiConverterRustBuffer<AssignmentsCollection> {
    override fun read(buf: ByteBuffer): AssignmentsCollection {
        return AssignmentsCollection(
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: AssignmentsCollection) = (
            FfiConverterULong.allocationSize(value.fungible) +
            FfiConverterBoolean.allocationSize(value.nonFungible) +
            FfiConverterULong.allocationSize(value.inflation) +
            FfiConverterUByte.allocationSize(value.replace)
    )

    /**
     * read takes the fields back in this same order, so both methods must change together.
     */
    override fun write(value: AssignmentsCollection, buf: ByteBuffer) {
            FfiConverterULong.write(value.fungible, buf)
            FfiConverterBoolean.write(value.nonFungible, buf)
            FfiConverterULong.write(value.inflation, buf)
            FfiConverterUByte.write(value.replace, buf)
    }
}

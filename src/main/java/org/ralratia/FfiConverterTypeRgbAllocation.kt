/*
 * Serializes an RgbAllocation as an optional asset id, its assignment and a settled flag, in that
 * order; allocationSize adds the three field sizes so a buffer can be sized before write runs.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRgbAllocation: FfiConverterRustBuffer<RgbAllocation> {
    override fun read(buf: ByteBuffer): RgbAllocation {
        return RgbAllocation(FfiConverterOptionalString.read(buf), FfiConverterTypeAssignment.read(buf), FfiConverterBoolean.read(buf))
    }

    override fun allocationSize(value: RgbAllocation) = (
            FfiConverterOptionalString.allocationSize(value.assetId) +
            FfiConverterTypeAssignment.allocationSize(value.assignment) +
            FfiConverterBoolean.allocationSize(value.settled)
    )

    /**
     * Field order must match read.
     */
    override fun write(value: RgbAllocation, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.assetId, buf)
        FfiConverterTypeAssignment.write(value.assignment, buf)
        FfiConverterBoolean.write(value.settled, buf)
    }
}

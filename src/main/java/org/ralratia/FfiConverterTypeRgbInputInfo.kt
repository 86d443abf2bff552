/*
 * Reads and writes an RgbInputInfo as its vin followed by its assignment, with no tag or length of
 * its own, so read and write must keep this field order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRgbInputInfo: FfiConverterRustBuffer<RgbInputInfo> {
    override fun read(buf: ByteBuffer): RgbInputInfo {
        return RgbInputInfo(
            FfiConverterUInt.read(buf),
            FfiConverterTypeAssignment.read(buf),
            )
    }

    /**
     * The size is the sum of the two field sizes.
     */
    override fun allocationSize(value: RgbInputInfo) = (
            FfiConverterUInt.allocationSize(value.vin) +
            FfiConverterTypeAssignment.allocationSize(value.assignment)
    )

    override fun write(value: RgbInputInfo, buf: ByteBuffer) {
        FfiConverterUInt.write(value.vin, buf)
        FfiConverterTypeAssignment.write(value.assignment, buf)
    }
}

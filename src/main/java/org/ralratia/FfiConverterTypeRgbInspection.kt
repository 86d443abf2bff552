/*
 * Serializes an RgbInspection as its close method, commitment hex string and operation list,
 * placed back to back, so read must take the fields in the same order write puts them.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeRgbInspection: FfiConverterRustBuffer<RgbInspection> {
    override fun read(buf: ByteBuffer): RgbInspection {
        return RgbInspection(
            FfiConverterTypeCloseMethod.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeRgbOperationInfo.read(buf),
        )
    }

    /**
     * The total is the sum of the three field sizes, with the operations list adding whatever its
     * sequence converter counts.
     */
    override fun allocationSize(value: RgbInspection): ULong {
        return (
            FfiConverterTypeCloseMethod.allocationSize(value.closeMethod) +
            FfiConverterString.allocationSize(value.commitmentHex) +
            FfiConverterSequenceTypeRgbOperationInfo.allocationSize(value.operations)
        )
    }

    override fun write(value: RgbInspection, buf: ByteBuffer) {
        FfiConverterTypeCloseMethod.write(value.closeMethod, buf)
        FfiConverterString.write(value.commitmentHex, buf)
        FfiConverterSequenceTypeRgbOperationInfo.write(value.operations, buf)
    }
}

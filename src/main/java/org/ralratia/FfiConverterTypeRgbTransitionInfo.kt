/*
 * Moves RgbTransitionInfo across a byte buffer as its transition type followed by the input
 * sequence and then the output sequence, each handed to a dedicated converter.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeRgbTransitionInfo: FfiConverterRustBuffer<RgbTransitionInfo> {
    override fun read(buf: ByteBuffer): RgbTransitionInfo {
        return RgbTransitionInfo(
            FfiConverterTypeTypeOfTransition.read(buf),
            FfiConverterSequenceTypeRgbInputInfo.read(buf),
            FfiConverterSequenceTypeRgbOutputInfo.read(buf),
        )
    }

    /**
     * Gives the byte count by summing the same three converters that write uses, in the same
     * order; a field added to write must also be added here.
     */
    override fun allocationSize(value: RgbTransitionInfo): ULong {
        return (
            FfiConverterTypeTypeOfTransition.allocationSize(value.type) +
            FfiConverterSequenceTypeRgbInputInfo.allocationSize(value.inputs) +
            FfiConverterSequenceTypeRgbOutputInfo.allocationSize(value.outputs)
        )
    }

    override fun write(value: RgbTransitionInfo, buf: ByteBuffer) {
        FfiConverterTypeTypeOfTransition.write(value.type, buf)
        FfiConverterSequenceTypeRgbInputInfo.write(value.inputs, buf)
        FfiConverterSequenceTypeRgbOutputInfo.write(value.outputs, buf)
    }
}

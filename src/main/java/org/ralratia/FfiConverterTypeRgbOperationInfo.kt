/*
 * Converts an RgbOperationInfo to and from a byte buffer as its assetId string followed by its
 * list of transitions, each part handled by its own converter.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeRgbOperationInfo: FfiConverterRustBuffer<RgbOperationInfo> {
    override fun read(buf: ByteBuffer): RgbOperationInfo {
        return RgbOperationInfo(
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeRgbTransitionInfo.read(buf),
        )
    }

    override fun allocationSize(value: RgbOperationInfo): ULong {
        return (
            FfiConverterString.allocationSize(value.assetId) +
            FfiConverterSequenceTypeRgbTransitionInfo.allocationSize(value.transitions)
        )
    }

    override fun write(value: RgbOperationInfo, buf: ByteBuffer) {
        // The asset id goes first because read takes the string before the transition list, and
        // swapping them would misalign every later read.
        FfiConverterString.write(value.assetId, buf)
        FfiConverterSequenceTypeRgbTransitionInfo.write(value.transitions, buf)
    }
}

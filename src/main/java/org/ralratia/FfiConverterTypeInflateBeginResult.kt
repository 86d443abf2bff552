/*
 * Serializes an InflateBeginResult as a PSBT string, an optional batch transfer index and a nested
 * InflateDetails, in that order. The nested details go through their own converter, so this
 * record's size and layout include the full InflateDetails encoding.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeInflateBeginResult: FfiConverterRustBuffer<InflateBeginResult> {
    override fun read(buf: ByteBuffer): InflateBeginResult {
        return InflateBeginResult(
            FfiConverterString.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterTypeInflateDetails.read(buf),
        )
    }

    /**
     * Sum of the three field sizes; it must match what write emits.
     */
    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: InflateBeginResult) = (
            FfiConverterString.allocationSize(value.psbt) +
            FfiConverterOptionalInt.allocationSize(value.batchTransferIdx) +
            FfiConverterTypeInflateDetails.allocationSize(value.details)
    )

    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: InflateBeginResult, buf: ByteBuffer) {
            FfiConverterString.write(value.psbt, buf)
            FfiConverterOptionalInt.write(value.batchTransferIdx, buf)
            FfiConverterTypeInflateDetails.write(value.details, buf)
    }
}

/*
 * Converts a BurnBeginResult to and from a ByteBuffer by handing each of its three fields, in one
 * fixed order, to that field's own converter.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBurnBeginResult: FfiConverterRustBuffer<BurnBeginResult> {
    override fun read(buf: ByteBuffer): BurnBeginResult {
        return BurnBeginResult(
            FfiConverterString.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterTypeBurnDetails.read(buf),
        )
    }

    override fun allocationSize(value: BurnBeginResult) = (
            FfiConverterString.allocationSize(value.`psbt`)
            + FfiConverterOptionalInt.allocationSize(value.`batchTransferIdx`)
            + FfiConverterTypeBurnDetails.allocationSize(value.`details`)
    )

    /**
     * Writes in the same order that read consumes (psbt, batch transfer index, then details), so
     * changing either order misreads every field that follows.
     */
    override fun write(value: BurnBeginResult, buf: ByteBuffer) {
        FfiConverterString.write(value.`psbt`, buf)
        FfiConverterOptionalInt.write(value.`batchTransferIdx`, buf)
        FfiConverterTypeBurnDetails.write(value.`details`, buf)
    }
}

/*
 * Chains the String and Int converters over one buffer, so read, allocationSize and write must all
 * walk the fields in the same order.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * Encodes InitOperationResult as the psbt string, then operationIdx as a signed Int.
 */
public object FfiConverterTypeInitOperationResult: FfiConverterRustBuffer<InitOperationResult> {
    override fun read(buf: ByteBuffer): InitOperationResult {
        return InitOperationResult(
            FfiConverterString.read(buf),
            FfiConverterInt.read(buf),
        )
    }

    /**
     * For example, a psbt of 10 UTF-8 bytes needs 4 + 10 bytes for the string and 4 for the index,
     * which makes 18 bytes.
     */
    override fun allocationSize(value: InitOperationResult) = (
            FfiConverterString.allocationSize(value.psbt) +
            FfiConverterInt.allocationSize(value.operationIdx)
    )

    override fun write(value: InitOperationResult, buf: ByteBuffer) {
        FfiConverterString.write(value.psbt, buf)
        FfiConverterInt.write(value.operationIdx, buf)
    }
}

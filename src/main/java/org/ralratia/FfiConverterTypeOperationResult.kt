package org.ralratia

import java.nio.ByteBuffer

/**
 * Encodes OperationResult as a txid string, then batchTransferIdx as a signed Int, then entropy.
 * All three methods must agree on this order.
 */
public object FfiConverterTypeOperationResult: FfiConverterRustBuffer<OperationResult> {
    override fun read(buf: ByteBuffer): OperationResult {
        return OperationResult(
            FfiConverterString.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: OperationResult) = (
            FfiConverterString.allocationSize(value.`txid`) +
            FfiConverterInt.allocationSize(value.`batchTransferIdx`) +
            FfiConverterULong.allocationSize(value.`entropy`)
    )

    override fun write(value: OperationResult, buf: ByteBuffer) {
        FfiConverterString.write(value.`txid`, buf)
        FfiConverterInt.write(value.`batchTransferIdx`, buf)
        FfiConverterULong.write(value.`entropy`, buf)
    }
}

/*
 * Serializes OperationInfo as an Int index, the initiator xpub string and a nested Operation. The
 * Operation is handled by its own converter and sits in the same third position in read, write and
 * allocationSize.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeOperationInfo: FfiConverterRustBuffer<OperationInfo> {
    override fun read(buf: ByteBuffer): OperationInfo {
        return OperationInfo(
            FfiConverterInt.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeOperation.read(buf),
        )
    }

    override fun allocationSize(value: OperationInfo) = (
            FfiConverterInt.allocationSize(value.`operationIdx`) +
            FfiConverterString.allocationSize(value.`initiatorXpub`) +
            FfiConverterTypeOperation.allocationSize(value.`operation`)
    )

    /**
     * The nested Operation's size comes from FfiConverterTypeOperation.allocationSize above, so
     * the buffer leaves room for whatever that converter writes here.
     */
    override fun write(value: OperationInfo, buf: ByteBuffer) {
        FfiConverterInt.write(value.`operationIdx`, buf)
        FfiConverterString.write(value.`initiatorXpub`, buf)
        FfiConverterTypeOperation.write(value.`operation`, buf)
    }
}

/*
 * Moves SendBeginResult across a byte buffer as the psbt string, an optional batch transfer index
 * and the nested SendDetails, read and written in that fixed order by three converters.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeSendBeginResult: FfiConverterRustBuffer<SendBeginResult> {
    override fun read(buf: ByteBuffer): SendBeginResult {
        return SendBeginResult(
            FfiConverterString.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterTypeSendDetails.read(buf),
        )
    }

    override fun allocationSize(value: SendBeginResult): ULong {
        return (
            FfiConverterString.allocationSize(value.psbt) +
            FfiConverterOptionalInt.allocationSize(value.batchTransferIdx) +
            FfiConverterTypeSendDetails.allocationSize(value.details)
        )
    }

    override fun write(value: SendBeginResult, buf: ByteBuffer) {
        FfiConverterString.write(value.psbt, buf)
        // batchTransferIdx is nullable, so the optional converter encodes both its absence and its
        // presence.
        FfiConverterOptionalInt.write(value.batchTransferIdx, buf)
        FfiConverterTypeSendDetails.write(value.details, buf)
    }
}

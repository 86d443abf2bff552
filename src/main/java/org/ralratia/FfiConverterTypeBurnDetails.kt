/*
 * Converts a BurnDetails to and from a byte buffer as a string, an unsigned byte and an unsigned
 * long, in that order; size, write and read must keep the same field order or later reads
 * misalign.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBurnDetails: FfiConverterRustBuffer<BurnDetails> {
    override fun read(buf: ByteBuffer): BurnDetails {
        // Fields are decoded positionally, matching the constructor's parameter order.
        return BurnDetails(
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: BurnDetails) = (
            FfiConverterString.allocationSize(value.fasciaPath) +
            FfiConverterUByte.allocationSize(value.minConfirmations) +
            FfiConverterULong.allocationSize(value.entropy)
    )

    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: BurnDetails, buf: ByteBuffer) {
            FfiConverterString.write(value.fasciaPath, buf)
            FfiConverterUByte.write(value.minConfirmations, buf)
            FfiConverterULong.write(value.entropy, buf)
    }
}

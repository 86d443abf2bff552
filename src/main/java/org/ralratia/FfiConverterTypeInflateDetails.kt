/*
 * Converts an InflateDetails to and from bytes with the same layout as BurnDetails: a fascia path
 * string, a minimum confirmations byte and an entropy unsigned long, in that order.
 * InflateBeginResult embeds this encoding, so changing it changes that record's layout too.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeInflateDetails: FfiConverterRustBuffer<InflateDetails> {
    override fun read(buf: ByteBuffer): InflateDetails {
        return InflateDetails(
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: InflateDetails) = (
            FfiConverterString.allocationSize(value.fasciaPath) +
            FfiConverterUByte.allocationSize(value.minConfirmations) +
            FfiConverterULong.allocationSize(value.entropy)
    )

    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: InflateDetails, buf: ByteBuffer) {
            FfiConverterString.write(value.fasciaPath, buf)
            FfiConverterUByte.write(value.minConfirmations, buf)
            FfiConverterULong.write(value.entropy, buf)
    }
}

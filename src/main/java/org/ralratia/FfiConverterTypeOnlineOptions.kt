/*
 * Encodes OnlineOptions as the string indexerUrl, the boolean skipConsistencyCheck and the
 * unsigned int vanillaSyncLookback, in that order. read rebuilds the object by consuming the same
 * sequence, so changing the order in only one method misaligns everything read after the change.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeOnlineOptions: FfiConverterRustBuffer<OnlineOptions> {
    override fun read(buf: ByteBuffer): OnlineOptions {
        return OnlineOptions(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: OnlineOptions) = (
            FfiConverterString.allocationSize(value.`indexerUrl`) +
            FfiConverterBoolean.allocationSize(value.`skipConsistencyCheck`) +
            FfiConverterUInt.allocationSize(value.`vanillaSyncLookback`)
    )

    /**
     * The write order must mirror the constructor argument order used in read.
     */
    override fun write(value: OnlineOptions, buf: ByteBuffer) {
        FfiConverterString.write(value.`indexerUrl`, buf)
        FfiConverterBoolean.write(value.`skipConsistencyCheck`, buf)
        FfiConverterUInt.write(value.`vanillaSyncLookback`, buf)
    }
}

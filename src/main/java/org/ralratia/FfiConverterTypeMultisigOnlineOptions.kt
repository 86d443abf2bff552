/*
 * Serializes MultisigOnlineOptions to and from a byte buffer as two strings, hubUrl then hubToken.
 * read, write and allocationSize must keep this same field order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeMultisigOnlineOptions: FfiConverterRustBuffer<MultisigOnlineOptions> {
    override fun read(buf: ByteBuffer): MultisigOnlineOptions {
        return MultisigOnlineOptions(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The size is the sum of each string's own encoded size, so it grows with the URL and token
     * lengths.
     */
    override fun allocationSize(value: MultisigOnlineOptions) = (
            FfiConverterString.allocationSize(value.`hubUrl`) +
            FfiConverterString.allocationSize(value.`hubToken`)
    )

    override fun write(value: MultisigOnlineOptions, buf: ByteBuffer) {
        FfiConverterString.write(value.`hubUrl`, buf)
        FfiConverterString.write(value.`hubToken`, buf)
    }
}

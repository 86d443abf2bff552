/*
 * Converts Online to and from a byte buffer as an unsigned id followed by the indexer URL string;
 * read, allocationSize and write must keep this order to stay in step.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeOnline: FfiConverterRustBuffer<Online> {
    override fun read(buf: ByteBuffer): Online {
        return Online(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Online) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`indexerUrl`)
    )

    override fun write(value: Online, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterString.write(value.`indexerUrl`, buf)
    }
}

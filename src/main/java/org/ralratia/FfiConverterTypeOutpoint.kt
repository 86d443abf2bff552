/*
 * Converts Outpoint to and from a byte buffer as the txid string followed by vout as an unsigned
 * Int; read, allocationSize and write all share this order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeOutpoint: FfiConverterRustBuffer<Outpoint> {
    override fun read(buf: ByteBuffer): Outpoint {
        return Outpoint(
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: Outpoint) = (
            FfiConverterString.allocationSize(value.`txid`) +
            FfiConverterUInt.allocationSize(value.`vout`)
    )

    override fun write(value: Outpoint, buf: ByteBuffer) {
        FfiConverterString.write(value.`txid`, buf)
        FfiConverterUInt.write(value.`vout`, buf)
    }
}

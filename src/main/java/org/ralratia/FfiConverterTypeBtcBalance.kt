/*
 * Serializes a BtcBalance as two nested Balance records, vanilla then colored, delegating each to
 * FfiConverterTypeBalance so that its three-field layout appears twice in sequence.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBtcBalance : FfiConverterRustBuffer<BtcBalance> {
    override fun read(buf: ByteBuffer): BtcBalance {
        // The first Balance in the buffer becomes vanilla and the second becomes colored, matching
        // write.
        return BtcBalance(
            FfiConverterTypeBalance.read(buf),
            FfiConverterTypeBalance.read(buf),
        )
    }

    override fun allocationSize(value: BtcBalance) = (
            FfiConverterTypeBalance.allocationSize(value.vanilla) +
            FfiConverterTypeBalance.allocationSize(value.colored)
    )

    override fun write(value: BtcBalance, buf: ByteBuffer) {
            FfiConverterTypeBalance.write(value.vanilla, buf)
            FfiConverterTypeBalance.write(value.colored, buf)
    }
}

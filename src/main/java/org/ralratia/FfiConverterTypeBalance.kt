/*
 * Serializes a Balance as three consecutive unsigned longs; read, write and allocationSize all
 * walk the fields in one fixed order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeBalance : FfiConverterRustBuffer<Balance> {
    override fun read(buf: ByteBuffer): Balance {
        // Arguments are consumed positionally in the order write emits them: settled, then future,
        // then spendable.
        return Balance(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: Balance) = (
            FfiConverterULong.allocationSize(value.settled) +
            FfiConverterULong.allocationSize(value.future) +
            FfiConverterULong.allocationSize(value.spendable)
    )

    override fun write(value: Balance, buf: ByteBuffer) {
            FfiConverterULong.write(value.settled, buf)
            FfiConverterULong.write(value.future, buf)
            FfiConverterULong.write(value.spendable, buf)
    }
}

/*
 * Converts a single Asset to and from a byte buffer by passing each field, in declaration order,
 * to that field's converter. The buffer holds no field tags, so read, write and allocationSize
 * must list the fields in the same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeAsset: FfiConverterRustBuffer<Asset> {
    override fun read(buf: ByteBuffer): Asset {
        // Each read advances buf, so these positional arguments must stay in constructor order.
        return Asset(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterTypeBalance.read(buf),
        )
    }

    override fun allocationSize(value: Asset) = (
            FfiConverterString.allocationSize(value.assetId) +
            FfiConverterString.allocationSize(value.ticker) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterUByte.allocationSize(value.precision) +
            FfiConverterTypeBalance.allocationSize(value.balance)
    )

    override fun write(value: Asset, buf: ByteBuffer) {
        FfiConverterString.write(value.assetId, buf)
        FfiConverterString.write(value.ticker, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterUByte.write(value.precision, buf)
        FfiConverterTypeBalance.write(value.balance, buf)
    }
}

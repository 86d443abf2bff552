/*
 * Converts an AssetRgb20 record to and from a buffer as five fields in fixed order: assetId,
 * ticker, name, precision and balance, each through its type's converter.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeAssetRgb20: FfiConverterRustBuffer<AssetRgb20> {
    override fun read(buf: ByteBuffer): AssetRgb20 {
        // Arguments are positional, so the three strings are told apart only by order; swapping
        // ticker and name would decode without error but mix up the values.
        return AssetRgb20(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterTypeBalance.read(buf),
        )
    }

    override fun allocationSize(value: AssetRgb20): ULong {
        return (
            FfiConverterString.allocationSize(value.assetId) +
            FfiConverterString.allocationSize(value.ticker) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterUByte.allocationSize(value.precision) +
            FfiConverterTypeBalance.allocationSize(value.balance)
        )
    }

    override fun write(value: AssetRgb20, buf: ByteBuffer) {
        FfiConverterString.write(value.assetId, buf)
        FfiConverterString.write(value.ticker, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterUByte.write(value.precision, buf)
        FfiConverterTypeBalance.write(value.balance, buf)
    }
}

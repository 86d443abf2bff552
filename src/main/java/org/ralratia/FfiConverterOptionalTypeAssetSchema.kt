/*
 * Encodes an optional AssetSchema as a single presence byte, with FfiConverterTypeAssetSchema's
 * encoding following only when a value exists. The size adds that byte to the inner size.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAssetSchema: FfiConverterRustBuffer<AssetSchema?> {
    override fun read(buf: ByteBuffer): AssetSchema? {
        // A zero tag returns null without reading further bytes.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAssetSchema.read(buf)
    }

    override fun allocationSize(value: AssetSchema?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAssetSchema.allocationSize(value)
        }
    }

    override fun write(value: AssetSchema?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAssetSchema.write(value, buf)
        }
    }
}

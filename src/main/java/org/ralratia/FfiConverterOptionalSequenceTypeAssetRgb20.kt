/*
 * Makes the AssetRgb20 list converter accept null by putting a one-byte flag first: 0 means null,
 * and 1 is followed by the list.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeAssetRgb20: FfiConverterRustBuffer<List<AssetRgb20>?> {
    override fun read(buf: ByteBuffer): List<AssetRgb20>? {
        // Any nonzero flag byte counts as present, not only 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAssetRgb20.read(buf)
    }

    override fun allocationSize(value: List<AssetRgb20>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // An empty list takes 5 bytes: the flag plus the sequence's 4-byte length.
            return 1UL + FfiConverterSequenceTypeAssetRgb20.allocationSize(value)
        }
    }

    override fun write(value: List<AssetRgb20>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAssetRgb20.write(value, buf)
        }
    }
}

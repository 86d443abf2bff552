/*
 * Converts a nullable list of AssetNia values to and from a buffer, writing a one-byte tag (0 for
 * null, 1 for present) and, when present, the list encoding from FfiConverterSequenceTypeAssetNIA.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeAssetNIA: FfiConverterRustBuffer<List<AssetNia>?> {
    override fun read(buf: ByteBuffer): List<AssetNia>? {
        // The tag byte is always consumed, and any nonzero tag is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAssetNIA.read(buf)
    }

    override fun allocationSize(value: List<AssetNia>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeAssetNIA.allocationSize(value)
        }
    }

    override fun write(value: List<AssetNia>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAssetNIA.write(value, buf)
        }
    }
}

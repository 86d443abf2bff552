/*
 * Encodes a nullable list of AssetCfa as a one-byte tag: 0 for null, or 1 followed by the list as
 * FfiConverterSequenceTypeAssetCFA lays it out; read, write and allocationSize share that layout.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterOptionalSequenceTypeAssetCFA: FfiConverterRustBuffer<List<AssetCfa>?> {
    override fun read(buf: ByteBuffer): List<AssetCfa>? {
        // Any nonzero tag is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAssetCFA.read(buf)
    }

    override fun allocationSize(value: List<AssetCfa>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeAssetCFA.allocationSize(value)
        }
    }

    override fun write(value: List<AssetCfa>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAssetCFA.write(value, buf)
        }
    }
}

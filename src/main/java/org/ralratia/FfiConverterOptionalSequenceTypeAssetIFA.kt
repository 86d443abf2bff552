/*
 * Encodes a nullable list of AssetIfa as a one-byte tag: 0 for null, or 1 followed by the list as
 * FfiConverterSequenceTypeAssetIFA lays it out; read, write and allocationSize share that layout.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterOptionalSequenceTypeAssetIFA: FfiConverterRustBuffer<List<AssetIfa>?> {
    override fun read(buf: ByteBuffer): List<AssetIfa>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAssetIFA.read(buf)
    }

    override fun allocationSize(value: List<AssetIfa>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeAssetIFA.allocationSize(value)
        }
    }

    override fun write(value: List<AssetIfa>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // An empty list still gets tag 1, which keeps it distinct from null.
            buf.put(1)
            FfiConverterSequenceTypeAssetIFA.write(value, buf)
        }
    }
}

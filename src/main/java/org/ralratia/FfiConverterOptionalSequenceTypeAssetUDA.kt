/*
 * Encodes a nullable list of AssetUda as a presence tag byte, followed by
 * FfiConverterSequenceTypeAssetUDA's encoding only when the list is non-null.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeAssetUDA: FfiConverterRustBuffer<List<AssetUda>?> {
    override fun read(buf: ByteBuffer): List<AssetUda>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAssetUDA.read(buf)
    }

    override fun allocationSize(value: List<AssetUda>?): ULong {
        if (value == null) {
            // A null list takes only the tag byte. A present list adds 1 to the inner size, so an
            // inner size of 8 gives 9.
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeAssetUDA.allocationSize(value)
        }
    }

    override fun write(value: List<AssetUda>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAssetUDA.write(value, buf)
        }
    }
}

/*
 * Encodes an AssetType as a 4-byte integer equal to its ordinal plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeAssetType: FfiConverterRustBuffer<AssetType> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 1 gives the first constant; out-of-range values are rethrown as
        // RuntimeException.
        AssetType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AssetType) = 4UL

    override fun write(value: AssetType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

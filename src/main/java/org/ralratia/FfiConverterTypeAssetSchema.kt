/*
 * Stores an AssetSchema as a 4-byte Int holding its ordinal plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeAssetSchema: FfiConverterRustBuffer<AssetSchema> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0, or a value above the constant count, goes out of bounds and is reported as a
        // RuntimeException.
        AssetSchema.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AssetSchema) = 4UL

    override fun write(value: AssetSchema, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

/*
 * Encodes a DatabaseType as a four-byte int holding its ordinal plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeDatabaseType : FfiConverterRustBuffer<DatabaseType> {
    override fun read(buf: ByteBuffer) = try {
        // For example, a stored 2 selects values()[1], while a stored 0 fails as out of range.
        DatabaseType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DatabaseType) = 4UL

    override fun write(value: DatabaseType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

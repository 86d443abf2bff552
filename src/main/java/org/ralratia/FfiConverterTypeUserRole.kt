/*
 * Encodes a UserRole as a 4-byte Int holding its ordinal plus one, and decodes it by subtracting
 * one.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeUserRole: FfiConverterRustBuffer<UserRole> {
    override fun read(buf: ByteBuffer): UserRole {
        
            return try {
                UserRole.values()[buf.getInt() - 1]
            } catch (e: IndexOutOfBoundsException) {
                // An Int outside the range from 1 to the number of roles ends up here as a
                // RuntimeException.
                throw RuntimeException("invalid enum value, something is very wrong!!", e)
            }
        
    }

    override fun allocationSize(value: UserRole) = 4UL

    override fun write(value: UserRole, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

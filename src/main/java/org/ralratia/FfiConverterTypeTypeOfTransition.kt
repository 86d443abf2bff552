/*
 * Writes a TypeOfTransition as a 4-byte Int holding its ordinal plus one, and read reverses this.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTypeOfTransition: FfiConverterRustBuffer<TypeOfTransition> {
    override fun read(buf: ByteBuffer): TypeOfTransition {
        
            return try {
                // For example, a stored 2 maps to index 1, the second constant, and values out of
                // range fail here.
                TypeOfTransition.values()[buf.getInt() - 1]
            } catch (e: IndexOutOfBoundsException) {
                throw RuntimeException("invalid enum value, something is very wrong!!", e)
            }
        
    }

    override fun allocationSize(value: TypeOfTransition) = 4UL

    override fun write(value: TypeOfTransition, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

/*
 * Passes a RecipientInfo across the boundary as a raw native pointer: lower and lift swap the
 * object for its pointer, and read and write store that pointer's address as an 8-byte long.
 */
package org.ralratia

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeRecipientInfo: FfiConverter<RecipientInfo, Pointer> {
    override fun lower(value: RecipientInfo): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): RecipientInfo {
        return RecipientInfo(value)
    }

    override fun read(buf: ByteBuffer): RecipientInfo {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: RecipientInfo) = 8UL

    override fun write(value: RecipientInfo, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

package org.ralratia

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeInvoice: FfiConverter<Invoice, Pointer> {
    override fun lower(value: Invoice): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Invoice {
        return Invoice(value)
    }

    override fun read(buf: ByteBuffer): Invoice {
        // Pointers are serialized as 8-byte values.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Matches the 8-byte putLong and getLong in write and read, whatever the platform pointer
     * size.
     */
    override fun allocationSize(value: Invoice) = 8UL

    override fun write(value: Invoice, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte values.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

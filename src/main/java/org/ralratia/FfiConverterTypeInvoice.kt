package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeInvoice: FfiConverter<Invoice, Long> {
    override fun lower(value: Invoice): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): Invoice {
        return Invoice(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Invoice {
        // Handles are serialized as 8-byte values.
        return lift(buf.getLong())
    }

    /**
     * Matches the 8-byte putLong and getLong in write and read.
     */
    override fun allocationSize(value: Invoice) = 8UL

    override fun write(value: Invoice, buf: ByteBuffer) {
        // Handles are serialized as 8-byte values.
        buf.putLong(lower(value))
    }
}

/*
 * Encodes a nullable OperationResult as a one-byte tag, 0 for null and 1 for present, followed in
 * the present case by the bytes from FfiConverterTypeOperationResult, and decodes it back in the
 * same order.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeOperationResult: FfiConverterRustBuffer<OperationResult?> {
    override fun read(buf: ByteBuffer): OperationResult? {
        // The tag byte is consumed first, so the buffer is positioned at the value when it is
        // delegated.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOperationResult.read(buf)
    }

    override fun allocationSize(value: OperationResult?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a value needing 8 bytes reserves 9.
            return 1UL + FfiConverterTypeOperationResult.allocationSize(value)
        }
    }

    override fun write(value: OperationResult?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOperationResult.write(value, buf)
        }
    }
}

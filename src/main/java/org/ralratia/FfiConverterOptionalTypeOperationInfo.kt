/*
 * Converts a nullable OperationInfo to and from a byte buffer using a one-byte tag, 0 for null and
 * 1 followed by the FfiConverterTypeOperationInfo encoding; read, write and allocationSize must
 * agree on this layout.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeOperationInfo: FfiConverterRustBuffer<OperationInfo?> {
    override fun read(buf: ByteBuffer): OperationInfo? {
        // Any nonzero tag counts as present, so only 0 yields null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOperationInfo.read(buf)
    }

    override fun allocationSize(value: OperationInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra byte is the presence tag written before the value.
            return 1UL + FfiConverterTypeOperationInfo.allocationSize(value)
        }
    }

    override fun write(value: OperationInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOperationInfo.write(value, buf)
        }
    }
}

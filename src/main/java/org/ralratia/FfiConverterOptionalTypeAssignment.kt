/*
 * Converts a nullable Assignment using a leading byte, 0 for null or 1 for present, and hands the
 * present case to FfiConverterTypeAssignment for reading, sizing and writing.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAssignment: FfiConverterRustBuffer<Assignment?> {
    override fun read(buf: ByteBuffer): Assignment? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAssignment.read(buf)
    }

    override fun allocationSize(value: Assignment?): ULong {
        if (value == null) {
            // This must match write, which puts exactly this one byte for null.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAssignment.allocationSize(value)
        }
    }

    override fun write(value: Assignment?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAssignment.write(value, buf)
        }
    }
}

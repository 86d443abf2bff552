/*
 * Encodes a nullable BlockTime as a presence byte, followed by FfiConverterTypeBlockTime's
 * encoding when the value is non-null.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeBlockTime: FfiConverterRustBuffer<BlockTime?> {
    override fun read(buf: ByteBuffer): BlockTime? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeBlockTime.read(buf)
    }

    override fun allocationSize(value: BlockTime?): ULong {
        if (value == null) {
            // The size always counts the tag byte: 1 for null, 1 plus the inner size otherwise.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeBlockTime.allocationSize(value)
        }
    }

    override fun write(value: BlockTime?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeBlockTime.write(value, buf)
        }
    }
}

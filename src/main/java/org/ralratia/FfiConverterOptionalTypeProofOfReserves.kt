/*
 * Serializes an optional ProofOfReserves: write puts a 0 byte for null, or a 1 byte and then the
 * value. Read consumes the tag first, so the buffer position lands where the inner converter
 * expects it.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeProofOfReserves: FfiConverterRustBuffer<org.ralratia.ProofOfReserves?> {
    override fun read(buf: ByteBuffer): org.ralratia.ProofOfReserves? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeProofOfReserves.read(buf)
    }

    /**
     * A null value costs exactly 1 byte, the tag alone.
     */
    override fun allocationSize(value: org.ralratia.ProofOfReserves?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeProofOfReserves.allocationSize(value)
        }
    }

    override fun write(value: org.ralratia.ProofOfReserves?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeProofOfReserves.write(value, buf)
        }
    }
}

/*
 * Reads and writes an optional TransferStatus as a tag byte, followed by the
 * FfiConverterTypeTransferStatus encoding when a value is present.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeTransferStatus: FfiConverterRustBuffer<org.ralratia.TransferStatus?> {
    override fun read(buf: ByteBuffer): org.ralratia.TransferStatus? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTransferStatus.read(buf)
    }

    /**
     * For a present value the total is 1 plus the inner size, so a buffer sized by this method has
     * room for both the tag and the value written below.
     */
    override fun allocationSize(value: org.ralratia.TransferStatus?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTransferStatus.allocationSize(value)
        }
    }

    override fun write(value: org.ralratia.TransferStatus?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTransferStatus.write(value, buf)
        }
    }
}

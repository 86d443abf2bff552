/*
 * Serializes a RefreshedTransfer as two optional fields, the updated status and then the failure
 * error, each through its own optional converter so that either may be null.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRefreshedTransfer: FfiConverterRustBuffer<RefreshedTransfer> {
    override fun read(buf: ByteBuffer): RefreshedTransfer {
        return RefreshedTransfer(FfiConverterOptionalTypeTransferStatus.read(buf), FfiConverterOptionalTypeRgbLibError.read(buf))
    }

    override fun allocationSize(value: RefreshedTransfer) = (
            FfiConverterOptionalTypeTransferStatus.allocationSize(value.updatedStatus) +
            FfiConverterOptionalTypeRgbLibError.allocationSize(value.failure)
    )

    /**
     * Order here must match read, which builds the object from the same two reads in sequence.
     */
    override fun write(value: RefreshedTransfer, buf: ByteBuffer) {
        FfiConverterOptionalTypeTransferStatus.write(value.updatedStatus, buf)
        FfiConverterOptionalTypeRgbLibError.write(value.failure, buf)
    }
}

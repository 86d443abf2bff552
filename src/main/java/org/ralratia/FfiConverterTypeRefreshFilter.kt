/*
 * Serializes a RefreshFilter as its status, encoded by the RefreshTransferStatus converter as a
 * 4-byte int, followed by the incoming flag; read, write and allocationSize must all keep this
 * status-then-flag order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeRefreshFilter: FfiConverterRustBuffer<RefreshFilter> {
    override fun read(buf: ByteBuffer): RefreshFilter {
        return RefreshFilter(FfiConverterTypeRefreshTransferStatus.read(buf), FfiConverterBoolean.read(buf))
    }

    override fun allocationSize(value: RefreshFilter) = (
            FfiConverterTypeRefreshTransferStatus.allocationSize(value.status) +
            FfiConverterBoolean.allocationSize(value.incoming)
    )

    override fun write(value: RefreshFilter, buf: ByteBuffer) {
        FfiConverterTypeRefreshTransferStatus.write(value.status, buf)
        FfiConverterBoolean.write(value.incoming, buf)
    }
}

/*
 * Serializes a HubInfo as three version strings, an optional int and a UserRole, in that fixed
 * order. Read reconstructs the fields positionally, so any field added or reordered must be
 * changed in read, allocationSize and write together.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeHubInfo: FfiConverterRustBuffer<HubInfo> {
    override fun read(buf: ByteBuffer): HubInfo {
        return HubInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterTypeUserRole.read(buf),
        )
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: HubInfo) = (
            FfiConverterString.allocationSize(value.minRgbLibVersion) +
            FfiConverterString.allocationSize(value.maxRgbLibVersion) +
            FfiConverterString.allocationSize(value.rgbLibVersion) +
            FfiConverterOptionalInt.allocationSize(value.lastOperationIdx) +
            FfiConverterTypeUserRole.allocationSize(value.userRole)
    )

    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: HubInfo, buf: ByteBuffer) {
            FfiConverterString.write(value.minRgbLibVersion, buf)
            FfiConverterString.write(value.maxRgbLibVersion, buf)
            FfiConverterString.write(value.rgbLibVersion, buf)
            FfiConverterOptionalInt.write(value.lastOperationIdx, buf)
            // The user role goes last through its own converter, which decides its size and
            // layout.
            FfiConverterTypeUserRole.write(value.userRole, buf)
    }
}

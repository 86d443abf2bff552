/*
 * Moves RgbOutputInfo across a byte buffer as four fields in a fixed order: the optional vout, the
 * assignment, then the concealed flag and the ours flag, with each field handed to its own
 * converter.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeRgbOutputInfo: FfiConverterRustBuffer<RgbOutputInfo> {
    override fun read(buf: ByteBuffer): RgbOutputInfo {
        return RgbOutputInfo(
            FfiConverterOptionalUInt.read(buf),
            FfiConverterTypeAssignment.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: RgbOutputInfo): ULong {
        return (
            FfiConverterOptionalUInt.allocationSize(value.vout) +
            FfiConverterTypeAssignment.allocationSize(value.assignment) +
            FfiConverterBoolean.allocationSize(value.isConcealed) +
            FfiConverterBoolean.allocationSize(value.isOurs)
        )
    }

    override fun write(value: RgbOutputInfo, buf: ByteBuffer) {
        // Fields are written in exactly the order read consumes them, and the buffer carries no
        // field tags, so reordering here or in read breaks decoding.
        FfiConverterOptionalUInt.write(value.vout, buf)
        FfiConverterTypeAssignment.write(value.assignment, buf)
        FfiConverterBoolean.write(value.isConcealed, buf)
        FfiConverterBoolean.write(value.isOurs, buf)
    }
}

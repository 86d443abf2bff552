/*
 * Encodes a list of RgbOutputInfo as an Int count and then the elements in list order, each
 * through FfiConverterTypeRgbOutputInfo, and read consumes them in that same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRgbOutputInfo: FfiConverterRustBuffer<List<RgbOutputInfo>> {
    override fun read(buf: ByteBuffer): List<RgbOutputInfo> {
        val len = buf.getInt()
        // A negative count makes List throw IllegalArgumentException.
        return List<RgbOutputInfo>(len) {
            FfiConverterTypeRgbOutputInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<RgbOutputInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRgbOutputInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RgbOutputInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRgbOutputInfo.write(it, buf)
        }
    }
}

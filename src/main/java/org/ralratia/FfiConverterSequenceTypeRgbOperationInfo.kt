/*
 * Converts a list of RgbOperationInfo to and from a buffer as a 4-byte Int count followed by each
 * element, with every element handled by FfiConverterTypeRgbOperationInfo.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRgbOperationInfo: FfiConverterRustBuffer<List<RgbOperationInfo>> {
    override fun read(buf: ByteBuffer): List<RgbOperationInfo> {
        val len = buf.getInt()
        return List<RgbOperationInfo>(len) {
            FfiConverterTypeRgbOperationInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<RgbOperationInfo>): ULong {
        // These 4 bytes hold the Int count that write puts first, so an empty list takes exactly 4
        // bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRgbOperationInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RgbOperationInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRgbOperationInfo.write(it, buf)
        }
    }
}

/*
 * Converts a list of PsbtInputInfo to and from buffer bytes: a 4-byte Int count, then each element
 * handled by FfiConverterTypePsbtInputInfo.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePsbtInputInfo: FfiConverterRustBuffer<List<PsbtInputInfo>> {
    override fun read(buf: ByteBuffer): List<PsbtInputInfo> {
        val len = buf.getInt()
        return List<PsbtInputInfo>(len) {
            FfiConverterTypePsbtInputInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<PsbtInputInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypePsbtInputInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PsbtInputInfo>, buf: ByteBuffer) {
        // The count goes first because read takes it first to know how many elements follow. An
        // empty list writes only the 4 count bytes.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePsbtInputInfo.write(it, buf)
        }
    }
}

/*
 * Moves RefreshFilter lists through a buffer as an Int length prefix followed by each filter,
 * encoded and decoded by FfiConverterTypeRefreshFilter in the same order.
 */
package org.ralratia

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeRefreshFilter: FfiConverterRustBuffer<List<RefreshFilter>> {
    override fun read(buf: ByteBuffer): List<RefreshFilter> {
        val len = buf.getInt()
        val result = MutableList<RefreshFilter>(len) {
            FfiConverterTypeRefreshFilter.read(buf)
        }
        return result
    }

    override fun allocationSize(value: List<RefreshFilter>): ULong {
        val sizeForLength = 4UL
        // Each element reports its own size, so filters sized 5, 5 and 9 total 4 + 19 = 23 bytes.
        val sizeForItems = value.map { FfiConverterTypeRefreshFilter.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RefreshFilter>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRefreshFilter.write(it, buf)
        }
    }
}

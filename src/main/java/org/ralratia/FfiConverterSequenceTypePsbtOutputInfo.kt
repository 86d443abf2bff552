/*
 * Serializes a list of PsbtOutputInfo into a ByteBuffer as a 4-byte count followed by each
 * element, using FfiConverterTypePsbtOutputInfo, and reads it back the same way; allocationSize
 * sums four plus every element's size.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePsbtOutputInfo: FfiConverterRustBuffer<List<PsbtOutputInfo>> {
    override fun read(buf: ByteBuffer): List<PsbtOutputInfo> {
        val len = buf.getInt()
        // The initializer runs once per index in order, so elements come off buf sequentially; a
        // negative len makes List throw.
        return List<PsbtOutputInfo>(len) {
            FfiConverterTypePsbtOutputInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<PsbtOutputInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypePsbtOutputInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PsbtOutputInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePsbtOutputInfo.write(it, buf)
        }
    }
}

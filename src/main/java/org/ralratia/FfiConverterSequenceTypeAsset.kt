/*
 * Serializes lists of Asset to and from a byte buffer as an Int element count followed by each
 * element in order, with FfiConverterTypeAsset handling every element.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAsset: FfiConverterRustBuffer<List<Asset>> {
    override fun read(buf: ByteBuffer): List<Asset> {
        val len = buf.int
        return List<Asset>(len) {
            FfiConverterTypeAsset.read(buf)
        }
    }

    override fun allocationSize(value: List<Asset>): ULong {
        // This is the Int count that write puts before the elements.
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeAsset.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Asset>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAsset.write(it, buf)
        }
    }
}

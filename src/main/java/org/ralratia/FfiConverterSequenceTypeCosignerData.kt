/*
 * Encodes and decodes a list of CosignerData as a 4-byte Int count followed by each element in
 * order. FfiConverterTypeCosignerData handles every element.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCosignerData: FfiConverterRustBuffer<List<CosignerData>> {
    override fun read(buf: ByteBuffer): List<CosignerData> {
        val len = buf.getInt()
        return List<CosignerData>(len) {
            FfiConverterTypeCosignerData.read(buf)
        }
    }

    override fun allocationSize(value: List<CosignerData>): ULong {
        val sizeForLength = 4UL
        // For two elements sized 10 and 6 bytes, the total is 4 + 16 = 20 bytes.
        val sizeForItems = value.map { FfiConverterTypeCosignerData.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CosignerData>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCosignerData.write(it, buf)
        }
    }
}

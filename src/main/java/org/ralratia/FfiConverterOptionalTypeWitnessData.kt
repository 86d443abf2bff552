/*
 * Encodes an optional WitnessData with the same tag scheme as the other optional converters: 0
 * means null, and 1 means a WitnessData follows.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeWitnessData: FfiConverterRustBuffer<org.ralratia.WitnessData?> {
    override fun read(buf: ByteBuffer): org.ralratia.WitnessData? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeWitnessData.read(buf)
    }

    override fun allocationSize(value: org.ralratia.WitnessData?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeWitnessData.allocationSize(value)
        }
    }

    /**
     * Writing null emits just the tag, which allocationSize counts as 1 byte.
     */
    override fun write(value: org.ralratia.WitnessData?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeWitnessData.write(value, buf)
        }
    }
}

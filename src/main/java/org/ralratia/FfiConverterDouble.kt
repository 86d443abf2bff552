/*
 * Passes Double across the FFI unchanged. Inside a buffer it takes 8 bytes, written and read in
 * the buffer's byte order.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterDouble: FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = lift(buf.getDouble())

    override fun lower(value: Double): Double = value

    override fun allocationSize(value: Double) = 8UL

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(lower(value))
    }
}

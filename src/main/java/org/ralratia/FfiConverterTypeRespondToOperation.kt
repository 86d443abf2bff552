/*
 * Converts RespondToOperation values to and from a byte buffer, putting a four-byte integer tag
 * before each variant's fields.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeRespondToOperation : FfiConverterRustBuffer<RespondToOperation>{
    override fun read(buf: ByteBuffer): RespondToOperation {
        // The tag must match the one write puts out: 1 is Ack followed by its signedPsbt string,
        // and 2 is Nack with no payload. Any other value throws, including one read from a
        // misaligned buffer.
        return when(buf.getInt()) {
            1 -> RespondToOperation.Ack(
                FfiConverterString.read(buf),
                )
            2 -> RespondToOperation.Nack
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Counts the tag's 4 bytes plus any payload, so a Nack always takes exactly 4 bytes and an Ack
     * takes 4 more than its string.
     */
    override fun allocationSize(value: RespondToOperation): ULong {
        return when(value) {
            is RespondToOperation.Ack -> (
                // Size of the Int value
                4UL
                + FfiConverterString.allocationSize(value.signedPsbt)
            )
            is RespondToOperation.Nack -> (
                // Size of the Int value
                4UL
            )
        }
    }

    override fun write(value: RespondToOperation, buf: ByteBuffer) {
        when(value) {
            is RespondToOperation.Ack -> {
                buf.putInt(1)
                FfiConverterString.write(value.signedPsbt, buf)
                Unit
            }
            is RespondToOperation.Nack -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}

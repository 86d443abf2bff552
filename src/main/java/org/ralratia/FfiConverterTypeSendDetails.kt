/*
 * Moves SendDetails across a byte buffer as four fields in a fixed order: the fascia path string,
 * minimum confirmations as an unsigned byte, entropy as an unsigned long and the donation flag.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeSendDetails: FfiConverterRustBuffer<SendDetails> {
    override fun read(buf: ByteBuffer): SendDetails {
        return SendDetails(
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: SendDetails): ULong {
        return (
            FfiConverterString.allocationSize(value.fasciaPath) +
            FfiConverterUByte.allocationSize(value.minConfirmations) +
            FfiConverterULong.allocationSize(value.entropy) +
            FfiConverterBoolean.allocationSize(value.isDonation)
        )
    }

    override fun write(value: SendDetails, buf: ByteBuffer) {
        FfiConverterString.write(value.fasciaPath, buf)
        // minConfirmations is a UByte, so only values from 0 to 255 can be carried.
        FfiConverterUByte.write(value.minConfirmations, buf)
        FfiConverterULong.write(value.entropy, buf)
        FfiConverterBoolean.write(value.isDonation, buf)
    }
}

/*
 * Serializes an Unspent as its utxo, then its rgbAllocations sequence, then pendingBlinded, back
 * to back in one buffer.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeUnspent: FfiConverterRustBuffer<Unspent> {
    override fun read(buf: ByteBuffer): Unspent {
        // Fields are read in the same order that write emits them, and reordering either side
        // would misalign every later field.
        return Unspent(
            utxo = FfiConverterTypeUtxo.read(buf),
            rgbAllocations = FfiConverterSequenceTypeRgbAllocation.read(buf),
            pendingBlinded = FfiConverterUInt.read(buf),
        )
    }

    /**
     * Sums the three field sizes so that the buffer fits what write emits.
     */
    override fun allocationSize(value: Unspent) = (
            FfiConverterTypeUtxo.allocationSize(value.utxo) +
            FfiConverterSequenceTypeRgbAllocation.allocationSize(value.rgbAllocations) +
            FfiConverterUInt.allocationSize(value.pendingBlinded)
    )

    override fun write(value: Unspent, buf: ByteBuffer) {
            FfiConverterTypeUtxo.write(value.utxo, buf)
            FfiConverterSequenceTypeRgbAllocation.write(value.rgbAllocations, buf)
            FfiConverterUInt.write(value.pendingBlinded, buf)
    }
}

/*
 * Serializes a Utxo field by field: the outpoint, btcAmount as a ULong, colorable and exists as
 * Booleans, and an optional derivationIndex.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeUtxo: FfiConverterRustBuffer<Utxo> {
    override fun read(buf: ByteBuffer): Utxo {
        // The read order must match the write order below, because the buffer holds no field tags,
        // so a swap would shift every later field.
        return Utxo(
            outpoint = FfiConverterTypeOutpoint.read(buf),
            btcAmount = FfiConverterULong.read(buf),
            colorable = FfiConverterBoolean.read(buf),
            exists = FfiConverterBoolean.read(buf),
            derivationIndex = FfiConverterOptionalUInt.read(buf),
        )
    }

    /**
     * Sums the allocationSize of each field's converter, so the total follows whatever those
     * converters report for this value.
     */
    override fun allocationSize(value: Utxo) = (
            FfiConverterTypeOutpoint.allocationSize(value.outpoint) +
            FfiConverterULong.allocationSize(value.btcAmount) +
            FfiConverterBoolean.allocationSize(value.colorable) +
            FfiConverterBoolean.allocationSize(value.exists) +
            FfiConverterOptionalUInt.allocationSize(value.derivationIndex)
    )

    override fun write(value: Utxo, buf: ByteBuffer) {
            FfiConverterTypeOutpoint.write(value.outpoint, buf)
            FfiConverterULong.write(value.btcAmount, buf)
            FfiConverterBoolean.write(value.colorable, buf)
            FfiConverterBoolean.write(value.exists, buf)
            FfiConverterOptionalUInt.write(value.derivationIndex, buf)
    }
}

/*
 * Serializes WitnessData by delegating to the ULong converter and then the OptionalULong
 * converter.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * Encodes WitnessData as amountSat, then the optional blinding.
 */
public object FfiConverterTypeWitnessData: FfiConverterRustBuffer<WitnessData> {
    override fun read(buf: ByteBuffer): WitnessData {
        // The buffer carries no field names, so amountSat has to be read first, exactly as write
        // emits it.
        return WitnessData(
            FfiConverterULong.read(buf),
            FfiConverterOptionalULong.read(buf),
        )
    }

    override fun allocationSize(value: WitnessData) = (
            FfiConverterULong.allocationSize(value.amountSat) +
            FfiConverterOptionalULong.allocationSize(value.blinding)
    )

    override fun write(value: WitnessData, buf: ByteBuffer) {
        FfiConverterULong.write(value.amountSat, buf)
        FfiConverterOptionalULong.write(value.blinding, buf)
    }
}

/*
 * Converts ProofOfReserves to and from a byte buffer by nesting the Outpoint encoding for utxo,
 * then the proof as a byte sequence, so its size is the sum of both nested sizes.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeProofOfReserves: FfiConverterRustBuffer<ProofOfReserves> {
    override fun read(buf: ByteBuffer): ProofOfReserves {
        return ProofOfReserves(
            FfiConverterTypeOutpoint.read(buf),
            FfiConverterSequenceUByte.read(buf),
        )
    }

    override fun allocationSize(value: ProofOfReserves) = (
            FfiConverterTypeOutpoint.allocationSize(value.`utxo`) +
            FfiConverterSequenceUByte.allocationSize(value.`proof`)
    )

    override fun write(value: ProofOfReserves, buf: ByteBuffer) {
        FfiConverterTypeOutpoint.write(value.`utxo`, buf)
        FfiConverterSequenceUByte.write(value.`proof`, buf)
    }
}

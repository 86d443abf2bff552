/*
 * Converts the Assets grouping, which holds four optional sequences, one per asset family: nia,
 * uda, cfa and ifa. Each of read, write and allocationSize hands one family to its own
 * optional-sequence converter, always in that same order.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeAssets: FfiConverterRustBuffer<Assets> {
    override fun read(buf: ByteBuffer): Assets {
        // Decoding follows the write order. Reading the families in a different order would pass
        // one family's bytes to another family's decoder.
        return Assets(
            FfiConverterOptionalSequenceTypeAssetNIA.read(buf),
            FfiConverterOptionalSequenceTypeAssetUDA.read(buf),
            FfiConverterOptionalSequenceTypeAssetCFA.read(buf),
            FfiConverterOptionalSequenceTypeAssetIFA.read(buf),
        )
    }

    override fun allocationSize(value: Assets) = (
            FfiConverterOptionalSequenceTypeAssetNIA.allocationSize(value.nia) +
            FfiConverterOptionalSequenceTypeAssetUDA.allocationSize(value.uda) +
            FfiConverterOptionalSequenceTypeAssetCFA.allocationSize(value.cfa) +
            FfiConverterOptionalSequenceTypeAssetIFA.allocationSize(value.ifa)
    )

    override fun write(value: Assets, buf: ByteBuffer) {
            FfiConverterOptionalSequenceTypeAssetNIA.write(value.nia, buf)
            FfiConverterOptionalSequenceTypeAssetUDA.write(value.uda, buf)
            FfiConverterOptionalSequenceTypeAssetCFA.write(value.cfa, buf)
            FfiConverterOptionalSequenceTypeAssetIFA.write(value.ifa, buf)
    }
}

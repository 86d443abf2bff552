/*
 * Serializes a CosignerData into a byte buffer as three strings and an optional unsigned byte, in
 * field order: account xpub vanilla, account xpub colored, vanilla keychain, master fingerprint.
 * allocationSize sums the same four encodings to give the bytes write needs, and read rebuilds the
 * object in that same order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeCosignerData: FfiConverterRustBuffer<CosignerData> {
    override fun read(buf: ByteBuffer): CosignerData {
        return CosignerData(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterString.read(buf),
        )
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: CosignerData) = (
            FfiConverterString.allocationSize(value.accountXpubVanilla) +
            FfiConverterString.allocationSize(value.accountXpubColored) +
            FfiConverterOptionalUByte.allocationSize(value.vanillaKeychain) +
            FfiConverterString.allocationSize(value.masterFingerprint)
    )

    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: CosignerData, buf: ByteBuffer) {
            FfiConverterString.write(value.accountXpubVanilla, buf)
            FfiConverterString.write(value.accountXpubColored, buf)
            FfiConverterOptionalUByte.write(value.vanillaKeychain, buf)
            FfiConverterString.write(value.masterFingerprint, buf)
    }
}

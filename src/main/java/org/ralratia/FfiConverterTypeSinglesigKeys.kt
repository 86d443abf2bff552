/*
 * Moves SinglesigKeys across a byte buffer as six fields in a fixed order: the vanilla and colored
 * account xpub strings, an optional vanilla keychain byte, the master fingerprint, an optional
 * mnemonic and the witness version. read, allocationSize and write must list the fields in the
 * same order.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeSinglesigKeys: FfiConverterRustBuffer<SinglesigKeys> {
    override fun read(buf: ByteBuffer): SinglesigKeys {
        return SinglesigKeys(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeWitnessVersion.read(buf),
        )
    }

    override fun allocationSize(value: SinglesigKeys): ULong {
        return (
            FfiConverterString.allocationSize(value.accountXpubVanilla) +
            FfiConverterString.allocationSize(value.accountXpubColored) +
            FfiConverterOptionalUByte.allocationSize(value.vanillaKeychain) +
            FfiConverterString.allocationSize(value.masterFingerprint) +
            FfiConverterOptionalString.allocationSize(value.mnemonic) +
            FfiConverterTypeWitnessVersion.allocationSize(value.witnessVersion)
        )
    }

    override fun write(value: SinglesigKeys, buf: ByteBuffer) {
        // Two adjacent fields share the string converter, so swapping their order in read or write
        // still compiles but silently exchanges the two xpubs.
        FfiConverterString.write(value.accountXpubVanilla, buf)
        FfiConverterString.write(value.accountXpubColored, buf)
        FfiConverterOptionalUByte.write(value.vanillaKeychain, buf)
        FfiConverterString.write(value.masterFingerprint, buf)
        FfiConverterOptionalString.write(value.mnemonic, buf)
        FfiConverterTypeWitnessVersion.write(value.witnessVersion, buf)
    }
}

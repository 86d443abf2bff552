/*
 * Converts Keys to and from a byte buffer as five consecutive strings: mnemonic, xpub, vanilla
 * account xpub, colored account xpub and master fingerprint. allocationSize adds each string's
 * encoded size to give the byte count write emits, and read consumes the strings in that same
 * order.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeKeys: FfiConverterRustBuffer<Keys> {
    override fun read(buf: ByteBuffer): Keys {
        // Arguments are positional, so this read order must match both the Keys constructor and
        // the write order below.
        return Keys(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Keys) = (
            FfiConverterString.allocationSize(value.`mnemonic`) +
            FfiConverterString.allocationSize(value.`xpub`) +
            FfiConverterString.allocationSize(value.`accountXpubVanilla`) +
            FfiConverterString.allocationSize(value.`accountXpubColored`) +
            FfiConverterString.allocationSize(value.`masterFingerprint`)
    )

    override fun write(value: Keys, buf: ByteBuffer) {
        FfiConverterString.write(value.`mnemonic`, buf)
        FfiConverterString.write(value.`xpub`, buf)
        FfiConverterString.write(value.`accountXpubVanilla`, buf)
        FfiConverterString.write(value.`accountXpubColored`, buf)
        FfiConverterString.write(value.`masterFingerprint`, buf)
    }
}

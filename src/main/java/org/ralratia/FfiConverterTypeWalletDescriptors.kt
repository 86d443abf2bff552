package org.ralratia

import java.nio.ByteBuffer

/**
 * Converts WalletDescriptors to and from a byte buffer as two strings, colored first. Both are
 * strings, so only the order tells them apart.
 */
public object FfiConverterTypeWalletDescriptors: FfiConverterRustBuffer<WalletDescriptors> {
    override fun read(buf: ByteBuffer): WalletDescriptors {
        return WalletDescriptors(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: WalletDescriptors) = (
            FfiConverterString.allocationSize(value.`colored`) +
            FfiConverterString.allocationSize(value.`vanilla`)
    )

    override fun write(value: WalletDescriptors, buf: ByteBuffer) {
        FfiConverterString.write(value.`colored`, buf)
        FfiConverterString.write(value.`vanilla`, buf)
    }
}

/*
 * Moves SyncOptions across a byte buffer as the keychain choice followed by the sync strategy.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeSyncOptions: FfiConverterRustBuffer<SyncOptions> {
    override fun read(buf: ByteBuffer): SyncOptions {
        return SyncOptions(
            FfiConverterTypeSyncKeychain.read(buf),
            FfiConverterTypeSyncStrategy.read(buf),
        )
    }

    /**
     * The keychain size depends on its variant: Colored takes 4 bytes and the strategy takes 4
     * more, giving 8 bytes in all.
     */
    override fun allocationSize(value: SyncOptions): ULong {
        return (
            FfiConverterTypeSyncKeychain.allocationSize(value.keychain) +
            FfiConverterTypeSyncStrategy.allocationSize(value.strategy)
        )
    }

    override fun write(value: SyncOptions, buf: ByteBuffer) {
        FfiConverterTypeSyncKeychain.write(value.keychain, buf)
        FfiConverterTypeSyncStrategy.write(value.strategy, buf)
    }
}

package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeSyncKeychain : FfiConverterRustBuffer<SyncKeychain> {
    override fun read(buf: ByteBuffer): SyncKeychain {
        // The variant tag is a 4-byte Int starting at 1. Tag 1 is Colored; tag 2 is Vanilla,
        // followed by its lookback UInt; any other tag throws.
        return when (buf.getInt()) {
            1 -> SyncKeychain.Colored
            2 -> SyncKeychain.Vanilla(FfiConverterUInt.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Colored is only the 4-byte tag; Vanilla adds whatever FfiConverterUInt reports for lookback.
     */
    override fun allocationSize(value: SyncKeychain) = when (value) {
        is SyncKeychain.Colored -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is SyncKeychain.Vanilla -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL +
                FfiConverterUInt.allocationSize(value.lookback)
            )
        }
    }

    override fun write(value: SyncKeychain, buf: ByteBuffer) {
        when (value) {
            is SyncKeychain.Colored -> {
                // These tag values must match the ones read expects.
                buf.putInt(1)
                Unit
            }
            is SyncKeychain.Vanilla -> {
                buf.putInt(2)
                FfiConverterUInt.write(value.lookback, buf)
                Unit
            }
        }
    }
}

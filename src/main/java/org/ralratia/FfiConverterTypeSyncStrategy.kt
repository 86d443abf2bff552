/*
 * Encodes SyncStrategy as a 4-byte Int holding the ordinal plus one.
 */
package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeSyncStrategy: FfiConverterRustBuffer<SyncStrategy> {
    override fun read(buf: ByteBuffer) = try {
        // Value 1 gives the first constant; anything outside 1 to the constant count raises an
        // index error, which is rewrapped below.
        SyncStrategy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SyncStrategy) = 4UL

    override fun write(value: SyncStrategy, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

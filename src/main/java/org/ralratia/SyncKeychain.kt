package org.ralratia

/**
 * The keychain sync looks at: the colored one, or the vanilla one with how many addresses to look
 * back over.
 */
sealed class SyncKeychain {
    object Colored : SyncKeychain()
    data class Vanilla (val lookback: UInt): SyncKeychain() {
        companion object
    }

    companion object
}

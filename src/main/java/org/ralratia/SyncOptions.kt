package org.ralratia

/**
 * Which keychain sync looks at and how.
 */
data class SyncOptions (
    var keychain: SyncKeychain,
    var strategy: SyncStrategy
) {
    companion object
}

package org.ralratia

/**
 * How sync scans the keychain: all of it, or only what changed since the last sync.
 */
enum class SyncStrategy {
    FULL,
    INCREMENTAL;

    companion object
}

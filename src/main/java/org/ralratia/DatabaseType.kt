package org.ralratia

/**
 * The storage layer of a wallet.
 */
enum class DatabaseType {
    SQLITE;

    companion object
}

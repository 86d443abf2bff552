package org.ralratia

/**
 * The bitcoin network a wallet or a key belongs to.
 */
enum class BitcoinNetwork {
    MAINNET,
    TESTNET,
    SIGNET,
    REGTEST;

    companion object
}

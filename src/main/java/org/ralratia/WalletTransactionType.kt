package org.ralratia

/**
 * The type of RGB wallet operation.
 */
enum class WalletTransactionType {

    /**
     * Created UTXOs.
     */
    CREATE_UTXOS,

    /**
     * Drained the wallet.
     */
    DRAIN,

    /**
     * Sent bitcoins.
     */
    SEND_BTC;

    /**
     * Empty so extension members can attach to WalletTransactionType.Companion.
     */
    companion object
}

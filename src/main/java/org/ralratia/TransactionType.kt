package org.ralratia

/**
 * Why a bitcoin transaction listed by listTransactions was made.
 */
enum class TransactionType {
    RGB_SEND,
    DRAIN,
    CREATE_UTXOS,
    USER;

    companion object
}

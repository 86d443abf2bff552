package org.ralratia

/**
 * The status of a transfer.
 */
enum class TransferStatus {
    WAITING_COUNTERPARTY,
    WAITING_CONFIRMATIONS,
    SETTLED,
    FAILED;

    companion object
}

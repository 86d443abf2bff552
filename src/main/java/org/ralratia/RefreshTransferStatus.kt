package org.ralratia

/**
 * The transfer statuses refresh can be limited to.
 */
enum class RefreshTransferStatus {
    WAITING_COUNTERPARTY,
    WAITING_CONFIRMATIONS;

    companion object
}

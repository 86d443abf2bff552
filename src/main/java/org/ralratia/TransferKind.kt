package org.ralratia

/**
 * What a transfer did.
 */
enum class TransferKind {
    ISSUANCE,
    RECEIVE_BLIND,
    RECEIVE_WITNESS,
    SEND,
    INFLATION,
    BURN;

    companion object
}

package org.ralratia

/**
 * A bitcoin transaction of the wallet. confirmationTime is null while it is unconfirmed.
 */
data class Transaction (
    var transactionType: TransactionType,
    var txid: String,
    var received: ULong,
    var sent: ULong,
    var fee: ULong,
    var confirmationTime: BlockTime?
) {
    companion object
}

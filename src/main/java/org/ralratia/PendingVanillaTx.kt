package org.ralratia

/**
 * Represents a pending bitcoin transaction
 */
data class PendingVanillaTx(
    var `txid`: kotlin.String, 
    var `type`: WalletTransactionType
) {
    
    /**
     * Two instances are equal only when both txid and type match.
     */
    companion object
}

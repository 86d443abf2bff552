package org.ralratia

/**
 * Represents an online session for wallet operations.
 *
 * Instances of this record are created when a wallet goes online.
 *
 * This information is required to perform operations that interact with
 * external services.
 */
data class Online(
    var `id`: kotlin.ULong, 
    var `indexerUrl`: kotlin.String
) {
    
    /**
     * id is a var, so changing it changes this instance's equality and hashCode.
     */
    companion object
}

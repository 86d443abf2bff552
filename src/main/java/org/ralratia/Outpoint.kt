package org.ralratia

/**
 * Represents the outpoint (transaction hash and output index) of a bitcoin
 * transaction output.
 */
data class Outpoint(
    var `txid`: kotlin.String, 
    var `vout`: kotlin.UInt
) {
    
    /**
     * vout is unsigned, so a negative output index cannot be represented here.
     */
    companion object
}

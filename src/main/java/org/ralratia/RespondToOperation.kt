/*
 * Two-case reply: Ack carries a signed PSBT string and Nack carries nothing.
 */
package org.ralratia

sealed class RespondToOperation {
    
    data class Ack(
        val signedPsbt: kotlin.String
    ) : RespondToOperation() {
        companion object
    }
    
    object Nack : RespondToOperation()
    

    companion object
}

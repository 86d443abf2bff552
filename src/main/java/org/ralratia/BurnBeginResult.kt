/*
 * Bundles a PSBT string, an optional batch transfer index and BurnDetails.
 */
package org.ralratia

data class BurnBeginResult (
    var `psbt`: kotlin.String, 
    var `batchTransferIdx`: kotlin.Int?, 
    var `details`: BurnDetails
) {
    companion object
}

/*
 * Mutable data record bundling a psbt string, a nullable batch transfer index and InflateDetails.
 */
package org.ralratia

data class InflateBeginResult (
    var psbt: String
    , var batchTransferIdx: Int?
    , var details: InflateDetails
) {
    companion object
}

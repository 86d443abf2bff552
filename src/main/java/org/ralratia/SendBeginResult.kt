package org.ralratia

/**
 * The unsigned PSBT of a send, its batch transfer index (null on a dry run) and its details.
 */
data class SendBeginResult (
    var psbt: String,
    var batchTransferIdx: Int?,
    var details: SendDetails
) {
    companion object
}

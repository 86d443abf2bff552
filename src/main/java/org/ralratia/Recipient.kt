package org.ralratia

/**
 * One recipient of a send: witnessData is set for a witness recipient and null for a blinded one.
 */
data class Recipient (
    var recipientId: String,
    var witnessData: WitnessData?,
    var assignment: Assignment,
    var transportEndpoints: List<String>
) {
    companion object
}

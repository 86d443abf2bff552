package org.ralratia

/**
 * What an invoice string asks for. expirationTimestamp is null when the invoice does not expire.
 */
data class InvoiceData (
    var recipientId: String,
    var assetSchema: AssetSchema?,
    var assetId: String?,
    var assignment: Assignment,
    var assignmentName: String?,
    var network: BitcoinNetwork,
    var expirationTimestamp: Long?,
    var transportEndpoints: List<String>
) {
    companion object
}

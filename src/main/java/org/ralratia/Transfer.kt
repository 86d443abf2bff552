/*
 * A data record with no behaviour. txid, recipientId, both outpoints, expiration,
 * requestedAssignment, invoiceString and consignmentPath are nullable, while assignments and
 * transportEndpoints are always lists that may be empty.
 */
package org.ralratia

/**
 * An RGB transfer of the wallet, as listTransfers returns it.
 */
data class Transfer (
    var idx: Int,
    var batchTransferIdx: Int,
    var createdAt: Long,
    var updatedAt: Long,
    var status: TransferStatus,
    var requestedAssignment: Assignment?,
    var assignments: List<Assignment>,
    var kind: TransferKind,
    var txid: String?,
    var recipientId: String?,
    var receiveUtxo: Outpoint?,
    var changeUtxo: Outpoint?,
    var expiration: Long?,
    var transportEndpoints: List<TransferTransportEndpoint>,
    var invoiceString: String?,
    var consignmentPath: String?
) {
    companion object
}

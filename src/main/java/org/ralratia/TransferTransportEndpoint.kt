package org.ralratia

/**
 * A transport endpoint of a transfer and whether the transfer used it.
 */
data class TransferTransportEndpoint (
    var endpoint: String,
    var transportType: TransportType,
    var used: Boolean
) {
    companion object
}

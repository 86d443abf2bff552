package org.ralratia

/**
 * A consignment endpoint attached to a transfer.
 */
public data class TransferConsignmentEndpoint (
    /**
     * Consignment endpoint address
     */
    var endpoint: kotlin.String, 
    /**
     * Consignment endpoint transport protocol
     */
    var protocol: ConsignmentEndpointProtocol, 
    /**
     * Whether the endpoint has been used
     */
    var used: kotlin.Boolean
) {
}

/*
 * Holds an invoice, recipientId, ULong expiration timestamp and Int batchTransferIdx.
 */
package org.ralratia

data class ReceiveData (
    var `invoice`: kotlin.String, 
    var `recipientId`: kotlin.String, 
    var `expirationTimestamp`: kotlin.ULong, 
    var `batchTransferIdx`: kotlin.Int
) {

    companion object
}

package org.ralratia

/**
 * Represents the result of a completed RGB operation.
 *
 * This struct contains information about the transaction and batch transfer
 * associated with the operation.
 */
data class OperationResult(
    var `txid`: kotlin.String, 
    var `batchTransferIdx`: kotlin.Int, 
    var `entropy`: kotlin.ULong
) {
    
    /**
     * entropy is a ULong, the same type as inspectRgbTransfer's entropy parameter.
     */
    companion object
}

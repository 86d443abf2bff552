/*
 * Pairs an operation index and initiator xpub with its Operation.
 */
package org.ralratia

data class OperationInfo(
    var `operationIdx`: kotlin.Int, 
    var `initiatorXpub`: kotlin.String, 
    var `operation`: Operation
) {
    
    companion object
}

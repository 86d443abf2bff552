/*
 * Records an input's Outpoint, satoshi amount and isMine flag, all mutable.
 */
package org.ralratia

data class PsbtInputInfo (
    var `outpoint`: Outpoint, 
    var `amountSat`: kotlin.ULong, 
    var `isMine`: kotlin.Boolean
) {

    companion object
}

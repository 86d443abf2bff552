/*
 * Records an output's optional address, script hex, satoshi amount, isOpReturn and isMine flags.
 */
package org.ralratia

data class PsbtOutputInfo (
    var `address`: kotlin.String?, 
    var `scriptPubkeyHex`: kotlin.String, 
    var `amountSat`: kotlin.ULong, 
    var `isOpReturn`: kotlin.Boolean, 
    var `isMine`: kotlin.Boolean
) {

    companion object
}

/*
 * Pairs an Outpoint with proof bytes held as a List of UByte.
 */
package org.ralratia

data class ProofOfReserves (
    var `utxo`: Outpoint, 
    var `proof`: List<kotlin.UByte>
) {

    companion object
}

package org.ralratia

/**
 * A bitcoin output of the wallet. colorable says whether it may hold RGB allocations.
 */
data class Utxo (
    var outpoint: Outpoint,
    var btcAmount: ULong,
    var colorable: Boolean,
    var exists: Boolean,
    var derivationIndex: UInt?
) {
    companion object
}

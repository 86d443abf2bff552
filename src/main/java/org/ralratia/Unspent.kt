package org.ralratia

/**
 * A wallet UTXO with the RGB allocations on it and the number of blinded receives pending on it.
 */
data class Unspent (
    var utxo: Utxo,
    var rgbAllocations: List<RgbAllocation>,
    var pendingBlinded: UInt
) {
    companion object
}

package org.ralratia

/**
 * Settled, future (settled plus pending) and spendable amounts of an asset or of bitcoins.
 */
data class Balance (
    var settled: ULong,
    var future: ULong,
    var spendable: ULong
) {
    companion object
}

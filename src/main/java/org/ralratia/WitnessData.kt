/*
 * Mutable data class holding an unsigned amount and an optional unsigned blinding value.
 */
package org.ralratia

data class WitnessData (
    var amountSat: ULong, 
    var blinding: ULong?
) {
    /**
     * Empty companion object that extension functions can target as static-style members.
     */
    companion object
}

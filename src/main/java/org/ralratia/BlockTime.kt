/*
 * Mutable value pairing a block height with its timestamp, compared by value.
 */
package org.ralratia

data class BlockTime (
    var `height`: kotlin.UInt, 
    var `timestamp`: kotlin.ULong
) {
    companion object
}

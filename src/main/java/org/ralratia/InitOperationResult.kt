/*
 * Mutable data record pairing a psbt string with a non-null operation index.
 */
package org.ralratia

data class InitOperationResult (
    var psbt: String
    , var operationIdx: Int
) {
    companion object
}

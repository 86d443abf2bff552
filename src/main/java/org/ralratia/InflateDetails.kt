/*
 * Mutable data record with a path string, an unsigned byte minConfirmations and unsigned long
 * entropy.
 */
package org.ralratia

import kotlin.UByte
import kotlin.ULong

data class InflateDetails (
    var fasciaPath: String
    , var minConfirmations: UByte
    , var entropy: ULong
) {
    companion object
}

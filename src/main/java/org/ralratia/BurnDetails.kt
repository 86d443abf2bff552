/*
 * Burn parameters: a fasciaPath string, minConfirmations capped at 255 by UByte, and an entropy.
 */
package org.ralratia

data class BurnDetails (
    var `fasciaPath`: kotlin.String, 
    var `minConfirmations`: kotlin.UByte, 
    var `entropy`: kotlin.ULong
) {
    companion object
}

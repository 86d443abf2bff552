/*
 * Pairs an unsigned input index vin with that input's assignment.
 */
package org.ralratia

data class RgbInputInfo(
    var vin: kotlin.UInt, 
    var assignment: Assignment
) {
    companion object
}

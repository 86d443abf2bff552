package org.ralratia

/**
 * The commitment is kept as a hex string, and operations may be empty.
 */
data class RgbInspection(
    var closeMethod: CloseMethod, 
    var commitmentHex: kotlin.String, 
    var operations: List<RgbOperationInfo>
) {
    companion object
}

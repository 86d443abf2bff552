package org.ralratia

/**
 * Groups transitions under one asset id. An empty transitions list is allowed.
 */
data class RgbOperationInfo(
    var assetId: kotlin.String, 
    var transitions: List<RgbTransitionInfo>
) {
    companion object
}

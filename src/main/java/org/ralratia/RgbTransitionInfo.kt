package org.ralratia

/**
 * Nothing here requires the inputs and outputs lists to match in length.
 */
data class RgbTransitionInfo(
    var type: TypeOfTransition, 
    var inputs: List<RgbInputInfo>, 
    var outputs: List<RgbOutputInfo>
) {
    companion object
}

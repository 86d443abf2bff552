package org.ralratia

/**
 * Describes an output's assignment, with a nullable vout and concealed and ownership flags.
 */
data class RgbOutputInfo(
    var vout: kotlin.UInt?, 
    var assignment: Assignment, 
    var isConcealed: kotlin.Boolean, 
    var isOurs: kotlin.Boolean
) {
    companion object
}

/*
 * Holds one assignment with an optional assetId and a settled flag.
 */
package org.ralratia

data class RgbAllocation(
    var assetId: kotlin.String?, 
    var assignment: Assignment, 
    var settled: kotlin.Boolean
) {
    companion object
}

package org.ralratia

/**
 * Options for wallet initialization that require network access.
 */
data class OnlineOptions(
    var `indexerUrl`: kotlin.String, 
    var `skipConsistencyCheck`: kotlin.Boolean, 
    var `vanillaSyncLookback`: kotlin.UInt
) {
    
    /**
     * vanillaSyncLookback is unsigned, so a negative lookback cannot be passed.
     */
    companion object
}

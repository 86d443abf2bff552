package org.ralratia

/**
 * Information about an asset.
 */
public data class Metadata (
    /**
     * Type of asset schema.
     */
    var assetSchema: AssetSchema, 
    /**
     * Initial asset supply in terms of smallest indivisible unit.
     */
    var initialSupply: kotlin.ULong, 
    /**
     * Maximum possible asset supply in terms of smallest indivisible unit. This field is only relevant for assets which support
     * inflation; otherwise, its value should be set to [Metadata].initialSupply.
     */
    var maxSupply: kotlin.ULong, 
    /**
     * Amount of non-inflatable asset supply in terms of smallest indivisible unit which is known
     * to be currently in circulations. Amount indicated here doesn't include any potential
     * inflation supply.
     *
     * This field is only relevant for assets which support inflation; otherwise, its value should
     * be set equal to [Metadata].initialSupply.
     */
    var knownCirculatingSupply: kotlin.ULong, 
    /**
     * Timestamp for issuance.
     */
    var timestamp: kotlin.Long, 
    /**
     * Asset name.
     */
    var name: kotlin.String, 
    /**
     * Asset precision defining its smallest indivisible unit.
     */
    var precision: kotlin.UByte, 
    /**
     * Ticker.
     */
    var ticker: kotlin.String?, 
    /**
     * Brief asset description.
     */
    var details: kotlin.String?, 
    /**
     * Data carried by the token
     */
    var token: Token?, 
    /**
     * URL that should return JSON-serialized list of txids to reject.
     */
    var rejectListUrl: kotlin.String?
) {
    /**
     * Empty companion lets other code add extension functions called as Metadata.name(...). Every
     * field is var and feeds the generated equals and hashCode, so changing one after using an
     * instance as a map key or set element makes it unfindable.
     */
    public companion object {}
}

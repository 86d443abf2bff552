package org.ralratia

/**
 * An asset of the CFA schema, as listAssets returns it. It has no ticker.
 */
data class AssetCfa (
    var assetId: String,
    var name: String,
    var details: String?,
    var precision: UByte,
    var issuedSupply: ULong,
    var timestamp: Long,
    var addedAt: Long,
    var balance: Balance,
    var media: Media?
) {
    companion object
}

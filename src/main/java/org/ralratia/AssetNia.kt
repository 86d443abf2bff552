package org.ralratia

/**
 * An asset of the NIA schema, whose supply is fixed at issuance.
 */
data class AssetNia (
    var assetId: String,
    var ticker: String,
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

package org.ralratia

/**
 * An asset of the UDA schema: a single token instead of a supply.
 */
data class AssetUda (
    var assetId: String,
    var ticker: String,
    var name: String,
    var details: String?,
    var precision: UByte,
    var timestamp: Long,
    var addedAt: Long,
    var balance: Balance,
    var token: TokenLight?
) {
    companion object
}

package org.ralratia

/**
 * An asset of the IFA schema, the one that can be inflated up to maxSupply.
 */
data class AssetIfa (
    var assetId: String,
    var ticker: String,
    var name: String,
    var details: String?,
    var precision: UByte,
    var initialSupply: ULong,
    var maxSupply: ULong,
    var knownCirculatingSupply: ULong,
    var timestamp: Long,
    var addedAt: Long,
    var balance: Balance,
    var media: Media?,
    var rejectListUrl: String?
) {
    companion object
}

package org.ralratia

/**
 * The assets listAssets found, one list per schema. A list is null when its schema was filtered
 * out.
 */
data class Assets (
    var nia: List<AssetNia>?,
    var uda: List<AssetUda>?,
    var cfa: List<AssetCfa>?,
    var ifa: List<AssetIfa>?
) {
    companion object
}

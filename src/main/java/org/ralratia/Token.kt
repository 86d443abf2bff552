package org.ralratia

/**
 * The token of a UDA asset, with its media, attachments keyed by index and proof of reserves.
 */
data class Token (
    var index: UInt,
    var ticker: String?,
    var name: String?,
    var details: String?,
    var embeddedMedia: EmbeddedMedia?,
    var media: Media?,
    var attachments: Map<UByte, Media>,
    var reserves: ProofOfReserves?
) {
    companion object
}

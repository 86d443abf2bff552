package org.ralratia

/**
 * A Token without the embedded media and reserves, which are only flagged as present.
 */
data class TokenLight (
    var index: UInt,
    var ticker: String?,
    var name: String?,
    var details: String?,
    var embeddedMedia: Boolean,
    var media: Media?,
    var attachments: Map<UByte, Media>,
    var reserves: Boolean
) {
    companion object
}

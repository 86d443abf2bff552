package org.ralratia

/**
 * Media carried inside a token: its MIME type and its bytes.
 */
data class EmbeddedMedia (
    var mime: String,
    var data: List<UByte>
) {
    companion object
}

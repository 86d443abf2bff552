package org.ralratia

/**
 * A media file kept in the wallet's media dir, with its digest and MIME type.
 */
data class Media (
    var filePath: String,
    var digest: String,
    var mime: String
) {
    companion object
}

package org.ralratia

/**
 * The wallet's colored and vanilla descriptor strings.
 */
data class WalletDescriptors (
    var colored: String,
    var vanilla: String
) {
    companion object
}

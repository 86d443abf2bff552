package org.ralratia

/**
 * Keys made by generateKeys or restoreKeys: the mnemonic and what is derived from it.
 */
data class Keys (
    var mnemonic: String,
    var xpub: String,
    var accountXpubVanilla: String,
    var accountXpubColored: String,
    var masterFingerprint: String
) {
    companion object
}

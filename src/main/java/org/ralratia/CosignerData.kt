package org.ralratia

/**
 * The public keys and fingerprint a multisig cosigner shares with the others.
 */
data class CosignerData (
    var accountXpubVanilla: String,
    var accountXpubColored: String,
    var vanillaKeychain: UByte?,
    var masterFingerprint: String
) {
    companion object
}

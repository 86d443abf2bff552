package org.ralratia

/**
 * The keys of a single-sig wallet. mnemonic is null for a watch-only wallet.
 */
data class SinglesigKeys (
    var accountXpubVanilla: String,
    var accountXpubColored: String,
    var vanillaKeychain: UByte?,
    var masterFingerprint: String,
    var mnemonic: String?,
    var witnessVersion: WitnessVersion
) {
    companion object
}

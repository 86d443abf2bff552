package org.ralratia

/**
 * Online options for multisig wallets.
 */
public data class MultisigOnlineOptions (
    /**
     * Multisig Hub URL.
     */
    var hubUrl: kotlin.String, 
    /**
     * Token for authentication with multisig Hub.
     */
    var hubToken: kotlin.String
) {
    /**
     * Empty companion lets extensions be called as MultisigOnlineOptions.name(...).
     */
    public companion object {}
}

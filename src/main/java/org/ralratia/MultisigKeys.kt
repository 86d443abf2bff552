package org.ralratia

/**
 * Multisig party information.
 */
public data class MultisigKeys (
    /**
     * Collections of [CosignerData] s.
     */
    var cosigners: List<CosignerData>, 
    /**
     * Number of signer threshold for colored wallet.
     */
    var thresholdColored: kotlin.UByte, 
    /**
     * Number of signer threshold for vanilla wallet.
     */
    var thresholdVanilla: kotlin.UByte
) {
    /**
     * Generated equals compares cosigners element by element in order, plus both thresholds.
     */
    public companion object {}
}

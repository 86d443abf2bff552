package org.ralratia

/**
 * Voting status for operations that require multisig signer's consensus.
 */
public data class MultisigVotingStatus (
    /**
     * Fingerprints of cosigner who voted acknowledge.
     */
    var ackedBy: List<kotlin.String>, 
    /**
     * Fingerprints of cosigner who voted not acknowledge.
     */
    var nackedBy: List<kotlin.String>, 
    /**
     * Threshold of cosigner required.
     */
    var threshold: kotlin.UByte, 
    /**
     * User vote.
     */
    var myResponse: kotlin.Boolean?
) {
    /**
     * Generated equals is order-sensitive for ackedBy and nackedBy, and a null myResponse never
     * equals false.
     */
    public companion object {}
}

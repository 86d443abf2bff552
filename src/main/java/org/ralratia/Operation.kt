/*
 * Models the outcome of a wallet operation as a closed set of data classes, so a `when` over an
 * Operation can be checked for exhaustiveness by the compiler. Five families (UTXO creation,
 * bitcoin sends, asset sends, inflation and burn) each come in four stages. ToReview holds a PSBT
 * as a String, Completed holds a txid, and Pending and Discarded hold neither. Every staged
 * variant carries a MultisigVotingStatus, while the last three variants carry none.
 */
package org.ralratia

/**
 * A generic Operation. Depending on its content you can cast it to the actual variant like so:
 *
 * ```
 * when(operationResult) {
 *     is Operation.SendToReview -> { ... }
 *     is Operation.SendCompleted -> { ... }
 *     is Operation.IssuanceCompleted -> { ... }
 *     is Operation.BlindReceiveCompleted -> { ... }
 *     is Operation.WitnessReceiveCompleted -> { ... }
 * }
 * ```
 */
sealed class Operation {
    /**
     * UTXO creation has no details object, so its four variants differ only in carrying a psbt, a
     * txid or neither, alongside the voting status.
     */
    data class CreateUtxosToReview (val psbt: String, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class CreateUtxosPending (val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class CreateUtxosCompleted (val txid: String, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class CreateUtxosDiscarded (val status: MultisigVotingStatus): Operation() {
        companion object
    }
    /**
     * These have the same four-stage shape as the UTXO variants, again with no details object.
     */
    data class SendBtcToReview (val psbt: String, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class SendBtcPending (val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class SendBtcCompleted (val txid: String, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class SendBtcDiscarded (val status: MultisigVotingStatus): Operation() {
        companion object
    }
    /**
     * From here on each family adds a details object, here SendDetails, which is present at every
     * stage, including Discarded.
     */
    data class SendToReview (val psbt: String, val details: SendDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class SendPending (val details: SendDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class SendCompleted (val txid: String, val details: SendDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class SendDiscarded (val details: SendDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    /**
     * Inflation variants carry InflateDetails in the same position.
     */
    data class InflationToReview (val psbt: String, val details: InflateDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class InflationPending (val details: InflateDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class InflationCompleted (val txid: String, val details: InflateDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class InflationDiscarded (val details: InflateDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    /**
     * Burn variants carry BurnDetails in the same position.
     */
    data class BurnToReview (val psbt: String, val details: BurnDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class BurnPending (val details: BurnDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class BurnCompleted (val txid: String, val details: BurnDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    data class BurnDiscarded (val details: BurnDetails, val status: MultisigVotingStatus): Operation() {
        companion object
    }
    /**
     * Issuance reports only the asset id and has no review, pending or discarded stage.
     */
    data class IssuanceCompleted (val assetId: String): Operation() {
        companion object
    }
    /**
     * Blind and witness receives both hold ReceiveData, so a match must test the class to tell
     * them apart.
     */
    data class BlindReceiveCompleted (val details: ReceiveData): Operation() {
        companion object
    }
    data class WitnessReceiveCompleted (val details: ReceiveData): Operation() {
        companion object
    }

    /**
     * Like the companion in each variant, this empty companion lets extension functions be
     * declared on the type name itself.
     */
    companion object
}

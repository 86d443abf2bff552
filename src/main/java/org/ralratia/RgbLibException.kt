/*
 * Defines the set of errors a Rust wallet library can report to Kotlin, as one sealed exception
 * hierarchy. Each subclass stands for one error kind and holds its values as public read-only
 * properties. It also joins them into the exception message as "name=value" pairs, in the order
 * they are declared. When a Rust call fails, the nested ErrorHandler companion turns the returned
 * error buffer into the matching subclass. Callers can then catch RgbLibException as a whole or
 * match on the specific variant.
 */
package org.ralratia

/**
 * Because the class is sealed, every subclass is declared in this file, so a Kotlin `when` over an
 * RgbLibException can cover all variants with no else branch. Each constructor only builds a
 * message string and passes it to Exception.
 */
sealed class RgbLibException(message: String) : Exception(message) {
    /**
     * Single-value variants store the raw value as a property and prefix it with its name in the
     * message. For example, details "timeout" gives the message "details=timeout". Callers should
     * read the property rather than parse the message.
     */
    class InvalidElectrum(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidTransportEndpoint(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class RestClientBuild(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidIndexer(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    /**
     * Variants with no fields pass an empty string to Exception, so their message carries no
     * detail. The class type is the only information they hold.
     */
    class UnsupportedTransportType : RgbLibException("") {
    }

    class UnsupportedBackupVersion(
        val `version`: String,) : RgbLibException("version=" + "${`version`}") {
    }

    class InvalidBitcoinNetwork(
        val `network`: String,) : RgbLibException("network=" + "${`network`}") {
    }

    class InvalidBitcoinKeys : RgbLibException("") {
    }

    class InvalidMnemonic(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidFingerprint : RgbLibException("") {
    }

    /**
     * The message uses the label "filePath=", not "details=", so log text stays tied to the
     * property name.
     */
    class InvalidFilePath(
        val `filePath`: String,) : RgbLibException("filePath=" + "${`filePath`}") {
    }

    class OnlineNeeded : RgbLibException("") {
    }

    class WatchOnly : RgbLibException("") {
    }

    class Io(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class RejectListService(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidFeeRate(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class WrongPassword : RgbLibException("") {
    }

    class WalletDirAlreadyExists(
        val `path`: String,) : RgbLibException("path=" + "${`path`}") {
    }

    class InvalidPsbt(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class AllocationsAlreadyAvailable : RgbLibException("") {
    }

    class InsufficientAllocationSlots : RgbLibException("") {
    }

    class Indexer(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class FailedBdkSync(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidVanillaKeychain : RgbLibException("") {
    }

    class InvalidEstimationBlocks : RgbLibException("") {
    }

    class InexistentDataDir : RgbLibException("") {
    }

    class CannotChangeOnline : RgbLibException("") {
    }

    class InvalidName(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidPrecision(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidTicker(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    /**
     * Both ULong values go into the message as unsigned decimals, needed first. needed=1000 and
     * available=400 give "needed=1000, available=400". The constructor does not check that needed
     * is larger than available.
     */
    class InsufficientBitcoins(
        val `needed`: ULong,
        val `available`: ULong,) : RgbLibException("needed=" + "${`needed`}, available=" + "${`available`}") {
    }

    class InvalidDetails(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class NoIssuanceAmounts : RgbLibException("") {
    }

    class InvalidAttachments(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidAmountZero : RgbLibException("") {
    }

    /**
     * The available collection is inserted through a string template, so that part of the message
     * is whatever AssignmentsCollection's toString produces. The assetId comes before it.
     */
    class InsufficientAssignments(
        val `assetId`: String,
        val `available`: AssignmentsCollection,) : RgbLibException("assetId=" + "${`assetId`}, available=" + "${`available`}") {
    }

    class InvalidTransportEndpoints(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    /**
     * The txid string is stored and shown exactly as given. No format is checked here.
     */
    class UnknownTransfer(
        val `txid`: String,) : RgbLibException("txid=" + "${`txid`}") {
    }

    class NoConsignment : RgbLibException("") {
    }

    class FileAlreadyExists(
        val `path`: String,) : RgbLibException("path=" + "${`path`}") {
    }

    class InvalidTxid : RgbLibException("") {
    }

    class UnsupportedLayer1(
        val `layer1`: String,) : RgbLibException("layer1=" + "${`layer1`}") {
    }

    class InvalidPubkey(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class CannotFailBatchTransfer : RgbLibException("") {
    }

    class CannotEstimateFees : RgbLibException("") {
    }

    class CannotUseIfaOnMainnet : RgbLibException("") {
    }

    class NoSupportedSchemas : RgbLibException("") {
    }

    class InvalidAssetId(
        val `assetId`: String,) : RgbLibException("assetId=" + "${`assetId`}") {
    }

    class InvalidRecipientData(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidRecipientId : RgbLibException("") {
    }

    class FingerprintMismatch : RgbLibException("") {
    }

    class RecipientIdDuplicated : RgbLibException("") {
    }

    class MinFeeNotMet(
        val `txid`: String,) : RgbLibException("txid=" + "${`txid`}") {
    }

    class MaxFeeExceeded(
        val `txid`: String,) : RgbLibException("txid=" + "${`txid`}") {
    }

    class InvalidConsignment : RgbLibException("") {
    }

    class InvalidColoringInfo(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class NoValidTransportEndpoint : RgbLibException("") {
    }

    class CannotFinalizePsbt : RgbLibException("") {
    }

    class RecipientIdAlreadyUsed : RgbLibException("") {
    }

    class CannotDeleteBatchTransfer : RgbLibException("") {
    }

    class InvalidAddress(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class FailedBroadcast(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class InvalidRecipientNetwork : RgbLibException("") {
    }

    class InvalidAssignment : RgbLibException("") {
    }

    class BitcoinNetworkMismatch : RgbLibException("") {
    }

    /**
     * The schema value goes into the message through its toString, the same way as in
     * UnsupportedInflation further down.
     */
    class UnsupportedSchema(
        val `assetSchema`: AssetSchema,) : RgbLibException("assetSchema=" + "${`assetSchema`}") {
    }

    class UnknownRgbSchema(
        val `schemaId`: String,) : RgbLibException("schemaId=" + "${`schemaId`}") {
    }

    class FailedIssuance(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class Network(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    /**
     * The index is an Int and is printed in signed decimal form. For example, idx 7 gives "idx=7".
     */
    class BatchTransferNotFound(
        val `idx`: Int,) : RgbLibException("idx=" + "${`idx`}") {
    }

    class AssetNotFound(
        val `assetId`: String,) : RgbLibException("assetId=" + "${`assetId`}") {
    }

    class NoInflationAmounts : RgbLibException("") {
    }

    /**
     * Many variants share the "details=" prefix. Two errors can therefore have identical messages
     * and still differ in class, so tell errors apart by type.
     */
    class Inconsistency(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class EmptyFile(
        val `filePath`: String,) : RgbLibException("filePath=" + "${`filePath`}") {
    }

    class TooHighIssuanceAmounts : RgbLibException("") {
    }

    class InvalidInvoice(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class UnsupportedInflation(
        val `assetSchema`: AssetSchema,) : RgbLibException("assetSchema=" + "${`assetSchema`}") {
    }

    class TooHighInflationAmounts : RgbLibException("") {
    }

    class Proxy(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    class Internal(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    /**
     * This variant uses the same "version=" label as UnsupportedBackupVersion. A message like
     * "version=2" alone does not show which of the two was thrown.
     */
    class InvalidProxyProtocol(
        val `version`: String,) : RgbLibException("version=" + "${`version`}") {
    }

    class OutputBelowDustLimit : RgbLibException("") {
    }

    class Offline : RgbLibException("") {
    }

    /**
     * This is the last variant. Adding or removing variants changes which `when` expressions over
     * this type are exhaustive, and the lifting converter must produce only classes declared here.
     */
    class InvalidRejectListUrl(
        val `details`: String,) : RgbLibException("details=" + "${`details`}") {
    }

    // Turns the error buffer of a failed Rust call into the matching exception
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RgbLibException> {
        /**
         * Delegates the whole decoding to FfiConverterTypeRgbLibError, which reads the buffer and
         * builds one of the subclasses above. The companion implements
         * UniffiRustCallStatusErrorHandler, so the name RgbLibException can be passed wherever
         * such a handler is expected.
         */
        override fun lift(error_buf: RustBuffer.ByValue): RgbLibException = FfiConverterTypeRgbLibError.lift(error_buf)
    }
}

package org.ralratia

interface WalletInterface {
    /**
     * Blind an UTXO to receive RGB assets into a specific UTXO
     * to securely receive an RGB transfer.
     *
     * A stock version of an RGB invoice generator supporting
     * multi-party signatures is built into this API because it
     * may be needed during the waller recovery process.
     *
     * # Safety
     *
     * This method is unsafe as the caller must make sure that the
     * blinded UTXO is not reused and that an invoice with the blinded UTXO
     * is not handed out to multiple parties.
     *
     * # Errors
     * - InvalidAssetId
     * - InvalidTransportEndpoints
     * - InvalidTransportEndpoint
     * - MediumBuild
     */
    @Throws(RgbLibException::class)
    fun blindReceive(
        assetId: String?,
        assignment: Assignment,
        expirationTimestamp: ULong,
        transportEndpoints: List<String>,
        minConfirmations: UByte,
    ): ReceiveData

    /**
     * Burn RGB20 assets.
     *
     * This is an online method.
     *
     * The `feeRate` is expressed in sat/vbyte.
     *
     * Returns the resulting [`OperationResult`].
     *
     * # Errors
     * - [`Error::InsufficientAllocationSlots`]
     * - [`Error::Offline`]
     * - [`Error::IO(InvalidFeeRate)`][Error::IO]
     * - [`Error::InsufficientAssignments`]
     */
    @Throws(RgbLibException::class)
    fun burn(
        online: Online,
        assetId: String,
        amount: ULong,
        feeRate: ULong,
        minConfirmations: UByte,
    ): OperationResult

    /**
     * Begin burning RGB20 assets.
     *
     * See [`Wallet::burn`] method for details.
     *
     * Returns the [`BurnBeginResult`] with the PSBT ready for signing.
     */
    @Throws(RgbLibException::class)
    fun burnBegin(
        online: Online,
        assetId: String,
        amount: ULong,
        feeRate: ULong,
        minConfirmations: UByte,
        dryRun: Boolean,
    ): BurnBeginResult

    /**
     * Finish burning RGB20 assets.
     *
     * Broadcast the provided `signed_psbt` to complete the burn operation.
     *
     * See [`Wallet::burn`] method for details.
     *
     * Returns the resulting [`OperationResult`].
     *
     * # Errors
     * - [`Error::Offline`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::FailedBroadcast`]
     * - [`Error::FeeTooLow`]
     */
    @Throws(RgbLibException::class)
    fun burnEnd(
        online: Online,
        signedPsbt: String,
    ): OperationResult

    /**
     * Back up the wallet.
     *
     * Create a backup file at the `backup_path` location, encrypted with the provided `password`.
     *
     * Backup files are meant to be used with the `restore` function.
     *
     * # Errors
     * - InvalidBackupPath
     * - IO
     */
    @Throws(RgbLibException::class)
    fun backup(
        backupPath: String,
        password: String,
    )

    /**
     * Return whether the wallet requires a backup.
     *
     * # Errors
     * - InternalError
     */
    @Throws(RgbLibException::class)
    fun backupInfo(): Boolean

    /**
     * Cancels a pending [`VanillaTx`]
     *
     * # Errors
     * - [`Error::PendingVanillaOperation`]
     */
    @Throws(RgbLibException::class)
    fun abortPendingVanillaTx(txid: String)

    /**
     * Create new UTXOs.
     *
     * This is an online method.
     *
     * If `up_to` is false, just create the required UTXOs.
     * If `up_to` is true, create as many UTXOs as needed to reach the requested number or return
     * an error if none need to be created.
     *
     * The `fee_rate` is expressed in sat/vbyte.
     *
     * Returns the number of created UTXOs.
     *
     * # Errors
     * - [`Error::IO(InvalidFeeRate)`][Error::IO]
     * - [`Error::AllocationsAlreadyAvailable`]
     */
    @Throws(RgbLibException::class)
    fun createUtxos(
        online: Online,
        upTo: Boolean,
        num: UByte?,
        size: UInt?,
        feeRate: ULong,
        skipSync: Boolean,
    ): UByte

    /**
     * Begin creating new UTXOs.
     *
     * See [`Wallet::create_utxos`] method for details.
     *
     * Returns a PSBT ready for signing.
     */
    @Throws(RgbLibException::class)
    fun createUtxosBegin(
        online: Online,
        upTo: Boolean,
        num: UByte?,
        size: UInt?,
        feeRate: ULong,
        skipSync: Boolean,
        dryRun: Boolean,
    ): String

    /**
     * Finish creating new UTXOs.
     *
     * Broadcast the provided `signed_psbt` to complete the create utxo operation.
     *
     * See [`Wallet::create_utxos`] method for details.
     *
     * Returns the number of created UTXOs.
     *
     * # Errors
     * - [`Error::Offline`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::FailedBroadcast`]
     */
    @Throws(RgbLibException::class)
    fun createUtxosEnd(
        online: Online,
        signedPsbt: String,
    ): UByte

    /**
     * Delete eligible transfers from the database and return true if any transfer has been deleted.
     * If a `batch_transfer_idx` is provided, only the corresponding batch transfer will be deleted,
     * otherwise all eligible transfers will be deleted.
     *
     * A transfer is eligible for deletion if its status is [`TransferStatus::Failed`].
     *
     * # Errors
     * - InvalidBatchTransferIdx
     */
    @Throws(RgbLibException::class)
    fun deleteTransfers(
        batchTransferIdx: Int?,
        noAssetOnly: Boolean,
    ): Boolean

    /**
     * Drain RGB assets and(or) bitcoins from the wallet to the `address` set in the transaction.
     *
     * This is an online method.
     *
     * The provided `fee_rate` (in sat/vbyte) is used to estimate the transaction fees.
     *
     * Returns the txid of the resulting transaction.
     *
     * # Errors
     * - InsufficientAllocationSlots
     * - Offline
     * - IO(InvalidAddress)
     * - IO(InvalidFeeRate)
     * - IO(InvalidFeeRate)
     * - InsufficientAssignments
     */
    @Throws(RgbLibException::class)
    fun drainTo(
        online: Online,
        address: String,
        feeRate: ULong,
    ): String

    /**
     * Begin sending bitcoins using the wallet vanilla descriptor.
     *
     * See [`Wallet::drain_to`] method for details.
     *
     * Returns a PSBT ready for signing.
     */
    @Throws(RgbLibException::class)
    fun drainToBegin(
        online: Online,
        address: String,
        feeRate: ULong,
        dryRun: Boolean,
    ): String

    /**
     * Finish sending bitcoins using the wallet vanilla descriptor.
     *
     * Broadcast the provided `signed_psbt` to complete the drain operation.
     *
     * See [`Wallet::drain_to`] method for details.
     *
     * Returns the txid of the resulting transaction.
     *
     * # Errors
     * - [`Error::Offline`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::FailedBroadcast`]
     * - [`Error::FeeTooLow`]
     */
    @Throws(RgbLibException::class)
    fun drainToEnd(
        online: Online,
        signedPsbt: String,
    ): String

    /**
     * Set the status of eligible transfers to [`TransferStatus::Failed`] and return true if any
     * transfer has been updated.
     * If a `batch_transfer_idx` is provided, only the corresponding batch transfer will be
     * considered, otherwise all eligible transfers will be considered.
     *
     * For WaitingCounterparty transfers to be eligible, the `no_asset_only` parameter must be true.
     * If eligible and `skip_sync` is false, the transfer status will be refreshed before failing
     * the transfer.
     *
     * A transfer is eligible if its status is [`TransferStatus::WaitingCounterparty`].
     *
     * # Errors
     * - InvalidBatchTransferIdx
     * - CannotFailBatchTransfer
     */
    @Throws(RgbLibException::class)
    fun failTransfers(
        online: Online,
        batchTransferIdx: Int?,
        noAssetOnly: Boolean,
        skipSync: Boolean,
    ): Boolean

    /**
     * Finalize a PSBT.
     */
    @Throws(RgbLibException::class)
    fun finalizePsbt(
        signedPsbt: String,
    ): String

    /**
     * Return a new Bitcoin address.
     *
     * # Errors
     * - IndexOverflow
     */
    @Throws(RgbLibException::class)
    fun getAddress(): String

    /**
     * Return the balance for the requested asset.
     *
     * If the requested asset is unknown, an error is raised.
     *
     * # Errors
     * - [`Error::UnknownAssetId`]
     * - [`Error::WalletTransactionPending`]
     */
    @Throws(RgbLibException::class)
    fun getAssetBalance(
        assetId: String,
    ): Balance

    /**
     * Return the metadata for the requested asset.
     *
     * If the requested asset is unknown, an error is raised.
     *
     * # Errors
     * - [`Error::UnknownAssetId`]
     */
    @Throws(RgbLibException::class)
    fun getAssetMetadata(
        assetId: String,
    ): Metadata

    /**
     * Return the Bitcoin balance.
     *
     * If `skip_sync` is true, the wallet will not be synced before returning the balance.
     */
    @Throws(RgbLibException::class)
    fun getBtcBalance(
        online: Online?,
        skipSync: Boolean,
    ): BtcBalance

    /**
     * Get the [`WalletData`] object used to create this Wallet.
     *
     * It can be used to create a new wallet using a different bitcoin network or storage layer.
     */
    fun getWalletData(): WalletData

    /**
     * Get the full path to the directory used to store data for the Wallet.
     */
    fun getWalletDir(): String

    /**
     * Go online with the provided `online_options`.
     *
     * This method MUST be called every time the user re-opens the app (i.e. when they are putting
     * the app in the foreground).
     *
     * Returns an [`Online`] object.
     *
     * # Errors
     * - InvalidIndexer
     * - OnlineNeeded
     */
    @Throws(RgbLibException::class)
    fun goOnline(
        onlineOptions: OnlineOptions,
    ): Online

    /**
     * Inflate RGB assets.
     *
     * This is an online method.
     *
     * The `fee_rate` is expressed in sat/vbyte.
     *
     * Returns the resulting `OperationResult`.
     *
     * # Errors
     * - [`Error::InsufficientAllocationSlots`]
     * - [`Error::Offline`]
     * - [`Error::IO(InvalidFeeRate)`][Error::IO]
     * - [`Error::InsufficientAssignments`]
     */
    @Throws(RgbLibException::class)
    fun inflate(
        online: Online,
        assetId: String,
        inflationAmounts: List<ULong>,
        feeRate: ULong,
        minConfirmations: UByte,
    ): OperationResult

    /**
     * Begin inflating RGB assets.
     *
     * See [`Wallet::inflate`] method for details.
     *
     * Returns the [`InflateBeginResult`] with the PSBT ready for signing.
     */
    @Throws(RgbLibException::class)
    fun inflateBegin(
        online: Online,
        assetId: String,
        inflationAmounts: List<ULong>,
        feeRate: ULong,
        minConfirmations: UByte,
        dryRun: Boolean,
    ): InflateBeginResult

    /**
     * Finish inflating RGB assets.
     *
     * Broadcast the provided `signed_psbt` to complete the inflate operation.
     *
     * See [`Wallet::inflate`] method for details.
     *
     * Returns the resulting [`OperationResult`].
     *
     * # Errors
     * - [`Error::Offline`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::FailedBroadcast`]
     * - [`Error::FeeTooLow`]
     */
    @Throws(RgbLibException::class)
    fun inflateEnd(
        online: Online,
        signedPsbt: String,
    ): OperationResult

    /**
     * Inspect a PSBT.
     *
     * Returns the resulting [`PsbtInspection`].
     */
    @Throws(RgbLibException::class)
    fun inspectPsbt(
        psbt: String,
    ): PsbtInspection

    /**
     * Inspect the RGB transfer of a PSBT.
     *
     * Returns the resulting [`RgbInspection`].
     */
    @Throws(RgbLibException::class)
    fun inspectRgbTransfer(
        psbt: String,
        fasciaPath: String,
        entropy: ULong,
    ): RgbInspection

    /**
     * Issue a new RGB CFA asset with the provided `name`, `details`, `precision`, `amounts`, and
     * optional `file_path` to include in the contract, returning the resulting [`AssetCfa`].
     *
     * # Errors
     * - EmptySupply
     * - FailedIssuance
     * - InvalidAmountZero
     * - InvalidFilePath
     * - InvalidName
     * - InvalidPrecision
     * - CannotReceiveAndIssue
     */
    @Throws(RgbLibException::class)
    fun issueAssetCfa(
        name: String,
        details: String?,
        precision: UByte,
        amounts: List<ULong>,
        filePath: String?,
    ): AssetCfa

    /**
     * Issue a new RGB IFA asset with the provided `ticker`, `name`, `precision`, `amounts`,
     * `inflation_amounts`, and `reject_list_url`, returning the resulting [`AssetIfa`].
     *
     * # Errors
     * - CannotReceiveAndIssue
     * - EmptySupply
     * - FailedIssuance
     * - InvalidAmountZero
     * - InvalidName
     * - InvalidTicker
     * - InvalidPrecision
     */
    @Throws(RgbLibException::class)
    fun issueAssetIfa(
        ticker: String,
        name: String,
        precision: UByte,
        amounts: List<ULong>,
        inflationAmounts: List<ULong>,
        rejectListUrl: String?,
    ): AssetIfa

    /**
     * Issue a new RGB NIA asset with the provided `ticker`, `name`, `precision`, and `amounts`,
     * returning the resulting [`AssetNia`].
     *
     * # Errors
     * - CannotReceiveAndIssue
     * - EmptySupply
     * - FailedIssuance
     * - InvalidAmountZero
     * - InvalidName
     * - InvalidTicker
     * - InvalidPrecision
     */
    @Throws(RgbLibException::class)
    fun issueAssetNia(
        ticker: String,
        name: String,
        precision: UByte,
        amounts: List<ULong>,
    ): AssetNia

    /**
     * Issue a new RGB UDA asset with the provided `ticker`, `name`, optional `details` and
     * `precision`, and optional `media_file_path` and `attachments_file_paths` to include in the
     * contract, returning the resulting [`AssetUda`].
     *
     * # Errors
     * - CannotReceiveAndIssue
     * - InvalidDetails
     * - InvalidFilePath
     * - InvalidName
     * - InvalidTicker
     * - InvalidPrecision
     */
    @Throws(RgbLibException::class)
    fun issueAssetUda(
        ticker: String,
        name: String,
        details: String?,
        precision: UByte,
        mediaFilePath: String?,
        attachmentsFilePaths: List<String>,
    ): AssetUda

    /**
     * List known RGB assets, optionally filtered by `filter_asset_schemas`.
     *
     * # Errors
     * - common::Error(IO)
     */
    @Throws(RgbLibException::class)
    fun listAssets(
        filterAssetSchemas: List<AssetSchema>,
    ): Assets

    /**
     * List pending [`VanillaTx`]s.
     *
     * To clear pending transactions use [`Wallet.abort_pending_vanilla_tx`].
     *
     * # Errors
     * - [`Error::PendingVanillaOperation`]
     */
    @Throws(RgbLibException::class)
    fun listPendingVanillaTxs(): List<PendingVanillaTx>

    /**
     * List wallet transactions.
     *
     * If `skip_sync` is true, the wallet will not be synced before listing the transactions.
     */
    @Throws(RgbLibException::class)
    fun listTransactions(
        online: Online?,
        skipSync: Boolean,
    ): List<Transaction>

    /**
     * List transfers of the asset specified by `asset_id`.
     *
     * Providing an empty `asset_id` will list transfers for the bitcoin layer.
     *
     * Providing a `None` `asset_id` will list transfers for all assets.
     */
    @Throws(RgbLibException::class)
    fun listTransfers(
        assetId: String?,
    ): List<Transfer>

    /**
     * List the wallet unspents.
     *
     * Returns the complete list of wallet unspents.
     *
     * If `settled_only` is true only settled RGB allocations will be considered as spent.
     * If false also transfers in status [`TransferStatus::WaitingCounterparty`] will be
     * considered as spent, resulting in spendable change being not displayed.
     *
     * If `skip_sync` is true, the wallet will not be synced before returning the unspents.
     */
    @Throws(RgbLibException::class)
    fun listUnspents(
        online: Online?,
        settledOnly: Boolean,
        skipSync: Boolean,
    ): List<Unspent>

    /**
     * Generate the data needed to receive RGB assets into a witness output.
     */
    @Throws(RgbLibException::class)
    fun witnessReceive(
        assetId: String?,
        assignment: Assignment,
        expirationTimestamp: ULong,
        transportEndpoints: List<String>,
        minConfirmations: UByte,
    ): ReceiveData

    /**
     * Return the wallet descriptors.
     */
    fun getDescriptors(): WalletDescriptors

    /**
     * Return the keys of this wallet.
     */
    fun getKeys(): SinglesigKeys

    /**
     * Return the directory used to store media for the wallet
     */
    fun getMediaDir(): String

    /**
     * Send RGB assets using the PSBT transaction generated by [`Wallet::send_begin`].
     *
     * To broadcast the resulting PSBT, provide an [`Online`] object via `online`.
     *
     * Returns a [`OperationResult`].
     *
     * # Errors
     * - [`Error::CannotChangeOnline`]
     * - [`Error::FailedParsingPSBT`]
     * - [`Error::InvalidPsbt`]
     * - [`Error::InvalidAddress`]
     * - [`Error::InvalidAssetID`]
     * - [`Error::InvalidAssignment`]
     * - [`Error::InvalidAttachments`]
     * - [`Error::InvalidBitcoinKeys`]
     * - [`Error::InvalidBitcoinNetwork`]
     * - [`Error::InvalidDetails`]
     * - [`Error::InvalidName`]
     * - [`Error::InvalidPrecision`]
     * - [`Error::InvalidTicker`]
     * - [`Error::InvalidTransportEndpoints`]
     * - [`Error::FailedParsingPSBT`]
     * - [`Error::RecipientIDAlreadyUsed`]
     * - [`Error::RecipientInvalidSecretSeal`]
     * - [`Error::UnknownRgbInvoice`]
     * - [`Error::WalletPsbtMismatch`]
     * - [`Error::WalletFingerprintMismatch`]
     * - [`Error::InvoiceAssignmentMismatch`]
     * - [`Error::MissingKeysPsbt`]
     * - [`Error::InvalidInvoiceData`]
     * - [`Error::MissingResponseAuthentication`]
     * - [`Error::UnsupportedInvoice`]
     * - [`Error::UnsupportedLayer1`]
     * - [`Error::UnsupportedTransportType`]
     * - [`Error::MissingWitnessScriptBuf`]
     * - [`Error::PsbtParse`]
     * - [`Error::IncompatibleRgbLibVersion`]
     * - [`Error::FailedPsbtConversion`]
     * - [`Error::RegtestOnlyFeature`]
     */
    @Throws(RgbLibException::class)
    fun send(
        online: Online,
        recipientMap: Map<String, List<Recipient>>,
        donation: Boolean,
        feeRate: ULong,
        minConfirmations: UByte,
        expirationTimestamp: ULong,
    ): OperationResult

    /**
     * Begin sending RGB assets.
     *
     * This is the first half of the partially signed bitcoin transaction (PSBT) construction process.
     * The second half is done by calling [`Wallet::send_end`].
     *
     * This is an online method as it needs updated UTXOs for the wallet.
     *
     * `recipient_map` maps asset IDs to a vector of [`Recipient`]s. Each recipient is identified by
     * a blinded UTXO or witness script. The specified amount will be sent to the recipient.
     *
     * The `fee_rate` is expressed in sat/vbyte.
     *
     * Returns the [`SendBeginResult`] with the PSBT ready for signing.
     *
     * # Errors
     * - [`Error::Offline`]
     * - [`Error::InvalidAssetID`]
     * - [`Error::InvalidRecipientData`]
     * - [`Error::RecipientIDAlreadyUsed`]
     * - [`Error::UnknownRgbInvoice`]
     * - [`Error::RecipientInvalidSecretSeal`]
     * - [`Error::InvalidBitcoinKeys`]
     * - [`Error::InvalidRecipientData`]
     * - [`Error::RecipientInvalidSecretSeal`]
     * - [`Error::InvoiceAssignmentMismatch`]
     * - [`Error::UnknownRgbInvoice`]
     * - [`Error::InvalidBitcoinKeys`]
     * - [`Error::InvalidRecipientData`]
     * - [`Error::RecipientIDAlreadyUsed`]
     * - [`Error::UnknownRgbInvoice`]
     * - [`Error::RecipientInvalidSecretSeal`]
     * - [`Error::InvoiceAssignmentMismatch`]
     * - [`Error::UnknownRgbInvoice`]
     * - [`Error::InvalidAssignment`]
     * - [`Error::MissingOpPeers`]
     * - [`Error::CannotDetermineChainNet`]
     * - [`Error::CannotDetermineChainNet`]
     * - [`Error::MissingOpPeers`]
     * - [`Error::RegtestOnlyFeature`]
     * - [`Error::CannotFailBatchTransfer`]
     * - [`Error::InvalidFeeRate`]
     * - [`Error::InsufficientSats`]
     */
    @Throws(RgbLibException::class)
    fun sendBegin(
        online: Online,
        recipientMap: Map<String, List<Recipient>>,
        donation: Boolean,
        feeRate: ULong,
        minConfirmations: UByte,
        expirationTimestamp: ULong,
        dryRun: Boolean,
    ): SendBeginResult

    /**
     * Send bitcoin funds to the `address` provided, with the given `fee_rate` (in sat/vbyte).
     *
     * If `skip_sync` is true, the wallet will not be synced.
     *
     * Returns the TXID of the transaction that's been broadcast
     *
     * # Errors
     * - InvalidAddress
     * - InvalidAmount
     * - InsufficientBitcoins
     */
    @Throws(RgbLibException::class)
    fun sendBtc(
        online: Online,
        address: String,
        amount: ULong,
        feeRate: ULong,
        skipSync: Boolean,
    ): String

    /**
     * Begin sending bitcoins using the wallet vanilla descriptor.
     *
     * See [`Wallet::send_btc`] method for details.
     *
     * Returns a PSBT ready for signing.
     */
    @Throws(RgbLibException::class)
    fun sendBtcBegin(
        online: Online,
        address: String,
        amount: ULong,
        feeRate: ULong,
        skipSync: Boolean,
        dryRun: Boolean,
    ): String

    /**
     * Finish sending bitcoins using the wallet vanilla descriptor.
     *
     * Broadcast the provided `signed_psbt` to complete the send operation.
     *
     * See [`Wallet::send_btc`] method for details.
     *
     * Returns the txid of the resulting transaction.
     *
     * # Errors
     * - [`Error::Offline`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::InvalidElectrum`]
     * - [`Error::FailedBroadcast`]
     * - [`Error::FeeTooLow`]
     */
    @Throws(RgbLibException::class)
    fun sendBtcEnd(
        online: Online,
        signedPsbt: String,
    ): String

    /**
     * Complete the send operation by saving the PSBT to disk, POSTing consignment data, and
     * setting the transfers to WaitingCounterparty.
     *
     * To be used after [`Wallet::send_begin`] and signing the PSBT.
     *
     * Returns a [`OperationResult`].
     */
    @Throws(RgbLibException::class)
    fun sendEnd(
        online: Online,
        signedPsbt: String,
    ): OperationResult

    /**
     * Provide an out-of-band acknowledgement for the transfer identified by `recipientId`.
     *
     * Returns a [`OperationResult`] or None if nothing has been done.
     */
    @Throws(RgbLibException::class)
    fun provideOutOfBandAck(
        online: Online,
        recipientId: String,
    ): OperationResult?

    /**
     * Provide an out-of-band consignment.
     *
     * Returns a [`RefreshedTransfer`] map.
     */
    @Throws(RgbLibException::class)
    fun provideOutOfBandConsignment(
        online: Online,
        consignmentPath: String,
        mediaFilePaths: List<String>,
    ): Map<Int, RefreshedTransfer>

    /**
     * Refresh transfers in status [`TransferStatus::WaitingCounterparty`] or
     * [`TransferStatus::WaitingConfirmations`].
     *
     * An optional `asset_id` can be provided to only refresh transfers for the specified asset,
     * otherwise transfers for all assets will be refreshed.
     *
     * If `skip_sync` is true, the wallet will not be synced before the refresh.
     *
     * Returns a [`RefreshedTransfer`] map.
     *
     * # Errors
     * - [`Error::FailedBdkSync`]
     * - [`Error::FailedIndexerRequest`]
     * - [`Error::FailedIssuingAsset`]
     * - [`Error::FailedTransportSend`]
     * - [`Error::IndexerStopGapReached`]
     * - [`Error::InvalidAmountZero`]
     * - [`Error::InvalidAssetID`]
     * - [`Error::InvalidAssignment`]
     * - [`Error::InvalidAttachments`]
     * - [`Error::InvalidBitcoinNetwork`]
     * - [`Error::InvalidBitcoinKeys`]
     * - [`Error::InvalidColoringInfo`]
     * - [`Error::InvalidConsignment`]
     * - [`Error::InvalidDetails`]
     * - [`Error::InvalidFilePath`]
     * - [`Error::InvalidName`]
     * - [`Error::InvalidPrecision`]
     * - [`Error::InvalidRejectListUrl`]
     * - [`Error::InvalidTicker`]
     * - [`Error::InvalidTransportEndpoint`]
     * - [`Error::InvalidTransportEndpoints`]
     * - [`Error::Network`]
     * - [`Error::Offline`]
     * - [`Error::OutputBelowDustLimit`]
     * - [`Error::RecipientIDAlreadyUsed`]
     */
    @Throws(RgbLibException::class)
    fun refresh(
        online: Online,
        assetId: String?,
        filter: List<RefreshFilter>,
        skipSync: Boolean,
    ): Map<Int, RefreshedTransfer>

    /**
     * Get the fee estimation for the given `block` number.
     */
    @Throws(RgbLibException::class)
    fun getFeeEstimation(
        online: Online,
        blocks: UShort,
    ): Double

    /**
     * Sign a PSBT.
     *
     * Provide a base64 encoded unsigned PSBT and ensure the wallet fingerprint is among fingerprints to have signature from.
     *
     */
    @Throws(RgbLibException::class)
    fun signPsbt(
        unsignedPsbt: String,
    ): String

    /**
     * Sync the transfers and UTXOs of the wallet using the provided online.
     *
     * # Errors
     * - [`Error::AllSpentAllocations`]
     * - [`Error::Offline`]
     * - [`Error::RecipientIDAlreadyUsed`]
     * - [`Error::IO(InvalidFeeRate)`][Error::IO]
     * - [`Error::InsufficientAssignments`]
     */
    @Throws(RgbLibException::class)
    fun sync(
        online: Online,
        options: SyncOptions,
    )

    /**
     * Empty, so extension functions and properties can be declared on WalletInterface.Companion
     * and called as WalletInterface.name without an instance.
     */
    companion object
}

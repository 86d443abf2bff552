/*
 * Declares the operations of a multisig wallet, covering backup, balances, asset issuance,
 * transfers, PSBT handling and hub coordination. Callers first get an Online session from goOnline
 * and pass it to the network-facing methods. Several read methods accept a nullable Online
 * together with a skipSync flag. State-changing actions (burn, inflate, send, sendBtc,
 * createUtxos) are exposed only as Init methods that return an InitOperationResult. Operations,
 * identified by an integer index, are then fetched with syncWithHub and answered through
 * respondToOperation.
 */
package org.ralratia

interface MultisigWalletInterface {
    
    fun `backup`(`backupPath`: String, `password`: String)
    
    fun `backupInfo`(): Boolean
    
    fun `blindReceive`(`online`: Online, `assetId`: String?, `assignment`: Assignment, `expirationTimestamp`: kotlin.ULong, `transportEndpoints`: List<String>, `minConfirmations`: kotlin.UByte): ReceiveData
    
    fun `burnInit`(`online`: Online, `assetId`: String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte): InitOperationResult
    
    /**
     * Setting upTo changes how num is read, and both num and size may be null.
     */
    fun `createUtxosInit`(`online`: Online, `upTo`: kotlin.Boolean, `num`: kotlin.UByte?, `size`: kotlin.UInt?, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean): InitOperationResult
    
    /**
     * Works offline, unlike failTransfers, and a null batchTransferIdx applies the call across
     * batches rather than to one.
     */
    fun `deleteTransfers`(`batchTransferIdx`: kotlin.Int?, `noAssetOnly`: kotlin.Boolean): kotlin.Boolean
    
    fun `failTransfers`(`online`: Online, `batchTransferIdx`: kotlin.Int?, `noAssetOnly`: kotlin.Boolean, `skipSync`: kotlin.Boolean): kotlin.Boolean
    
    fun `finalizePsbt`(`signedPsbt`: String): String
    
    fun `getAddress`(`online`: Online): String
    
    fun `getAssetBalance`(`assetId`: String): Balance
    
    fun `getAssetMetadata`(`assetId`: String): Metadata
    
    /**
     * The nullable Online lets a balance be read without a session, and skipSync controls whether
     * a sync runs first.
     */
    fun `getBtcBalance`(`online`: Online?, `skipSync`: kotlin.Boolean): BtcBalance
    
    fun `getDescriptors`(): WalletDescriptors
    
    fun `getFeeEstimation`(`online`: Online, `blocks`: kotlin.UShort): kotlin.Double
    
    fun `getKeys`(): MultisigKeys
    
    fun `getLocalLastProcessedOperationIdx`(): kotlin.Int
    
    fun `getMediaDir`(): String
    
    fun `getWalletData`(): WalletData
    
    fun `getWalletDir`(): String
    
    /**
     * Takes general and multisig-specific options together and returns the Online value that every
     * method with an online parameter expects.
     */
    fun `goOnline`(`onlineOptions`: OnlineOptions, `multisigOnlineOptions`: MultisigOnlineOptions): Online
    
    fun `hubInfo`(`online`: Online): HubInfo
    
    fun `inflateInit`(`online`: Online, `assetId`: String, `inflationAmounts`: List<kotlin.ULong>, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte): InitOperationResult
    
    fun `inspectPsbt`(`psbt`: String): PsbtInspection
    
    fun `inspectRgbTransfer`(`psbt`: String, `fasciaPath`: String, `entropy`: kotlin.ULong): RgbInspection
    
    fun `issueAssetCfa`(`online`: Online, `name`: String, `details`: String?, `precision`: kotlin.UByte, `amounts`: List<kotlin.ULong>, `filePath`: String?): AssetCfa
    
    fun `issueAssetIfa`(`online`: Online, `ticker`: String, `name`: String, `precision`: kotlin.UByte, `amounts`: List<kotlin.ULong>, `inflationAmounts`: List<kotlin.ULong>, `rejectListUrl`: String?): AssetIfa
    
    fun `issueAssetNia`(`online`: Online, `ticker`: String, `name`: String, `precision`: kotlin.UByte, `amounts`: List<kotlin.ULong>): AssetNia
    
    fun `issueAssetUda`(`online`: Online, `ticker`: String, `name`: String, `details`: String?, `precision`: kotlin.UByte, `mediaFilePath`: String?, `attachmentsFilePaths`: List<String>): AssetUda
    
    fun `listAssets`(`filterAssetSchemas`: List<AssetSchema>): Assets
    
    fun `listTransactions`(`online`: Online?, `skipSync`: kotlin.Boolean): List<Transaction>
    
    fun `listTransfers`(`assetId`: String?): List<Transfer>
    
    fun `listUnspents`(`online`: Online?, `settledOnly`: kotlin.Boolean, `skipSync`: kotlin.Boolean): List<Unspent>
    
    /**
     * Results are keyed by an Int, and the filter list narrows which transfers are refreshed.
     */
    fun `refresh`(`online`: Online, `assetId`: String?, `filter`: List<RefreshFilter>, `skipSync`: kotlin.Boolean): Map<kotlin.Int, RefreshedTransfer>
    
    /**
     * The operationIdx is the same integer index carried by the OperationInfo that syncWithHub
     * returns.
     */
    fun `respondToOperation`(`online`: Online, `operationIdx`: kotlin.Int, `respondToOperation`: RespondToOperation): OperationInfo
    
    fun `sendBtcInit`(`online`: Online, `address`: String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean): InitOperationResult
    
    fun `sendInit`(`online`: Online, `recipientMap`: Map<String, List<Recipient>>, `donation`: kotlin.Boolean, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte, `expirationTimestamp`: kotlin.ULong): InitOperationResult
    
    fun `sync`(`online`: Online, `options`: SyncOptions)
    
    /**
     * The result is nullable, so callers must handle the case where no operation comes back.
     */
    fun `syncWithHub`(`online`: Online): OperationInfo?
    
    fun `witnessReceive`(`online`: Online, `assetId`: String?, `assignment`: Assignment, `expirationTimestamp`: kotlin.ULong, `transportEndpoints`: List<String>, `minConfirmations`: kotlin.UByte): ReceiveData
    
    
    /**
     * The empty companion object lets extension functions be attached to the interface type
     * itself.
     */
    companion object
}

package org.ralratia

/**
 * What a wallet is opened with: its data dir, network, storage layer and the asset schemas it
 * supports.
 */
data class WalletData (
    var dataDir: String,
    var bitcoinNetwork: BitcoinNetwork,
    var databaseType: DatabaseType,
    var supportedSchemas: List<AssetSchema>
) {
    companion object
}

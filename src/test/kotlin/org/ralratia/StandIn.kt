/*
 * Holds helpers the tests share: a JNA binding to a funding function in the rgb_lib native
 * library, and factories for regtest wallet data in new temp dirs, single-sig keys, wallets and
 * online handles. Tests fund an address first, then build wallets and go online with the fixed
 * indexer.
 */
package org.ralratia

import com.sun.jna.Library
import com.sun.jna.Native
import java.nio.file.Files

/**
 * What the tests need beyond the bindings: the stand-in's faucet (the chain's part) and new
 * regtest wallets in fresh data dirs.
 */
internal object StandIn {
    interface Chain : Library {
        /**
         * JNA maps this method by name to the native symbol of the same name; a return of 0 means
         * success.
         */
        fun uniffi_rgb_lib_standin_fund(address: String, sats: Long): Int
    }

    private val chain = Native.load(findLibraryName("rgb_lib"), Chain::class.java)

    /**
     * Every online handle these helpers create uses this indexer.
     */
    const val INDEXER = "tcp://localhost:50001"

    fun fund(address: String, sats: ULong) {
        // check throws IllegalStateException on any nonzero return, so a failed funding stops the
        // test.
        check(chain.uniffi_rgb_lib_standin_fund(address, sats.toLong()) == 0)
    }

    /**
     * Each call with no argument makes a new temp dir, so wallets never share data; every asset
     * schema is enabled.
     */
    fun walletData(dataDir: String = Files.createTempDirectory("rgb").toString()) =
        WalletData(dataDir, BitcoinNetwork.REGTEST, DatabaseType.SQLITE, AssetSchema.values().toList())

    /**
     * Passing existing Keys reuses their mnemonic, which lets a cosigner's signer sign for that
     * cosigner; the witness version is taproot.
     */
    fun singlesigKeys(keys: Keys = generateKeys(BitcoinNetwork.REGTEST)) =
        SinglesigKeys(keys.accountXpubVanilla, keys.accountXpubColored, null, keys.masterFingerprint, keys.mnemonic, WitnessVersion.TAPROOT)

    fun wallet(walletData: WalletData = walletData(), keys: SinglesigKeys = singlesigKeys()) = Wallet(walletData, keys)

    fun online(wallet: Wallet) = wallet.goOnline(OnlineOptions(INDEXER, false, 1u))
}

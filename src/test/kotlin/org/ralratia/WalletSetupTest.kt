/*
 * Checks creating, reopening and bringing online a single-sig wallet. A wallet returns its data
 * and keys, lives in a dir named by the master fingerprint with a media dir, and builds its
 * descriptors from the account xpubs. Bad data dirs, empty schema lists, mismatched mnemonics and
 * indexer URLs with no scheme are rejected.
 */
package org.ralratia

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class WalletSetupTest {
    @Test
    fun createsAndReopensAWallet() {
        val data = StandIn.walletData()
        val keys = StandIn.singlesigKeys()
        val wallet = Wallet(data, keys)
        assertEquals(data, wallet.getWalletData())
        assertEquals(keys, wallet.getKeys())
        assertEquals(File(data.dataDir, keys.masterFingerprint).path, wallet.getWalletDir())
        assertTrue(File(wallet.getMediaDir()).isDirectory)
        val descriptors = wallet.getDescriptors()
        assertTrue(keys.accountXpubColored in descriptors.colored && keys.accountXpubVanilla in descriptors.vanilla)
        // Opening the same data again gives a new address rather than repeating the first.
        assertNotEquals(wallet.getAddress(), Wallet(data, keys).getAddress())
        assertFailsWith<RgbLibException.InexistentDataDir> { Wallet(StandIn.walletData("${data.dataDir}/missing"), keys) }
        assertFailsWith<RgbLibException.NoSupportedSchemas> { Wallet(data.copy(supportedSchemas = listOf()), keys) }
        assertFailsWith<RgbLibException.InvalidBitcoinKeys> {
            // A mnemonic that does not match the xpubs is rejected.
            Wallet(data, keys.copy(mnemonic = generateKeys(BitcoinNetwork.REGTEST).mnemonic))
        }
    }

    @Test
    fun goesOnlineWithAnIndexer() {
        val wallet = StandIn.wallet()
        val online = wallet.goOnline(OnlineOptions("ssl://electrum.test:50002", false, 1u))
        assertEquals("ssl://electrum.test:50002", online.indexerUrl)
        // Each goOnline returns a handle with a new id.
        assertNotEquals(online.id, StandIn.online(wallet).id)
        // An indexer URL with no scheme is rejected.
        assertFailsWith<RgbLibException.InvalidIndexer> { wallet.goOnline(OnlineOptions("electrum.test:50001", false, 1u)) }
    }
}

/*
 * Checks that generated keys carry a 12-word mnemonic, that it restores equal keys on the same
 * network but a different xpub on another, and that fresh generations differ.
 */
package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class KeysTest {
    @Test
    fun generatedKeysRestoreFromTheirMnemonic() {
        val keys = generateKeys(BitcoinNetwork.REGTEST)
        assertEquals(12, keys.mnemonic.split(" ").size)
        assertEquals(keys, restoreKeys(BitcoinNetwork.REGTEST, keys.mnemonic))
        assertNotEquals(keys.xpub, restoreKeys(BitcoinNetwork.MAINNET, keys.mnemonic).xpub)
        assertNotEquals(keys.mnemonic, generateKeys(BitcoinNetwork.REGTEST).mnemonic)
        assertFailsWith<RgbLibException.InvalidMnemonic> {
            // A phrase that is not a valid mnemonic is rejected with InvalidMnemonic.
            restoreKeys(BitcoinNetwork.REGTEST, "not a mnemonic")
        }
    }
}

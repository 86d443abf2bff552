/*
 * Checks that a destroyed wallet refuses calls with IllegalStateException, that a second destroy
 * or close does not throw, and that `use` closes a wallet on exit.
 */
package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class LifecycleTest {
    @Test
    fun destroyedObjectsRefuseCalls() {
        val data = StandIn.walletData()
        val keys = StandIn.singlesigKeys()
        val wallet = Wallet(data, keys)
        wallet.destroy()
        assertFailsWith<IllegalStateException> { wallet.getAddress() }
        wallet.destroy()
        wallet.close()
        // The wallet is returned out of the use block, so the next call can show it is closed.
        val reopened = Wallet(data, keys).use { it.also { assertEquals(keys, it.getKeys()) } }
        assertFailsWith<IllegalStateException> { reopened.getKeys() }
    }
}

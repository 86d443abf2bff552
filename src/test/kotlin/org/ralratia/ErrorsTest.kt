/*
 * Checks that failures from the native library arrive as typed RgbLibException subclasses with
 * their fields: a shortfall with its needed and available sats, a zero fee rate, and an online
 * handle that differs from the wallet's.
 */
package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ErrorsTest {
    @Test
    fun nativeErrorsArriveWithTheirFields() {
        val wallet = StandIn.wallet()
        val online = StandIn.online(wallet)
        StandIn.fund(wallet.getAddress(), 1_000u)
        val to = StandIn.wallet().getAddress()
        // The fee for a 100-sat send at fee rate 2 is read from an unsigned PSBT, so the expected
        // shortfall can be computed.
        val fee = wallet.inspectPsbt(wallet.sendBtcBegin(online, to, 100u, 2u, false, true)).feeSat
        val short = assertFailsWith<RgbLibException.InsufficientBitcoins> { wallet.sendBtc(online, to, 5_000u, 2u, false) }
        // With 1,000 sats funded, a 5,000-sat send needs 5,000 plus that fee.
        assertEquals(5_000uL + fee to 1_000uL, short.needed to short.available)
        assertTrue("0" in assertFailsWith<RgbLibException.InvalidFeeRate> { wallet.sendBtc(online, to, 100u, 0u, false) }.details)
        // Copying the handle with its id plus one gives a handle the wallet never went online
        // with, which sync refuses.
        assertFailsWith<RgbLibException.CannotChangeOnline> { wallet.sync(online.copy(id = online.id + 1u), SyncOptions(SyncKeychain.Colored, SyncStrategy.FULL)) }
    }
}

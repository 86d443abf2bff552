/*
 * Exercises the bitcoin side of a StandIn wallet: receiving, syncing, sending in one call or in
 * begin/sign/end steps, draining, creating colorable UTXOs, pending transactions, fee estimates
 * and PSBT inspection. Each test gets a fresh wallet and online object from the field initialisers
 * and funds it through StandIn.fund. A second StandIn wallet acts as the receiver wherever funds
 * must leave. The checks trace amounts and fees through the calls to the resulting balances.
 */
package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class BitcoinTest {
    private val wallet = StandIn.wallet()
    private val online = StandIn.online(wallet)

    @Test
    fun receivesOnItsAddresses() {
        val addresses = List(2) { wallet.getAddress() }
        // Funds the two addresses with 1000 and 2000, 3000 in all.
        addresses.forEachIndexed { i, address -> StandIn.fund(address, 1_000uL * (i + 1).toUInt()) }
        // The wallet's address does not parse for MAINNET.
        assertFailsWith<RgbLibException.InvalidAddress> { Address(addresses[0], BitcoinNetwork.MAINNET) }
        // With true as the second argument, the balance stays 0 until the explicit sync below.
        assertEquals(0uL, wallet.getBtcBalance(online, true).vanilla.settled)
        wallet.sync(online, SyncOptions(SyncKeychain.Vanilla(20u), SyncStrategy.FULL))
        // After the sync, an offline read already shows the 3000.
        assertEquals(Balance(3_000u, 3_000u, 3_000u), wallet.getBtcBalance(null, true).vanilla)
        assertEquals(listOf(1_000uL, 2_000uL), wallet.listUnspents(null, false, true).map { it.utxo.btcAmount }.sorted())
        assertEquals(List(2) { TransactionType.USER }, wallet.listTransactions(online, false).map { it.transactionType })
    }

    @Test
    fun sendsAtOnceAndInTwoSteps() {
        StandIn.fund(wallet.getAddress(), 50_000u)
        val other = StandIn.wallet()
        val to = other.getAddress()
        wallet.sendBtc(online, to, 10_000u, 2u, false)
        val psbt = wallet.sendBtcBegin(online, to, 5_000u, 1u, false, false)
        // An unsigned PSBT cannot be finalized, so it is signed first on the next line.
        assertFailsWith<RgbLibException.CannotFinalizePsbt> { wallet.finalizePsbt(psbt) }
        val txid = wallet.sendBtcEnd(online, wallet.finalizePsbt(wallet.signPsbt(psbt)))
        val transactions = wallet.listTransactions(online, true)
        assertEquals(txid, transactions.last().txid)
        // The expected balance is 50000 less the 10000 and 5000 sent and every fee listed.
        assertEquals(50_000uL - 15_000u - transactions.sumOf { it.fee }, wallet.getBtcBalance(online, false).vanilla.settled)
        assertEquals(15_000uL, other.getBtcBalance(StandIn.online(other), false).vanilla.settled)
    }

    @Test
    fun drainsTheWallet() {
        val other = StandIn.wallet()
        val otherOnline = StandIn.online(other)
        StandIn.fund(wallet.getAddress(), 20_000u)
        wallet.createUtxos(online, false, 2u, null, 1u, false)
        wallet.drainTo(online, other.getAddress(), 1u)
        val drained = other.getBtcBalance(otherOnline, false).vanilla.settled
        // The drain moves all 20000 less the fees of the createUtxos and drain transactions.
        assertEquals(20_000uL - wallet.listTransactions(null, true).sumOf { it.fee }, drained)
        StandIn.fund(wallet.getAddress(), 5_000u)
        wallet.drainToEnd(online, wallet.signPsbt(wallet.drainToBegin(online, other.getAddress(), 1u, false)))
        // The second 5000 must arrive with under 1000 lost, so the other wallet's total exceeds
        // drained + 4000.
        assertTrue(other.getBtcBalance(otherOnline, false).vanilla.settled > drained + 4_000u)
        assertEquals(listOf(), wallet.listUnspents(online, false, false))
        assertFailsWith<RgbLibException.InsufficientBitcoins> { wallet.drainTo(online, other.getAddress(), 1u) }
    }

    @Test
    fun createsColorableUtxos() {
        StandIn.fund(wallet.getAddress(), 10_000u)
        // With nulls, five UTXOs are made, and the next check shows 5000 colored, which is 1000
        // each.
        assertEquals(5u, wallet.createUtxos(online, false, null, null, 1u, false).toUInt())
        assertEquals(5_000uL, wallet.getBtcBalance(online, true).colored.settled)
        assertFailsWith<RgbLibException.AllocationsAlreadyAvailable> { wallet.createUtxos(online, true, 5u, null, 1u, false) }
        // The call asks for 7 UTXOs of 500 but only 2 are made, which raises colored from 5000 to
        // 6000.
        val psbt = wallet.createUtxosBegin(online, true, 7u, 500u, 1u, false, false)
        assertEquals(2u, wallet.createUtxosEnd(online, wallet.signPsbt(psbt)).toUInt())
        assertEquals(6_000uL, wallet.getBtcBalance(online, true).colored.settled)
        assertFailsWith<RgbLibException.InsufficientBitcoins> { wallet.createUtxos(online, false, 10u, null, 1u, false) }
    }

    @Test
    fun pendingTxsHoldTheirInputsAndDryRunsLeaveNoTrace() {
        StandIn.fund(wallet.getAddress(), 10_000u)
        val to = StandIn.wallet().getAddress()
        // The last argument true makes a dry run, which leaves no pending transaction.
        wallet.sendBtcBegin(online, to, 1_000u, 1u, false, true)
        assertEquals(listOf(), wallet.listPendingVanillaTxs())
        val txid = wallet.inspectPsbt(wallet.createUtxosBegin(online, false, 1u, null, 1u, false, false)).txid
        assertEquals(listOf(PendingVanillaTx(txid, WalletTransactionType.CREATE_UTXOS)), wallet.listPendingVanillaTxs())
        // The pending createUtxos PSBT holds the only input, so the third field is 0 and sendBtc
        // fails until the abort.
        assertEquals(Balance(10_000u, 10_000u, 0u), wallet.getBtcBalance(online, false).vanilla)
        assertFailsWith<RgbLibException.InsufficientBitcoins> { wallet.sendBtc(online, to, 1_000u, 1u, false) }
        wallet.abortPendingVanillaTx(txid)
        // A second abort of the same txid fails.
        assertFailsWith<RgbLibException.InvalidTxid> { wallet.abortPendingVanillaTx(txid) }
        wallet.sendBtc(online, to, 1_000u, 1u, false)
    }

    @Test
    fun estimatesFeesForAFewBlocks() {
        // A one-block target costs more than a six-block one, and zero blocks is rejected.
        assertTrue(wallet.getFeeEstimation(online, 1u) > wallet.getFeeEstimation(online, 6u))
        assertFailsWith<RgbLibException.InvalidEstimationBlocks> { wallet.getFeeEstimation(online, 0u) }
    }

    @Test
    fun inspectsAPsbt() {
        StandIn.fund(wallet.getAddress(), 10_000u)
        val inspection = wallet.inspectPsbt(wallet.signPsbt(wallet.sendBtcBegin(online, StandIn.wallet().getAddress(), 3_000u, 2u, false, true)))
        assertEquals(listOf(10_000uL to true), inspection.inputs.map { it.amountSat to it.isMine })
        // The single 10000 input pays 3000 to the other wallet, and the rest, less the fee,
        // returns as change.
        val change = 7_000uL - inspection.feeSat
        assertEquals(listOf(3_000uL to false, change to true), inspection.outputs.map { it.amountSat to it.isMine })
        assertEquals(10_000uL to 3_000uL + change, inspection.totalInputSat to inspection.totalOutputSat)
        // signPsbt added exactly one signature.
        assertEquals(1u, inspection.signatureCount.toUInt())
        assertFailsWith<RgbLibException.InvalidPsbt> { wallet.inspectPsbt("not a psbt") }
    }
}

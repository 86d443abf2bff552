package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

class MultisigWalletTest {
    /** One cosigner: its keys, its own copy of the shared wallet online with its own hub token, its signer. */
    private class Party(val keys: Keys, val wallet: MultisigWallet, val online: Online) {
        private val signer = StandIn.wallet(keys = StandIn.singlesigKeys(keys))
        fun ack(op: InitOperationResult) =
            wallet.respondToOperation(online, op.operationIdx, RespondToOperation.Ack(signer.signPsbt(op.psbt))).operation
        fun nack(op: InitOperationResult) = wallet.respondToOperation(online, op.operationIdx, RespondToOperation.Nack).operation
        fun next() = wallet.syncWithHub(online)
    }

    private val options = OnlineOptions(StandIn.INDEXER, false, 1u)

    private fun cosignerData(keys: Keys) = CosignerData(keys.accountXpubVanilla, keys.accountXpubColored, null, keys.masterFingerprint)

    /** [count] cosigners of a [threshold]-of-[count] wallet on a hub of their own, the first one's address funded. */
    private fun parties(count: Int, threshold: UByte): List<Party> {
        val keys = List(count) { generateKeys(BitcoinNetwork.REGTEST) }
        val multisigKeys = MultisigKeys(keys.map(::cosignerData), threshold, threshold)
        val hub = "https://hub.test/${keys[0].masterFingerprint}"
        return keys.map {
            val wallet = MultisigWallet(StandIn.walletData(), multisigKeys)
            Party(it, wallet, wallet.goOnline(options, MultisigOnlineOptions(hub, it.masterFingerprint)))
        }.also { StandIn.fund(it[0].wallet.getAddress(it[0].online), 100_000u) }
    }

    @Test
    fun setsUpASharedWalletFromCosigners() {
        val keys = List(2) { generateKeys(BitcoinNetwork.REGTEST) }
        val cosigners = keys.map { Cosigner(Cosigner.fromData(cosignerData(it)).cosignerString()).cosignerData() }
        assertEquals(keys.map(::cosignerData), cosigners)
        assertFailsWith<RgbLibException.InvalidPubkey> { Cosigner("${keys[0].masterFingerprint}/nope/nope/-") }
        val multisigKeys = MultisigKeys(cosigners, 2u, 1u)
        val mine = MultisigWallet(StandIn.walletData(), multisigKeys)
        val theirs = MultisigWallet(StandIn.walletData(), multisigKeys)
        assertEquals(multisigKeys, theirs.getKeys())
        assertEquals(mine.getDescriptors(), theirs.getDescriptors())
        val hub = "https://hub.test/${keys[0].masterFingerprint}"
        val cosigner = mine.goOnline(options, MultisigOnlineOptions(hub, keys[1].masterFingerprint))
        val watcher = theirs.goOnline(options, MultisigOnlineOptions(hub, "guest"))
        assertEquals(mine.getAddress(cosigner), theirs.getAddress(watcher))
        assertEquals(UserRole.COSIGNER, mine.hubInfo(cosigner).userRole)
        assertEquals(UserRole.WATCH_ONLY, theirs.hubInfo(watcher).userRole)
        assertNull(theirs.hubInfo(watcher).lastOperationIdx)
        assertFailsWith<RgbLibException.WatchOnly> { theirs.createUtxosInit(watcher, false, 1u, null, 1u, true) }
    }

    @Test
    fun operationsAreAckedToCompletionOrNackedToDiscard() {
        val (a, b, c) = parties(3, 2u)
        val recipient = StandIn.wallet()
        val send = a.wallet.sendBtcInit(a.online, recipient.getAddress(), 30_000u, 1u, false)
        assertEquals(send.psbt, assertIs<Operation.SendBtcToReview>(b.next()!!.operation).psbt)
        assertIs<Operation.SendBtcPending>(a.ack(send))
        val sent = assertIs<Operation.SendBtcCompleted>(b.ack(send))
        assertEquals(listOf(a.keys.masterFingerprint, b.keys.masterFingerprint), sent.status.ackedBy)
        assertEquals(sent.txid, assertIs<Operation.SendBtcCompleted>(c.next()!!.operation).txid)
        assertEquals(30_000uL, recipient.getBtcBalance(StandIn.online(recipient), false).vanilla.settled)

        val utxos = c.wallet.createUtxosInit(c.online, false, 2u, null, 1u, false)
        assertIs<Operation.CreateUtxosPending>(a.nack(utxos))
        assertEquals(listOf(a.keys.masterFingerprint, c.keys.masterFingerprint), assertIs<Operation.CreateUtxosDiscarded>(c.nack(utxos)).status.nackedBy)
        assertFailsWith<RgbLibException.Network> { a.wallet.respondToOperation(a.online, 9, RespondToOperation.Nack) }
        assertEquals(2, c.wallet.getLocalLastProcessedOperationIdx())
    }

    @Test
    fun multisigWalletIssuesReadsAndReceives() {
        val (a, b) = parties(2, 1u)
        a.ack(a.wallet.createUtxosInit(a.online, false, 2u, null, 1u, false))
        val asset = a.wallet.issueAssetNia(a.online, "MSIG", "Multisig", 0u, listOf(600u, 400u))
        assertEquals(1_000uL, a.wallet.getAssetBalance(asset.assetId).settled)
        assertIs<Operation.CreateUtxosCompleted>(b.next()!!.operation)
        assertEquals(asset.assetId, assertIs<Operation.IssuanceCompleted>(b.next()!!.operation).assetId)
        assertEquals(listOf(asset.assetId), b.wallet.listAssets(listOf()).nia!!.map { it.assetId })
        assertEquals(1_000uL, b.wallet.getAssetBalance(asset.assetId).spendable)
        val receive = b.wallet.blindReceive(b.online, asset.assetId, Assignment.Fungible(50u), 0u, listOf("rpc://proxy.test/json-rpc"), 1u)
        assertEquals(receive, assertIs<Operation.BlindReceiveCompleted>(a.next()!!.operation).details)
        assertEquals(2, a.wallet.listTransfers(asset.assetId).size)
        assertFailsWith<RgbLibException.AssetNotFound> { b.wallet.getAssetBalance("rgb:none") }
    }

    @Test
    fun thresholdCountsEachCosignerOnceAndOperationsComeInOrder() {
        val (a, b, c) = parties(3, 2u)
        val first = a.wallet.createUtxosInit(a.online, false, 1u, null, 1u, false)
        val second = a.wallet.createUtxosInit(a.online, false, 1u, null, 1u, false)
        assertIs<Operation.CreateUtxosPending>(a.ack(first))
        assertFailsWith<RgbLibException.Network> { a.ack(first) }
        assertFailsWith<RgbLibException.InvalidPsbt> {
            b.wallet.respondToOperation(b.online, first.operationIdx, RespondToOperation.Ack(first.psbt))
        }
        assertIs<Operation.CreateUtxosPending>(c.nack(first))
        assertIs<Operation.CreateUtxosPending>(c.next()!!.operation)
        assertIs<Operation.CreateUtxosToReview>(b.next()!!.operation)
        assertIs<Operation.CreateUtxosCompleted>(b.ack(first))
        assertIs<Operation.CreateUtxosCompleted>(c.next()!!.operation)
        repeat(2) { assertEquals(second.operationIdx, c.next()!!.operationIdx) }
        assertEquals(first.operationIdx, c.wallet.getLocalLastProcessedOperationIdx())
        b.nack(second)
        assertIs<Operation.CreateUtxosDiscarded>(c.nack(second))
        assertNull(c.next())
        assertEquals(second.operationIdx, a.wallet.hubInfo(a.online).lastOperationIdx)
    }
}

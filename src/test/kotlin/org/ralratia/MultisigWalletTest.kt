/*
 * Drives several MultisigWallet copies built from one set of cosigner keys through a hub. A copy
 * starts an operation with an Init call, the other copies read it with syncWithHub, and each
 * cosigner acks with a PSBT signed by its own single-sig wallet, or nacks. An operation completes
 * once the acks reach the threshold and is discarded after enough nacks. Issuance and receives
 * show up as operations that need no acks. Each copy keeps its own last processed index, so a copy
 * that syncs late replays what it missed and ends with the same balances and transfers.
 */
package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

class MultisigWalletTest {
    /** One cosigner: its keys, its own copy of the shared wallet online with its own hub token, its signer. */
    private class Party(val keys: Keys, val wallet: MultisigWallet, val online: Online) {
        /**
         * The signer is a single-sig wallet built from this cosigner's full keys, mnemonic
         * included, because the shared MultisigWallet is given only public cosigner data.
         */
        private val signer = StandIn.wallet(keys = StandIn.singlesigKeys(keys))
        /**
         * Returns the operation's state after this cosigner's signed ack.
         */
        fun ack(op: InitOperationResult) =
            wallet.respondToOperation(online, op.operationIdx, RespondToOperation.Ack(signer.signPsbt(op.psbt))).operation
        fun nack(op: InitOperationResult) = wallet.respondToOperation(online, op.operationIdx, RespondToOperation.Nack).operation
        /**
         * Returns the next operation this copy has not processed, or null once it has caught up.
         */
        fun next() = wallet.syncWithHub(online)
    }

    /**
     * The same indexer settings serve every party; each party's hub token is passed on its own.
     */
    private val options = OnlineOptions(StandIn.INDEXER, false, 1u)

    /**
     * Only public data goes in: the two account xpubs and the master fingerprint.
     */
    private fun cosignerData(keys: Keys) = CosignerData(keys.accountXpubVanilla, keys.accountXpubColored, null, keys.masterFingerprint)

    /** [count] cosigners of a [threshold]-of-[count] wallet on a hub of their own, the first one's address funded. */
    private fun parties(count: Int, threshold: UByte): List<Party> {
        val keys = List(count) { generateKeys(BitcoinNetwork.REGTEST) }
        // The same threshold fills both threshold arguments. With 3 parties and threshold 2, two
        // acks complete an operation.
        val multisigKeys = MultisigKeys(keys.map(::cosignerData), threshold, threshold)
        // The hub is keyed by the first cosigner's fingerprint, so each call gets a hub with no
        // earlier operations.
        val hub = "https://hub.test/${keys[0].masterFingerprint}"
        return keys.map {
            val wallet = MultisigWallet(StandIn.walletData(), multisigKeys)
            // Each copy lives in its own data dir and goes online with its own fingerprint as
            // token. Copies agree only through the hub, and funding one address funds them all.
            Party(it, wallet, wallet.goOnline(options, MultisigOnlineOptions(hub, it.masterFingerprint)))
        }.also { StandIn.fund(it[0].wallet.getAddress(it[0].online), 100_000u) }
    }

    @Test
    fun setsUpASharedWalletFromCosigners() {
        val keys = List(2) { generateKeys(BitcoinNetwork.REGTEST) }
        // Each cosigner's data goes to its string form and is parsed back, and the result must
        // equal the original.
        val cosigners = keys.map { Cosigner(Cosigner.fromData(cosignerData(it)).cosignerString()).cosignerData() }
        assertEquals(keys.map(::cosignerData), cosigners)
        assertFailsWith<RgbLibException.InvalidPubkey> { Cosigner("${keys[0].masterFingerprint}/nope/nope/-") }
        // This is a 2-of-2 set. Two copies built from it must give equal keys, descriptors and
        // addresses.
        val multisigKeys = MultisigKeys(cosigners, 2u, 1u)
        val mine = MultisigWallet(StandIn.walletData(), multisigKeys)
        val theirs = MultisigWallet(StandIn.walletData(), multisigKeys)
        assertEquals(multisigKeys, theirs.getKeys())
        assertEquals(mine.getDescriptors(), theirs.getDescriptors())
        val hub = "https://hub.test/${keys[0].masterFingerprint}"
        val cosigner = mine.goOnline(options, MultisigOnlineOptions(hub, keys[1].masterFingerprint))
        // This copy uses the same hub, but its token is not a cosigner's fingerprint, and it is
        // expected to be watch-only.
        val watcher = theirs.goOnline(options, MultisigOnlineOptions(hub, "guest"))
        assertEquals(mine.getAddress(cosigner), theirs.getAddress(watcher))
        assertEquals(UserRole.COSIGNER, mine.hubInfo(cosigner).userRole)
        assertEquals(UserRole.WATCH_ONLY, theirs.hubInfo(watcher).userRole)
        // No operation exists yet on this hub, so the last index is null.
        assertNull(theirs.hubInfo(watcher).lastOperationIdx)
        // A watch-only copy cannot start an operation.
        assertFailsWith<RgbLibException.WatchOnly> { theirs.createUtxosInit(watcher, false, 1u, null, 1u, true) }
    }

    @Test
    fun operationsAreAckedToCompletionOrNackedToDiscard() {
        val (a, b, c) = parties(3, 2u)
        val recipient = StandIn.wallet()
        // Starting the send does not count as a's ack: a must still ack it, and only then is it
        // pending.
        val send = a.wallet.sendBtcInit(a.online, recipient.getAddress(), 30_000u, 1u, false)
        // b reads the operation for review, carrying the PSBT a created.
        assertEquals(send.psbt, assertIs<Operation.SendBtcToReview>(b.next()!!.operation).psbt)
        assertIs<Operation.SendBtcPending>(a.ack(send))
        // A second ack from the same cosigner is refused by the hub and surfaces as a Network
        // error.
        assertFailsWith<RgbLibException.Network> { a.ack(send) }
        assertFailsWith<RgbLibException.InvalidPsbt> {
            // An ack must carry a signed PSBT, so the unsigned one is rejected.
            b.wallet.respondToOperation(b.online, send.operationIdx, RespondToOperation.Ack(send.psbt))
        }
        // Both updates a's copy reads are still pending, since only one cosigner has acked.
        repeat(2) { assertIs<Operation.SendBtcPending>(a.next()!!.operation) }
        // b's ack is the second, which reaches the threshold of 2, so the send completes; ackedBy
        // lists a then b.
        val sent = assertIs<Operation.SendBtcCompleted>(b.ack(send))
        assertEquals(listOf(a.keys.masterFingerprint, b.keys.masterFingerprint), sent.status.ackedBy)
        // c never acked, yet syncing gives it the same txid.
        assertEquals(sent.txid, assertIs<Operation.SendBtcCompleted>(c.next()!!.operation).txid)
        assertEquals(30_000uL, recipient.getBtcBalance(StandIn.online(recipient), false).vanilla.settled)

        val utxos = c.wallet.createUtxosInit(c.online, false, 2u, null, 1u, false)
        // With 3 cosigners and threshold 2, a's nack leaves two possible acks, so the operation
        // stays pending. After c's nack only one is left, so it is discarded.
        assertIs<Operation.CreateUtxosPending>(a.nack(utxos))
        assertEquals(listOf(a.keys.masterFingerprint, c.keys.masterFingerprint), assertIs<Operation.CreateUtxosDiscarded>(c.nack(utxos)).status.nackedBy)
        // Responding to an index the hub does not have fails as a Network error.
        assertFailsWith<RgbLibException.Network> { a.wallet.respondToOperation(a.online, 9, RespondToOperation.Nack) }
        // The send and the UTXO creation are the two operations, and c has processed both.
        assertEquals(2, c.wallet.getLocalLastProcessedOperationIdx())
        assertNull(c.next())
    }

    @Test
    fun aCosignerThatSyncsLateCatchesUp() {
        val (x, y, z) = parties(3, 2u)
        // x and y make two acks of three, which completes the operation; x then syncs once so its
        // copy records it.
        fun complete(op: InitOperationResult) = x.ack(op).also { y.ack(op); x.next() }
        complete(x.wallet.createUtxosInit(x.online, false, 2u, null, 1u, false))
        // Issuing needs no ack but takes an operation index: z's count reaches 4 after UTXOs,
        // issuance, send and burn.
        val asset = x.wallet.issueAssetNia(x.online, "LATE", "Late", 0u, listOf(600u, 400u)).assetId
        // z reads only the first two operations, then falls behind while the send and burn happen.
        repeat(2) { z.next() }
        // y syncs once now, so its next sync returns the send for review.
        y.next()
        val endpoints = listOf("rpc://proxy.test/json-rpc")
        val receive = StandIn.wallet().witnessReceive(asset, Assignment.Fungible(600u), 0u, endpoints, 1u)
        val recipient = Recipient(receive.recipientId, WitnessData(1_000u, null), Assignment.Fungible(600u), endpoints)
        val send = x.wallet.sendInit(x.online, mapOf(asset to listOf(recipient)), false, 1u, 1u, 0u)
        val review = assertIs<Operation.SendToReview>(y.next()!!.operation)
        // y decodes the PSBT with the review's fascia path and entropy to see what it would sign.
        val outputs = y.wallet.inspectRgbTransfer(review.psbt, review.details.fasciaPath, review.details.entropy).operations.single().transitions.single().outputs
        // Only the 600 output appears, so sending 600 leaves no asset change.
        assertEquals(listOf(Assignment.Fungible(600u)), outputs.map { it.assignment })
        complete(send)
        // The burn's fee takes the send's change output too.
        complete(x.wallet.burnInit(x.online, asset, 50u, 10u, 1u))
        // Two more syncs bring z from index 2 to 4.
        repeat(2) { z.next() }
        assertEquals(4, z.wallet.getLocalLastProcessedOperationIdx())
        // 350 is the 1,000 issued, less 600 sent and 50 burned.
        assertEquals(Balance(0u, 350u, 0u), z.wallet.getAssetBalance(asset))
        assertEquals(x.wallet.getAssetBalance(asset), z.wallet.getAssetBalance(asset))
        // z's copy, rebuilt only from hub syncs, matches x's balance and transfer statuses.
        assertEquals(x.wallet.listTransfers(asset).map { it.status }, z.wallet.listTransfers(asset).map { it.status })
    }

    @Test
    fun anOperationWhoseTransactionFailsStaysOpen() {
        // With 2 parties and threshold 1, a single ack completes an operation.
        val (a, b) = parties(2, 1u)
        val to = StandIn.wallet()
        val first = a.wallet.sendBtcInit(a.online, to.getAddress(), 10_000u, 1u, false)
        // The second send is built before the first is broadcast; once the first goes out,
        // broadcasting the second fails.
        val second = a.wallet.sendBtcInit(a.online, to.getAddress(), 12_000u, 1u, false)
        assertIs<Operation.SendBtcCompleted>(a.ack(first))
        // The failed broadcast leaves the operation open, so b still sees it for review.
        assertFailsWith<RgbLibException.FailedBroadcast> { a.ack(second) }
        assertIs<Operation.SendBtcCompleted>(b.next()!!.operation)
        assertIs<Operation.SendBtcToReview>(b.next()!!.operation)
        a.nack(second)
        // With threshold 1 of 2, a's nack still leaves b able to ack. b's nack leaves no one, so
        // the operation is discarded.
        assertIs<Operation.SendBtcDiscarded>(b.nack(second))
        val third = a.wallet.sendBtcInit(a.online, to.getAddress(), 5_000u, 1u, false)
        val sent = assertIs<Operation.SendBtcCompleted>(a.ack(third))
        // a syncs past the two updates it has not read.
        repeat(2) { a.next() }
        assertEquals(sent.txid, assertIs<Operation.SendBtcCompleted>(b.next()!!.operation).txid)
        // There are three operations in all, so both copies end at index 3.
        assertEquals(listOf(3, 3), listOf(a, b).map { it.wallet.getLocalLastProcessedOperationIdx() })
        assertEquals(a.wallet.getBtcBalance(a.online, false), b.wallet.getBtcBalance(b.online, false))
        // The 10,000 and 5,000 sends arrived; the failed 12,000 did not.
        assertEquals(15_000uL, to.getBtcBalance(StandIn.online(to), false).vanilla.settled)
    }

    @Test
    fun multisigWalletIssuesReadsAndReceives() {
        val (a, b) = parties(2, 1u)
        // With threshold 1, a's ack alone completes the UTXO creation.
        a.ack(a.wallet.createUtxosInit(a.online, false, 2u, null, 1u, false))
        val asset = a.wallet.issueAssetNia(a.online, "MSIG", "Multisig", 0u, listOf(600u, 400u))
        // The 600 and 400 allocations give 1,000 settled right after issuing.
        assertEquals(1_000uL, a.wallet.getAssetBalance(asset.assetId).settled)
        assertIs<Operation.CreateUtxosCompleted>(b.next()!!.operation)
        assertEquals(asset.assetId, assertIs<Operation.IssuanceCompleted>(b.next()!!.operation).assetId)
        assertEquals(listOf(asset.assetId), b.wallet.listAssets(listOf()).nia!!.map { it.assetId })
        assertEquals(1_000uL, b.wallet.getAssetBalance(asset.assetId).spendable)
        // b's blind receive becomes an operation too, and a reads its details back unchanged.
        val receive = b.wallet.blindReceive(b.online, asset.assetId, Assignment.Fungible(50u), 0u, listOf("rpc://proxy.test/json-rpc"), 1u)
        assertEquals(receive, assertIs<Operation.BlindReceiveCompleted>(a.next()!!.operation).details)
        // a now lists two transfers for the asset.
        assertEquals(2, a.wallet.listTransfers(asset.assetId).size)
        // An asset id the wallet does not hold fails with AssetNotFound.
        assertFailsWith<RgbLibException.AssetNotFound> { b.wallet.getAssetBalance("rgb:none") }
    }
}

/*
 * Covers RGB transfers between two single-sig wallets. The tests cover invoices and recipient ids;
 * the begin, inspect, sign and end send flow and the status each side reaches after each refresh;
 * failing and deleting transfers; and an out-of-band consignment carrying media. The fields are
 * set up for each test instance: both wallets are funded and hold UTXOs for assets, and the sender
 * has issued 1,000 NIA units.
 */
package org.ralratia

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class TransfersTest {
    private val sender = StandIn.wallet()
    private val receiver = StandIn.wallet()
    private val senderOnline = ready(sender)
    private val receiverOnline = ready(receiver)
    /**
     * Initializers run top to bottom, so the sender is online with UTXOs before it issues; the
     * 1,000 units go to a single allocation.
     */
    private val asset = sender.issueAssetNia("NIA", "Nia", 0u, listOf(1000u)).assetId
    private val endpoints = listOf("rpc://proxy.test/json-rpc")

    /** Online, with colorable UTXOs. */
    private fun ready(wallet: Wallet) = StandIn.online(wallet).also {
        // Funding comes before createUtxos, which spends these sats.
        StandIn.fund(wallet.getAddress(), 100_000u)
        wallet.createUtxos(it, false, 3u, 1000u, 1u, false)
    }

    /**
     * Sends one amount of one asset to one recipient; the tests pass WitnessData only for witness
     * recipients.
     */
    private fun sendTo(recipientId: String, amount: ULong, witness: WitnessData? = null, assetId: String = asset) =
        sender.send(senderOnline, mapOf(assetId to listOf(Recipient(recipientId, witness, Assignment.Fungible(amount), endpoints))), false, 1u, 1u, 0u)

    /**
     * The receiver refreshes first, so the sender's refresh already sees the receiver's step, as
     * the status steps in the two-step send show.
     */
    private fun refreshBoth() {
        receiver.refresh(receiverOnline, null, listOf(), false)
        sender.refresh(senderOnline, null, listOf(), false)
    }

    @Test
    fun receivesThroughInvoices() {
        val blind = receiver.blindReceive(asset, Assignment.Fungible(300u), 0u, endpoints, 1u)
        val witness = receiver.witnessReceive(null, Assignment.Any, 0u, endpoints, 1u)
        val data = Invoice(blind.invoice).invoiceData()
        // Parsing the invoice gives back the recipient id, asset, 300 assignment, regtest network
        // and endpoints, and printing it gives the same string.
        assertEquals(InvoiceData(blind.recipientId, null, asset, Assignment.Fungible(300u), "fungible", BitcoinNetwork.REGTEST, null, endpoints), data)
        assertEquals(blind.invoice, Invoice(blind.invoice).invoiceString())
        assertEquals(RecipientType.BLIND, RecipientInfo(blind.recipientId).recipientType())
        assertEquals(RecipientType.WITNESS, RecipientInfo(witness.recipientId).recipientType())
        assertEquals(BitcoinNetwork.REGTEST, RecipientInfo(witness.recipientId).network())
        // A witness receive with no asset and an Any assignment still carries its single endpoint,
        // typed JSON-RPC.
        assertEquals(TransportType.JSON_RPC, TransportEndpoint(Invoice(witness.invoice).invoiceData().transportEndpoints.single()).transportType())
        // Both receives are listed as transfers, in the order they were created.
        assertEquals(listOf(blind.recipientId, witness.recipientId), receiver.listTransfers(null).map { it.recipientId })
        // An endpoint with an http scheme fails as invalid, and an empty list fails with a
        // different error.
        assertFailsWith<RgbLibException.InvalidTransportEndpoint> { receiver.blindReceive(null, Assignment.Any, 0u, listOf("http://x"), 1u) }
        assertFailsWith<RgbLibException.InvalidTransportEndpoints> { receiver.blindReceive(null, Assignment.Any, 0u, listOf(), 1u) }
        assertFailsWith<RgbLibException.InvalidInvoice> { Invoice("not an invoice") }
    }

    @Test
    fun sendsAssetsInTwoStepsAndSettles() {
        val blind = receiver.blindReceive(asset, Assignment.Fungible(300u), 0u, endpoints, 1u)
        val witness = receiver.witnessReceive(asset, Assignment.Fungible(200u), 0u, endpoints, 1u)
        val recipients = mapOf(asset to listOf(
            Recipient(blind.recipientId, null, Assignment.Fungible(300u), endpoints),
            Recipient(witness.recipientId, WitnessData(1000u, null), Assignment.Fungible(200u), endpoints),
        ))
        // sendBegin returns an unsigned PSBT, plus the fascia path and entropy needed to inspect
        // the RGB side.
        val begin = sender.sendBegin(senderOnline, recipients, false, 1u, 1u, 0u, false)
        val (psbt, fascia, entropy) = Triple(begin.psbt, begin.details.fasciaPath, begin.details.entropy)
        val moves = sender.inspectRgbTransfer(psbt, fascia, entropy).operations.single()
        // From the 1,000 allocation come 300 blind, 200 witness and 500 change: 1,000 − 300 − 200
        // = 500.
        assertEquals(listOf(300uL, 200uL, 500uL), moves.transitions.single().outputs.map { (it.assignment as Assignment.Fungible).amount })
        // Entropy one higher no longer matches the PSBT, so the consignment is invalid.
        assertFailsWith<RgbLibException.InvalidConsignment> { sender.inspectRgbTransfer(psbt, fascia, entropy + 1u) }
        assertFailsWith<RgbLibException.InvalidFilePath> { sender.inspectRgbTransfer(psbt, "$fascia.missing", entropy) }
        sender.sendEnd(senderOnline, sender.signPsbt(psbt))
        fun statuses() = sender.listTransfers(asset).last().status to receiver.listTransfers(null).last().status
        // Before any refresh, both sides wait for the counterparty.
        assertEquals(TransferStatus.WAITING_COUNTERPARTY to TransferStatus.WAITING_COUNTERPARTY, statuses())
        receiver.refresh(receiverOnline, null, listOf(), false)
        // The receiver's refresh moves only its own side to waiting for confirmations.
        assertEquals(TransferStatus.WAITING_COUNTERPARTY to TransferStatus.WAITING_CONFIRMATIONS, statuses())
        sender.refresh(senderOnline, null, listOf(), false)
        // Only after the receiver's step does the sender's refresh move the sender too.
        assertEquals(TransferStatus.WAITING_CONFIRMATIONS to TransferStatus.WAITING_CONFIRMATIONS, statuses())
        refreshBoth()
        // The receiver holds 300 + 200 = 500, and the sender keeps the 500 change.
        assertEquals(Balance(500u, 500u, 500u), receiver.getAssetBalance(asset))
        assertEquals(Balance(500u, 500u, 500u), sender.getAssetBalance(asset))
        assertTrue((sender.listTransfers(asset) + receiver.listTransfers(asset)).all { it.status == TransferStatus.SETTLED })
        // A recipient id can be paid only once.
        assertFailsWith<RgbLibException.RecipientIdAlreadyUsed> { sendTo(blind.recipientId, 1u) }
        val more = receiver.blindReceive(asset, Assignment.Fungible(501u), 0u, endpoints, 1u)
        // The sender has only 500 left, so a 501 request fails.
        assertFailsWith<RgbLibException.InsufficientAssignments> { sendTo(more.recipientId, 501u) }
    }

    @Test
    fun failsAndDeletesTransfers() {
        // Two pending receives of 1 unit of any asset: a blind one and a witness one.
        val first = receiver.blindReceive(null, Assignment.Fungible(1u), 0u, endpoints, 1u)
        receiver.witnessReceive(null, Assignment.Fungible(1u), 0u, endpoints, 1u)
        // A transfer still waiting cannot be deleted until it has failed.
        assertFailsWith<RgbLibException.CannotDeleteBatchTransfer> { receiver.deleteTransfers(first.batchTransferIdx, false) }
        // Failing by batch index touches only the first receive.
        assertTrue(receiver.failTransfers(receiverOnline, first.batchTransferIdx, false, true))
        assertEquals(listOf(TransferStatus.FAILED, TransferStatus.WAITING_COUNTERPARTY), receiver.listTransfers(null).map { it.status })
        // A null index acts on all remaining transfers, both to fail them and then to delete them.
        assertTrue(receiver.failTransfers(receiverOnline, null, false, true))
        assertTrue(receiver.deleteTransfers(null, false))
        assertEquals(listOf(), receiver.listTransfers(null))
        // Batch index 99 does not exist here.
        assertFailsWith<RgbLibException.BatchTransferNotFound> { receiver.failTransfers(receiverOnline, 99, false, true) }
    }

    @Test
    fun settlesOutOfBandWithTheMedia() {
        // A CFA asset is issued with a small text file as media, whose text the receiver checks
        // later.
        val cfa = sender.issueAssetCfa("Cfa", null, 0u, listOf(100u), File.createTempFile("media", ".txt").apply { writeText("a picture") }.path)
        val receive = receiver.witnessReceive(cfa.assetId, Assignment.Fungible(100u), 0u, endpoints, 1u)
        // Sends all 100 units to a witness recipient.
        sendTo(receive.recipientId, 100u, WitnessData(1000u, null), cfa.assetId)
        val consignment = sender.listTransfers(cfa.assetId).last().consignmentPath!!
        // The receiver is given the consignment and media paths directly. Its single updated
        // transfer is then waiting for confirmations.
        val refreshed = receiver.provideOutOfBandConsignment(receiverOnline, consignment, listOf(cfa.media!!.filePath))
        assertEquals(TransferStatus.WAITING_CONFIRMATIONS, refreshed.values.single().updatedStatus)
        val media = receiver.listAssets(listOf(AssetSchema.CFA)).cfa!!.single().media!!
        // The receiver stores the media under its media dir, named by the digest, with the same
        // text.
        assertEquals(File(receiver.getMediaDir(), media.digest).path to "a picture", media.filePath to File(media.filePath).readText())
        assertNotNull(sender.provideOutOfBandAck(senderOnline, receive.recipientId))
        // The sender gets a value for a known recipient id and null for an unknown one.
        assertNull(sender.provideOutOfBandAck(senderOnline, "blind:regtest:unknown"))
        assertEquals(TransferStatus.WAITING_CONFIRMATIONS, sender.listTransfers(cfa.assetId).last().status)
        // One refresh each settles the 100 units.
        refreshBoth()
        assertEquals(Balance(100u, 100u, 100u), receiver.getAssetBalance(cfa.assetId))
        assertFailsWith<RgbLibException.InvalidFilePath> { receiver.provideOutOfBandConsignment(receiverOnline, "/no/such/file", listOf()) }
    }
}

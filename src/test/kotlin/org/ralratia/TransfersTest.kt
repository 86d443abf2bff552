package org.ralratia

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class TransfersTest {
    private val sender = StandIn.wallet()
    private val receiver = StandIn.wallet()
    private val senderOnline = ready(sender)
    private val receiverOnline = ready(receiver)
    private val asset = sender.issueAssetNia("NIA", "Nia", 0u, listOf(1000u)).assetId

    /** Online, with colorable UTXOs. */
    private fun ready(wallet: Wallet) = StandIn.online(wallet).also {
        StandIn.fund(wallet.getAddress(), 100_000u)
        wallet.createUtxos(it, false, 3u, 1000u, 1u, false)
    }

    private fun sendTo(recipientId: String, amount: ULong, witness: WitnessData? = null) =
        sender.send(senderOnline, mapOf(asset to listOf(Recipient(recipientId, witness, Assignment.Fungible(amount), listOf()))), false, 1u, 1u, 0u)

    private fun refreshBoth() {
        receiver.refresh(receiverOnline, null, listOf(), false)
        sender.refresh(senderOnline, null, listOf(), false)
    }

    @Test
    fun receivesThroughInvoices() {
        val endpoint = "rpc://proxy.test/json-rpc"
        val blind = receiver.blindReceive(asset, Assignment.Fungible(300u), 0u, listOf(endpoint), 1u)
        val witness = receiver.witnessReceive(null, Assignment.Any, 0u, listOf(), 1u)
        val data = Invoice(blind.invoice).invoiceData()
        assertEquals(InvoiceData(blind.recipientId, null, asset, Assignment.Fungible(300u), "fungible", BitcoinNetwork.REGTEST, null, listOf(endpoint)), data)
        assertEquals(blind.invoice, Invoice(blind.invoice).invoiceString())
        assertEquals(RecipientType.BLIND, RecipientInfo(blind.recipientId).recipientType())
        assertEquals(RecipientType.WITNESS, RecipientInfo(witness.recipientId).recipientType())
        assertEquals(BitcoinNetwork.REGTEST, RecipientInfo(witness.recipientId).network())
        val defaultEndpoint = Invoice(witness.invoice).invoiceData().transportEndpoints.single()
        assertEquals(TransportType.JSON_RPC, TransportEndpoint(defaultEndpoint).transportType())
        assertEquals(listOf(blind.recipientId, witness.recipientId), receiver.listTransfers(null).map { it.recipientId })
        assertFailsWith<RgbLibException.InvalidTransportEndpoint> { receiver.blindReceive(null, Assignment.Any, 0u, listOf("http://x"), 1u) }
        assertFailsWith<RgbLibException.InvalidInvoice> { Invoice("not an invoice") }
    }

    @Test
    fun sendsAssetsInTwoStepsAndSettles() {
        val blind = receiver.blindReceive(asset, Assignment.Fungible(300u), 0u, listOf(), 1u)
        val witness = receiver.witnessReceive(asset, Assignment.Fungible(200u), 0u, listOf(), 1u)
        val recipients = mapOf(asset to listOf(
            Recipient(blind.recipientId, null, Assignment.Fungible(300u), listOf()),
            Recipient(witness.recipientId, WitnessData(1000u, null), Assignment.Fungible(200u), listOf()),
        ))
        val begin = sender.sendBegin(senderOnline, recipients, false, 1u, 1u, 0u, false)
        val moves = sender.inspectRgbTransfer(begin.psbt, begin.details.fasciaPath, begin.details.entropy).operations.single()
        assertEquals(listOf(300uL, 200uL, 500uL), moves.transitions.single().outputs.map { (it.assignment as Assignment.Fungible).amount })
        sender.sendEnd(senderOnline, sender.signPsbt(begin.psbt))
        repeat(2) { refreshBoth() }
        assertEquals(Balance(500u, 500u, 500u), receiver.getAssetBalance(asset))
        assertEquals(Balance(500u, 500u, 500u), sender.getAssetBalance(asset))
        assertTrue((sender.listTransfers(asset) + receiver.listTransfers(asset)).all { it.status == TransferStatus.SETTLED })
        val more = receiver.blindReceive(asset, Assignment.Fungible(501u), 0u, listOf(), 1u)
        assertFailsWith<RgbLibException.InsufficientAssignments> { sendTo(more.recipientId, 501u) }
    }

    @Test
    fun transferGoesFromWaitingToSettledOnBothSides() {
        val receive = receiver.blindReceive(null, Assignment.Fungible(300u), 0u, listOf(), 1u)
        sendTo(receive.recipientId, 300u)
        fun statuses() = sender.listTransfers(asset).last().status to receiver.listTransfers(null).last().status
        assertEquals(TransferStatus.WAITING_COUNTERPARTY to TransferStatus.WAITING_COUNTERPARTY, statuses())
        assertEquals(700u, sender.getAssetBalance(asset).future)
        receiver.refresh(receiverOnline, null, listOf(), false)
        assertEquals(TransferStatus.WAITING_COUNTERPARTY to TransferStatus.WAITING_CONFIRMATIONS, statuses())
        assertEquals(Balance(0u, 300u, 0u), receiver.getAssetBalance(asset))
        sender.refresh(senderOnline, null, listOf(), false)
        assertEquals(TransferStatus.WAITING_CONFIRMATIONS to TransferStatus.WAITING_CONFIRMATIONS, statuses())
        refreshBoth()
        assertEquals(TransferStatus.SETTLED to TransferStatus.SETTLED, statuses())
        assertEquals(Balance(700u, 700u, 700u), sender.getAssetBalance(asset))
        assertEquals(Balance(300u, 300u, 300u), receiver.getAssetBalance(asset))
        assertFailsWith<RgbLibException.RecipientIdAlreadyUsed> { sendTo(receive.recipientId, 1u) }
    }

    @Test
    fun failsAndDeletesTransfers() {
        val first = receiver.blindReceive(null, Assignment.Fungible(1u), 0u, listOf(), 1u)
        receiver.witnessReceive(null, Assignment.Fungible(1u), 0u, listOf(), 1u)
        assertFailsWith<RgbLibException.CannotDeleteBatchTransfer> { receiver.deleteTransfers(first.batchTransferIdx, false) }
        assertTrue(receiver.failTransfers(receiverOnline, first.batchTransferIdx, false, true))
        assertEquals(listOf(TransferStatus.FAILED, TransferStatus.WAITING_COUNTERPARTY), receiver.listTransfers(null).map { it.status })
        assertTrue(receiver.failTransfers(receiverOnline, null, false, true))
        assertTrue(receiver.deleteTransfers(null, false))
        assertEquals(listOf(), receiver.listTransfers(null))
        assertFailsWith<RgbLibException.BatchTransferNotFound> { receiver.failTransfers(receiverOnline, 99, false, true) }
    }

    @Test
    fun onlyWaitingTransfersFailAndOnlyFailedOnesAreDeleted() {
        val issuance = sender.listTransfers(asset).single()
        assertFailsWith<RgbLibException.CannotFailBatchTransfer> { sender.failTransfers(senderOnline, issuance.batchTransferIdx, false, true) }
        assertFalse(sender.failTransfers(senderOnline, null, false, true))
        assertFalse(sender.deleteTransfers(null, false))
        assertEquals(listOf(issuance), sender.listTransfers(asset))
        val receive = receiver.blindReceive(asset, Assignment.Fungible(10u), 0u, listOf(), 1u)
        val sent = sendTo(receive.recipientId, 10u)
        assertFailsWith<RgbLibException.CannotFailBatchTransfer> { sender.failTransfers(senderOnline, sent.batchTransferIdx, false, true) }
        receiver.refresh(receiverOnline, null, listOf(), false)
        assertFailsWith<RgbLibException.CannotFailBatchTransfer> { receiver.failTransfers(receiverOnline, receive.batchTransferIdx, false, true) }
    }

    @Test
    fun settlesOutOfBand() {
        val receive = receiver.witnessReceive(asset, Assignment.Fungible(100u), 0u, listOf(), 1u)
        sendTo(receive.recipientId, 100u, WitnessData(1000u, null))
        val consignment = sender.listTransfers(asset).last().consignmentPath!!
        val refreshed = receiver.provideOutOfBandConsignment(receiverOnline, consignment, listOf())
        assertEquals(TransferStatus.WAITING_CONFIRMATIONS, refreshed.values.single().updatedStatus)
        assertNotNull(sender.provideOutOfBandAck(senderOnline, receive.recipientId))
        assertNull(sender.provideOutOfBandAck(senderOnline, "blind:regtest:unknown"))
        assertEquals(TransferStatus.WAITING_CONFIRMATIONS, sender.listTransfers(asset).last().status)
        refreshBoth()
        assertEquals(Balance(100u, 100u, 100u), receiver.getAssetBalance(asset))
        assertFailsWith<RgbLibException.InvalidFilePath> { receiver.provideOutOfBandConsignment(receiverOnline, "/no/such/file", listOf()) }
    }
}

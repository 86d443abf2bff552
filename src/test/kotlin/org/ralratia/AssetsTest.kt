/*
 * Tests asset issuance, listing, balances, metadata, inflation and burning on a wallet from
 * StandIn. The field initialisers build the wallet and its online object, fund an address with
 * 100000 and create UTXOs before any test body runs, so the issuing calls have outputs to hold the
 * assets. Each test reads the results back through listAssets, getAssetBalance, getAssetMetadata
 * and listTransfers. Each test then ends by asserting the error that an invalid request raises.
 */
package org.ralratia

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class AssetsTest {
    private val wallet = StandIn.wallet()
    /**
     * The also block runs the funding and UTXO creation here because createUtxos needs the online
     * object that is being built.
     */
    private val online = StandIn.online(wallet).also {
        StandIn.fund(wallet.getAddress(), 100_000u)
        wallet.createUtxos(it, false, 5u, 1000u, 1u, false)
    }

    @Test
    fun issuesAssetsOfEverySchema() {
        val file = File.createTempFile("media", ".txt").apply { writeText("a picture") }
        val nia = wallet.issueAssetNia("NIA", "Nia asset", 2u, listOf(600u, 400u))
        val cfa = wallet.issueAssetCfa("Cfa asset", "with a file", 0u, listOf(50u), file.path)
        val uda = wallet.issueAssetUda("UDA", "Uda asset", null, 0u, file.path, listOf(file.path))
        val ifa = wallet.issueAssetIfa("IFA", "Ifa asset", 0u, listOf(100u), listOf(30u), null)
        // Issuing 600 + 400 gives 1000 in all three balance fields.
        assertEquals(Balance(1000u, 1000u, 1000u), nia.balance)
        // Four distinct ids show that each schema produced its own asset.
        assertEquals(4, setOf(nia.assetId, cfa.assetId, uda.assetId, ifa.assetId).size)
        assertEquals("a picture", File(cfa.media!!.filePath).readText())
        // The stored copy lives at the media dir joined with the digest. Because cfa and uda were
        // issued from the same file, their media compare equal in the next two checks.
        assertEquals(File(wallet.getMediaDir(), cfa.media!!.digest).path, cfa.media!!.filePath)
        assertEquals(cfa.media, uda.token!!.media)
        assertEquals(cfa.media, uda.token!!.attachments[0u])
        // maxSupply is the issued 100 plus the 30 of inflation rights.
        assertEquals(130u, ifa.maxSupply)
        assertTrue(wallet.listUnspents(null, false, true).filter { it.utxo.colorable }.all { it.rgbAllocations.isNotEmpty() })
        assertFailsWith<RgbLibException.InvalidTicker> { wallet.issueAssetNia("", "No ticker", 0u, listOf(1u)) }
        assertFailsWith<RgbLibException.InvalidFilePath> { wallet.issueAssetCfa("Cfa", null, 0u, listOf(1u), "/no/such/file") }
    }

    @Test
    fun readsAssetsBalancesAndMetadata() {
        val nia = wallet.issueAssetNia("NIA", "Nia asset", 0u, listOf(10u))
        val ifa = wallet.issueAssetIfa("IFA", "Ifa asset", 3u, listOf(100u), listOf(30u), "https://reject.list")
        val all = wallet.listAssets(listOf())
        // An empty schema list returns every schema, and the NIA list holds exactly the one issued
        // asset.
        assertEquals(listOf(nia), all.nia)
        assertEquals(listOf(ifa.assetId), all.ifa!!.map { it.assetId })
        val onlyIfa = wallet.listAssets(listOf(AssetSchema.IFA))
        // Filtering to IFA leaves the NIA list null rather than empty.
        assertNull(onlyIfa.nia)
        assertEquals(listOf(ifa), onlyIfa.ifa)
        assertEquals(Balance(10u, 10u, 10u), wallet.getAssetBalance(nia.assetId))
        val metadata = wallet.getAssetMetadata(ifa.assetId)
        assertEquals(AssetSchema.IFA, metadata.assetSchema)
        // The initial supply is 100, the max supply is 100 + 30 = 130, and the known circulating
        // supply is still 100 because nothing has been inflated yet.
        assertEquals(listOf(100uL, 130uL, 100uL), listOf(metadata.initialSupply, metadata.maxSupply, metadata.knownCirculatingSupply))
        assertEquals("IFA" to "https://reject.list", metadata.ticker to metadata.rejectListUrl)
        assertFailsWith<RgbLibException.AssetNotFound> { wallet.getAssetBalance("rgb:unknown") }
    }

    @Test
    fun inflatesAnIfaAsset() {
        val ifa = wallet.issueAssetIfa("IFA", "Ifa", 0u, listOf(100u), listOf(30u, 20u), null).assetId
        val nia = wallet.issueAssetNia("NIA", "Nia", 0u, listOf(100u)).assetId
        // The inflation rights total 30 + 20 = 50. The begin/sign/end path and the one-call
        // inflate together add 10 + 5 + 10 = 25.
        val begin = wallet.inflateBegin(online, ifa, listOf(10u), 1u, 1u, false)
        wallet.inflateEnd(online, wallet.signPsbt(begin.psbt))
        wallet.inflate(online, ifa, listOf(5u, 10u), 1u, 1u)
        // Before refresh, only the second balance field counts the 125, and the other two stay at
        // the issued 100.
        assertEquals(Balance(100u, 125u, 100u), wallet.getAssetBalance(ifa))
        wallet.refresh(online, null, listOf(), false)
        // refresh settles the inflations, so all three fields reach 125.
        assertEquals(Balance(125u, 125u, 125u), wallet.getAssetBalance(ifa))
        assertEquals(125u, wallet.getAssetMetadata(ifa).knownCirculatingSupply)
        assertEquals(TransferKind.INFLATION, wallet.listTransfers(ifa).last().kind)
        // Asking for 26 exceeds the 25 rights that remain after 50 - 25.
        assertFailsWith<RgbLibException.InsufficientAssignments> { wallet.inflate(online, ifa, listOf(26u), 1u, 1u) }
        assertFailsWith<RgbLibException.UnsupportedInflation> { wallet.inflate(online, nia, listOf(1u), 1u, 1u) }
    }

    @Test
    fun burnsAssets() {
        val nia = wallet.issueAssetNia("NIA", "Nia", 0u, listOf(600u, 400u)).assetId
        // The two burns remove 100 and then 50 from 1000, which leaves 850 after refresh, while
        // knownCirculatingSupply stays at 1000.
        val begin = wallet.burnBegin(online, nia, 100u, 1u, 1u, false)
        wallet.burnEnd(online, wallet.signPsbt(begin.psbt))
        wallet.burn(online, nia, 50u, 1u, 1u)
        wallet.refresh(online, null, listOf(), false)
        assertEquals(Balance(850u, 850u, 850u), wallet.getAssetBalance(nia))
        assertEquals(1000u, wallet.getAssetMetadata(nia).knownCirculatingSupply)
        assertTrue(wallet.listTransfers(nia).all { it.status == TransferStatus.SETTLED })
        // 851 is one more than the 850 left.
        assertFailsWith<RgbLibException.InsufficientAssignments> { wallet.burn(online, nia, 851u, 1u, 1u) }
    }
}

package org.ralratia.example

import com.sun.jna.Library
import com.sun.jna.Native
import java.nio.file.Files
import org.ralratia.*

/**
 * The stand-in's faucet: pays an address as a regtest faucet and a mined block would. It is the
 * only thing this example does beyond the bindings' API.
 */
interface StandInChain : Library {
    fun uniffi_rgb_lib_standin_fund(address: String, sats: Long): Int
}

/**
 * Two regtest wallets: the first issues an NIA asset and sends part of it to an invoice of the
 * second.
 */
fun main() {
    val chain = Native.load("uniffi_rgb_lib", StandInChain::class.java)
    val network = BitcoinNetwork.REGTEST
    val endpoints = listOf("rpc://proxy.example/json-rpc")
    val (sender, receiver) = List(2) {
        val keys = generateKeys(network)
        val dataDir = Files.createTempDirectory("rgb-example").toString()
        Wallet(
            WalletData(dataDir, network, DatabaseType.SQLITE, AssetSchema.values().toList()),
            SinglesigKeys(keys.accountXpubVanilla, keys.accountXpubColored, null, keys.masterFingerprint, keys.mnemonic, WitnessVersion.TAPROOT),
        )
    }
    val options = OnlineOptions("tcp://localhost:50001", false, 1u)
    val senderOnline = sender.goOnline(options)
    val receiverOnline = receiver.goOnline(options)
    val syncOptions = SyncOptions(SyncKeychain.Vanilla(1u), SyncStrategy.FULL)
    for ((wallet, online) in listOf(sender to senderOnline, receiver to receiverOnline)) {
        chain.uniffi_rgb_lib_standin_fund(wallet.getAddress(), 100_000)
        wallet.sync(online, syncOptions)
        println("UTXOs created: " + wallet.createUtxos(online, false, null, null, 2uL, false))
    }

    val asset = sender.issueAssetNia("EXA", "Example asset", 0u, listOf(1000uL, 500uL))
    println("Issued: $asset")
    val receiveData = receiver.blindReceive(null, Assignment.Fungible(300uL), 0uL, endpoints, 1u)
    println("Invoice: ${receiveData.invoice}")
    val recipient = Recipient(receiveData.recipientId, null, Assignment.Fungible(300uL), endpoints)
    println("Sent: " + sender.send(senderOnline, mapOf(asset.assetId to listOf(recipient)), false, 2uL, 1u, 0uL))
    repeat(2) {
        receiver.refresh(receiverOnline, null, emptyList(), false)
        sender.refresh(senderOnline, null, emptyList(), false)
    }

    for ((name, wallet) in listOf("Sender" to sender, "Receiver" to receiver)) {
        println("$name balance: ${wallet.getAssetBalance(asset.assetId)}")
        wallet.listTransfers(asset.assetId).forEach { println("$name transfer: $it") }
        wallet.close()
    }
}

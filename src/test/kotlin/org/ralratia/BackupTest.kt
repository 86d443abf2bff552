/*
 * Checks that a password-protected backup restores a wallet's bitcoin balance and CFA media into a
 * fresh data dir. The test funds the wallet, issues an asset, backs it up and deletes the wallet's
 * own dir before restoreBackup. The Wallet rebuilt with the same keys can therefore read only what
 * the backup held.
 */
package org.ralratia

import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class BackupTest {
    @Test
    fun restoresWhatWasBackedUp() {
        val wallet = StandIn.wallet()
        StandIn.fund(wallet.getAddress(), 7_000u)
        wallet.createUtxos(StandIn.online(wallet), false, 1u, 1_000u, 1u, false)
        val file = File.createTempFile("media", ".txt").apply { writeText("a picture") }
        val cfa = wallet.issueAssetCfa("Cfa", null, 0u, listOf(10u), file.path)
        val backup = Files.createTempDirectory("backup").resolve("wallet.backup").toString()
        // backupInfo reads true before the backup, false right after it, and true again once
        // getAddress has run.
        assertTrue(wallet.backupInfo())
        wallet.backup(backup, "secret")
        assertFalse(wallet.backupInfo())
        wallet.getAddress()
        assertTrue(wallet.backupInfo())
        val dataDir = Files.createTempDirectory("restored").toString()
        assertFailsWith<RgbLibException.WrongPassword> { restoreBackup(backup, "guess", dataDir) }
        File(wallet.getWalletDir()).deleteRecursively()
        restoreBackup(backup, "secret", dataDir)
        val restored = Wallet(StandIn.walletData(dataDir), wallet.getKeys())
        // Settled vanilla plus colored must come back as the 7000 funded less 150.
        assertEquals(7_000uL - 150u, restored.getBtcBalance(null, true).let { it.vanilla.settled + it.colored.settled })
        val media = restored.listAssets(listOf()).cfa!!.single().media!!
        assertEquals(File(restored.getMediaDir(), cfa.media!!.digest).path to "a picture", media.filePath to File(media.filePath).readText())
        assertFalse(restored.backupInfo())
    }
}

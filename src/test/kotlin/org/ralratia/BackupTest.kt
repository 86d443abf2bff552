package org.ralratia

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
        wallet.sync(StandIn.online(wallet), SyncOptions(SyncKeychain.Colored, SyncStrategy.FULL))
        val file = Files.createTempDirectory("backup").resolve("wallet.backup").toString()
        assertTrue(wallet.backupInfo())
        wallet.backup(file, "secret")
        assertFalse(wallet.backupInfo())
        wallet.getAddress()
        assertTrue(wallet.backupInfo())
        val dataDir = Files.createTempDirectory("restored").toString()
        assertFailsWith<RgbLibException.WrongPassword> { restoreBackup(file, "guess", dataDir) }
        restoreBackup(file, "secret", dataDir)
        val restored = Wallet(StandIn.walletData(dataDir), wallet.getKeys())
        assertEquals(7_000uL, restored.getBtcBalance(null, true).vanilla.settled)
        assertFalse(restored.backupInfo())
    }
}

package org.ralratia

/**
 * Restores a wallet from the backup file at backupPath, encrypted with password, into dataDir.
 */
@Throws(RgbLibException::class)
fun restoreBackup(backupPath: String, password: String, dataDir: String) =
    uniffiRustCallWithError(RgbLibException) { status ->
        UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_func_restore_backup(FfiConverterString.lower(backupPath), FfiConverterString.lower(password), FfiConverterString.lower(dataDir), status)
    }

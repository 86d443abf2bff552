package org.ralratia

/**
 * Derives the keys of an existing mnemonic for the given network.
 */
@Throws(RgbLibException::class)
fun restoreKeys(bitcoinNetwork: BitcoinNetwork, mnemonic: String): Keys =
    FfiConverterTypeKeys.lift(uniffiRustCallWithError(RgbLibException) { status ->
        UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_func_restore_keys(FfiConverterTypeBitcoinNetwork.lower(bitcoinNetwork), FfiConverterString.lower(mnemonic), status)
    })

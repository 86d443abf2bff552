package org.ralratia

/**
 * Generates a new mnemonic and the keys derived from it for the given network.
 */
fun generateKeys(bitcoinNetwork: BitcoinNetwork): Keys =
    FfiConverterTypeKeys.lift(uniffiRustCall() { status ->
        UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_func_generate_keys(FfiConverterTypeBitcoinNetwork.lower(bitcoinNetwork), status)
    })

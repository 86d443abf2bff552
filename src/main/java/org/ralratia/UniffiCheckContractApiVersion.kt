package org.ralratia

/**
 * Refuses a library built for another contract version than these bindings.
 */
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The version these bindings were written against
    val bindings_contract_version = 29
    // The version the loaded library reports
    val scaffolding_contract_version = lib.ffi_rgblibuniffi_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

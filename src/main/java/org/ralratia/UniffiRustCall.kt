package org.ralratia

/**
 * For calls that declare no error: an error status there can only be unexpected.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(NullCallStatusErrorHandler, callback)
}

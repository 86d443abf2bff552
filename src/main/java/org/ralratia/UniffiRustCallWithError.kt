package org.ralratia

/**
 * Runs a native call with a fresh status and throws what the status reports: the handler's
 * exception for an error, InternalException for a panic.
 */
internal inline fun <U, E: Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

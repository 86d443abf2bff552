package org.ralratia

/**
 * Turns the error buffer of a call that reported an error into the exception it stands for.
 *
 * @suppress
 */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/*
 * Turns an error buffer from a native call into an InternalException, freeing the buffer without
 * reading it.
 */
package org.ralratia

public object NullCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<org.ralratia.InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): org.ralratia.InternalException {
        RustBuffer.free(error_buf)
        return org.ralratia.InternalException("Unexpected CALL_ERROR")
    }
}

package org.ralratia

import com.sun.jna.Callback

/**
 * Called by the native side when a future can make progress.
 */
internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(`data`: Long, `pollResult`: Byte)
}

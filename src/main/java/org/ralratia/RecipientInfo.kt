package org.ralratia

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * What a recipient ID says about the recipient: its network and its kind.
 */
open class RecipientInfo :
    Disposable,
    AutoCloseable {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    constructor(`recipientId`: kotlin.String) :
        this(
    pointer =
        uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_constructor_recipientinfo_new(FfiConverterString.lower(`recipientId`), status) })

    protected val pointer: Pointer
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_free_recipientinfo(pointer, status)
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_clone_recipientinfo(pointer, status)
        }
    }

    fun `network`(): BitcoinNetwork =
        callWithPointer {
    FfiConverterTypeBitcoinNetwork.lift(uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_recipientinfo_network(it, status)
})
}

    fun `recipientType`(): RecipientType =
        callWithPointer {
    FfiConverterTypeRecipientType.lift(uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_recipientinfo_recipient_type(it, status)
})
}

    companion object
}

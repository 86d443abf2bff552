package org.ralratia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Invoice: Disposable, AutoCloseable, InvoiceInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // If close is never called, the cleaner frees the native object once this wrapper becomes
        // unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // Handle 0 marks an object with nothing to free. The clean action skips it, and
        // uniffiCloneHandle rejects it.
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, each running call adds one, and the native object is
    // freed when the count reaches 0. For example, a call raises 1 to 2, destroy during that call
    // drops it to 1, and the end of the call reaches 0 and frees it.
    private val callCounter = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * @suppress
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun<R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a clone from uniffiCloneHandle, not the stored handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_free_invoice(handle, status)
            }
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_clone_invoice(handle, status)
        }
    }

    // An invalid string fails with RgbLibException before any wrapper is built.
    constructor(invoiceString: kotlin.String) :
        this(UniffiWithHandle, uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_constructor_invoice_new(FfiConverterString.lower(invoiceString),status)
})

    override fun invoiceData()
        : InvoiceData =
        callWithHandle {
    FfiConverterTypeInvoiceData.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_invoice_invoice_data(it,  _status)
})
}
    override fun invoiceString()
        : kotlin.String =
        callWithHandle {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_invoice_invoice_string(it,  _status)
})
}
    

    

    companion object {

    }
    

}

package org.ralratia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A transport endpoint string, parsed: what kind of transport it names.
 */
open class TransportEndpoint: Disposable, AutoCloseable
{

    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1L)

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

    internal inline fun<R> callWithHandle(block: (handle: Long) -> R): R {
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
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_free_transportendpoint(handle, status)
            }
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_clone_transportendpoint(handle, status)
        }
    }

    // An invalid endpoint fails with RgbLibException before any wrapper is built.
    constructor(transportEndpoint: kotlin.String) :
        this(UniffiWithHandle, uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_constructor_transportendpoint_new(FfiConverterString.lower(transportEndpoint),status)
})

    fun transportType()
        : TransportType =
        callWithHandle {
    FfiConverterTypeTransportType.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_transportendpoint_transport_type(it,  _status)
})
}

    companion object
}

package org.ralratia

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A Bitcoin address, checked against the network it is meant for. Building one is the check: it
 * has no methods.
 */
open class Address :
    Disposable,
    AutoCloseable {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    constructor(`addressString`: kotlin.String, `bitcoinNetwork`: BitcoinNetwork) :
        this(
    pointer =
        uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_constructor_address_new(FfiConverterString.lower(`addressString`), FfiConverterTypeBitcoinNetwork.lower(`bitcoinNetwork`), status) })

    protected val pointer: Pointer
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            cleanable.clean()
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_free_address(pointer, status)
            }
        }
    }

    companion object
}

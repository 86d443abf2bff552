/*
 * Wraps a native wallet object reached through JNA and exposes each of its operations as a Kotlin
 * method. Each operation runs through callWithPointer, which raises a shared atomic call counter
 * and passes a cloned handle to a block. The block lowers the Kotlin arguments with FfiConverter
 * objects, calls the matching UniffiLib function with a status out-parameter, and lifts the native
 * result back into a Kotlin value. The counter starts at 1 for the owner, and destroy or close
 * gives that reference up. Whichever decrement reaches zero runs the cleaner action that frees the
 * native object, and later calls then throw IllegalStateException. Several operations also come as
 * a begin/end pair, where the end method takes a signedPsbt string.
 */
package org.ralratia

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds one native wallet handle and keeps it alive while calls are in flight. It implements
 * Disposable and AutoCloseable, so callers can release it with destroy(), close() or a Kotlin use
 * block.
 */
open class Wallet :
    Disposable,
    AutoCloseable,
    WalletInterface {

    /**
     * Takes ownership of an existing native handle and registers a cleaner action for it at once,
     * so the handle has a free path from the moment the object exists.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // A fake object has no native handle; any method that reaches uniffiClonePointer hits
        // pointer!! and throws a NullPointerException.
        this.pointer = null
        // The clean action is still registered, but it captures a null pointer, so its run() has
        // nothing to free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * The native constructor runs inside the argument expression, before this(pointer) is reached.
     * If it fails, RgbLibException propagates and no Wallet instance or cleaner registration is
     * ever created.
     */
    constructor(walletData: WalletData, keys: SinglesigKeys) :
        this(
    
    // Call the (fallible) function before creating any half-baked object instances.
    pointer =
        uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_constructor_wallet_new(FfiConverterTypeWalletData.lower(walletData), FfiConverterTypeSinglesigKeys.lower(keys), status) })

    /**
     * Nullable only because of the NoPointer constructor; every real instance stores a non-null
     * handle here.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Makes destroy idempotent, so the owner's single reference in callCounter is released no more
     * than once, however many times destroy or close is called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the owner's reference (the initial 1) plus one for each call currently inside
     * callWithPointer. The native object is freed exactly when this count first reaches 0.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Drops the owner's reference. If no call is in flight, the count goes from 1 to 0 and the
     * handle is freed here; otherwise the last finishing call frees it.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs the registered UniffiCleanAction, which calls the native free function for
                // this wallet's handle.
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // close and destroy share one release path, so mixing them cannot decrement the counter
        // twice.
        this.destroy()
    }

    /**
     * Pins the object for the length of block. The method raises callCounter, hands block a cloned
     * handle, and lowers the counter in finally. For example, with no calls the counter is 1; a
     * call raises it to 2; destroy during that call brings it to 1; when the call ends it drops to
     * 0 and the handle is freed then, not mid-call.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The counter is read and then updated with compareAndSet. If another thread changed
            // it in between, the set fails and the loop rereads, so no increment is lost.
            val c = this.callCounter.get()
            // Zero means destroy has already released the owner's reference and no call held the
            // object, so the handle is freed or about to be. Starting a call now would use a dead
            // handle.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // At Long.MAX_VALUE, c + 1 would wrap to Long.MIN_VALUE and break the zero test, so
            // the call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Each call receives a fresh clone from uniffiClonePointer rather than the stored
            // pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when destroy happened while this call was in flight, so the freeing is
                // deferred to the last call to finish.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Called by the cleaner after clean() or when the cleaner fires for this registration. It
         * holds only the raw pointer, so running it never needs the Wallet instance.
         */
        override fun run() {
            // A null pointer comes from the NoPointer constructor, and then no free call is made.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_free_wallet(ptr, status)
                }
            }
        }
    }
    
    /**
     * Asks the native side to clone the wallet handle. It uses uniffiRustCall rather than the
     * error-mapping variant, so no RgbLibException is declared here.
     */
    fun uniffiClonePointer(): Pointer {
        // The stored pointer is force-unwrapped, so for a NoPointer instance this line throws a
        // NullPointerException before any native call.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_clone_wallet(pointer!!, status)
        }
    }

    /**
     * Lowers both strings and calls the native backup function. Nothing is lifted, so the method
     * returns Unit, and native errors go through RgbLibException's handler.
     */
    @Throws(RgbLibException::class)
    override fun `backup`(`backupPath`: String, `password`: String) =
        callWithPointer { offHeapPointer ->
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_backup(
        offHeapPointer,
        FfiConverterString.lower(`backupPath`),
        FfiConverterString.lower(`password`),
        status)
}
}



    /**
     * Takes no arguments beyond the handle and lifts the native result with FfiConverterBoolean.
     */
    @Throws(RgbLibException::class)
    override fun `backupInfo`(): kotlin.Boolean =
        
    callWithPointer { offHeapPointer ->
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_backup_info(
        offHeapPointer,
        status)
})
}



    /**
     * A null assetId is lowered as an absent optional, not a default value.
     * minConfirmations is a UByte, so it ranges from 0 to 255.
     */
    @Throws(RgbLibException::class)
    override fun `blindReceive`(`assetId`: kotlin.String?, `assignment`: Assignment, `expirationTimestamp`: kotlin.ULong, `transportEndpoints`: List<kotlin.String>, `minConfirmations`: kotlin.UByte): ReceiveData =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeReceiveData.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_blind_receive(
        offHeapPointer,
        FfiConverterOptionalString.lower(`assetId`),FfiConverterTypeAssignment.lower(`assignment`),FfiConverterULong.lower(`expirationTimestamp`),FfiConverterSequenceString.lower(`transportEndpoints`),FfiConverterUByte.lower(`minConfirmations`),
        status)
})
}



    /**
     * num and size are optional, so null passes through their Optional converters rather than as
     * zero. The returned UByte is lifted from the native result.
     */
    @Throws(RgbLibException::class)
    override fun `createUtxos`(`online`: Online, `upTo`: kotlin.Boolean, `num`: kotlin.UByte?, `size`: kotlin.UInt?, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean): kotlin.UByte =
        
    callWithPointer { offHeapPointer ->
    FfiConverterUByte.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_create_utxos(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterBoolean.lower(`upTo`),FfiConverterOptionalUByte.lower(`num`),FfiConverterOptionalUInt.lower(`size`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * This is the split form of createUtxos; it returns a String and takes the same arguments and
     * dryRun.
     */
    @Throws(RgbLibException::class)
    override fun `createUtxosBegin`(`online`: Online, `upTo`: kotlin.Boolean, `num`: kotlin.UByte?, `size`: kotlin.UInt?, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean, `dryRun`: kotlin.Boolean): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_create_utxos_begin(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterBoolean.lower(`upTo`),FfiConverterOptionalUByte.lower(`num`),FfiConverterOptionalUInt.lower(`size`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`skipSync`),FfiConverterBoolean.lower(`dryRun`),
        status)
})
}



    /**
     * Takes the online handle and the signed PSBT string, and returns the UByte lifted from the
     * native result. It is the end half of the createUtxosBegin pair.
     */
    @Throws(RgbLibException::class)
    override fun `createUtxosEnd`(`online`: Online, `signedPsbt`: kotlin.String): kotlin.UByte =
        
    callWithPointer { offHeapPointer ->
    FfiConverterUByte.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_create_utxos_end(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * A null batchTransferIdx is lowered through FfiConverterOptionalInt as an absent value rather
     * than as index 0. The Boolean result is lifted from the native reply.
     */
    @Throws(RgbLibException::class)
    override fun `deleteTransfers`(`batchTransferIdx`: kotlin.Int?, `noAssetOnly`: kotlin.Boolean): kotlin.Boolean =
        
    callWithPointer { offHeapPointer ->
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_delete_transfers(
        offHeapPointer,
        FfiConverterOptionalInt.lower(`batchTransferIdx`),FfiConverterBoolean.lower(`noAssetOnly`),
        status)
})
}



    /**
     * The one-shot form of the drainToBegin/drainToEnd pair. It lowers the address string and
     * ULong feeRate, and returns the String lifted from the native result.
     */
    @Throws(RgbLibException::class)
    override fun `drainTo`(`online`: Online, `address`: kotlin.String, `feeRate`: kotlin.ULong): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_drain_to(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`address`),FfiConverterULong.lower(`feeRate`),
        status)
})
}



    /**
     * Takes the same arguments as drainTo plus dryRun, and returns a String lifted from the native
     * reply.
     */
    @Throws(RgbLibException::class)
    override fun `drainToBegin`(`online`: Online, `address`: kotlin.String, `feeRate`: kotlin.ULong, `dryRun`: kotlin.Boolean): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_drain_to_begin(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`address`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`dryRun`),
        status)
})
}



    /**
     * Closes the drainToBegin pair by passing the signed PSBT string, and lifts a String result.
     */
    @Throws(RgbLibException::class)
    override fun `drainToEnd`(`online`: Online, `signedPsbt`: kotlin.String): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_drain_to_end(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * Unlike deleteTransfers, this requires an Online value and adds skipSync. batchTransferIdx is
     * still optional, and null is lowered as an absent Int.
     */
    @Throws(RgbLibException::class)
    override fun `failTransfers`(`online`: Online, `batchTransferIdx`: kotlin.Int?, `noAssetOnly`: kotlin.Boolean, `skipSync`: kotlin.Boolean): kotlin.Boolean =
        
    callWithPointer { offHeapPointer ->
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_fail_transfers(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterOptionalInt.lower(`batchTransferIdx`),FfiConverterBoolean.lower(`noAssetOnly`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * Takes a single PSBT string and returns the String lifted from the native call. No Online
     * argument is passed.
     */
    @Throws(RgbLibException::class)
    override fun `finalizePsbt`(`signedPsbt`: kotlin.String): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_finalize_psbt(
        offHeapPointer,
        FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * A read through the handle with no arguments. Errors still go through RgbLibException's
     * handler.
     */
    @Throws(RgbLibException::class)
    override fun `getAddress`(): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_address(
        offHeapPointer,
        status)
})
}



    /**
     * The assetId string is lowered and the result is lifted into a Balance by
     * FfiConverterTypeBalance.
     */
    @Throws(RgbLibException::class)
    override fun `getAssetBalance`(`assetId`: kotlin.String): Balance =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeBalance.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_asset_balance(
        offHeapPointer,
        FfiConverterString.lower(`assetId`),
        status)
})
}



    /**
     * Same shape as getAssetBalance, but the result is lifted into Metadata.
     */
    @Throws(RgbLibException::class)
    override fun `getAssetMetadata`(`assetId`: kotlin.String): Metadata =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeMetadata.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_asset_metadata(
        offHeapPointer,
        FfiConverterString.lower(`assetId`),
        status)
})
}



    /**
     * online is nullable here and goes through FfiConverterOptionalTypeOnline, so the call can be
     * made without an Online value. skipSync is passed alongside it.
     */
    @Throws(RgbLibException::class)
    override fun `getBtcBalance`(`online`: Online?, `skipSync`: kotlin.Boolean): BtcBalance =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeBtcBalance.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_btc_balance(
        offHeapPointer,
        FfiConverterOptionalTypeOnline.lower(`online`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * blocks is a UShort, so it ranges from 0 to 65535. The native result is lifted as a Double.
     */
    @Throws(RgbLibException::class)
    override fun `getFeeEstimation`(`online`: Online, `blocks`: kotlin.UShort): kotlin.Double =
        
    callWithPointer { offHeapPointer ->
    FfiConverterDouble.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_fee_estimation(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterUShort.lower(`blocks`),
        status)
})
}



    /**
     * Uses uniffiRustCall without an error handler, so no RgbLibException is declared. It can
     * still fail with IllegalStateException from callWithPointer after destroy.
     */
    override fun `getMediaDir`(): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_media_dir(
        offHeapPointer,
        status)
})
}



    /**
     * Non-throwing read like getMediaDir. It lifts WalletData, the same type the secondary
     * constructor lowers.
     */
    override fun `getWalletData`(): WalletData =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeWalletData.lift(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_wallet_data(
        offHeapPointer,
        status)
})
}



    /**
     * Non-throwing read of a String, following the same path as getMediaDir.
     */
    override fun `getWalletDir`(): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_wallet_dir(
        offHeapPointer,
        status)
})
}



    /**
     * Lowers OnlineOptions and lifts an Online value. Many other methods here take an Online value
     * as their first argument.
     */
    @Throws(RgbLibException::class)
    override fun `goOnline`(`onlineOptions`: OnlineOptions): Online =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOnline.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_go_online(
        offHeapPointer,
        FfiConverterTypeOnlineOptions.lower(`onlineOptions`),
        status)
})
}



    /**
     * inflationAmounts is lowered as a sequence of ULong values, and minConfirmations is a UByte.
     * The result is lifted into an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `inflate`(`online`: Online, `assetId`: kotlin.String, `inflationAmounts`: List<kotlin.ULong>, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte): OperationResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_inflate(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`assetId`),FfiConverterSequenceULong.lower(`inflationAmounts`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),
        status)
})
}



    /**
     * This is the split form of inflate, returning the PSBT in an InflateBeginResult; inflateEnd
     * takes the signed PSBT and returns an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `inflateBegin`(`online`: Online, `assetId`: kotlin.String, `inflationAmounts`: List<kotlin.ULong>, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte, `dryRun`: kotlin.Boolean): InflateBeginResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeInflateBeginResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_inflate_begin(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`assetId`),FfiConverterSequenceULong.lower(`inflationAmounts`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),FfiConverterBoolean.lower(`dryRun`),
        status)
})
}



    /**
     * Takes the signed PSBT string and lifts an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `inflateEnd`(`online`: Online, `signedPsbt`: kotlin.String): OperationResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_inflate_end(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * details and filePath are optional strings, lowered as absent when null. amounts is a ULong
     * sequence, and the result is lifted into AssetCfa.
     */
    @Throws(RgbLibException::class)
    override fun `issueAssetCfa`(`name`: kotlin.String, `details`: kotlin.String?, `precision`: kotlin.UByte, `amounts`: List<kotlin.ULong>, `filePath`: kotlin.String?): AssetCfa =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeAssetCFA.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_issue_asset_cfa(
        offHeapPointer,
        FfiConverterString.lower(`name`),FfiConverterOptionalString.lower(`details`),FfiConverterUByte.lower(`precision`),FfiConverterSequenceULong.lower(`amounts`),FfiConverterOptionalString.lower(`filePath`),
        status)
})
}



    /**
     * Both amount lists are sequences of ULong values.
     */
    @Throws(RgbLibException::class)
    override fun `issueAssetIfa`(`ticker`: kotlin.String, `name`: kotlin.String, `precision`: kotlin.UByte, `amounts`: List<kotlin.ULong>, `inflationAmounts`: List<kotlin.ULong>, `rejectListUrl`: kotlin.String?): AssetIfa =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeAssetIFA.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_issue_asset_ifa(
        offHeapPointer,
        FfiConverterString.lower(`ticker`),FfiConverterString.lower(`name`),FfiConverterUByte.lower(`precision`),FfiConverterSequenceULong.lower(`amounts`),FfiConverterSequenceULong.lower(`inflationAmounts`),FfiConverterOptionalString.lower(`rejectListUrl`),
        status)
})
}



    /**
     * The only optional-free issue method; all four arguments are required. The result is lifted
     * into AssetNia.
     */
    @Throws(RgbLibException::class)
    override fun `issueAssetNia`(`ticker`: kotlin.String, `name`: kotlin.String, `precision`: kotlin.UByte, `amounts`: List<kotlin.ULong>): AssetNia =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeAssetNIA.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_issue_asset_nia(
        offHeapPointer,
        FfiConverterString.lower(`ticker`),FfiConverterString.lower(`name`),FfiConverterUByte.lower(`precision`),FfiConverterSequenceULong.lower(`amounts`),
        status)
})
}



    /**
     * details and mediaFilePath may be null, while attachmentsFilePaths is a required list that
     * may be empty. The result is lifted into AssetUda.
     */
    @Throws(RgbLibException::class)
    override fun `issueAssetUda`(`ticker`: kotlin.String, `name`: kotlin.String, `details`: kotlin.String?, `precision`: kotlin.UByte, `mediaFilePath`: kotlin.String?, `attachmentsFilePaths`: List<kotlin.String>): AssetUda =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeAssetUDA.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_issue_asset_uda(
        offHeapPointer,
        FfiConverterString.lower(`ticker`),FfiConverterString.lower(`name`),FfiConverterOptionalString.lower(`details`),FfiConverterUByte.lower(`precision`),FfiConverterOptionalString.lower(`mediaFilePath`),FfiConverterSequenceString.lower(`attachmentsFilePaths`),
        status)
})
}



    /**
     * Lowers the list of AssetSchema values through a sequence converter and lifts the native
     * reply into Assets.
     */
    @Throws(RgbLibException::class)
    override fun `listAssets`(`filterAssetSchemas`: List<AssetSchema>): Assets =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeAssets.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_list_assets(
        offHeapPointer,
        FfiConverterSequenceTypeAssetSchema.lower(`filterAssetSchemas`),
        status)
})
}



    /**
     * online is optional, as in getBtcBalance. The native sequence is lifted into a
     * List<Transaction>.
     */
    @Throws(RgbLibException::class)
    override fun `listTransactions`(`online`: Online?, `skipSync`: kotlin.Boolean): List<Transaction> =
        
    callWithPointer { offHeapPointer ->
    FfiConverterSequenceTypeTransaction.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_list_transactions(
        offHeapPointer,
        FfiConverterOptionalTypeOnline.lower(`online`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * assetId is optional, and null is lowered as an absent string. The result is lifted as a
     * List<Transfer>.
     */
    @Throws(RgbLibException::class)
    override fun `listTransfers`(`assetId`: kotlin.String?): List<Transfer> =
        
    callWithPointer { offHeapPointer ->
    FfiConverterSequenceTypeTransfer.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_list_transfers(
        offHeapPointer,
        FfiConverterOptionalString.lower(`assetId`),
        status)
})
}



    /**
     * online is optional, and two Boolean flags follow it. The result is lifted into a
     * List<Unspent>.
     */
    @Throws(RgbLibException::class)
    override fun `listUnspents`(`online`: Online?, `settledOnly`: kotlin.Boolean, `skipSync`: kotlin.Boolean): List<Unspent> =
        
    callWithPointer { offHeapPointer ->
    FfiConverterSequenceTypeUnspent.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_list_unspents(
        offHeapPointer,
        FfiConverterOptionalTypeOnline.lower(`online`),FfiConverterBoolean.lower(`settledOnly`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * Lowers an optional assetId and a list of RefreshFilter values. The result is lifted into a
     * map keyed by Int, with RefreshedTransfer values.
     */
    @Throws(RgbLibException::class)
    override fun `refresh`(`online`: Online, `assetId`: kotlin.String?, `filter`: List<RefreshFilter>, `skipSync`: kotlin.Boolean): Map<kotlin.Int, RefreshedTransfer> =
        
    callWithPointer { offHeapPointer ->
    FfiConverterMapIntTypeRefreshedTransfer.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_refresh(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterOptionalString.lower(`assetId`),FfiConverterSequenceTypeRefreshFilter.lower(`filter`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * recipientMap is lowered as a map from String to a list of Recipient. The call also passes
     * the donation flag, a ULong feeRate, a UByte minConfirmations and a ULong
     * expirationTimestamp, and lifts an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `send`(`online`: Online, `recipientMap`: Map<kotlin.String, List<Recipient>>, `donation`: kotlin.Boolean, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte, `expirationTimestamp`: kotlin.ULong): OperationResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_send(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterMapStringSequenceTypeRecipient.lower(`recipientMap`),FfiConverterBoolean.lower(`donation`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),FfiConverterULong.lower(`expirationTimestamp`),
        status)
})
}



    /**
     * This is the split form of send, returning the PSBT in a SendBeginResult; sendEnd takes the
     * signed PSBT and returns an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `sendBegin`(`online`: Online, `recipientMap`: Map<kotlin.String, List<Recipient>>, `donation`: kotlin.Boolean, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte, `expirationTimestamp`: kotlin.ULong, `dryRun`: kotlin.Boolean): SendBeginResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeSendBeginResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_send_begin(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterMapStringSequenceTypeRecipient.lower(`recipientMap`),FfiConverterBoolean.lower(`donation`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),FfiConverterULong.lower(`expirationTimestamp`),FfiConverterBoolean.lower(`dryRun`),
        status)
})
}



    /**
     * Takes a ULong amount and feeRate for one address, and returns the String lifted from the
     * native result. It is the one-shot form of the sendBtcBegin/sendBtcEnd pair.
     */
    @Throws(RgbLibException::class)
    override fun `sendBtc`(`online`: Online, `address`: kotlin.String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_send_btc(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`address`),FfiConverterULong.lower(`amount`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`skipSync`),
        status)
})
}



    /**
     * Takes sendBtc's arguments plus dryRun, and returns a String.
     */
    @Throws(RgbLibException::class)
    override fun `sendBtcBegin`(`online`: Online, `address`: kotlin.String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean, `dryRun`: kotlin.Boolean): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_send_btc_begin(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`address`),FfiConverterULong.lower(`amount`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`skipSync`),FfiConverterBoolean.lower(`dryRun`),
        status)
})
}



    /**
     * Takes the signed PSBT string and returns a String, matching the drainToEnd shape.
     */
    @Throws(RgbLibException::class)
    override fun `sendBtcEnd`(`online`: Online, `signedPsbt`: kotlin.String): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_send_btc_end(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * Takes the signed PSBT string and lifts an OperationResult, like inflateEnd and burnEnd.
     */
    @Throws(RgbLibException::class)
    override fun `sendEnd`(`online`: Online, `signedPsbt`: kotlin.String): OperationResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_send_end(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * Takes an unsignedPsbt string and returns the String lifted from the native call. It needs no
     * Online value, so it can be paired with the begin/end methods.
     */
    @Throws(RgbLibException::class)
    override fun `signPsbt`(`unsignedPsbt`: kotlin.String): kotlin.String =
        
    callWithPointer { offHeapPointer ->
    FfiConverterString.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_sign_psbt(
        offHeapPointer,
        FfiConverterString.lower(`unsignedPsbt`),
        status)
})
}



    /**
     * Lowers Online and SyncOptions. No result is lifted, so the method returns Unit.
     */
    @Throws(RgbLibException::class)
    override fun `sync`(`online`: Online, `options`: SyncOptions) =
        callWithPointer { offHeapPointer ->
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_sync(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterTypeSyncOptions.lower(`options`),
        status)
}
}



    /**
     * Takes the same parameters and converters as blindReceive but calls a different native
     * function. Both lift a ReceiveData.
     */
    @Throws(RgbLibException::class)
    override fun `witnessReceive`(`assetId`: kotlin.String?, `assignment`: Assignment, `expirationTimestamp`: kotlin.ULong, `transportEndpoints`: List<kotlin.String>, `minConfirmations`: kotlin.UByte): ReceiveData =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeReceiveData.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_witness_receive(
        offHeapPointer,
        FfiConverterOptionalString.lower(`assetId`),FfiConverterTypeAssignment.lower(`assignment`),FfiConverterULong.lower(`expirationTimestamp`),FfiConverterSequenceString.lower(`transportEndpoints`),FfiConverterUByte.lower(`minConfirmations`),
        status)
})
}



    /**
     * Lowers the txid string and returns Unit. Errors go through RgbLibException's handler.
     */
    @Throws(RgbLibException::class)
    override fun `abortPendingVanillaTx`(`txid`: kotlin.String) =
        callWithPointer { offHeapPointer ->
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_abort_pending_vanilla_tx(
        offHeapPointer,
        FfiConverterString.lower(`txid`),
        status)
}
}



    /**
     * Takes a single ULong amount for one assetId, and lifts an OperationResult. It is the
     * one-shot form of the burnBegin/burnEnd pair.
     */
    @Throws(RgbLibException::class)
    override fun `burn`(`online`: Online, `assetId`: kotlin.String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte): OperationResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_burn(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`assetId`),FfiConverterULong.lower(`amount`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),
        status)
})
}



    /**
     * This is the split form of burn; burnEnd takes the signed PSBT and returns an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `burnBegin`(`online`: Online, `assetId`: kotlin.String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte, `dryRun`: kotlin.Boolean): BurnBeginResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeBurnBeginResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_burn_begin(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`assetId`),FfiConverterULong.lower(`amount`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),FfiConverterBoolean.lower(`dryRun`),
        status)
})
}



    /**
     * Takes the signed PSBT string and lifts an OperationResult.
     */
    @Throws(RgbLibException::class)
    override fun `burnEnd`(`online`: Online, `signedPsbt`: kotlin.String): OperationResult =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_burn_end(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`signedPsbt`),
        status)
})
}



    /**
     * Non-throwing read that lifts WalletDescriptors.
     */
    override fun `getDescriptors`(): WalletDescriptors =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeWalletDescriptors.lift(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_descriptors(
        offHeapPointer,
        status)
})
}



    /**
     * Non-throwing read that lifts SinglesigKeys, the same type the secondary constructor lowers.
     */
    override fun `getKeys`(): SinglesigKeys =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeSinglesigKeys.lift(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_get_keys(
        offHeapPointer,
        status)
})
}



    /**
     * Takes a psbt string and lifts a PsbtInspection. No Online value is passed.
     */
    @Throws(RgbLibException::class)
    override fun `inspectPsbt`(`psbt`: kotlin.String): PsbtInspection =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypePsbtInspection.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_inspect_psbt(
        offHeapPointer,
        FfiConverterString.lower(`psbt`),
        status)
})
}



    /**
     * Lowers two strings and a ULong entropy, and lifts an RgbInspection.
     */
    @Throws(RgbLibException::class)
    override fun `inspectRgbTransfer`(`psbt`: kotlin.String, `fasciaPath`: kotlin.String, `entropy`: kotlin.ULong): RgbInspection =
        
    callWithPointer { offHeapPointer ->
    FfiConverterTypeRgbInspection.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_inspect_rgb_transfer(
        offHeapPointer,
        FfiConverterString.lower(`psbt`),FfiConverterString.lower(`fasciaPath`),FfiConverterULong.lower(`entropy`),
        status)
})
}



    /**
     * Takes no arguments and lifts a List<PendingVanillaTx>. Entries can be passed by txid to
     * abortPendingVanillaTx.
     */
    @Throws(RgbLibException::class)
    override fun `listPendingVanillaTxs`(): List<PendingVanillaTx> =
        
    callWithPointer { offHeapPointer ->
    FfiConverterSequenceTypePendingVanillaTx.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_list_pending_vanilla_txs(
        offHeapPointer,
        status)
})
}



    /**
     * A null result means there was nothing to do.
     */
    @Throws(RgbLibException::class)
    override fun `provideOutOfBandAck`(`online`: Online, `recipientId`: kotlin.String): OperationResult? =
        
    callWithPointer { offHeapPointer ->
    FfiConverterOptionalTypeOperationResult.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_provide_out_of_band_ack(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`recipientId`),
        status)
})
}



    /**
     * Lowers the consignment path and a list of media file paths. The result is lifted into the
     * same Int-keyed RefreshedTransfer map that refresh returns.
     */
    @Throws(RgbLibException::class)
    override fun `provideOutOfBandConsignment`(`online`: Online, `consignmentPath`: kotlin.String, `mediaFilePaths`: List<kotlin.String>): Map<kotlin.Int, RefreshedTransfer> =
        
    callWithPointer { offHeapPointer ->
    FfiConverterMapIntTypeRefreshedTransfer.lift(
    uniffiRustCallWithError(RgbLibException) { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_wallet_provide_out_of_band_consignment(
        offHeapPointer,
        FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`consignmentPath`),FfiConverterSequenceString.lower(`mediaFilePaths`),
        status)
})
}



    /**
     * Empty; the class declares no static members.
     */
    companion object {
        
    }
    

}

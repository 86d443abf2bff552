/*
 * Wraps a native multisig wallet object, reached through a numeric handle, and exposes its
 * operations as Kotlin methods. Every method goes through callWithHandle, which raises callCounter
 * to keep the native object alive, passes a cloned handle to the native function and then lowers
 * the count again. Arguments are turned into native form with FfiConverter lower calls and results
 * are turned back with lift; most calls route native failures through
 * RgbLibException.ErrorHandler. The native object is freed through the cleanable registered at
 * construction, once destroy or close has run and no call is in flight. Objects built with
 * NoHandle carry handle 0 and cannot make native calls.
 */
package org.ralratia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements both Disposable and AutoCloseable, so it can be released with destroy, close or
 * Kotlin's use block; every one of these routes ends in the same single-shot destroy logic.
 */
open class MultisigWallet: Disposable, AutoCloseable, MultisigWalletInterface {
    /**
     * Flipped once by destroy; the compareAndSet there turns every later destroy or close into a
     * no-op, so the owner's share of callCounter is released exactly one time.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Reference count for the native object: 1 belongs to the owner, each in-flight call adds 1,
     * and destroy removes the owner's 1. When it reaches 0 the cleanable is triggered and new
     * calls are refused. Example: idle 1, during one call 2, destroy during that call 1, call
     * finishes 0.
     */
    private val callCounter: AtomicLong = AtomicLong(1)
    /**
     * Native handle owned by this wrapper; 0 marks a NoHandle object. Method calls do not pass it
     * directly but pass the clone from uniffiCloneHandle.
     */
    protected val handle: Long
    /**
     * Null only for NoHandle objects, so the safe calls to clean() do nothing for them.
     */
    protected val cleanable: UniffiCleaner.Cleanable?
    

    /**
     * @suppress
     * This is a constructor for internal use only. Consumers should not call this.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action receives only the handle value, so the registered action keeps no
        // reference back to this wrapper.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    @kotlin.OptIn(kotlin.ExperimentalStdlibApi::class)
    constructor(noHandle: NoHandle) {
        // Handle 0 is the sentinel that both uniffiCloneHandle and UniffiCleanAction check before
        // touching native code.
        this.handle = 0L
        this.cleanable = null
    }

    
/**
 * Creates the native wallet from walletData and keys after lowering both. If the native side
 * reports an error, RgbLibException is thrown before the primary constructor runs, so no cleanable
 * is registered for a failed creation.
 */
constructor(`walletData`: WalletData, `keys`: MultisigKeys) :
        this(UniffiWithHandle, 
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_constructor_multisigwallet_new(FfiConverterTypeWalletData.lower(`walletData`),FfiConverterTypeMultisigKeys.lower(`keys`),_status)
})
    

    /**
     * Reports only whether destroy has been called, not whether the native object is already
     * freed; with a call still in flight the counter is above zero and the free happens when that
     * call finishes.
     */
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * Releases the owner's reference. If a call is running, the counter stays positive and that
     * call's finally block performs the free; otherwise the decrement here reaches zero and frees
     * immediately.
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

    /**
     * Delegates to destroy, whose wasDestroyed guard already makes repeated calls do nothing after
     * the first; close adds only synchronization on this object.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a cloned native handle while holding a temporary reference, so a concurrent
     * destroy cannot free the native object mid-call. Any exception thrown by block propagates,
     * but only after the count has been restored.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The counter is read and then updated with compareAndSet; if another thread changed
            // it in between, the loop rereads and rechecks both limits.
            val c = this.callCounter.get()
            // Zero means the owner's reference is gone and clean() has already been triggered, so
            // the caller gets IllegalStateException instead of a call on a freed object.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to go past Long.MAX_VALUE, where c + 1 would wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is taken after the increment, so the stored handle is still live while it
            // is cloned. For a NoHandle object uniffiCloneHandle throws here, and the finally
            // block still undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when this call was the last holder after destroy, e.g. counter 2,
                // destroy makes it 1, this decrement makes it 0.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long): Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            // The free goes through uniffiRustCall with no RgbLibException handler.
            uniffiRustCall() { status ->
                UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_free_multisigwallet(handle, status)
                // The block yields Unit, so no result has to be lifted back.
                Unit
            }
        }
    }

    /**
     * Asks the native side for another handle to the same wallet; callWithHandle hands this clone,
     * not the stored handle, to each native method.
     */
    fun uniffiCloneHandle(): Long {
        // A NoHandle object has nothing to clone, so this fails with InternalException instead of
        // passing 0 to native code.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_clone_multisigwallet(handle, status)
}
    }

    /**
     * Lowers the backup path and password as strings; no lift step is applied, so the value of the
     * native call is returned as it is.
     */
    @Throws(RgbLibException::class)override fun `backup`(`backupPath`: kotlin.String, `password`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_backup(it, FfiConverterString.lower(`backupPath`),FfiConverterString.lower(`password`),_status)
}
    }
    
    /**
     * Takes no arguments besides the handle and lifts the native result into a Boolean.
     */
    @Throws(RgbLibException::class)override fun `backupInfo`() =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_backup_info(it,  _status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    
    /**
     * assetId may be null and goes through the optional string converter; transportEndpoints is
     * lowered as one string sequence. The result is lifted into ReceiveData, as in witnessReceive.
     */
    @Throws(RgbLibException::class)override fun `blindReceive`(`online`: Online, `assetId`: kotlin.String?, `assignment`: Assignment, `expirationTimestamp`: kotlin.ULong, `transportEndpoints`: kotlin.collections.List<kotlin.String>, `minConfirmations`: kotlin.UByte) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_blind_receive(it, FfiConverterTypeOnline.lower(`online`),FfiConverterOptionalString.lower(`assetId`),FfiConverterTypeAssignment.lower(`assignment`),FfiConverterULong.lower(`expirationTimestamp`),FfiConverterSequenceString.lower(`transportEndpoints`),FfiConverterUByte.lower(`minConfirmations`),_status)
}
    }.let {
        FfiConverterTypeReceiveData.lift(it)
    }
    
    /**
     * Lifted into InitOperationResult, the same result type used by createUtxosInit, inflateInit,
     * sendBtcInit and sendInit.
     */
    @Throws(RgbLibException::class)override fun `burnInit`(`online`: Online, `assetId`: kotlin.String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_burn_init(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`assetId`),FfiConverterULong.lower(`amount`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),_status)
}
    }.let {
        FfiConverterTypeInitOperationResult.lift(it)
    }
    
    /**
     * num and size are nullable and are lowered through optional converters, so null reaches the
     * native side as an absent value rather than as zero.
     */
    @Throws(RgbLibException::class)override fun `createUtxosInit`(`online`: Online, `upTo`: kotlin.Boolean, `num`: kotlin.UByte?, `size`: kotlin.UInt?, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_create_utxos_init(it, FfiConverterTypeOnline.lower(`online`),FfiConverterBoolean.lower(`upTo`),FfiConverterOptionalUByte.lower(`num`),FfiConverterOptionalUInt.lower(`size`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterTypeInitOperationResult.lift(it)
    }
    
    /**
     * Needs no Online value; batchTransferIdx may be null through the optional Int converter, and
     * the native result is lifted into a Boolean.
     */
    @Throws(RgbLibException::class)override fun `deleteTransfers`(`batchTransferIdx`: kotlin.Int?, `noAssetOnly`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_delete_transfers(it, FfiConverterOptionalInt.lower(`batchTransferIdx`),FfiConverterBoolean.lower(`noAssetOnly`),_status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    
    /**
     * Same arguments as deleteTransfers plus an Online value and skipSync; the result is likewise
     * lifted into a Boolean.
     */
    @Throws(RgbLibException::class)override fun `failTransfers`(`online`: Online, `batchTransferIdx`: kotlin.Int?, `noAssetOnly`: kotlin.Boolean, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_fail_transfers(it, FfiConverterTypeOnline.lower(`online`),FfiConverterOptionalInt.lower(`batchTransferIdx`),FfiConverterBoolean.lower(`noAssetOnly`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    
    /**
     * Takes the signed PSBT as a string and lifts the native result back into a string.
     */
    @Throws(RgbLibException::class)override fun `finalizePsbt`(`signedPsbt`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_finalize_psbt(it, FfiConverterString.lower(`signedPsbt`),_status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    
    /**
     * Requires an Online value and returns the lifted string result.
     */
    @Throws(RgbLibException::class)override fun `getAddress`(`online`: Online) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_address(it, FfiConverterTypeOnline.lower(`online`),_status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    
    /**
     * Looks up by assetId string and lifts the result into Balance; getAssetMetadata below uses
     * the same argument and lifts into Metadata.
     */
    @Throws(RgbLibException::class)override fun `getAssetBalance`(`assetId`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_asset_balance(it, FfiConverterString.lower(`assetId`),_status)
}
    }.let {
        FfiConverterTypeBalance.lift(it)
    }
    
    @Throws(RgbLibException::class)override fun `getAssetMetadata`(`assetId`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_asset_metadata(it, FfiConverterString.lower(`assetId`),_status)
}
    }.let {
        FfiConverterTypeMetadata.lift(it)
    }
    
    /**
     * online is nullable here and is lowered through FfiConverterOptionalTypeOnline, as in
     * listTransactions and listUnspents.
     */
    @Throws(RgbLibException::class)override fun `getBtcBalance`(`online`: Online?, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_btc_balance(it, FfiConverterOptionalTypeOnline.lower(`online`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterTypeBtcBalance.lift(it)
    }
    
    override fun `getDescriptors`() =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_descriptors(it,  _status)
}
    }.let {
        FfiConverterTypeWalletDescriptors.lift(it)
    }
    
    /**
     * blocks is lowered as an unsigned short and the estimate is lifted into a Double.
     */
    @Throws(RgbLibException::class)override fun `getFeeEstimation`(`online`: Online, `blocks`: kotlin.UShort) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_fee_estimation(it, FfiConverterTypeOnline.lower(`online`),FfiConverterUShort.lower(`blocks`),_status)
}
    }.let {
        FfiConverterDouble.lift(it)
    }
    
    /**
     * Returns the MultisigKeys lifted from native data, the same type the constructor lowers.
     */
    override fun `getKeys`() =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_keys(it,  _status)
}
    }.let {
        FfiConverterTypeMultisigKeys.lift(it)
    }
    
    /**
     * Lifts the native result into an Int; respondToOperation takes its operationIdx as an Int
     * too.
     */
    @Throws(RgbLibException::class)override fun `getLocalLastProcessedOperationIdx`() =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_local_last_processed_operation_idx(it, _status)
}
    }.let {
        FfiConverterInt.lift(it)
    }
    
    override fun `getMediaDir`() =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_media_dir(it,  _status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    
    /**
     * Returns WalletData lifted from native data, the same type the constructor lowers.
     */
    override fun `getWalletData`() =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_wallet_data(it,  _status)
}
    }.let {
        FfiConverterTypeWalletData.lift(it)
    }
    
    override fun `getWalletDir`() =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_get_wallet_dir(it,  _status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    
    /**
     * Produces the Online value that most other methods here require as an argument; both option
     * objects are lowered by their own converters.
     */
    @Throws(RgbLibException::class)override fun `goOnline`(`onlineOptions`: OnlineOptions, `multisigOnlineOptions`: MultisigOnlineOptions) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_go_online(it, FfiConverterTypeOnlineOptions.lower(`onlineOptions`),FfiConverterTypeMultisigOnlineOptions.lower(`multisigOnlineOptions`),_status)
}
    }.let {
        FfiConverterTypeOnline.lift(it)
    }
    
    /**
     * Lifts the native result into HubInfo for the given Online value.
     */
    @Throws(RgbLibException::class)override fun `hubInfo`(`online`: Online) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_hub_info(it, FfiConverterTypeOnline.lower(`online`),_status)
}
    }.let {
        FfiConverterTypeHubInfo.lift(it)
    }
    
    /**
     * inflationAmounts is lowered as a sequence of unsigned longs; feeRate and minConfirmations
     * follow the same pattern as burnInit.
     */
    @Throws(RgbLibException::class)override fun `inflateInit`(`online`: Online, `assetId`: kotlin.String, `inflationAmounts`: kotlin.collections.List<kotlin.ULong>, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_inflate_init(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`assetId`),FfiConverterSequenceULong.lower(`inflationAmounts`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),_status)
}
    }.let {
        FfiConverterTypeInitOperationResult.lift(it)
    }
    
    /**
     * Takes the PSBT as a string and lifts the inspection into PsbtInspection.
     */
    @Throws(RgbLibException::class)override fun `inspectPsbt`(`psbt`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_inspect_psbt(it, FfiConverterString.lower(`psbt`),_status)
}
    }.let {
        FfiConverterTypePsbtInspection.lift(it)
    }
    
    /**
     * entropy is lowered as an unsigned long alongside the PSBT string and fasciaPath.
     */
    @Throws(RgbLibException::class)override fun `inspectRgbTransfer`(`psbt`: kotlin.String, `fasciaPath`: kotlin.String, `entropy`: kotlin.ULong) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_inspect_rgb_transfer(it, FfiConverterString.lower(`psbt`),FfiConverterString.lower(`fasciaPath`),FfiConverterULong.lower(`entropy`),_status)
}
    }.let {
        FfiConverterTypeRgbInspection.lift(it)
    }
    
    /**
     * details and filePath may be null; amounts is lowered as a sequence of unsigned longs. Each
     * issueAsset method lifts into its own asset type: AssetCFA, AssetIFA, AssetNIA or AssetUDA.
     */
    @Throws(RgbLibException::class)override fun `issueAssetCfa`(`online`: Online, `name`: kotlin.String, `details`: kotlin.String?, `precision`: kotlin.UByte, `amounts`: kotlin.collections.List<kotlin.ULong>, `filePath`: kotlin.String?) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_cfa(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`name`),FfiConverterOptionalString.lower(`details`),FfiConverterUByte.lower(`precision`),FfiConverterSequenceULong.lower(`amounts`),FfiConverterOptionalString.lower(`filePath`),_status)
}
    }.let {
        FfiConverterTypeAssetCFA.lift(it)
    }
    
    /**
     * Takes two separate amount sequences, amounts and inflationAmounts; rejectListUrl may be
     * null.
     */
    @Throws(RgbLibException::class)override fun `issueAssetIfa`(`online`: Online, `ticker`: kotlin.String, `name`: kotlin.String, `precision`: kotlin.UByte, `amounts`: kotlin.collections.List<kotlin.ULong>, `inflationAmounts`: kotlin.collections.List<kotlin.ULong>, `rejectListUrl`: kotlin.String?) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_ifa(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`ticker`),FfiConverterString.lower(`name`),FfiConverterUByte.lower(`precision`),FfiConverterSequenceULong.lower(`amounts`),FfiConverterSequenceULong.lower(`inflationAmounts`),FfiConverterOptionalString.lower(`rejectListUrl`),_status)
}
    }.let {
        FfiConverterTypeAssetIFA.lift(it)
    }
    
    @Throws(RgbLibException::class)override fun `issueAssetNia`(`online`: Online, `ticker`: kotlin.String, `name`: kotlin.String, `precision`: kotlin.UByte, `amounts`: kotlin.collections.List<kotlin.ULong>) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_nia(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`ticker`),FfiConverterString.lower(`name`),FfiConverterUByte.lower(`precision`),FfiConverterSequenceULong.lower(`amounts`),_status)
}
    }.let {
        FfiConverterTypeAssetNIA.lift(it)
    }
    
    /**
     * Unlike the other issue methods it takes no amounts; mediaFilePath may be null and
     * attachmentsFilePaths is lowered as a string sequence.
     */
    @Throws(RgbLibException::class)override fun `issueAssetUda`(`online`: Online, `ticker`: kotlin.String, `name`: kotlin.String, `details`: kotlin.String?, `precision`: kotlin.UByte, `mediaFilePath`: kotlin.String?, `attachmentsFilePaths`: kotlin.collections.List<kotlin.String>) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_uda(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`ticker`),FfiConverterString.lower(`name`),FfiConverterOptionalString.lower(`details`),FfiConverterUByte.lower(`precision`),FfiConverterOptionalString.lower(`mediaFilePath`),FfiConverterSequenceString.lower(`attachmentsFilePaths`),_status)
}
    }.let {
        FfiConverterTypeAssetUDA.lift(it)
    }
    
    /**
     * The schema filter list is lowered as a sequence of AssetSchema, and the result is lifted
     * into Assets.
     */
    @Throws(RgbLibException::class)override fun `listAssets`(`filterAssetSchemas`: kotlin.collections.List<AssetSchema>) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_list_assets(it, FfiConverterSequenceTypeAssetSchema.lower(`filterAssetSchemas`),_status)
}
    }.let {
        FfiConverterTypeAssets.lift(it)
    }
    
    /**
     * Lifts the native result into a list of Transaction.
     */
    @Throws(RgbLibException::class)override fun `listTransactions`(`online`: Online?, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_list_transactions(it, FfiConverterOptionalTypeOnline.lower(`online`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterSequenceTypeTransaction.lift(it)
    }
    
    /**
     * assetId may be null; the result is lifted into a list of Transfer.
     */
    @Throws(RgbLibException::class)override fun `listTransfers`(`assetId`: kotlin.String?) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_list_transfers(it, FfiConverterOptionalString.lower(`assetId`),_status)
}
    }.let {
        FfiConverterSequenceTypeTransfer.lift(it)
    }
    
    /**
     * settledOnly and skipSync are plain Booleans next to the nullable online value; the result is
     * a list of Unspent.
     */
    @Throws(RgbLibException::class)override fun `listUnspents`(`online`: Online?, `settledOnly`: kotlin.Boolean, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_list_unspents(it, FfiConverterOptionalTypeOnline.lower(`online`),FfiConverterBoolean.lower(`settledOnly`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterSequenceTypeUnspent.lift(it)
    }
    
    /**
     * The result is lifted into a map keyed by Int with RefreshedTransfer values.
     */
    @Throws(RgbLibException::class)override fun `refresh`(`online`: Online, `assetId`: kotlin.String?, `filter`: kotlin.collections.List<RefreshFilter>, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_refresh(it, FfiConverterTypeOnline.lower(`online`),FfiConverterOptionalString.lower(`assetId`),FfiConverterSequenceTypeRefreshFilter.lower(`filter`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterMapIntTypeRefreshedTransfer.lift(it)
    }
    
    /**
     * Sends an Int operationIdx and a RespondToOperation value and lifts the reply into
     * OperationInfo.
     */
    @Throws(RgbLibException::class)override fun `respondToOperation`(`online`: Online, `operationIdx`: kotlin.Int, `respondToOperation`: RespondToOperation) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_respond_to_operation(it, FfiConverterTypeOnline.lower(`online`),FfiConverterInt.lower(`operationIdx`),FfiConverterTypeRespondToOperation.lower(`respondToOperation`),_status)
}
    }.let {
        FfiConverterTypeOperationInfo.lift(it)
    }
    
    /**
     * Takes the destination address as a string and the amount and fee rate as unsigned longs.
     */
    @Throws(RgbLibException::class)override fun `sendBtcInit`(`online`: Online, `address`: kotlin.String, `amount`: kotlin.ULong, `feeRate`: kotlin.ULong, `skipSync`: kotlin.Boolean) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_send_btc_init(it, FfiConverterTypeOnline.lower(`online`),FfiConverterString.lower(`address`),FfiConverterULong.lower(`amount`),FfiConverterULong.lower(`feeRate`),FfiConverterBoolean.lower(`skipSync`),_status)
}
    }.let {
        FfiConverterTypeInitOperationResult.lift(it)
    }
    
    /**
     * recipientMap, keyed by string with a list of Recipient per key, is lowered in one step by
     * FfiConverterMapStringSequenceTypeRecipient.
     */
    @Throws(RgbLibException::class)override fun `sendInit`(`online`: Online, `recipientMap`: kotlin.collections.Map<kotlin.String, kotlin.collections.List<Recipient>>, `donation`: kotlin.Boolean, `feeRate`: kotlin.ULong, `minConfirmations`: kotlin.UByte, `expirationTimestamp`: kotlin.ULong) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_send_init(it, FfiConverterTypeOnline.lower(`online`),FfiConverterMapStringSequenceTypeRecipient.lower(`recipientMap`),FfiConverterBoolean.lower(`donation`),FfiConverterULong.lower(`feeRate`),FfiConverterUByte.lower(`minConfirmations`),FfiConverterULong.lower(`expirationTimestamp`),_status)
}
    }.let {
        FfiConverterTypeInitOperationResult.lift(it)
    }
    
    /**
     * Like backup, no lift step is applied, so the value of the native call is returned unchanged.
     */
    @Throws(RgbLibException::class)override fun `sync`(`online`: Online, `options`: SyncOptions) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_sync(it, FfiConverterTypeOnline.lower(`online`),FfiConverterTypeSyncOptions.lower(`options`),_status)
}
    }
    
    /**
     * Lifted through the optional OperationInfo converter, so callers must handle a null result.
     */
    @Throws(RgbLibException::class)override fun `syncWithHub`(`online`: Online) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_sync_with_hub(it, FfiConverterTypeOnline.lower(`online`),_status)
}
    }.let {
        FfiConverterOptionalTypeOperationInfo.lift(it)
    }
    
    /**
     * Takes exactly the same arguments as blindReceive and also lifts into ReceiveData; only the
     * native function called differs.
     */
    @Throws(RgbLibException::class)override fun `witnessReceive`(`online`: Online, `assetId`: kotlin.String?, `assignment`: Assignment, `expirationTimestamp`: kotlin.ULong, `transportEndpoints`: kotlin.collections.List<kotlin.String>, `minConfirmations`: kotlin.UByte) =
        callWithHandle {
    uniffiRustCallWithError(RgbLibException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rgblibuniffi_fn_method_multisigwallet_witness_receive(it, FfiConverterTypeOnline.lower(`online`),FfiConverterOptionalString.lower(`assetId`),FfiConverterTypeAssignment.lower(`assignment`),FfiConverterULong.lower(`expirationTimestamp`),FfiConverterSequenceString.lower(`transportEndpoints`),FfiConverterUByte.lower(`minConfirmations`),_status)
}
    }.let {
        FfiConverterTypeReceiveData.lift(it)
    }
    
    @OptIn(kotlin.ExperimentalStdlibApi::class)
    companion object
    
}

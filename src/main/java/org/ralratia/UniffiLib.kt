/*
 * Declares the JNA binding for the native rgb_lib component, with one Kotlin method for each
 * exported symbol. Everything here is reached through the lazily built INSTANCE. Its initializer
 * first hands IntegrityCheckingUniffiLib to the contract-version and checksum checks, and only
 * after both return does it load the library as UniffiLib. Object receivers cross the boundary as
 * a Pointer or a Long handle, structured and optional arguments as RustBuffer.ByValue, and most
 * calls report failure through a trailing UniffiRustCallStatus. The rustbuffer and rust_future
 * groups at the end cover buffer allocation and a poll, complete, cancel and free protocol over
 * Long future handles.
 */
package org.ralratia

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * JNA builds a proxy for this interface and resolves each method by its exact name against the
 * loaded library, so declaration order does not matter but spelling does. A renamed method fails
 * with UnsatisfiedLinkError when it is first called. JNA also cannot check parameter order or
 * widths against the native side, so changing a type here silently misaligns the arguments instead
 * of failing cleanly.
 */
internal interface UniffiLib : Library {
    /**
     * Holds the two process-wide values: the native binding and the shared cleaner. Both are built
     * on first read.
     */
    companion object {
        /**
         * The library is loaded twice under two interface types. The first binding exists only for
         * the version and checksum checks, which run in IntegrityCheckingUniffiLib's init before the
         * second load. A failed init is not retried, so after a failing check every access fails.
         */
        internal val INSTANCE: UniffiLib by lazy {
            // This name is turned into the platform library name by findLibraryName before
            // Native.load looks it up.
            val componentName = "rgb_lib"
            // The lazy delegate uses Kotlin's default synchronized mode, so concurrent first reads
            // of INSTANCE wait for a single run of this block. Naming the object here forces its
            // initialization. The also block passes that same object to both checks and returns it
            // unchanged, and that result is discarded.
            IntegrityCheckingUniffiLib
                .also { lib: IntegrityCheckingUniffiLib ->
                    uniffiCheckContractApiVersion(lib)
                    // This runs after the contract-version check, so a version mismatch is
                    // reported before any checksum mismatch. If either check throws, the exception
                    // leaves the initializer before Native.load, and no UniffiLib proxy is
                    // returned.
                    uniffiCheckApiChecksums(lib)
                }
            // Load directly from the same library as a different type
            Native.load<UniffiLib>(findLibraryName(componentName), UniffiLib::class.java)
        }

        /**
         * Built by UniffiCleaner.create() on first read. Every user that reads it through the
         * companion gets the same instance.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * Address objects are identified by a raw Pointer. Clone returns a pointer for the same native
     * object, and free takes one back. JNA passes a plain Structure argument such as the status by
     * reference and reads its fields back after the call, so the native side can record an outcome
     * in it.
     */
    fun uniffi_rgblibuniffi_fn_clone_address(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    fun uniffi_rgblibuniffi_fn_free_address(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * The network goes as a serialized buffer, like the address text, not as a numeric code.
     */
    fun uniffi_rgblibuniffi_fn_constructor_address_new(`addressString`: RustBuffer.ByValue,`bitcoinNetwork`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    /**
     * From here on, cosigner objects use a Long handle instead of a Pointer, as do invoice,
     * multisig wallet and transport endpoint objects. Address, recipient info and wallet objects
     * use a Pointer. The two kinds are not interchangeable, and Kotlin's types keep a handle from
     * being passed where a Pointer is declared.
     */
    fun uniffi_rgblibuniffi_fn_clone_cosigner(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_free_cosigner(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * There are two ways to build a cosigner: from a serialized data buffer, or from a string
     * buffer. Both return the same kind of Long handle.
     */
    fun uniffi_rgblibuniffi_fn_constructor_cosigner_from_data(`cosignerData`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_constructor_cosigner_new(`cosignerString`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Long
    /**
     * Results arrive as a RustBuffer struct copied by value. ffi_rgblibuniffi_rustbuffer_free
     * below accepts such a struct back.
     */
    fun uniffi_rgblibuniffi_fn_method_cosigner_cosigner_data(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_cosigner_cosigner_string(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_clone_invoice(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_free_invoice(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * Invoices have only the string-based constructor. The data and string accessors below mirror
     * the ones on cosigner.
     */
    fun uniffi_rgblibuniffi_fn_constructor_invoice_new(`invoiceString`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_method_invoice_invoice_data(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_invoice_invoice_string(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The multisig wallet group differs from the single-signature wallet group further down. Its
     * blind_receive, witness_receive, get_address and issue_asset calls also take the online
     * buffer. Its transaction-building calls end in _init and have no _begin or _end counterparts.
     */
    fun uniffi_rgblibuniffi_fn_clone_multisigwallet(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_free_multisigwallet(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * Same argument list as the single-signature wallet constructor, but the result is a Long
     * handle rather than a Pointer.
     */
    fun uniffi_rgblibuniffi_fn_constructor_multisigwallet_new(`walletData`: RustBuffer.ByValue,`keys`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_backup(`handle`: Long,`backupPath`: RustBuffer.ByValue,`password`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * The result is a bare Byte, not a buffer, so it cannot carry an optional or structured value.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_backup_info(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_blind_receive(`handle`: Long,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`assignment`: RustBuffer.ByValue,`expirationTimestamp`: Long,`transportEndpoints`: RustBuffer.ByValue,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_burn_init(`handle`: Long,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`amount`: Long,`feeRate`: Long,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_create_utxos_init(`handle`: Long,`online`: RustBuffer.ByValue,`upTo`: Byte,`num`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,`feeRate`: Long,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Unlike fail_transfers on the next line, this takes no online buffer or skipSync flag. It
     * works only from the wallet's local state as passed here.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_delete_transfers(`handle`: Long,`batchTransferIdx`: RustBuffer.ByValue,`noAssetOnly`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_fail_transfers(`handle`: Long,`online`: RustBuffer.ByValue,`batchTransferIdx`: RustBuffer.ByValue,`noAssetOnly`: Byte,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_finalize_psbt(`handle`: Long,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_address(`handle`: Long,`online`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_asset_balance(`handle`: Long,`assetId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_asset_metadata(`handle`: Long,`assetId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_btc_balance(`handle`: Long,`online`: RustBuffer.ByValue,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_descriptors(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * blocks is a 16-bit Short on the Kotlin side, so callers must narrow an Int into the range
     * -32768 to 32767. The estimate comes back as a plain Double.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_fee_estimation(`handle`: Long,`online`: RustBuffer.ByValue,`blocks`: Short,  uniffi_out_err: UniffiRustCallStatus, ): Double
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_keys(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Returns a 32-bit Int. respond_to_operation takes operationIdx with the same width, so an
     * index read here can be passed there without conversion.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_local_last_processed_operation_idx(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Int
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_media_dir(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_wallet_data(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_get_wallet_dir(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Takes two separate option buffers, onlineOptions and multisigOnlineOptions. The
     * single-signature go_online takes only the first.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_go_online(`handle`: Long,`onlineOptions`: RustBuffer.ByValue,`multisigOnlineOptions`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_hub_info(`handle`: Long,`online`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_inflate_init(`handle`: Long,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`inflationAmounts`: RustBuffer.ByValue,`feeRate`: Long,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_inspect_psbt(`handle`: Long,`psbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * entropy is passed as a raw 64-bit Long, not inside a buffer.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_inspect_rgb_transfer(`handle`: Long,`psbt`: RustBuffer.ByValue,`fasciaPath`: RustBuffer.ByValue,`entropy`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_cfa(`handle`: Long,`online`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`details`: RustBuffer.ByValue,`precision`: Byte,`amounts`: RustBuffer.ByValue,`filePath`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The ifa issuer adds inflationAmounts and rejectListUrl buffers to the nia argument list.
     * Both types also take ticker, name, precision and amounts in the same positions.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_ifa(`handle`: Long,`online`: RustBuffer.ByValue,`ticker`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`precision`: Byte,`amounts`: RustBuffer.ByValue,`inflationAmounts`: RustBuffer.ByValue,`rejectListUrl`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_nia(`handle`: Long,`online`: RustBuffer.ByValue,`ticker`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`precision`: Byte,`amounts`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_uda(`handle`: Long,`online`: RustBuffer.ByValue,`ticker`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`details`: RustBuffer.ByValue,`precision`: Byte,`mediaFilePath`: RustBuffer.ByValue,`attachmentsFilePaths`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * filterAssetSchemas is a single buffer, so a list of schemas, or no filter at all, is
     * serialized by the caller.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_list_assets(`handle`: Long,`filterAssetSchemas`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_list_transactions(`handle`: Long,`online`: RustBuffer.ByValue,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_list_transfers(`handle`: Long,`assetId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_list_unspents(`handle`: Long,`online`: RustBuffer.ByValue,`settledOnly`: Byte,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_refresh(`handle`: Long,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`filter`: RustBuffer.ByValue,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The response is supplied as a serialized buffer, and the target operation is selected by the
     * Int index.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_respond_to_operation(`handle`: Long,`online`: RustBuffer.ByValue,`operationIdx`: Int,`respondToOperation`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_send_btc_init(`handle`: Long,`online`: RustBuffer.ByValue,`address`: RustBuffer.ByValue,`amount`: Long,`feeRate`: Long,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_send_init(`handle`: Long,`online`: RustBuffer.ByValue,`recipientMap`: RustBuffer.ByValue,`donation`: Byte,`feeRate`: Long,`minConfirmations`: Byte,`expirationTimestamp`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Returns Unit, so success or failure of the sync shows only in the status structure.
     */
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_sync(`handle`: Long,`online`: RustBuffer.ByValue,`options`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_sync_with_hub(`handle`: Long,`online`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_multisigwallet_witness_receive(`handle`: Long,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`assignment`: RustBuffer.ByValue,`expirationTimestamp`: Long,`transportEndpoints`: RustBuffer.ByValue,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Recipient info goes back to Pointer identity, with the same clone and free pairing as
     * address.
     */
    fun uniffi_rgblibuniffi_fn_clone_recipientinfo(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    fun uniffi_rgblibuniffi_fn_free_recipientinfo(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_constructor_recipientinfo_new(`recipientId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    fun uniffi_rgblibuniffi_fn_method_recipientinfo_network(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_recipientinfo_recipient_type(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Transport endpoints use a Long handle again. A single string buffer builds one, and
     * transport_type reads its kind back as a buffer.
     */
    fun uniffi_rgblibuniffi_fn_clone_transportendpoint(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_free_transportendpoint(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_constructor_transportendpoint_new(`transportEndpoint`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun uniffi_rgblibuniffi_fn_method_transportendpoint_transport_type(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Wallet actions come in up to three shapes: a one-shot call, a _begin call that adds a
     * trailing dryRun Byte, and an _end call that takes only online and a signedPsbt buffer. This
     * holds for send, send_btc, burn, inflate, drain_to and create_utxos.
     */
    fun uniffi_rgblibuniffi_fn_clone_wallet(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    fun uniffi_rgblibuniffi_fn_free_wallet(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_constructor_wallet_new(`walletData`: RustBuffer.ByValue,`keys`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    /**
     * The transaction id is passed as a buffer. The call returns nothing, so errors surface only
     * through the status.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_abort_pending_vanilla_tx(`ptr`: Pointer,`txid`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_method_wallet_backup(`ptr`: Pointer,`backupPath`: RustBuffer.ByValue,`password`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * Same bare-Byte result as the multisig backup_info.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_backup_info(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    /**
     * assetId is a buffer while minConfirmations is a plain Byte. An argument that may be
     * absent has to be serialized, so it cannot pass as a bare number.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_blind_receive(`ptr`: Pointer,`assetId`: RustBuffer.ByValue,`assignment`: RustBuffer.ByValue,`expirationTimestamp`: Long,`transportEndpoints`: RustBuffer.ByValue,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Flag parameters such as upTo, skipSync, donation and dryRun travel as a Byte of 0 or
     * 1, since there is no boolean in this calling convention.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_create_utxos(`ptr`: Pointer,`online`: RustBuffer.ByValue,`upTo`: Byte,`num`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,`feeRate`: Long,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    /**
     * This one returns a buffer, while the one-shot create_utxos above and create_utxos_end below
     * return a Byte. The dryRun flag is the last argument, after skipSync, because JNA passes
     * arguments strictly by position.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_create_utxos_begin(`ptr`: Pointer,`online`: RustBuffer.ByValue,`upTo`: Byte,`num`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,`feeRate`: Long,`skipSync`: Byte,`dryRun`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * This end step returns a Byte, matching the one-shot create_utxos rather than the buffer
     * results of the other _end calls.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_create_utxos_end(`ptr`: Pointer,`online`: RustBuffer.ByValue,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    fun uniffi_rgblibuniffi_fn_method_wallet_delete_transfers(`ptr`: Pointer,`batchTransferIdx`: RustBuffer.ByValue,`noAssetOnly`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    /**
     * drain_to has no amount and no skipSync flag, unlike send_btc. Only the destination address
     * and the fee rate shape the call.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_drain_to(`ptr`: Pointer,`online`: RustBuffer.ByValue,`address`: RustBuffer.ByValue,`feeRate`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_drain_to_begin(`ptr`: Pointer,`online`: RustBuffer.ByValue,`address`: RustBuffer.ByValue,`feeRate`: Long,`dryRun`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_drain_to_end(`ptr`: Pointer,`online`: RustBuffer.ByValue,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_fail_transfers(`ptr`: Pointer,`online`: RustBuffer.ByValue,`batchTransferIdx`: RustBuffer.ByValue,`noAssetOnly`: Byte,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    /**
     * Takes a signed PSBT buffer without online, so finalizing does not use the online state.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_finalize_psbt(`ptr`: Pointer,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Unlike the multisig version, this takes no online buffer.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_get_address(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_asset_balance(`ptr`: Pointer,`assetId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_asset_metadata(`ptr`: Pointer,`assetId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_btc_balance(`ptr`: Pointer,`online`: RustBuffer.ByValue,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Same Short range limit on blocks as the multisig estimate.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_get_fee_estimation(`ptr`: Pointer,`online`: RustBuffer.ByValue,`blocks`: Short,  uniffi_out_err: UniffiRustCallStatus, ): Double
    fun uniffi_rgblibuniffi_fn_method_wallet_get_media_dir(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_wallet_data(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_wallet_dir(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Takes only the onlineOptions buffer.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_go_online(`ptr`: Pointer,`onlineOptions`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The one-shot inflate and inflate_begin share their first six arguments. Only the trailing
     * dryRun Byte differs.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_inflate(`ptr`: Pointer,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`inflationAmounts`: RustBuffer.ByValue,`feeRate`: Long,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_inflate_begin(`ptr`: Pointer,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`inflationAmounts`: RustBuffer.ByValue,`feeRate`: Long,`minConfirmations`: Byte,`dryRun`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_inflate_end(`ptr`: Pointer,`online`: RustBuffer.ByValue,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The wallet issue calls take no online buffer, unlike their multisig counterparts. Otherwise
     * their arguments follow the same order.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_issue_asset_cfa(`ptr`: Pointer,`name`: RustBuffer.ByValue,`details`: RustBuffer.ByValue,`precision`: Byte,`amounts`: RustBuffer.ByValue,`filePath`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_issue_asset_ifa(`ptr`: Pointer,`ticker`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`precision`: Byte,`amounts`: RustBuffer.ByValue,`inflationAmounts`: RustBuffer.ByValue,`rejectListUrl`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_issue_asset_nia(`ptr`: Pointer,`ticker`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`precision`: Byte,`amounts`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_issue_asset_uda(`ptr`: Pointer,`ticker`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`details`: RustBuffer.ByValue,`precision`: Byte,`mediaFilePath`: RustBuffer.ByValue,`attachmentsFilePaths`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_list_assets(`ptr`: Pointer,`filterAssetSchemas`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_list_transactions(`ptr`: Pointer,`online`: RustBuffer.ByValue,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_list_transfers(`ptr`: Pointer,`assetId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * settledOnly comes before skipSync. Both are Byte flags, so swapping them would still compile
     * but invert their meaning.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_list_unspents(`ptr`: Pointer,`online`: RustBuffer.ByValue,`settledOnly`: Byte,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_refresh(`ptr`: Pointer,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`filter`: RustBuffer.ByValue,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * minConfirmations travels as a single Byte and expirationTimestamp as a Long. recipientMap
     * carries the whole set of recipients in one serialized buffer.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_send(`ptr`: Pointer,`online`: RustBuffer.ByValue,`recipientMap`: RustBuffer.ByValue,`donation`: Byte,`feeRate`: Long,`minConfirmations`: Byte,`expirationTimestamp`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * This is identical to send except for the trailing dryRun Byte. Keep the two signatures
     * aligned when either changes.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_send_begin(`ptr`: Pointer,`online`: RustBuffer.ByValue,`recipientMap`: RustBuffer.ByValue,`donation`: Byte,`feeRate`: Long,`minConfirmations`: Byte,`expirationTimestamp`: Long,`dryRun`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_send_btc(`ptr`: Pointer,`online`: RustBuffer.ByValue,`address`: RustBuffer.ByValue,`amount`: Long,`feeRate`: Long,`skipSync`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_send_btc_begin(`ptr`: Pointer,`online`: RustBuffer.ByValue,`address`: RustBuffer.ByValue,`amount`: Long,`feeRate`: Long,`skipSync`: Byte,`dryRun`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_send_btc_end(`ptr`: Pointer,`online`: RustBuffer.ByValue,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_send_end(`ptr`: Pointer,`online`: RustBuffer.ByValue,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Takes an unsigned PSBT buffer and returns a buffer, without online. This is the only wallet
     * call here whose input is named unsignedPsbt, while the _end calls take signedPsbt.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_sign_psbt(`ptr`: Pointer,`unsignedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_sync(`ptr`: Pointer,`online`: RustBuffer.ByValue,`options`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_method_wallet_witness_receive(`ptr`: Pointer,`assetId`: RustBuffer.ByValue,`assignment`: RustBuffer.ByValue,`expirationTimestamp`: Long,`transportEndpoints`: RustBuffer.ByValue,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The burn calls are declared after witness_receive, out of the surrounding order. This is
     * harmless because JNA binds each method by name.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_burn(`ptr`: Pointer,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`amount`: Long,`feeRate`: Long,`minConfirmations`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_burn_begin(`ptr`: Pointer,`online`: RustBuffer.ByValue,`assetId`: RustBuffer.ByValue,`amount`: Long,`feeRate`: Long,`minConfirmations`: Byte,`dryRun`: Byte,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_burn_end(`ptr`: Pointer,`online`: RustBuffer.ByValue,`signedPsbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_descriptors(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_get_keys(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_inspect_psbt(`ptr`: Pointer,`psbt`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_inspect_rgb_transfer(`ptr`: Pointer,`psbt`: RustBuffer.ByValue,`fasciaPath`: RustBuffer.ByValue,`entropy`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Lists pending vanilla transactions as one buffer. abort_pending_vanilla_tx above acts on a
     * single one by txid.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_list_pending_vanilla_txs(`ptr`: Pointer,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * The out-of-band calls both need online. The acknowledgement is keyed by a recipientId
     * buffer. The consignment call takes a file path and a list of media paths as buffers.
     */
    fun uniffi_rgblibuniffi_fn_method_wallet_provide_out_of_band_ack(`ptr`: Pointer,`online`: RustBuffer.ByValue,`recipientId`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_method_wallet_provide_out_of_band_consignment(`ptr`: Pointer,`online`: RustBuffer.ByValue,`consignmentPath`: RustBuffer.ByValue,`mediaFilePaths`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * These free functions need no receiver object. Key generation and restoration return
     * serialized buffers, while restore_backup returns Unit and reports only through the status.
     */
    fun uniffi_rgblibuniffi_fn_func_generate_keys(`bitcoinNetwork`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun uniffi_rgblibuniffi_fn_func_restore_backup(`backupPath`: RustBuffer.ByValue,`password`: RustBuffer.ByValue,`dataDir`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    fun uniffi_rgblibuniffi_fn_func_restore_keys(`bitcoinNetwork`: RustBuffer.ByValue,`mnemonic`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Allocates a native buffer of the requested size, given as a 64-bit Long.
     */
    fun ffi_rgblibuniffi_rustbuffer_alloc(`size`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Builds a RustBuffer from a ForeignBytes struct passed by value.
     */
    fun ffi_rgblibuniffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Returns Unit, so a failure while freeing appears only in the status.
     */
    fun ffi_rgblibuniffi_rustbuffer_free(`buf`: RustBuffer.ByValue,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    /**
     * The buffer argument is copied into the call by value, so any growth is visible only in the
     * returned struct. Callers must keep the returned buffer, not the one they passed in.
     */
    fun ffi_rgblibuniffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    /**
     * Each result type has four entry points over the same Long future handle: poll with a
     * continuation callback and callbackData, cancel, free, and complete. Thirteen suffixes are
     * declared, from u8 to void. Only complete takes a status structure, so poll, cancel and free
     * cannot report a failure to Kotlin.
     */
    fun ffi_rgblibuniffi_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    /**
     * cancel and free take only the handle and no status structure.
     */
    fun ffi_rgblibuniffi_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * u8 and i8 both come back as a Kotlin Byte, because the JVM has no unsigned primitives. For
     * example, an unsigned result of 255 arrives as Byte -1, and (-1).toByte().toInt() and 0xFF
     * gives back 255.
     */
    fun ffi_rgblibuniffi_rust_future_complete_u8(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    fun ffi_rgblibuniffi_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_i8(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_complete_i8(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Byte
    fun ffi_rgblibuniffi_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * u16 and i16 share Short. An unsigned 65535 reads as -1, and toInt() and 0xFFFF restores
     * 65535.
     */
    fun ffi_rgblibuniffi_rust_future_complete_u16(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Short
    fun ffi_rgblibuniffi_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_complete_i16(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Short
    fun ffi_rgblibuniffi_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * u32 and i32 share Int. An unsigned 4294967295 reads as -1, and toLong() and 0xFFFFFFFFL
     * restores it.
     */
    fun ffi_rgblibuniffi_rust_future_complete_u32(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Int
    fun ffi_rgblibuniffi_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_complete_i32(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Int
    fun ffi_rgblibuniffi_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * u64 and i64 share Long. An unsigned 2^64 - 1 reads as -1, and only toULong() recovers the
     * full value, since no wider signed type exists.
     */
    fun ffi_rgblibuniffi_rust_future_complete_u64(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun ffi_rgblibuniffi_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_complete_i64(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Long
    fun ffi_rgblibuniffi_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * Floating-point results keep their own widths: Float here and Double for f64.
     */
    fun ffi_rgblibuniffi_rust_future_complete_f32(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Float
    fun ffi_rgblibuniffi_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_complete_f64(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Double
    fun ffi_rgblibuniffi_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_pointer(`handle`: Long,
    ): Unit
    /**
     * Pointer-returning futures hand back a JNA Pointer, the same identity type the Pointer-based
     * objects above use.
     */
    fun ffi_rgblibuniffi_rust_future_complete_pointer(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Pointer
    fun ffi_rgblibuniffi_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * The completed value is a RustBuffer struct by value, like the synchronous buffer-returning
     * calls.
     */
    fun ffi_rgblibuniffi_rust_future_complete_rust_buffer(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    fun ffi_rgblibuniffi_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_rgblibuniffi_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * The void variant returns Unit, so its outcome is only what complete writes into the status.
     */
    fun ffi_rgblibuniffi_rust_future_complete_void(`handle`: Long,  uniffi_out_err: UniffiRustCallStatus, ): Unit
    
}

/*
 * Loads the native library under the component name "rgb_lib" and binds every external function
 * declared here to it. It then checks that the library matches what these bindings expect, before
 * anything else uses the object. Binding happens once, in the object's initializer, so the first
 * access to the object triggers it. The two check calls receive this object and run only after
 * binding, so they can call the no-argument external functions below. Each of those functions
 * returns an Int checksum for one exported function, method or constructor; the last one returns
 * the contract version. If the initializer throws, the JVM reports an ExceptionInInitializerError
 * on first access, and any later access fails with NoClassDefFoundError.
 */
package org.ralratia

import com.sun.jna.Native

// Loads the native library and verifies its contract version and API checksums.
internal object IntegrityCheckingUniffiLib {
    /**
     * The JVM runs this block once, on the first access to the object, and other threads wait for
     * it to finish. A failure in any of the three steps leaves the object unusable for the rest of
     * the process.
     */
    init {
        // JNA direct mapping binds each external fun in this class to the library symbol with
        // exactly the same name. That is why these names must not be renamed or reformatted. JNA
        // throws UnsatisfiedLinkError if the library lacks a symbol.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName = "rgb_lib"))
        // This runs only after register, because an unbound external fun cannot be called. Passing
        // this lets the check reach the contract version function declared at the end of the
        // object.
        uniffiCheckContractApiVersion(this)
        // The checksum getters declared below are reachable here only through the object passed
        // in, and only because registration has already bound them.
        uniffiCheckApiChecksums(this)
    }

    /**
     * The checksum getters start here, and every one has the same shape: no arguments and an Int
     * result. This first group covers the free functions generate_keys, restore_backup and
     * restore_keys.
     */
    external fun uniffi_rgblibuniffi_checksum_func_generate_keys(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_func_restore_backup(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_func_restore_keys(
    ): Int

    /**
     * Method checksums are named as uniffi_rgblibuniffi_checksum_method_<type>_<method>. The
     * Invoice class calls fn_method_invoice_invoice_data and fn_method_invoice_invoice_string, and
     * those calls pair with the two invoice entries below.
     */
    external fun uniffi_rgblibuniffi_checksum_method_cosigner_cosigner_data(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_cosigner_cosigner_string(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_invoice_invoice_data(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_invoice_invoice_string(
    ): Int

    /**
     * The multisigwallet group has one getter per method. Operations such as burn, create_utxos,
     * inflate, send and send_btc appear here only in an _init form, with no begin or end variant.
     */
    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_backup(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_backup_info(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_blind_receive(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_burn_init(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_create_utxos_init(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_delete_transfers(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_fail_transfers(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_finalize_psbt(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_address(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_asset_balance(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_asset_metadata(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_btc_balance(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_descriptors(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_fee_estimation(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_keys(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_local_last_processed_operation_idx(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_media_dir(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_wallet_data(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_get_wallet_dir(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_go_online(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_hub_info(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_inflate_init(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_inspect_psbt(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_inspect_rgb_transfer(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_issue_asset_cfa(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_issue_asset_ifa(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_issue_asset_nia(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_issue_asset_uda(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_list_assets(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_list_transactions(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_list_transfers(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_list_unspents(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_refresh(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_respond_to_operation(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_send_btc_init(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_send_init(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_sync(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_sync_with_hub(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_multisigwallet_witness_receive(
    ): Int

    /**
     * The recipientinfo and transportendpoint entries each cover small accessors: network,
     * recipient_type and transport_type.
     */
    external fun uniffi_rgblibuniffi_checksum_method_recipientinfo_network(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_recipientinfo_recipient_type(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_transportendpoint_transport_type(
    ): Int

    /**
     * The wallet group has one getter per method. Several operations have three entries: a plain
     * form, a _begin form and an _end form, for example burn, create_utxos, drain_to, inflate,
     * send and send_btc.
     */
    external fun uniffi_rgblibuniffi_checksum_method_wallet_abort_pending_vanilla_tx(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_backup(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_backup_info(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_blind_receive(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_burn(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_burn_begin(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_burn_end(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_create_utxos(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_create_utxos_begin(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_create_utxos_end(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_delete_transfers(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_drain_to(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_drain_to_begin(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_drain_to_end(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_fail_transfers(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_finalize_psbt(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_address(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_asset_balance(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_asset_metadata(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_btc_balance(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_descriptors(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_fee_estimation(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_keys(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_media_dir(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_wallet_data(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_get_wallet_dir(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_go_online(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_inflate(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_inflate_begin(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_inflate_end(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_inspect_psbt(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_inspect_rgb_transfer(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_issue_asset_cfa(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_issue_asset_ifa(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_issue_asset_nia(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_issue_asset_uda(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_list_assets(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_list_pending_vanilla_txs(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_list_transactions(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_list_transfers(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_list_unspents(
    ): Int

    /**
     * These two entries cover the out-of-band ack and consignment methods. Like every entry here,
     * they must match a symbol in the loaded library, or registration fails.
     */
    external fun uniffi_rgblibuniffi_checksum_method_wallet_provide_out_of_band_ack(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_provide_out_of_band_consignment(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_refresh(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_send(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_send_begin(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_send_btc(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_send_btc_begin(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_send_btc_end(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_send_end(
    ): Int

    /**
     * sign_psbt has a wallet entry but no multisigwallet entry, while multisigwallet has
     * respond_to_operation, sync_with_hub and hub_info, which wallet lacks.
     */
    external fun uniffi_rgblibuniffi_checksum_method_wallet_sign_psbt(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_sync(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_method_wallet_witness_receive(
    ): Int

    /**
     * Constructor checksums follow. The Invoice(String) constructor calls
     * fn_constructor_invoice_new, which pairs with the invoice_new entry here. Wallet has two
     * constructors, load and new, and cosigner likewise has two, from_data and new.
     */
    external fun uniffi_rgblibuniffi_checksum_constructor_address_new(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_cosigner_from_data(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_cosigner_new(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_invoice_new(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_multisigwallet_new(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_recipientinfo_new(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_transportendpoint_new(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_wallet_load(
    ): Int

    external fun uniffi_rgblibuniffi_checksum_constructor_wallet_new(
    ): Int

    /**
     * This is the only function here with the ffi_ prefix rather than uniffi_. It reports the
     * library's contract version, not a checksum, and the contract version check in the
     * initializer calls it through this object.
     */
    external fun ffi_rgblibuniffi_uniffi_contract_version(
    ): Int

}

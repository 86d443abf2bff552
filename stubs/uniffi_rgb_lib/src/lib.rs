//! A plain stand-in for the native wallet library that the Kotlin bindings in src/main/java drive, used
//! only because the real library can't be had here. It exports every symbol the bindings call (not the
//! unused rust_future ones), with the parameter lists of UniffiLib.kt and IntegrityCheckingUniffiLib.kt, computes each result from its
//! arguments and from the state that earlier calls left, and has no real Bitcoin crypto and no network:
//! its chain, consignment proxy and multisig hubs live in this process.
//!
//! The wire: objects cross as u64 handles; a fallible call reports through RustCallStatus (code 0 ok, 1 an
//! RgbLibException with the tags of FfiConverterTypeRgbLibError.kt, 2 a panic message); strings, records,
//! enums, optionals, sequences and maps cross in RustBuffers serialized big-endian as the Kotlin converters
//! read them. The checksum getters return fold16(fnv1a32(name)), the numbers UniffiCheckApiChecksums.kt
//! expects.

mod error;
mod ffi;
mod keys;
mod psbt;
mod state;
mod top;
mod wallet;
mod assets;
mod invoice;
mod multisig;

use ffi::{call, ForeignBytes, RustBuffer, RustCallStatus};
use std::ffi::CStr;
use std::os::raw::c_char;

#[no_mangle]
pub extern "C" fn ffi_rgblibuniffi_rustbuffer_alloc(size: i64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || Ok(RustBuffer::from_vec(vec![0; size.max(0) as usize])))
}

#[no_mangle]
pub extern "C" fn ffi_rgblibuniffi_rustbuffer_from_bytes(b: ForeignBytes, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let bytes = if b.data.is_null() { &[][..] } else { unsafe { std::slice::from_raw_parts(b.data, b.len as usize) } };
        Ok(RustBuffer::from_vec(bytes.to_vec()))
    })
}

#[no_mangle]
pub extern "C" fn ffi_rgblibuniffi_rustbuffer_free(buf: RustBuffer, s: *mut RustCallStatus) {
    call(s, || Ok(drop(buf.into_vec())))
}

#[no_mangle]
pub extern "C" fn ffi_rgblibuniffi_rustbuffer_reserve(buf: RustBuffer, additional: i64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let mut v = buf.into_vec();
        v.reserve(additional.max(0) as usize);
        Ok(RustBuffer::from_vec(v))
    })
}

#[no_mangle]
pub extern "C" fn ffi_rgblibuniffi_uniffi_contract_version() -> i32 {
    29
}

/// Each checksum getter returns fold16(fnv1a32(<name after "uniffi_rgblibuniffi_checksum_">)).
const fn checksum(name: &str) -> i32 {
    let (b, mut h, mut i) = (name.as_bytes(), 0x811c_9dc5u32, 0);
    while i < b.len() {
        h = (h ^ b[i] as u32).wrapping_mul(0x0100_0193);
        i += 1;
    }
    ((h ^ (h >> 16)) & 0xffff) as i32
}

macro_rules! checksums {
    ($($name:ident,)*) => {
        mod checksums {$(
            #[export_name = concat!("uniffi_rgblibuniffi_checksum_", stringify!($name))]
            pub extern "C" fn $name() -> i32 {
                super::checksum(stringify!($name))
            }
        )*}
    };
}

checksums! {
    func_generate_keys,
    func_restore_backup,
    func_restore_keys,
    method_cosigner_cosigner_data,
    method_cosigner_cosigner_string,
    method_invoice_invoice_data,
    method_invoice_invoice_string,
    method_multisigwallet_backup,
    method_multisigwallet_backup_info,
    method_multisigwallet_blind_receive,
    method_multisigwallet_burn_init,
    method_multisigwallet_create_utxos_init,
    method_multisigwallet_delete_transfers,
    method_multisigwallet_fail_transfers,
    method_multisigwallet_finalize_psbt,
    method_multisigwallet_get_address,
    method_multisigwallet_get_asset_balance,
    method_multisigwallet_get_asset_metadata,
    method_multisigwallet_get_btc_balance,
    method_multisigwallet_get_descriptors,
    method_multisigwallet_get_fee_estimation,
    method_multisigwallet_get_keys,
    method_multisigwallet_get_local_last_processed_operation_idx,
    method_multisigwallet_get_media_dir,
    method_multisigwallet_get_wallet_data,
    method_multisigwallet_get_wallet_dir,
    method_multisigwallet_go_online,
    method_multisigwallet_hub_info,
    method_multisigwallet_inflate_init,
    method_multisigwallet_inspect_psbt,
    method_multisigwallet_inspect_rgb_transfer,
    method_multisigwallet_issue_asset_cfa,
    method_multisigwallet_issue_asset_ifa,
    method_multisigwallet_issue_asset_nia,
    method_multisigwallet_issue_asset_uda,
    method_multisigwallet_list_assets,
    method_multisigwallet_list_transactions,
    method_multisigwallet_list_transfers,
    method_multisigwallet_list_unspents,
    method_multisigwallet_refresh,
    method_multisigwallet_respond_to_operation,
    method_multisigwallet_send_btc_init,
    method_multisigwallet_send_init,
    method_multisigwallet_sync,
    method_multisigwallet_sync_with_hub,
    method_multisigwallet_witness_receive,
    method_recipientinfo_network,
    method_recipientinfo_recipient_type,
    method_transportendpoint_transport_type,
    method_wallet_abort_pending_vanilla_tx,
    method_wallet_backup,
    method_wallet_backup_info,
    method_wallet_blind_receive,
    method_wallet_burn,
    method_wallet_burn_begin,
    method_wallet_burn_end,
    method_wallet_create_utxos,
    method_wallet_create_utxos_begin,
    method_wallet_create_utxos_end,
    method_wallet_delete_transfers,
    method_wallet_drain_to,
    method_wallet_drain_to_begin,
    method_wallet_drain_to_end,
    method_wallet_fail_transfers,
    method_wallet_finalize_psbt,
    method_wallet_get_address,
    method_wallet_get_asset_balance,
    method_wallet_get_asset_metadata,
    method_wallet_get_btc_balance,
    method_wallet_get_descriptors,
    method_wallet_get_fee_estimation,
    method_wallet_get_keys,
    method_wallet_get_media_dir,
    method_wallet_get_wallet_data,
    method_wallet_get_wallet_dir,
    method_wallet_go_online,
    method_wallet_inflate,
    method_wallet_inflate_begin,
    method_wallet_inflate_end,
    method_wallet_inspect_psbt,
    method_wallet_inspect_rgb_transfer,
    method_wallet_issue_asset_cfa,
    method_wallet_issue_asset_ifa,
    method_wallet_issue_asset_nia,
    method_wallet_issue_asset_uda,
    method_wallet_list_assets,
    method_wallet_list_pending_vanilla_txs,
    method_wallet_list_transactions,
    method_wallet_list_transfers,
    method_wallet_list_unspents,
    method_wallet_provide_out_of_band_ack,
    method_wallet_provide_out_of_band_consignment,
    method_wallet_refresh,
    method_wallet_send,
    method_wallet_send_begin,
    method_wallet_send_btc,
    method_wallet_send_btc_begin,
    method_wallet_send_btc_end,
    method_wallet_send_end,
    method_wallet_sign_psbt,
    method_wallet_sync,
    method_wallet_witness_receive,
    constructor_address_new,
    constructor_cosigner_from_data,
    constructor_cosigner_new,
    constructor_invoice_new,
    constructor_multisigwallet_new,
    constructor_recipientinfo_new,
    constructor_transportendpoint_new,
    constructor_wallet_load,
    constructor_wallet_new,
}

/// Test-only faucet: a new confirmed UTXO of `sats` on `address` (mines a block); -1 for an unknown address form.
#[no_mangle]
pub extern "C" fn uniffi_rgb_lib_standin_fund(address: *const c_char, sats: u64) -> i32 {
    if address.is_null() {
        return -1;
    }
    let fund = || {
        let address = unsafe { CStr::from_ptr(address) }.to_str().ok()?;
        if !keys::is_address(address) {
            return None;
        }
        state::with_chain(|c| c.broadcast(&[], &[(address.to_string(), sats)])).ok()
    };
    match std::panic::catch_unwind(fund) {
        Ok(Some(_)) => 0,
        _ => -1,
    }
}

//! Stand-in for the native library: the top-level functions generate_keys and restore_keys.

use crate::ffi::{call, take_reader, take_string, writer_buf, RustBuffer, RustCallStatus, Writer};
use crate::keys::{self, Keys};

fn keys_buf(k: Keys) -> RustBuffer {
    let mut w = Writer::default();
    k.write(&mut w);
    writer_buf(w)
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_func_generate_keys(network: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || Ok(keys_buf(keys::generate_keys(take_reader(network).ord()))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_func_restore_keys(
    network: RustBuffer,
    mnemonic: RustBuffer,
    s: *mut RustCallStatus,
) -> RustBuffer {
    call(s, || {
        let network = take_reader(network).ord();
        Ok(keys_buf(keys::restore_keys(network, &take_string(mnemonic))?))
    })
}

//! Stand-in for the native library: Cosigner, MultisigWallet and the in-process multisig hubs.
//!
//! - A cosigner string is "<master fingerprint>/<vanilla account xpub>/<colored account xpub>/<vanilla keychain or ->".
//! - A multisig wallet is a Wallet with cosigners and thresholds and no mnemonic; its fingerprint (so its dir under
//!   dataDir) and its account xpubs are hashes of the cosigners and thresholds, so every cosigner's copy of it has
//!   the same addresses. Each cosigner keeps its own copy (its own dataDir) and processes the hub's operations in order.
//! - goOnline joins the hub of hubUrl (one hub serves one set of cosigners). Token rule: a hub token equal to the
//!   master fingerprint of one of the cosigners makes the caller that cosigner; any other token makes it watch-only,
//!   and what needs a cosigner (posting, responding) then fails with WatchOnly.
//! - Operations are numbered from 1 (0 = none processed). Send BTC and create UTXOs need threshold_vanilla acks,
//!   asset operations threshold_colored. An operation is completed when its acks reach the threshold, discarded
//!   when the nacks leave it out of reach. An Ack carries the PSBT signed by the responding cosigner.
//! - syncWithHub hands out the operation after the wallet's last processed one; a completed or discarded one is
//!   then processed (a completed one takes effect through the *_end core function, or, for issuance and
//!   receives, by importing what the posting copy added) and the wallet moves past it; an open one (ToReview for a
//!   cosigner that has not answered, else Pending) comes again at the next sync. A responder that completes the
//!   operation next in its order processes it at once. The ack that completes an operation broadcasts its
//!   transaction; if that fails, the caller gets the error and the operation stays open.
//! - The hub's refusals (unknown operation, a second answer, an answer to a closed operation) are Network errors.

use crate::assets;
use crate::error::RgbError;
use crate::ffi::{call, get, lock, new_handle, string_buf, take_reader, take_string, writer_buf, Reader, RustBuffer, RustCallStatus, Writer};
use crate::keys::{hash_hex, xpub_prefix};
use crate::psbt::Psbt;
use crate::state::{with_hubs, with_wallet, Asset, Assignment, CosignerData, Hub, HubOperation, Online, Text, Transfer, Utxo, Wallet};
use crate::wallet::{self, opt_string, strings, text_call, wallet_call};
use std::collections::HashMap;
use std::sync::{Arc, Mutex};

crate::handle_fns!(uniffi_rgblibuniffi_fn_clone_cosigner, uniffi_rgblibuniffi_fn_free_cosigner);
crate::handle_fns!(uniffi_rgblibuniffi_fn_clone_multisigwallet, uniffi_rgblibuniffi_fn_free_multisigwallet);

// Operation kinds: the wire tag of their first variant (ToReview, then Pending, Completed, Discarded).
const CREATE_UTXOS: i32 = 1;
const SEND_BTC: i32 = 5;
const SEND: i32 = 9;
const INFLATION: i32 = 13;
const BURN: i32 = 17;
const ISSUANCE_COMPLETED: i32 = 21;
const BLIND_RECEIVE_COMPLETED: i32 = 22;
const WITNESS_RECEIVE_COMPLETED: i32 = 23;

fn read_cosigner(r: &mut Reader) -> CosignerData {
    CosignerData {
        account_xpub_vanilla: r.string(),
        account_xpub_colored: r.string(),
        vanilla_keychain: r.opt(|r| r.u8()),
        master_fingerprint: r.string(),
    }
}

fn write_cosigner(w: &mut Writer, c: &CosignerData) {
    w.string(&c.account_xpub_vanilla).string(&c.account_xpub_colored);
    w.opt(c.vanilla_keychain, |w, k| { w.u8(k); }).string(&c.master_fingerprint);
}

fn check_cosigner(c: CosignerData) -> Result<CosignerData, RgbError> {
    let xpub = |x: &str| (x.starts_with("xpub") || x.starts_with("tpub")) && x.len() > 4 && !x.contains('/');
    if !xpub(&c.account_xpub_vanilla) || !xpub(&c.account_xpub_colored) {
        return Err(RgbError::InvalidPubkey { details: "cosigner account xpubs expected".to_string() });
    }
    if c.master_fingerprint.len() != 8 || !c.master_fingerprint.bytes().all(|b| b.is_ascii_hexdigit()) {
        return Err(RgbError::InvalidFingerprint);
    }
    Ok(c)
}

fn cosigner_string(c: &CosignerData) -> String {
    let keychain = c.vanilla_keychain.map_or("-".to_string(), |k| k.to_string());
    format!("{}/{}/{}/{keychain}", c.master_fingerprint, c.account_xpub_vanilla, c.account_xpub_colored)
}

fn parse_cosigner(s: &str) -> Result<CosignerData, RgbError> {
    let parts: Vec<&str> = s.split('/').collect();
    if parts.len() != 4 {
        return Err(RgbError::InvalidPubkey { details: format!("malformed cosigner string '{s}'") });
    }
    let vanilla_keychain = match parts[3] {
        "-" => None,
        k => Some(k.parse().map_err(|_| RgbError::InvalidVanillaKeychain)?),
    };
    let (master_fingerprint, account_xpub_vanilla, account_xpub_colored) =
        (parts[0].to_string(), parts[1].to_string(), parts[2].to_string());
    check_cosigner(CosignerData { account_xpub_vanilla, account_xpub_colored, vanilla_keychain, master_fingerprint })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_cosigner_new(s: RustBuffer, st: *mut RustCallStatus) -> u64 {
    call(st, || Ok(new_handle(Arc::new(parse_cosigner(&take_string(s))?))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_cosigner_from_data(d: RustBuffer, st: *mut RustCallStatus) -> u64 {
    call(st, || Ok(new_handle(Arc::new(check_cosigner(read_cosigner(&mut take_reader(d)))?))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_cosigner_cosigner_data(h: u64, st: *mut RustCallStatus) -> RustBuffer {
    call(st, || {
        let mut w = Writer::default();
        write_cosigner(&mut w, &get::<CosignerData>(h));
        Ok(writer_buf(w))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_cosigner_cosigner_string(h: u64, st: *mut RustCallStatus) -> RustBuffer {
    call(st, || Ok(string_buf(&cosigner_string(&get::<CosignerData>(h)))))
}

/// The hub and cosigner (None: watch-only) of each Online id given by a multisig goOnline.
static SESSIONS: Mutex<Option<HashMap<u64, (String, Option<CosignerData>)>>> = Mutex::new(None);

fn session(online: &Online) -> Result<(String, Option<CosignerData>), RgbError> {
    let found = lock(&SESSIONS).as_ref().and_then(|m| m.get(&online.id).cloned());
    found.ok_or(RgbError::Offline)
}

fn me(online: &Online) -> Result<(String, CosignerData), RgbError> {
    let (url, me) = session(online)?;
    Ok((url, me.ok_or(RgbError::WatchOnly)?))
}

fn hub_err(details: String) -> RgbError {
    RgbError::Network { details }
}

/// 0 open, 1 completed, 2 discarded.
fn outcome(op: &HubOperation, cosigners: usize) -> u8 {
    let acks = op.responses.iter().filter(|r| r.1).count();
    if op.kind >= ISSUANCE_COMPLETED || acks >= op.threshold as usize {
        1
    } else if cosigners - (op.responses.len() - acks) < op.threshold as usize {
        2
    } else {
        0
    }
}

/// OperationInfo as `me` sees it.
fn write_info(idx: i32, op: &HubOperation, me: Option<&str>, cosigners: usize) -> Result<Writer, RgbError> {
    let mut w = Writer::default();
    w.i32(idx).string(&op.initiator_xpub);
    if op.kind >= ISSUANCE_COMPLETED {
        w.i32(op.kind).bytes(&op.details);
        return Ok(w);
    }
    let mine = op.responses.iter().find(|r| Some(r.0.as_str()) == me).map(|r| r.1);
    match (outcome(op, cosigners), me.is_some() && mine.is_none()) {
        (0, true) => w.i32(op.kind).string(&op.payload),
        (0, false) => w.i32(op.kind + 1),
        (1, _) => w.i32(op.kind + 2).string(&Psbt::decode(&op.payload)?.txid()),
        _ => w.i32(op.kind + 3),
    };
    let by = |ack: bool| op.responses.iter().filter(move |r| r.1 == ack).map(|r| r.0.clone());
    w.bytes(&op.details).seq(by(true), |w, f| { w.string(&f); }).seq(by(false), |w, f| { w.string(&f); });
    w.u8(op.threshold).opt(mine, |w, a| { w.bool(a); });
    Ok(w)
}

/// Posts an operation to the wallet's hub; returns its index.
fn post(online: &Online, kind: i32, threshold: u8, payload: String, details: Vec<u8>) -> Result<i32, RgbError> {
    let (url, me) = me(online)?;
    let op = HubOperation { initiator_xpub: me.account_xpub_vanilla, payload, responses: vec![], kind, details, threshold };
    with_hubs(|hubs| {
        let hub = hubs.get_mut(&url).expect("joined hub");
        hub.operations.push(op);
        Ok(hub.operations.len() as i32)
    })
}

/// An *Init: `begin` builds the PSBT (and the details) on the wallet; the operation goes to the hub for review.
fn init(h: u64, online: RustBuffer, kind: i32, begin: impl FnOnce(&mut Wallet, &Online) -> Result<(String, Vec<u8>), RgbError>) -> Result<RustBuffer, RgbError> {
    let online = wallet::online(online);
    with_wallet(h, |w| {
        me(&online)?;
        let (psbt, details) = begin(w, &online)?;
        let threshold = if kind <= SEND_BTC { w.threshold_vanilla } else { w.threshold_colored };
        let idx = post(&online, kind, threshold, psbt.clone(), details)?;
        let mut out = Writer::default();
        out.string(&psbt).i32(idx);
        Ok(writer_buf(out))
    })
}

/// A begin result of an asset operation: the PSBT, an optional batch transfer index, then the details.
fn begun(out: Writer) -> (String, Vec<u8>) {
    let mut r = Reader::new(out.0.clone());
    let psbt = r.string();
    let skip = 4 + psbt.len() + if r.bool() { 5 } else { 1 };
    (psbt, out.0[skip..].to_vec())
}

/// What issuance or a receive added to the posting copy, for the other copies to import.
fn delta(before: &Wallet, after: &Wallet) -> String {
    let assets: Vec<Asset> = after.assets.iter().filter(|a| !before.assets.contains(a)).cloned().collect();
    let transfers: Vec<Transfer> = after.transfers.iter().filter(|t| !before.transfers.contains(t)).cloned().collect();
    let utxos: Vec<Utxo> = after.utxos.iter().filter(|u| !before.utxos.contains(u)).cloned().collect();
    let mut out = String::new();
    (assets, (transfers, utxos)).put(&mut out);
    out
}

fn import(w: &mut Wallet, delta: &str) -> Result<(), RgbError> {
    let bad = || RgbError::Inconsistency { details: "malformed operation on the hub".to_string() };
    let (assets, (transfers, utxos)) = <(Vec<Asset>, (Vec<Transfer>, Vec<Utxo>))>::get(&mut delta.lines()).ok_or_else(bad)?;
    for a in assets {
        if !w.assets.iter().any(|x| x.asset_id == a.asset_id) {
            w.assets.push(a);
        }
    }
    for t in transfers {
        if !w.transfers.iter().any(|x| x.idx == t.idx) {
            w.transfers.push(t);
        }
    }
    for u in utxos {
        match w.utxos.iter_mut().find(|x| x.outpoint == u.outpoint) {
            None => w.utxos.push(u),
            Some(x) => {
                x.pending_blinded = x.pending_blinded.max(u.pending_blinded);
                for a in u.allocations {
                    if !x.allocations.contains(&a) {
                        x.allocations.push(a);
                    }
                }
            }
        }
    }
    Ok(())
}

/// A completed operation takes effect on this copy.
fn apply(w: &mut Wallet, online: &Online, op: &HubOperation) -> Result<(), RgbError> {
    let psbt = || op.payload.as_str();
    match op.kind {
        CREATE_UTXOS => { wallet::create_utxos_end(w, online, psbt())?; }
        SEND_BTC => { wallet::send_btc_end(w, online, psbt())?; }
        SEND => { assets::send_end(w, online, psbt())?; }
        INFLATION => { assets::inflate_end(w, online, psbt())?; }
        BURN => { assets::burn_end(w, online, psbt())?; }
        _ => import(w, &op.payload)?,
    }
    Ok(())
}

/// A completed post (issuance, receive): `f` runs on the wallet, what it added goes to the hub.
fn post_completed<R>(w: &mut Wallet, online: &Online, kind: i32, f: impl FnOnce(&mut Wallet) -> Result<(R, Vec<u8>), RgbError>) -> Result<R, RgbError> {
    me(online)?;
    let before = w.clone();
    let (r, details) = f(w)?;
    let idx = post(online, kind, 0, delta(&before, w), details)?;
    if w.last_operation_idx.unwrap_or(0) == idx - 1 {
        w.last_operation_idx = Some(idx);
    }
    Ok(r)
}

fn respond(w: &mut Wallet, online: &Online, idx: i32, signed: Option<String>) -> Result<Writer, RgbError> {
    let (url, me) = me(online)?;
    let fp = me.master_fingerprint;
    let (op, n) = with_hubs(|hubs| {
        let hub = hubs.get_mut(&url).expect("joined hub");
        let n = hub.cosigners.len();
        let slot = match hub.operations.get_mut((idx as usize).wrapping_sub(1)) {
            Some(op) if op.kind < ISSUANCE_COMPLETED => op,
            _ => return Err(hub_err(format!("no operation {idx} to respond to"))),
        };
        let mut op = slot.clone();
        if outcome(&op, n) != 0 || op.responses.iter().any(|r| r.0 == fp) {
            return Err(hub_err(format!("operation {idx} is closed or already answered by {fp}")));
        }
        if let Some(signed) = &signed {
            let (mut psbt, signed) = (Psbt::decode(&op.payload)?, Psbt::decode(signed)?);
            if signed.txid() != psbt.txid() || !signed.signed.contains(&fp) {
                return Err(RgbError::InvalidPsbt { details: format!("not operation {idx} signed by {fp}") });
            }
            psbt.signed.extend(signed.signed.into_iter().filter(|s| !psbt.signed.contains(s)).collect::<Vec<_>>());
            op.payload = psbt.encode();
        }
        op.responses.push((fp.clone(), signed.is_some()));
        // The ack that completes an operation counts only once its transaction is on the chain.
        if outcome(&op, n) == 1 {
            Psbt::decode(&op.payload)?.broadcast()?;
        }
        *slot = op.clone();
        Ok((op, n))
    })?;
    if outcome(&op, n) != 0 && w.last_operation_idx.unwrap_or(0) == idx - 1 {
        if outcome(&op, n) == 1 {
            apply(w, online, &op)?;
        }
        w.last_operation_idx = Some(idx);
    }
    write_info(idx, &op, Some(&fp), n)
}

fn sync_with_hub(w: &mut Wallet, online: &Online) -> Result<Option<Writer>, RgbError> {
    let (url, me) = session(online)?;
    let idx = w.last_operation_idx.unwrap_or(0) + 1;
    let found = with_hubs(|hubs| {
        let hub = &hubs[&url];
        hub.operations.get(idx as usize - 1).map(|op| (op.clone(), hub.cosigners.len()))
    });
    let (op, n) = match found {
        None => return Ok(None),
        Some(found) => found,
    };
    if outcome(&op, n) != 0 {
        if outcome(&op, n) == 1 {
            apply(w, online, &op)?;
        }
        w.last_operation_idx = Some(idx);
    }
    write_info(idx, &op, me.as_ref().map(|c| c.master_fingerprint.as_str()), n).map(Some)
}

fn go_online(w: &mut Wallet, options: &mut Reader, hub_url: String, token: String) -> Result<Online, RgbError> {
    let online = wallet::go_online(w, options)?;
    let fps: Vec<String> = w.cosigners.iter().map(|c| c.master_fingerprint.clone()).collect();
    with_hubs(|hubs| {
        let hub = hubs.entry(hub_url.clone()).or_insert_with(|| Hub { cosigners: fps.clone(), operations: vec![] });
        if hub.cosigners != fps {
            return Err(hub_err(format!("hub {hub_url} serves other cosigners")));
        }
        Ok(())
    })?;
    let me = w.cosigners.iter().find(|c| c.master_fingerprint == token).cloned();
    lock(&SESSIONS).get_or_insert_with(HashMap::new).insert(online.id, (hub_url.clone(), me));
    w.hub_url = Some(hub_url);
    Ok(online)
}

fn hub_info(online: &Online) -> Result<Writer, RgbError> {
    let (url, me) = session(online)?;
    let last = with_hubs(|hubs| hubs[&url].operations.len() as i32);
    let mut w = Writer::default();
    w.string(MIN_VERSION).string(env!("CARGO_PKG_VERSION")).string(env!("CARGO_PKG_VERSION"));
    w.opt(Some(last).filter(|l| *l > 0), |w, l| { w.i32(l); }).ord(me.is_none() as u8);
    Ok(w)
}

const MIN_VERSION: &str = "0.1.0";

/// The multisig wallet of `keys` in `data`: validated cosigners, identity hashed from them.
fn multisig_wallet(mut w: Wallet, cosigners: Vec<CosignerData>, colored: u8, vanilla: u8) -> Result<Wallet, RgbError> {
    let n = cosigners.len();
    if n == 0 || colored == 0 || vanilla == 0 || colored as usize > n || vanilla as usize > n {
        return Err(RgbError::InvalidBitcoinKeys);
    }
    let cosigners = cosigners.into_iter().map(check_cosigner).collect::<Result<Vec<_>, _>>()?;
    let strings: Vec<String> = cosigners.iter().map(cosigner_string).collect();
    let id = |part: &str| hash_hex(&[&strings.join(" "), &colored.to_string(), &vanilla.to_string(), part], 64);
    w.account_xpub_vanilla = format!("{}{}", xpub_prefix(w.network), id("vanilla"));
    w.account_xpub_colored = format!("{}{}", xpub_prefix(w.network), id("colored"));
    w.master_fingerprint = id("fingerprint")[..8].to_string();
    w.mnemonic = None;
    w.cosigners = cosigners;
    w.threshold_colored = colored;
    w.threshold_vanilla = vanilla;
    Ok(w)
}

fn online_call(h: u64, online: RustBuffer, s: *mut RustCallStatus, f: impl FnOnce(&mut Wallet, &Online) -> Result<Writer, RgbError>) -> RustBuffer {
    call(s, || {
        let online = wallet::online(online);
        with_wallet(h, |w| f(w, &online)).map(writer_buf)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_multisigwallet_new(data: RustBuffer, keys: RustBuffer, s: *mut RustCallStatus) -> u64 {
    call(s, || {
        let mut r = take_reader(keys);
        let cosigners = r.seq(read_cosigner);
        let (colored, vanilla) = (r.u8(), r.u8());
        let w = wallet::new_wallet(&mut take_reader(data), |w| multisig_wallet(w, cosigners, colored, vanilla))?;
        Ok(new_handle(Arc::new(Mutex::new(w))))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_go_online(h: u64, options: RustBuffer, multisig: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet::go_online_call(h, s, |w| {
        let mut r = take_reader(multisig);
        let (url, token) = (r.string(), r.string());
        go_online(w, &mut take_reader(options), url, token)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_hub_info(h: u64, online: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    online_call(h, online, s, |_, online| hub_info(online))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_respond_to_operation(h: u64, online: RustBuffer, idx: i32, response: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    online_call(h, online, s, |w, online| {
        let mut r = take_reader(response);
        let signed = if r.i32() == 1 { Some(r.string()) } else { None };
        respond(w, online, idx, signed)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_sync_with_hub(h: u64, online: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    online_call(h, online, s, |w, online| {
        let info = sync_with_hub(w, online)?;
        let mut out = Writer::default();
        out.opt(info, |o, i| { o.bytes(&i.0); });
        Ok(out)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_get_local_last_processed_operation_idx(h: u64, s: *mut RustCallStatus) -> i32 {
    call(s, || with_wallet(h, |w| Ok(w.last_operation_idx.unwrap_or(0))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_get_keys(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| {
        let mut out = Writer::default();
        out.seq(&w.cosigners, write_cosigner).u8(w.threshold_colored).u8(w.threshold_vanilla);
        Ok(out)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_send_btc_init(h: u64, online: RustBuffer, address: RustBuffer, amount: i64, fee_rate: i64, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let address = take_string(address);
        init(h, online, SEND_BTC, |w, o| Ok((wallet::send_btc_begin(w, o, &address, amount as u64, fee_rate as u64, skip_sync != 0, true)?, vec![])))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_create_utxos_init(h: u64, online: RustBuffer, up_to: i8, num: RustBuffer, size: RustBuffer, fee_rate: i64, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let (num, size) = wallet::num_size(num, size);
        init(h, online, CREATE_UTXOS, |w, o| Ok((wallet::create_utxos_begin(w, o, up_to != 0, num, size, fee_rate as u64, skip_sync != 0, true)?, vec![])))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_send_init(h: u64, online: RustBuffer, recipients: RustBuffer, donation: i8, fee_rate: i64, min_conf: i8, expiration: i64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let map = assets::recipient_map(recipients);
        init(h, online, SEND, |w, o| Ok(begun(assets::send_begin(w, o, &map, donation != 0, fee_rate as u64, min_conf as u8, expiration as u64, true)?)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_inflate_init(h: u64, online: RustBuffer, asset_id: RustBuffer, amounts: RustBuffer, fee_rate: i64, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let (asset_id, amounts) = (take_string(asset_id), wallet::amounts(amounts));
        init(h, online, INFLATION, |w, o| Ok(begun(assets::inflate_begin(w, o, &asset_id, &amounts, fee_rate as u64, min_conf as u8, true)?)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_burn_init(h: u64, online: RustBuffer, asset_id: RustBuffer, amount: i64, fee_rate: i64, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let asset_id = take_string(asset_id);
        init(h, online, BURN, |w, o| Ok(begun(assets::burn_begin(w, o, &asset_id, amount as u64, fee_rate as u64, min_conf as u8, true)?)))
    })
}

/// An issuance: the asset goes to the hub as IssuanceCompleted.
fn issued(h: u64, online: RustBuffer, s: *mut RustCallStatus, f: impl FnOnce(&mut Wallet) -> Result<Writer, RgbError>) -> RustBuffer {
    online_call(h, online, s, |w, online| {
        post_completed(w, online, ISSUANCE_COMPLETED, |w| {
            let out = f(w)?;
            let mut id = Writer::default();
            id.string(&w.assets.last().expect("issued asset").asset_id);
            Ok((out, id.0))
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_nia(h: u64, online: RustBuffer, ticker: RustBuffer, name: RustBuffer, precision: i8, amounts: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    issued(h, online, s, |w| {
        let (ticker, name, amounts) = (take_string(ticker), take_string(name), wallet::amounts(amounts));
        assets::issue_asset_nia(w, &ticker, &name, precision as u8, &amounts)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_cfa(h: u64, online: RustBuffer, name: RustBuffer, details: RustBuffer, precision: i8, amounts: RustBuffer, file: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    issued(h, online, s, |w| {
        let (name, details, amounts) = (take_string(name), opt_string(details), wallet::amounts(amounts));
        assets::issue_asset_cfa(w, &name, details, precision as u8, &amounts, opt_string(file))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_uda(h: u64, online: RustBuffer, ticker: RustBuffer, name: RustBuffer, details: RustBuffer, precision: i8, media: RustBuffer, attachments: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    issued(h, online, s, |w| {
        let (ticker, name, details) = (take_string(ticker), take_string(name), opt_string(details));
        let (media, attachments) = (opt_string(media), strings(attachments));
        assets::issue_asset_uda(w, &ticker, &name, details, precision as u8, media, &attachments)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_issue_asset_ifa(h: u64, online: RustBuffer, ticker: RustBuffer, name: RustBuffer, precision: i8, amounts: RustBuffer, inflation: RustBuffer, url: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    issued(h, online, s, |w| {
        let (ticker, name, amounts) = (take_string(ticker), take_string(name), wallet::amounts(amounts));
        let (inflation, url) = (wallet::amounts(inflation), opt_string(url));
        assets::issue_asset_ifa(w, &ticker, &name, precision as u8, &amounts, &inflation, url)
    })
}

/// A receive: its ReceiveData goes to the hub as a completed `kind` operation.
fn received(h: u64, online: RustBuffer, kind: i32, asset_id: RustBuffer, assignment: RustBuffer, expiration: i64, endpoints: RustBuffer, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    online_call(h, online, s, |w, online| {
        let (asset_id, assignment) = (opt_string(asset_id), Assignment::read(&mut take_reader(assignment)));
        let endpoints = strings(endpoints);
        post_completed(w, online, kind, |w| {
            let receive = if kind == BLIND_RECEIVE_COMPLETED { assets::blind_receive } else { assets::witness_receive };
            let out = receive(w, asset_id, assignment, expiration as u64, &endpoints, min_conf as u8)?;
            let details = out.0.clone();
            Ok((out, details))
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_blind_receive(h: u64, online: RustBuffer, asset_id: RustBuffer, assignment: RustBuffer, expiration: i64, endpoints: RustBuffer, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    received(h, online, BLIND_RECEIVE_COMPLETED, asset_id, assignment, expiration, endpoints, min_conf, s)
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_witness_receive(h: u64, online: RustBuffer, asset_id: RustBuffer, assignment: RustBuffer, expiration: i64, endpoints: RustBuffer, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    received(h, online, WITNESS_RECEIVE_COMPLETED, asset_id, assignment, expiration, endpoints, min_conf, s)
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_multisigwallet_get_address(h: u64, online: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| {
        wallet::online_sync(w, Some(&wallet::online(online)), true)?;
        Ok(wallet::get_address(w))
    })
}

/// MultisigWallet methods that do just what the Wallet method of the same name does: each calls that export.
macro_rules! as_wallet {
    ($($method:ident = $module:ident::$wallet:ident($($arg:ident: $t:ty),*) $(-> $r:ty)?;)*) => {
        mod as_wallet {
            use crate::ffi::{RustBuffer, RustCallStatus};
            $(
                #[export_name = concat!("uniffi_rgblibuniffi_fn_method_multisigwallet_", stringify!($method))]
                pub extern "C" fn $method(h: u64, $($arg: $t,)* s: *mut RustCallStatus) $(-> $r)? {
                    crate::$module::$wallet(h, $($arg,)* s)
                }
            )*
        }
    };
}

as_wallet! {
    list_assets = assets::uniffi_rgblibuniffi_fn_method_wallet_list_assets(filter: RustBuffer) -> RustBuffer;
    get_asset_balance = assets::uniffi_rgblibuniffi_fn_method_wallet_get_asset_balance(id: RustBuffer) -> RustBuffer;
    get_asset_metadata = assets::uniffi_rgblibuniffi_fn_method_wallet_get_asset_metadata(id: RustBuffer) -> RustBuffer;
    list_transfers = assets::uniffi_rgblibuniffi_fn_method_wallet_list_transfers(asset_id: RustBuffer) -> RustBuffer;
    fail_transfers = assets::uniffi_rgblibuniffi_fn_method_wallet_fail_transfers(o: RustBuffer, batch: RustBuffer, no_asset_only: i8, skip_sync: i8) -> i8;
    delete_transfers = assets::uniffi_rgblibuniffi_fn_method_wallet_delete_transfers(batch: RustBuffer, no_asset_only: i8) -> i8;
    refresh = assets::uniffi_rgblibuniffi_fn_method_wallet_refresh(o: RustBuffer, asset_id: RustBuffer, filter: RustBuffer, skip_sync: i8) -> RustBuffer;
    inspect_rgb_transfer = assets::uniffi_rgblibuniffi_fn_method_wallet_inspect_rgb_transfer(psbt: RustBuffer, fascia: RustBuffer, entropy: i64) -> RustBuffer;
    backup = wallet::uniffi_rgblibuniffi_fn_method_wallet_backup(path: RustBuffer, password: RustBuffer);
    backup_info = wallet::uniffi_rgblibuniffi_fn_method_wallet_backup_info() -> i8;
    get_btc_balance = wallet::uniffi_rgblibuniffi_fn_method_wallet_get_btc_balance(o: RustBuffer, skip_sync: i8) -> RustBuffer;
    list_unspents = wallet::uniffi_rgblibuniffi_fn_method_wallet_list_unspents(o: RustBuffer, settled_only: i8, skip_sync: i8) -> RustBuffer;
    list_transactions = wallet::uniffi_rgblibuniffi_fn_method_wallet_list_transactions(o: RustBuffer, skip_sync: i8) -> RustBuffer;
    get_descriptors = wallet::uniffi_rgblibuniffi_fn_method_wallet_get_descriptors() -> RustBuffer;
    get_wallet_data = wallet::uniffi_rgblibuniffi_fn_method_wallet_get_wallet_data() -> RustBuffer;
    get_wallet_dir = wallet::uniffi_rgblibuniffi_fn_method_wallet_get_wallet_dir() -> RustBuffer;
    get_media_dir = wallet::uniffi_rgblibuniffi_fn_method_wallet_get_media_dir() -> RustBuffer;
    get_fee_estimation = wallet::uniffi_rgblibuniffi_fn_method_wallet_get_fee_estimation(o: RustBuffer, blocks: i16) -> f64;
    sync = wallet::uniffi_rgblibuniffi_fn_method_wallet_sync(o: RustBuffer, options: RustBuffer);
    finalize_psbt = wallet::uniffi_rgblibuniffi_fn_method_wallet_finalize_psbt(psbt: RustBuffer) -> RustBuffer;
    inspect_psbt = wallet::uniffi_rgblibuniffi_fn_method_wallet_inspect_psbt(psbt: RustBuffer) -> RustBuffer;
}

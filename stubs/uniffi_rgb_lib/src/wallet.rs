//! Stand-in for the native library: the single-sig Wallet, set-up, backup and its bitcoin side. Each
//! native method has a core function of the same name over the wallet state (MultisigWallet reuses them)
//! and a thin export.
//!
//! - Addresses: number i of the vanilla and of the colored account xpub (keys::address). getAddress and change
//!   outputs take the next number; sync watches the numbers below next_address_index + GAP, so what a dry run (which
//!   takes no number) planned, or another copy of the wallet, still lands in the wallet.
//! - Vanilla operations spend vanilla UTXOs that no pending tx spends; fee = fee rate x VSIZE; change goes to a new
//!   vanilla address; createUtxos puts the new UTXOs on colored addresses.
//! - A backup file holds a hash of the password, the wallet's media files and its state.

use crate::error::RgbError;
use crate::ffi::{call, get, lock, new_handle, string_buf, take_reader, take_string, writer_buf, Reader, RustBuffer, RustCallStatus, Writer};
use crate::keys::{self, hash_hex, random_u64};
use crate::psbt::{b64, unb64, Psbt};
use crate::state::{with_chain, with_wallet, BlockTime, Online, Outpoint, PendingTx, Text, Transaction, Utxo, Wallet};
use std::fs;
use std::path::Path;
use std::sync::{Arc, Mutex};

crate::handle_fns!(uniffi_rgblibuniffi_fn_clone_wallet, uniffi_rgblibuniffi_fn_free_wallet);
crate::handle_fns!(uniffi_rgblibuniffi_fn_clone_address, uniffi_rgblibuniffi_fn_free_address);

pub const VSIZE: u64 = 150;
const GAP: u32 = 20;
const BACKUP: &str = "uniffi_rgb_lib stand-in backup 2";
// TransactionType ordinals.
pub const RGB_SEND_TX: u8 = 0;
const DRAIN_TX: u8 = 1;
const CREATE_UTXOS_TX: u8 = 2;
const USER_TX: u8 = 3;
// WalletTransactionType ordinals (pending vanilla txs).
const CREATE_UTXOS_PENDING: u8 = 0;
const DRAIN_PENDING: u8 = 1;
const SEND_BTC_PENDING: u8 = 2;

/// A wallet from a WalletData buffer; `keys` sets its keys. Reopens the state saved in its dir, if any.
pub fn new_wallet(data: &mut Reader, keys: impl FnOnce(Wallet) -> Result<Wallet, RgbError>) -> Result<Wallet, RgbError> {
    let data_dir = data.string();
    if !Path::new(&data_dir).is_dir() {
        return Err(RgbError::InexistentDataDir);
    }
    let network = data.ord();
    let (database_type, supported_schemas) = (data.ord(), data.seq(|r| r.ord()));
    if supported_schemas.is_empty() {
        return Err(RgbError::NoSupportedSchemas);
    }
    let w = keys(Wallet { data_dir, network, database_type, supported_schemas, needs_backup: true, ..Wallet::default() })?;
    match Wallet::load(&w.wallet_dir())? {
        Some(old) if old.network != w.network => Err(RgbError::BitcoinNetworkMismatch),
        Some(old) => Ok(Wallet { data_dir: w.data_dir, supported_schemas: w.supported_schemas, ..old }),
        None => w.save().map(|_| w),
    }
}

/// Sets SinglesigKeys: a mnemonic must give the same keys, xpubs must be of the network.
fn singlesig(mut w: Wallet, r: &mut Reader) -> Result<Wallet, RgbError> {
    w.account_xpub_vanilla = r.string();
    w.account_xpub_colored = r.string();
    w.vanilla_keychain = r.opt(|r| r.u8());
    w.master_fingerprint = r.string();
    w.mnemonic = r.opt(|r| r.string());
    w.witness_version = r.ord();
    let same = match &w.mnemonic {
        Some(m) => {
            let k = keys::restore_keys(w.network, m)?;
            (k.account_xpub_vanilla, k.account_xpub_colored, k.master_fingerprint)
                == (w.account_xpub_vanilla.clone(), w.account_xpub_colored.clone(), w.master_fingerprint.clone())
        }
        None => [&w.account_xpub_vanilla, &w.account_xpub_colored].iter().all(|x| x.starts_with(keys::xpub_prefix(w.network))),
    };
    let fingerprint = w.master_fingerprint.len() == 8 && w.master_fingerprint.bytes().all(|b| b.is_ascii_hexdigit());
    if same && fingerprint { Ok(w) } else { Err(RgbError::InvalidBitcoinKeys) }
}

pub fn get_wallet_data(w: &Wallet) -> Writer {
    let mut o = Writer::default();
    o.string(&w.data_dir).ord(w.network).ord(w.database_type).seq(&w.supported_schemas, |o, s| { o.ord(*s); });
    o
}

pub fn get_wallet_dir(w: &Wallet) -> String {
    w.wallet_dir().to_string_lossy().into_owned()
}

pub fn get_media_dir(w: &Wallet) -> String {
    w.media_dir().to_string_lossy().into_owned()
}

pub fn get_keys(w: &Wallet) -> Writer {
    let mut o = Writer::default();
    o.string(&w.account_xpub_vanilla).string(&w.account_xpub_colored).opt(w.vanilla_keychain, |o, k| { o.u8(k); });
    o.string(&w.master_fingerprint).opt(w.mnemonic.as_ref(), |o, m| { o.string(m); }).ord(w.witness_version);
    o
}

/// WalletDescriptors: colored (keychain 9), then vanilla.
pub fn get_descriptors(w: &Wallet) -> Writer {
    let d = |colored, xpub, keychain| keys::descriptor(&w.master_fingerprint, &keys::account_path(w.network, colored), xpub, keychain);
    let mut o = Writer::default();
    o.string(&d(true, &w.account_xpub_colored, 9)).string(&d(false, &w.account_xpub_vanilla, w.vanilla_keychain.unwrap_or(1)));
    o
}

fn password_hash(w: &Wallet, password: &str) -> String {
    hash_hex(&[&w.master_fingerprint, password], 32)
}

pub fn backup(w: &mut Wallet, backup_path: &str, password: &str) -> Result<(), RgbError> {
    w.needs_backup = false;
    let mut media = vec![];
    for f in fs::read_dir(w.media_dir())? {
        let f = f?;
        media.push((f.file_name().to_string_lossy().into_owned(), b64(&fs::read(f.path())?)));
    }
    let mut text = format!("{BACKUP}\n{}\n", password_hash(w, password));
    media.put(&mut text);
    fs::write(backup_path, text + &w.to_text())?;
    Ok(())
}

pub fn restore_backup(backup_path: &str, password: &str, data_dir: &str) -> Result<(), RgbError> {
    let text = fs::read_to_string(backup_path)?;
    let mut lines = text.lines();
    let version = lines.next().unwrap_or_default().to_string();
    if version != BACKUP {
        return Err(RgbError::UnsupportedBackupVersion { version });
    }
    let hash = lines.next();
    let media = Vec::<(String, String)>::get(&mut lines).unwrap_or_default();
    let mut w = Wallet::from_text(&lines.collect::<Vec<_>>().join("\n"))?;
    if hash != Some(&password_hash(&w, password)) {
        return Err(RgbError::WrongPassword);
    }
    if !Path::new(data_dir).is_dir() {
        return Err(RgbError::InexistentDataDir);
    }
    w.data_dir = data_dir.to_string();
    let dir = w.media_dir();
    for m in w.assets.iter_mut().flat_map(|a| a.media_mut()) {
        m.file_path = dir.join(&m.digest).to_string_lossy().into_owned();
    }
    w.save()?;
    for (name, data) in media {
        fs::write(dir.join(name), unb64(&data).unwrap_or_default())?;
    }
    Ok(())
}

/// OnlineOptions: the indexer URL needs a scheme the stand-in knows.
pub fn go_online(w: &mut Wallet, options: &mut Reader) -> Result<Online, RgbError> {
    let indexer_url = options.string();
    if !["tcp://", "ssl://", "http://", "https://"].iter().any(|s| indexer_url.len() > s.len() && indexer_url.starts_with(s)) {
        return Err(RgbError::InvalidIndexer { details: format!("unsupported indexer URL '{indexer_url}'") });
    }
    let online = Online { id: random_u64(), indexer_url };
    w.online_id = Some(online.id);
    w.indexer_url = Some(online.indexer_url.clone());
    Ok(online)
}

/// The wallet must have gone online, and `online` be the Online it got last.
fn check_online(w: &Wallet, online: &Online) -> Result<(), RgbError> {
    match w.online_id {
        None => Err(RgbError::Offline),
        Some(id) if id != online.id => Err(RgbError::CannotChangeOnline),
        _ => Ok(()),
    }
}

/// With an Online: checks it and, unless `skip_sync`, syncs.
pub fn online_sync(w: &mut Wallet, online: Option<&Online>, skip_sync: bool) -> Result<(), RgbError> {
    if let Some(online) = online {
        check_online(w, online)?;
        if !skip_sync {
            pull(w);
        }
    }
    Ok(())
}

/// (address, colored, index) of every address the wallet watches.
fn addresses(w: &Wallet) -> Vec<(String, bool, u32)> {
    let keychains = [(false, &w.account_xpub_vanilla), (true, &w.account_xpub_colored)];
    (0..w.next_address_index + GAP).flat_map(|i| keychains.map(|(c, x)| (keys::address(w.network, x, i), c, i))).collect()
}

fn is_mine(w: &Wallet) -> impl Fn(&str) -> bool {
    let mine: Vec<String> = addresses(w).into_iter().map(|a| a.0).collect();
    move |a| mine.iter().any(|m| m == a)
}

pub fn new_address(w: &mut Wallet, colored: bool) -> String {
    let xpub = if colored { &w.account_xpub_colored } else { &w.account_xpub_vanilla };
    let address = keys::address(w.network, xpub, w.next_address_index);
    w.next_address_index += 1;
    address
}

pub fn get_address(w: &mut Wallet) -> String {
    new_address(w, false)
}

pub fn sync(w: &mut Wallet, online: &Online) -> Result<(), RgbError> {
    online_sync(w, Some(online), false)
}

/// Takes the wallet's UTXOs from the chain, keeping what it knew of those still there; outputs of a transaction
/// it did not make add up to a USER transaction. A spent UTXO that still holds allocations stays (not existing)
/// until the operation that spent it is processed here.
fn pull(w: &mut Wallet) {
    let watched = addresses(w);
    let found = with_chain(|c| {
        let mut found = vec![];
        for (address, colorable, i) in watched {
            for u in c.unspent(&address) {
                found.push((BlockTime { height: u.height, timestamp: c.blocks[u.height as usize - 1] }, colorable, i, u));
            }
        }
        found
    });
    let known: Vec<String> = w.transactions.iter().map(|t| t.txid.clone()).collect();
    let old = std::mem::take(&mut w.utxos);
    for (time, colorable, i, u) in found {
        let txid = u.outpoint.txid.clone();
        match w.transactions.iter_mut().find(|t| t.txid == txid) {
            _ if known.contains(&txid) => {}
            Some(t) => t.received += u.sats,
            None => w.transactions.push(Transaction {
                transaction_type: USER_TX, txid, received: u.sats, sent: 0, fee: 0, confirmation_time: Some(time),
            }),
        }
        let new = Utxo { outpoint: u.outpoint.clone(), sats: u.sats, colorable, exists: true, derivation_index: Some(i), ..Utxo::default() };
        w.utxos.push(old.iter().find(|o| o.outpoint == u.outpoint).cloned().unwrap_or(new));
    }
    let spent: Vec<Utxo> = old.into_iter().filter(|o| !o.allocations.is_empty() && !w.utxos.iter().any(|u| u.outpoint == o.outpoint)).collect();
    w.utxos.extend(spent.into_iter().map(|o| Utxo { exists: false, ..o }));
}

/// BtcBalance: vanilla, then colored Balance {settled, future, spendable}; spendable leaves out what pending txs spend.
pub fn get_btc_balance(w: &mut Wallet, online: Option<&Online>, skip_sync: bool) -> Result<Writer, RgbError> {
    online_sync(w, online, skip_sync)?;
    let locked = locked(w);
    let mut o = Writer::default();
    for colored in [false, true] {
        let utxos: Vec<&Utxo> = w.utxos.iter().filter(|u| u.colorable == colored).collect();
        let settled = utxos.iter().map(|u| u.sats).sum();
        o.u64(settled).u64(settled).u64(utxos.iter().filter(|u| !locked.contains(&u.outpoint)).map(|u| u.sats).sum());
    }
    Ok(o)
}

pub fn list_unspents(w: &mut Wallet, online: Option<&Online>, settled_only: bool, skip_sync: bool) -> Result<Writer, RgbError> {
    online_sync(w, online, skip_sync)?;
    let mut o = Writer::default();
    o.seq(&w.utxos, |o, u| {
        u.outpoint.write(o);
        o.u64(u.sats).bool(u.colorable).bool(u.exists).opt(u.derivation_index, |o, i| { o.u32(i); });
        o.seq(u.allocations.iter().filter(|a| a.settled || !settled_only), |o, a| {
            o.opt(a.asset_id.as_ref(), |o, id| { o.string(id); });
            a.assignment.write(o);
            o.bool(a.settled);
        });
        o.u32(u.pending_blinded);
    });
    Ok(o)
}

pub fn list_transactions(w: &mut Wallet, online: Option<&Online>, skip_sync: bool) -> Result<Writer, RgbError> {
    online_sync(w, online, skip_sync)?;
    let mut o = Writer::default();
    o.seq(&w.transactions, |o, t| {
        o.ord(t.transaction_type).string(&t.txid).u64(t.received).u64(t.sent).u64(t.fee);
        o.opt(t.confirmation_time.as_ref(), |o, b| { o.u32(b.height).u64(b.timestamp); });
    });
    Ok(o)
}

fn fee(fee_rate: u64) -> Result<u64, RgbError> {
    if fee_rate < 1 {
        return Err(RgbError::InvalidFeeRate { details: format!("fee rate {fee_rate} is below 1 sat/vB") });
    }
    Ok(fee_rate.saturating_mul(VSIZE))
}

/// Outpoints that pending vanilla txs spend.
fn locked(w: &Wallet) -> Vec<Outpoint> {
    let psbts = w.pending_txs.iter().filter_map(|p| Psbt::decode(&p.psbt).ok());
    psbts.flat_map(|p| p.inputs.into_iter().map(|i| i.0)).collect()
}

/// UTXOs an operation may spend: vanilla ones (with `colored`, also colored ones holding nothing).
fn free(w: &Wallet, colored: bool) -> Vec<(Outpoint, u64)> {
    let locked = locked(w);
    let free = w.utxos.iter().filter(|u| (colored || !u.colorable) && u.allocations.is_empty() && u.pending_blinded == 0);
    free.filter(|u| !locked.contains(&u.outpoint)).map(|u| (u.outpoint.clone(), u.sats)).collect()
}

/// Free vanilla UTXOs covering `need`, and the change output (to a new vanilla address) if any.
fn pick(w: &mut Wallet, need: u64) -> Result<(Vec<(Outpoint, u64)>, Vec<(String, u64)>), RgbError> {
    let free = free(w, false);
    let available = free.iter().map(|f| f.1).sum();
    if available < need {
        return Err(RgbError::InsufficientBitcoins { needed: need, available });
    }
    let (mut inputs, mut sum) = (vec![], 0);
    for f in free {
        if sum >= need {
            break;
        }
        sum += f.1;
        inputs.push(f);
    }
    let change = if sum > need { vec![(new_address(w, false), sum - need)] } else { vec![] };
    Ok((inputs, change))
}

/// The PSBT of a planned operation: a dry run puts the wallet back as it was `before` planning (after its sync),
/// else the PSBT becomes a pending tx.
fn begin(w: &mut Wallet, before: Wallet, kind: &str, pending: u8, inputs: Vec<(Outpoint, u64)>, outputs: Vec<(String, u64)>, fee: u64, extra: Vec<(String, String)>, dry_run: bool) -> String {
    let psbt = Psbt { kind: kind.to_string(), fingerprint: w.master_fingerprint.clone(), inputs, outputs, fee, extra, ..Psbt::default() };
    let encoded = psbt.encode();
    if dry_run {
        *w = before;
    } else {
        w.pending_txs.push(PendingTx { txid: psbt.txid(), tx_type: pending, psbt: encoded.clone() });
    }
    encoded
}

/// Broadcasts a signed PSBT of `kind` (a no-op if it is on the chain already), records its transaction as
/// `tx_type`, ends its pending tx and pulls the wallet's UTXOs. Returns the PSBT and the txid.
pub fn complete(w: &mut Wallet, online: &Online, signed_psbt: &str, kind: &str, tx_type: u8) -> Result<(Psbt, String), RgbError> {
    check_online(w, online)?;
    let psbt = Psbt::decode(signed_psbt)?;
    if psbt.kind != kind || psbt.signed.is_empty() {
        return Err(RgbError::InvalidPsbt { details: format!("not a signed {kind} PSBT") });
    }
    let txid = psbt.broadcast()?;
    w.pending_txs.retain(|p| p.txid != txid);
    if !w.transactions.iter().any(|t| t.txid == txid) {
        let mine = is_mine(w);
        let received = psbt.outputs.iter().filter(|o| mine(&o.0)).map(|o| o.1).sum();
        let outpoint = Outpoint { txid: txid.clone(), vout: 0 };
        let time = with_chain(|c| c.find(&outpoint).map(|u| BlockTime { height: u.height, timestamp: c.blocks[u.height as usize - 1] }));
        let sent = psbt.inputs.iter().map(|i| i.1).sum();
        w.transactions.push(Transaction { transaction_type: tx_type, txid: txid.clone(), received, sent, fee: psbt.fee, confirmation_time: time });
    }
    pull(w);
    Ok((psbt, txid))
}

pub fn sign_psbt(w: &Wallet, unsigned_psbt: &str) -> Result<String, RgbError> {
    if w.mnemonic.is_none() {
        return Err(RgbError::WatchOnly);
    }
    let mut psbt = Psbt::decode(unsigned_psbt)?;
    if !psbt.signed.contains(&w.master_fingerprint) {
        psbt.signed.push(w.master_fingerprint.clone());
    }
    Ok(psbt.encode())
}

pub fn finalize_psbt(signed_psbt: &str) -> Result<String, RgbError> {
    let mut psbt = Psbt::decode(signed_psbt)?;
    if psbt.signed.is_empty() {
        return Err(RgbError::CannotFinalizePsbt);
    }
    psbt.finalized = true;
    Ok(psbt.encode())
}

pub fn send_btc_begin(w: &mut Wallet, online: &Online, address: &str, amount: u64, fee_rate: u64, skip_sync: bool, dry_run: bool) -> Result<String, RgbError> {
    keys::parse_address(address, w.network)?;
    let fee = fee(fee_rate)?;
    online_sync(w, Some(online), skip_sync)?;
    let before = w.clone();
    let (inputs, change) = pick(w, amount.saturating_add(fee))?;
    let outputs = [vec![(address.to_string(), amount)], change].concat();
    Ok(begin(w, before, "send_btc", SEND_BTC_PENDING, inputs, outputs, fee, vec![], dry_run))
}

pub fn send_btc_end(w: &mut Wallet, online: &Online, signed_psbt: &str) -> Result<String, RgbError> {
    complete(w, online, signed_psbt, "send_btc", USER_TX).map(|r| r.1)
}

pub fn send_btc(w: &mut Wallet, online: &Online, address: &str, amount: u64, fee_rate: u64, skip_sync: bool) -> Result<String, RgbError> {
    let psbt = send_btc_begin(w, online, address, amount, fee_rate, skip_sync, false)?;
    send_btc_end(w, online, &sign_psbt(w, &psbt)?)
}

/// Spends every free UTXO (vanilla, and colored ones holding nothing) to `address`.
pub fn drain_to_begin(w: &mut Wallet, online: &Online, address: &str, fee_rate: u64, dry_run: bool) -> Result<String, RgbError> {
    keys::parse_address(address, w.network)?;
    let fee = fee(fee_rate)?;
    online_sync(w, Some(online), false)?;
    let before = w.clone();
    let inputs = free(w, true);
    let available: u64 = inputs.iter().map(|i| i.1).sum();
    if available <= fee {
        return Err(RgbError::InsufficientBitcoins { needed: fee + 1, available });
    }
    let outputs = vec![(address.to_string(), available - fee)];
    Ok(begin(w, before, "drain", DRAIN_PENDING, inputs, outputs, fee, vec![], dry_run))
}

pub fn drain_to_end(w: &mut Wallet, online: &Online, signed_psbt: &str) -> Result<String, RgbError> {
    complete(w, online, signed_psbt, "drain", DRAIN_TX).map(|r| r.1)
}

pub fn drain_to(w: &mut Wallet, online: &Online, address: &str, fee_rate: u64) -> Result<String, RgbError> {
    let psbt = drain_to_begin(w, online, address, fee_rate, false)?;
    drain_to_end(w, online, &sign_psbt(w, &psbt)?)
}

/// `num` (default 5) colorable UTXOs of `size` (default 1000) sats; with `up_to`, only those missing.
pub fn create_utxos_begin(w: &mut Wallet, online: &Online, up_to: bool, num: Option<u8>, size: Option<u32>, fee_rate: u64, skip_sync: bool, dry_run: bool) -> Result<String, RgbError> {
    let fee = fee(fee_rate)?;
    online_sync(w, Some(online), skip_sync)?;
    let before = w.clone();
    let (num, size) = (num.unwrap_or(5), size.unwrap_or(1000) as u64);
    let have = w.utxos.iter().filter(|u| u.colorable && u.allocations.is_empty()).count();
    let count = match (up_to, num as usize > have) {
        (false, _) => num,
        (true, true) => num - have as u8,
        (true, false) => return Err(RgbError::AllocationsAlreadyAvailable),
    };
    let (inputs, change) = pick(w, count as u64 * size + fee)?;
    let outputs = (0..count).map(|_| (new_address(w, true), size)).chain(change).collect();
    let extra = vec![("utxos".to_string(), count.to_string())];
    Ok(begin(w, before, "create_utxos", CREATE_UTXOS_PENDING, inputs, outputs, fee, extra, dry_run))
}

/// The number of UTXOs created.
pub fn create_utxos_end(w: &mut Wallet, online: &Online, signed_psbt: &str) -> Result<u8, RgbError> {
    let (psbt, _) = complete(w, online, signed_psbt, "create_utxos", CREATE_UTXOS_TX)?;
    Ok(psbt.extra.iter().find(|e| e.0 == "utxos").and_then(|e| e.1.parse().ok()).unwrap_or(0))
}

pub fn create_utxos(w: &mut Wallet, online: &Online, up_to: bool, num: Option<u8>, size: Option<u32>, fee_rate: u64, skip_sync: bool) -> Result<u8, RgbError> {
    let psbt = create_utxos_begin(w, online, up_to, num, size, fee_rate, skip_sync, false)?;
    create_utxos_end(w, online, &sign_psbt(w, &psbt)?)
}

pub fn list_pending_vanilla_txs(w: &Wallet) -> Writer {
    let mut o = Writer::default();
    o.seq(&w.pending_txs, |o, p| { o.string(&p.txid).ord(p.tx_type); });
    o
}

pub fn abort_pending_vanilla_tx(w: &mut Wallet, txid: &str) -> Result<(), RgbError> {
    let n = w.pending_txs.len();
    w.pending_txs.retain(|p| p.txid != txid);
    if w.pending_txs.len() == n { Err(RgbError::InvalidTxid) } else { Ok(()) }
}

pub fn get_fee_estimation(w: &Wallet, online: &Online, blocks: u16) -> Result<f64, RgbError> {
    check_online(w, online)?;
    if !(1..=1008).contains(&blocks) {
        return Err(RgbError::InvalidEstimationBlocks);
    }
    Ok(1.0 + 99.0 / blocks as f64)
}

/// PsbtInspection: txid, inputs, outputs, totals, fee, signature count, size.
pub fn inspect_psbt(w: &Wallet, psbt: &str) -> Result<Writer, RgbError> {
    let (psbt, mine) = (Psbt::decode(psbt)?, is_mine(w));
    let mut o = Writer::default();
    o.string(&psbt.txid()).seq(&psbt.inputs, |o, i| {
        i.0.write(o);
        o.u64(i.1).bool(w.utxos.iter().any(|u| u.outpoint == i.0));
    });
    o.seq(&psbt.outputs, |o, out| {
        o.opt(Some(&out.0), |o, a| { o.string(a); }).string(&format!("5120{}", hash_hex(&[&out.0], 64)));
        o.u64(out.1).bool(false).bool(mine(&out.0));
    });
    let (ins, outs): (u64, u64) = (psbt.inputs.iter().map(|i| i.1).sum(), psbt.outputs.iter().map(|x| x.1).sum());
    o.u64(ins).u64(outs).u64(psbt.fee).u16(psbt.signed.len() as u16).u64(VSIZE);
    Ok(o)
}

// Exports: arguments are decoded inside `call`, so a malformed buffer becomes an error status.

// The helpers below serve the exports of Wallet and MultisigWallet alike.

pub fn online(b: RustBuffer) -> Online {
    Online::read(&mut take_reader(b))
}

fn maybe_online(b: RustBuffer) -> Option<Online> {
    take_reader(b).opt(Online::read)
}

pub fn opt_string(b: RustBuffer) -> Option<String> {
    take_reader(b).opt(|r| r.string())
}

pub fn amounts(b: RustBuffer) -> Vec<u64> {
    take_reader(b).seq(|r| r.u64())
}

pub fn strings(b: RustBuffer) -> Vec<String> {
    take_reader(b).seq(|r| r.string())
}

pub fn num_size(num: RustBuffer, size: RustBuffer) -> (Option<u8>, Option<u32>) {
    (take_reader(num).opt(|r| r.u8()), take_reader(size).opt(|r| r.u32()))
}

pub fn wallet_call(h: u64, s: *mut RustCallStatus, f: impl FnOnce(&mut Wallet) -> Result<Writer, RgbError>) -> RustBuffer {
    call(s, || with_wallet(h, f).map(writer_buf))
}

pub fn text_call(h: u64, s: *mut RustCallStatus, f: impl FnOnce(&mut Wallet) -> Result<String, RgbError>) -> RustBuffer {
    call(s, || with_wallet(h, f).map(|t| string_buf(&t)))
}

pub fn bool_call(h: u64, s: *mut RustCallStatus, f: impl FnOnce(&mut Wallet) -> Result<bool, RgbError>) -> i8 {
    call(s, || with_wallet(h, f).map(|b| b as i8))
}

/// Goes online through `f`; the wallet is saved, but going online is no change that needs a backup.
pub fn go_online_call(h: u64, s: *mut RustCallStatus, f: impl FnOnce(&mut Wallet) -> Result<Online, RgbError>) -> RustBuffer {
    call(s, || {
        let wallet = get::<Mutex<Wallet>>(h);
        let mut w = lock(&wallet);
        let online = f(&mut w)?;
        w.save()?;
        let mut o = Writer::default();
        online.write(&mut o);
        Ok(writer_buf(o))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_wallet_new(data: RustBuffer, keys: RustBuffer, s: *mut RustCallStatus) -> u64 {
    call(s, || {
        let w = new_wallet(&mut take_reader(data), |w| singlesig(w, &mut take_reader(keys)))?;
        Ok(new_handle(Arc::new(Mutex::new(w))))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_wallet_data(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| Ok(get_wallet_data(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_wallet_dir(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| Ok(get_wallet_dir(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_media_dir(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| Ok(get_media_dir(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_keys(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| Ok(get_keys(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_descriptors(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| Ok(get_descriptors(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_backup(h: u64, path: RustBuffer, password: RustBuffer, s: *mut RustCallStatus) {
    call(s, || with_wallet(h, |w| backup(w, &take_string(path), &take_string(password))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_backup_info(h: u64, s: *mut RustCallStatus) -> i8 {
    call(s, || with_wallet(h, |w| Ok(w.needs_backup as i8)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_func_restore_backup(path: RustBuffer, password: RustBuffer, data_dir: RustBuffer, s: *mut RustCallStatus) {
    call(s, || restore_backup(&take_string(path), &take_string(password), &take_string(data_dir)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_go_online(h: u64, options: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    go_online_call(h, s, |w| go_online(w, &mut take_reader(options)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_address(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| Ok(get_address(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_address_new(address: RustBuffer, network: RustBuffer, s: *mut RustCallStatus) -> u64 {
    call(s, || {
        let address = take_string(address);
        keys::parse_address(&address, take_reader(network).ord())?;
        Ok(new_handle(Arc::new(address)))
    })
}

/// SyncOptions only tune how much a real indexer is asked: the stand-in reads the whole chain.
#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_sync(h: u64, o: RustBuffer, options: RustBuffer, s: *mut RustCallStatus) {
    call(s, || {
        drop(take_reader(options));
        with_wallet(h, |w| sync(w, &online(o)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_btc_balance(h: u64, o: RustBuffer, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| get_btc_balance(w, maybe_online(o).as_ref(), skip_sync != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_list_unspents(h: u64, o: RustBuffer, settled_only: i8, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| list_unspents(w, maybe_online(o).as_ref(), settled_only != 0, skip_sync != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_list_transactions(h: u64, o: RustBuffer, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| list_transactions(w, maybe_online(o).as_ref(), skip_sync != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_send_btc(h: u64, o: RustBuffer, address: RustBuffer, amount: i64, fee_rate: i64, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| send_btc(w, &online(o), &take_string(address), amount as u64, fee_rate as u64, skip_sync != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_send_btc_begin(h: u64, o: RustBuffer, address: RustBuffer, amount: i64, fee_rate: i64, skip_sync: i8, dry_run: i8, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| send_btc_begin(w, &online(o), &take_string(address), amount as u64, fee_rate as u64, skip_sync != 0, dry_run != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_send_btc_end(h: u64, o: RustBuffer, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| send_btc_end(w, &online(o), &take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_sign_psbt(h: u64, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| sign_psbt(w, &take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_finalize_psbt(h: u64, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |_| finalize_psbt(&take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_drain_to(h: u64, o: RustBuffer, address: RustBuffer, fee_rate: i64, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| drain_to(w, &online(o), &take_string(address), fee_rate as u64))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_drain_to_begin(h: u64, o: RustBuffer, address: RustBuffer, fee_rate: i64, dry_run: i8, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| drain_to_begin(w, &online(o), &take_string(address), fee_rate as u64, dry_run != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_drain_to_end(h: u64, o: RustBuffer, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| drain_to_end(w, &online(o), &take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_create_utxos(h: u64, o: RustBuffer, up_to: i8, num: RustBuffer, size: RustBuffer, fee_rate: i64, skip_sync: i8, s: *mut RustCallStatus) -> i8 {
    call(s, || {
        let (num, size) = num_size(num, size);
        with_wallet(h, |w| create_utxos(w, &online(o), up_to != 0, num, size, fee_rate as u64, skip_sync != 0).map(|n| n as i8))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_create_utxos_begin(h: u64, o: RustBuffer, up_to: i8, num: RustBuffer, size: RustBuffer, fee_rate: i64, skip_sync: i8, dry_run: i8, s: *mut RustCallStatus) -> RustBuffer {
    text_call(h, s, |w| {
        let (num, size) = num_size(num, size);
        create_utxos_begin(w, &online(o), up_to != 0, num, size, fee_rate as u64, skip_sync != 0, dry_run != 0)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_create_utxos_end(h: u64, o: RustBuffer, psbt: RustBuffer, s: *mut RustCallStatus) -> i8 {
    call(s, || with_wallet(h, |w| create_utxos_end(w, &online(o), &take_string(psbt)).map(|n| n as i8)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_list_pending_vanilla_txs(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| Ok(list_pending_vanilla_txs(w)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_abort_pending_vanilla_tx(h: u64, txid: RustBuffer, s: *mut RustCallStatus) {
    call(s, || with_wallet(h, |w| abort_pending_vanilla_tx(w, &take_string(txid))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_fee_estimation(h: u64, o: RustBuffer, blocks: i16, s: *mut RustCallStatus) -> f64 {
    call(s, || with_wallet(h, |w| get_fee_estimation(w, &online(o), blocks as u16)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_inspect_psbt(h: u64, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| inspect_psbt(w, &take_string(psbt)))
}

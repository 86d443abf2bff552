//! Stand-in for the native library: RGB assets of a wallet: issuance, reads, receives, sends, refresh,
//! transfers, inflation and burns.
//! Allocations sit on the wallet's UTXOs (settled once their transfer is); an RGB operation is a PSBT
//! whose `extra` lines list the moves ("in": vin asset assignment, "out": vout-or-"-" asset assignment
//! owner) and, for a send, each asset's record (the consignment is that PSBT). Each core function is
//! named like the native method and returns the serialized result (a Writer) or a plain value.

use crate::error::RgbError;
use crate::ffi::{take_reader, take_string, Reader, RustBuffer, RustCallStatus, Writer};
use crate::invoice::{assignment_text, parse_assignment, parse_endpoint, parse_endpoints, parse_recipient_id, recipient_id, InvoiceData};
use crate::keys::{address, fnv64, hash_hex};
use crate::psbt::Psbt;
use crate::state::*;
use crate::wallet::{amounts, bool_call, complete, new_address, online, online_sync, opt_string, sign_psbt, strings, wallet_call, RGB_SEND_TX, VSIZE};
use std::fs;
use std::path::Path;

fn err<T>(e: RgbError) -> Result<T, RgbError> {
    Err(e)
}

fn next_idx(w: &Wallet, batch: bool) -> i32 {
    w.transfers.iter().map(|t| if batch { t.batch_transfer_idx } else { t.idx }).max().unwrap_or(0) + 1
}

pub fn find_asset<'a>(w: &'a Wallet, asset_id: &str) -> Result<&'a Asset, RgbError> {
    w.assets.iter().find(|a| a.asset_id == asset_id).ok_or_else(|| RgbError::AssetNotFound { asset_id: asset_id.to_string() })
}

/// (settled, future, spendable): settled allocations, all (incl. pending incoming and change), and
/// settled ones on UTXOs that hold nothing pending.
pub fn balance(w: &Wallet, asset_id: &str) -> (u64, u64, u64) {
    let (mut settled, mut future, mut spendable) = (0, 0, 0);
    for u in w.utxos.iter().filter(|u| u.exists) {
        let free = u.allocations.iter().all(|a| a.settled);
        for a in u.allocations.iter().filter(|a| a.asset_id.as_deref() == Some(asset_id)) {
            let n = value(&a.assignment);
            future += n;
            if a.settled {
                settled += n;
                spendable += if free { n } else { 0 };
            }
        }
    }
    (settled, future, spendable)
}

fn write_balance(out: &mut Writer, w: &Wallet, asset_id: &str) {
    let (s, f, sp) = balance(w, asset_id);
    out.u64(s).u64(f).u64(sp);
}

fn write_media(out: &mut Writer, m: Option<&Media>) {
    out.opt(m, |o, m| m.write(o));
}

/// The asset as its schema's record (AssetNIA, AssetUDA, AssetCFA, AssetIFA).
fn write_asset(out: &mut Writer, w: &Wallet, a: &Asset) {
    out.string(&a.asset_id);
    if a.schema != CFA {
        out.string(a.ticker.as_deref().unwrap_or(""));
    }
    out.string(&a.name).opt(a.details.as_ref(), |o, d| { o.string(d); }).u8(a.precision);
    match a.schema {
        NIA | CFA => { out.u64(a.issued_supply); }
        IFA => { out.u64(a.issued_supply).u64(a.max_supply).u64(a.known_circulating_supply); }
        _ => {}
    }
    out.i64(a.timestamp).i64(a.added_at);
    write_balance(out, w, &a.asset_id);
    if a.schema == UDA {
        out.opt(a.token.as_ref(), |o, t| {
            o.u32(t.index).opt(t.ticker.as_ref(), |o, s| { o.string(s); }).opt(t.name.as_ref(), |o, s| { o.string(s); });
            o.opt(t.details.as_ref(), |o, s| { o.string(s); }).bool(t.embedded_media);
            write_media(o, t.media.as_ref());
            o.seq(&t.attachments, |o, (i, m)| { o.u8(*i); m.write(o); }).bool(t.reserves);
        });
    } else {
        write_media(out, a.media.as_ref());
    }
    if a.schema == IFA {
        out.opt(a.reject_list_url.as_ref(), |o, s| { o.string(s); });
    }
}

fn check_ticker(ticker: &str) -> Result<(), RgbError> {
    let bad = |d: &str| err(RgbError::InvalidTicker { details: d.to_string() });
    if ticker.is_empty() {
        return bad("ticker cannot be empty");
    }
    if ticker.len() > 8 {
        return bad("ticker cannot be longer than 8 characters");
    }
    if !ticker.bytes().all(|b| b.is_ascii_uppercase() || b.is_ascii_digit()) {
        return bad("ticker needs to be all uppercase");
    }
    Ok(())
}

fn check_common(name: &str, details: &Option<String>, precision: u8) -> Result<(), RgbError> {
    if name.is_empty() || name.len() > 256 {
        return err(RgbError::InvalidName { details: "name must have 1 to 256 characters".into() });
    }
    if details.as_deref() == Some("") {
        return err(RgbError::InvalidDetails { details: "details cannot be empty".into() });
    }
    if precision > 18 {
        return err(RgbError::InvalidPrecision { details: "precision is too high".into() });
    }
    Ok(())
}

/// Sum of non-zero amounts (InvalidAmountZero, `too_high` on overflow).
fn total(amounts: &[u64], too_high: RgbError) -> Result<u64, RgbError> {
    if amounts.contains(&0) {
        return err(RgbError::InvalidAmountZero);
    }
    amounts.iter().try_fold(0u64, |t, a| t.checked_add(*a)).ok_or(too_high)
}

fn digest(bytes: &[u8]) -> String {
    hash_hex(&[&fnv64(bytes).to_string(), &bytes.len().to_string()], 64)
}

/// Copies a file into the media dir under its digest.
pub fn store_media(w: &Wallet, file_path: &str) -> Result<Media, RgbError> {
    let bytes = fs::read(file_path).map_err(|_| RgbError::InvalidFilePath { file_path: file_path.to_string() })?;
    if bytes.is_empty() {
        return err(RgbError::EmptyFile { file_path: file_path.to_string() });
    }
    let digest = digest(&bytes);
    let ext = Path::new(file_path).extension().and_then(|e| e.to_str()).unwrap_or("");
    let mime = match ext {
        "txt" => "text/plain",
        "png" => "image/png",
        "jpg" | "jpeg" => "image/jpeg",
        _ => "application/octet-stream",
    };
    let dest = w.media_dir().join(&digest);
    fs::create_dir_all(w.media_dir())?;
    fs::write(&dest, bytes)?;
    Ok(Media { file_path: dest.to_string_lossy().into_owned(), digest, mime: mime.to_string() })
}

/// Records the asset, puts each of `assignments` on the colorable UTXO holding the fewest allocations, adds the
/// settled issuance.
fn issue(w: &mut Wallet, mut asset: Asset, assignments: Vec<Assignment>) -> Result<Writer, RgbError> {
    if !w.supported_schemas.contains(&asset.schema) {
        return err(RgbError::UnsupportedSchema { asset_schema: asset.schema });
    }
    let slots: Vec<usize> = (0..w.utxos.len()).filter(|i| w.utxos[*i].exists && w.utxos[*i].colorable).collect();
    if slots.is_empty() {
        return err(RgbError::InsufficientAllocationSlots);
    }
    let (idx, batch, now) = (next_idx(w, false), next_idx(w, true), now());
    asset.asset_id = format!("rgb:{}", hash_hex(&[&format!("{asset:?}"), &w.master_fingerprint, &idx.to_string()], 64));
    asset.timestamp = now;
    asset.added_at = now;
    for a in &assignments {
        let alloc = Allocation { asset_id: Some(asset.asset_id.clone()), assignment: a.clone(), settled: true, transfer_idx: Some(idx) };
        let fewest = *slots.iter().min_by_key(|i| w.utxos[**i].allocations.len()).expect("a colorable UTXO");
        w.utxos[fewest].allocations.push(alloc);
    }
    w.transfers.push(Transfer {
        idx, batch_transfer_idx: batch, created_at: now, updated_at: now, status: SETTLED, kind: ISSUANCE,
        asset_id: Some(asset.asset_id.clone()), assignments, ..Default::default()
    });
    w.assets.push(asset.clone());
    let mut out = Writer::default();
    write_asset(&mut out, w, &asset);
    Ok(out)
}

fn fungible_asset(schema: u8, ticker: Option<&str>, name: &str, details: Option<String>, precision: u8, supply: u64) -> Asset {
    Asset {
        schema, ticker: ticker.map(String::from), name: name.to_string(), details, precision, issued_supply: supply,
        max_supply: supply, known_circulating_supply: supply, ..Default::default()
    }
}

pub fn issue_asset_nia(w: &mut Wallet, ticker: &str, name: &str, precision: u8, amounts: &[u64]) -> Result<Writer, RgbError> {
    check_ticker(ticker)?;
    check_common(name, &None, precision)?;
    let supply = total(amounts, RgbError::TooHighIssuanceAmounts)?;
    if supply == 0 {
        return err(RgbError::NoIssuanceAmounts);
    }
    let asset = fungible_asset(NIA, Some(ticker), name, None, precision, supply);
    issue(w, asset, amounts.iter().map(|a| Assignment::Fungible(*a)).collect())
}

pub fn issue_asset_cfa(w: &mut Wallet, name: &str, details: Option<String>, precision: u8, amounts: &[u64], file_path: Option<String>) -> Result<Writer, RgbError> {
    check_common(name, &details, precision)?;
    let supply = total(amounts, RgbError::TooHighIssuanceAmounts)?;
    if supply == 0 {
        return err(RgbError::NoIssuanceAmounts);
    }
    let mut asset = fungible_asset(CFA, None, name, details, precision, supply);
    asset.media = file_path.map(|p| store_media(w, &p)).transpose()?;
    issue(w, asset, amounts.iter().map(|a| Assignment::Fungible(*a)).collect())
}

pub fn issue_asset_uda(w: &mut Wallet, ticker: &str, name: &str, details: Option<String>, precision: u8, media_file_path: Option<String>, attachments: &[String]) -> Result<Writer, RgbError> {
    check_ticker(ticker)?;
    check_common(name, &details, precision)?;
    let media = media_file_path.map(|p| store_media(w, &p)).transpose()?;
    let attachments = attachments.iter().enumerate().map(|(i, p)| Ok((i as u8, store_media(w, p)?))).collect::<Result<_, RgbError>>()?;
    let mut asset = fungible_asset(UDA, Some(ticker), name, details, precision, 1);
    asset.token = Some(Token { index: 0, media, attachments, ..Default::default() });
    issue(w, asset, vec![Assignment::NonFungible])
}

pub fn issue_asset_ifa(w: &mut Wallet, ticker: &str, name: &str, precision: u8, amounts: &[u64], inflation_amounts: &[u64], reject_list_url: Option<String>) -> Result<Writer, RgbError> {
    check_ticker(ticker)?;
    check_common(name, &None, precision)?;
    let supply = total(amounts, RgbError::TooHighIssuanceAmounts)?;
    let inflation = total(inflation_amounts, RgbError::TooHighInflationAmounts)?;
    if supply == 0 {
        return err(RgbError::NoIssuanceAmounts);
    }
    let mut asset = fungible_asset(IFA, Some(ticker), name, None, precision, supply);
    asset.max_supply = supply.checked_add(inflation).ok_or(RgbError::TooHighInflationAmounts)?;
    asset.reject_list_url = reject_list_url;
    let rights = inflation_amounts.iter().map(|a| Assignment::InflationRight(*a));
    issue(w, asset, amounts.iter().map(|a| Assignment::Fungible(*a)).chain(rights).collect())
}

/// Assets (nia, uda, cfa, ifa lists; a schema left out of a non-empty filter is absent).
pub fn list_assets(w: &Wallet, filter: &[u8]) -> Writer {
    let mut out = Writer::default();
    for schema in [NIA, UDA, CFA, IFA] {
        let wanted = filter.is_empty() || filter.contains(&schema);
        out.opt(if wanted { Some(()) } else { None }, |o, _| {
            o.seq(w.assets.iter().filter(|a| a.schema == schema), |o, a| write_asset(o, w, a));
        });
    }
    out
}

pub fn get_asset_balance(w: &Wallet, asset_id: &str) -> Result<Writer, RgbError> {
    find_asset(w, asset_id)?;
    let mut out = Writer::default();
    write_balance(&mut out, w, asset_id);
    Ok(out)
}

/// Metadata: schema, supplies, timestamp, name, precision, ticker, details, token, reject list url.
pub fn get_asset_metadata(w: &Wallet, asset_id: &str) -> Result<Writer, RgbError> {
    let a = find_asset(w, asset_id)?;
    let mut out = Writer::default();
    out.ord(a.schema).u64(a.issued_supply).u64(a.max_supply).u64(a.known_circulating_supply).i64(a.timestamp);
    out.string(&a.name).u8(a.precision).opt(a.ticker.as_ref(), |o, s| { o.string(s); }).opt(a.details.as_ref(), |o, s| { o.string(s); });
    out.opt(a.token.as_ref(), |o, t| {
        o.u32(t.index).opt(t.ticker.as_ref(), |o, s| { o.string(s); }).opt(t.name.as_ref(), |o, s| { o.string(s); });
        o.opt(t.details.as_ref(), |o, s| { o.string(s); }).bool(false);
        write_media(o, t.media.as_ref());
        o.seq(&t.attachments, |o, (i, m)| { o.u8(*i); m.write(o); }).bool(false);
    });
    out.opt(a.reject_list_url.as_ref(), |o, s| { o.string(s); });
    Ok(out)
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_issue_asset_nia(h: u64, ticker: RustBuffer, name: RustBuffer, precision: i8, amts: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| issue_asset_nia(w, &take_string(ticker), &take_string(name), precision as u8, &amounts(amts)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_issue_asset_cfa(h: u64, name: RustBuffer, details: RustBuffer, precision: i8, amts: RustBuffer, file: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| issue_asset_cfa(w, &take_string(name), opt_string(details), precision as u8, &amounts(amts), opt_string(file)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_issue_asset_uda(h: u64, ticker: RustBuffer, name: RustBuffer, details: RustBuffer, precision: i8, media: RustBuffer, attachments: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| {
        let attachments = strings(attachments);
        issue_asset_uda(w, &take_string(ticker), &take_string(name), opt_string(details), precision as u8, opt_string(media), &attachments)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_issue_asset_ifa(h: u64, ticker: RustBuffer, name: RustBuffer, precision: i8, amts: RustBuffer, infl: RustBuffer, url: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| issue_asset_ifa(w, &take_string(ticker), &take_string(name), precision as u8, &amounts(amts), &amounts(infl), opt_string(url)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_list_assets(h: u64, filter: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| Ok(list_assets(w, &take_reader(filter).seq(|r| r.ord()))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_asset_balance(h: u64, id: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| get_asset_balance(w, &take_string(id)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_get_asset_metadata(h: u64, id: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| get_asset_metadata(w, &take_string(id)))
}

// ---- receives ----

/// The ReceiveData of a new receive (blind: on a colorable UTXO; witness: on a fresh address).
fn receive(w: &mut Wallet, blind: bool, asset_id: Option<String>, assignment: Assignment, expiration: u64, endpoints: &[String]) -> Result<Writer, RgbError> {
    if let Some(id) = asset_id.as_ref().filter(|id| !id.starts_with("rgb:")) {
        return err(RgbError::InvalidAssetId { asset_id: id.clone() });
    }
    let endpoints = parse_endpoints(endpoints)?;
    let (idx, batch, now) = (next_idx(w, false), next_idx(w, true), now());
    let (receive_utxo, body) = if blind {
        let u = w.utxos.iter_mut().filter(|u| u.exists && u.colorable).min_by_key(|u| u.allocations.len() as u32 + u.pending_blinded);
        let u = u.ok_or(RgbError::InsufficientAllocationSlots)?;
        u.pending_blinded += 1;
        let body = hash_hex(&[&w.master_fingerprint, &format!("{:?}", u.outpoint), &idx.to_string()], 32);
        (Some(u.outpoint.clone()), body)
    } else {
        (None, new_address(w, true))
    };
    let recipient_id = recipient_id(blind, w.network, &body);
    let invoice = InvoiceData {
        recipient_id: recipient_id.clone(), asset_schema: asset_id.as_ref().and_then(|id| find_asset(w, id).ok()).map(|a| a.schema),
        asset_id: asset_id.clone(), assignment: assignment.clone(), network: w.network, expiration: Some(expiration as i64).filter(|e| *e > 0),
        endpoints: endpoints.iter().map(|e| e.endpoint.clone()).collect(),
    }.to_string();
    w.transfers.push(Transfer {
        idx, batch_transfer_idx: batch, created_at: now, updated_at: now, status: WAITING_COUNTERPARTY,
        kind: if blind { RECEIVE_BLIND } else { RECEIVE_WITNESS }, asset_id, requested_assignment: Some(assignment),
        recipient_id: Some(recipient_id.clone()), receive_utxo, expiration: Some(expiration as i64).filter(|e| *e > 0),
        transport_endpoints: endpoints, invoice_string: Some(invoice.clone()), ..Default::default()
    });
    let mut out = Writer::default();
    out.string(&invoice).string(&recipient_id).u64(expiration).i32(batch);
    Ok(out)
}

pub fn blind_receive(w: &mut Wallet, asset_id: Option<String>, assignment: Assignment, expiration: u64, endpoints: &[String], _min_confirmations: u8) -> Result<Writer, RgbError> {
    receive(w, true, asset_id, assignment, expiration, endpoints)
}

pub fn witness_receive(w: &mut Wallet, asset_id: Option<String>, assignment: Assignment, expiration: u64, endpoints: &[String], _min_confirmations: u8) -> Result<Writer, RgbError> {
    receive(w, false, asset_id, assignment, expiration, endpoints)
}

// ---- transfers ----

fn write_transfer(out: &mut Writer, t: &Transfer) {
    out.i32(t.idx).i32(t.batch_transfer_idx).i64(t.created_at).i64(t.updated_at).ord(t.status);
    out.opt(t.requested_assignment.as_ref(), |o, a| a.write(o)).seq(&t.assignments, |o, a| a.write(o)).ord(t.kind);
    out.opt(t.txid.as_ref(), |o, s| { o.string(s); }).opt(t.recipient_id.as_ref(), |o, s| { o.string(s); });
    out.opt(t.receive_utxo.as_ref(), |o, u| u.write(o)).opt(t.change_utxo.as_ref(), |o, u| u.write(o)).opt(t.expiration, |o, e| { o.i64(e); });
    out.seq(&t.transport_endpoints, |o, e| { o.string(&e.endpoint).ord(e.transport_type).bool(e.used); });
    out.opt(t.invoice_string.as_ref(), |o, s| { o.string(s); }).opt(t.consignment_path.as_ref(), |o, s| { o.string(s); });
}

/// Transfers of one asset (Some("") = those with no asset, None = all).
pub fn list_transfers(w: &Wallet, asset_id: Option<String>) -> Result<Writer, RgbError> {
    if let Some(id) = asset_id.as_ref().filter(|id| !id.is_empty()) {
        find_asset(w, id)?;
    }
    let wanted = |t: &&Transfer| asset_id.as_ref().map_or(true, |id| t.asset_id.as_deref().unwrap_or("") == id);
    let mut out = Writer::default();
    out.seq(w.transfers.iter().filter(wanted), |o, t| write_transfer(o, t));
    Ok(out)
}

/// The transfers a fail/delete call names: one batch (all of it must pass `ok`) or all that pass `ok`.
fn select(w: &Wallet, batch: Option<i32>, no_asset_only: bool, ok: impl Fn(&Transfer) -> bool, refused: RgbError) -> Result<Vec<usize>, RgbError> {
    let all: Vec<usize> = (0..w.transfers.len()).collect();
    match batch {
        Some(b) => {
            let picked: Vec<usize> = all.into_iter().filter(|i| w.transfers[*i].batch_transfer_idx == b).collect();
            if picked.is_empty() {
                return err(RgbError::BatchTransferNotFound { idx: b });
            }
            if !picked.iter().all(|i| ok(&w.transfers[*i]) && (!no_asset_only || w.transfers[*i].asset_id.is_none())) {
                return err(refused);
            }
            Ok(picked)
        }
        None => Ok(all.into_iter().filter(|i| ok(&w.transfers[*i]) && (!no_asset_only || w.transfers[*i].asset_id.is_none())).collect()),
    }
}

fn on_chain(txid: &Option<String>) -> bool {
    txid.as_ref().map_or(false, |txid| with_chain(|c| c.outputs.values().flatten().any(|u| &u.outpoint.txid == txid)))
}

/// Fails WaitingCounterparty transfers (a send whose tx is out already cannot fail).
pub fn fail_transfers(w: &mut Wallet, online: &Online, batch: Option<i32>, no_asset_only: bool, skip_sync: bool) -> Result<bool, RgbError> {
    online_sync(w, Some(online), skip_sync)?;
    let ok = |t: &Transfer| t.status == WAITING_COUNTERPARTY && !on_chain(&t.txid);
    let picked = select(w, batch, no_asset_only, ok, RgbError::CannotFailBatchTransfer)?;
    for i in &picked {
        set_status(w, *i, FAILED);
        if let Some(u) = w.transfers[*i].receive_utxo.clone().and_then(|o| w.utxos.iter_mut().find(|u| u.outpoint == o)) {
            u.pending_blinded = u.pending_blinded.saturating_sub(1);
        }
    }
    Ok(!picked.is_empty())
}

/// Deletes Failed transfers.
pub fn delete_transfers(w: &mut Wallet, batch: Option<i32>, no_asset_only: bool) -> Result<bool, RgbError> {
    let picked = select(w, batch, no_asset_only, |t| t.status == FAILED, RgbError::CannotDeleteBatchTransfer)?;
    let mut i = 0;
    w.transfers.retain(|_| { i += 1; !picked.contains(&(i - 1)) });
    Ok(!picked.is_empty())
}

fn set_status(w: &mut Wallet, i: usize, status: u8) {
    w.transfers[i].status = status;
    w.transfers[i].updated_at = now();
    if status == SETTLED {
        let idx = Some(w.transfers[i].idx);
        w.utxos.iter_mut().flat_map(|u| u.allocations.iter_mut()).filter(|a| a.transfer_idx == idx).for_each(|a| a.settled = true);
    }
}

// ---- RGB operations as PSBTs: send, inflate, burn ----

/// One "out" line: where an assignment goes ("change"/"mint" = ours, "burn", or a recipient id).
#[derive(Clone, Debug)]
struct Move {
    vout: Option<u32>,
    asset_id: String,
    assignment: Assignment,
    owner: String,
    endpoints: Vec<String>,
}

/// A value on one line (for `extra`): its Text form, escaped as a single string.
fn line<T: Text>(v: &T) -> String {
    let (mut inner, mut out) = (String::new(), String::new());
    v.put(&mut inner);
    inner.put(&mut out);
    out.pop();
    out
}

fn unline<T: Text>(s: &str) -> Option<T> {
    T::get(&mut String::get(&mut s.lines())?.lines())
}

fn ins(p: &Psbt) -> Vec<(u32, String, Assignment)> {
    let parse = |v: &str| {
        let f: Vec<&str> = v.split(' ').collect();
        Some((f.first()?.parse().ok()?, f.get(1)?.to_string(), parse_assignment(f.get(2)?)?))
    };
    p.extra.iter().filter(|(k, _)| k == "in").filter_map(|(_, v)| parse(v)).collect()
}

fn outs(p: &Psbt) -> Vec<Move> {
    let parse = |v: &str| {
        let f: Vec<&str> = v.split(' ').collect();
        let endpoints = f.get(4)?.split(',').filter(|e| *e != "-").map(String::from).collect();
        Some(Move { vout: f[0].parse().ok(), asset_id: f.get(1)?.to_string(), assignment: parse_assignment(f.get(2)?)?, owner: f.get(3)?.to_string(), endpoints })
    };
    p.extra.iter().filter(|(k, _)| k == "out").filter_map(|(_, v)| parse(v)).collect()
}

fn value(a: &Assignment) -> u64 {
    match a {
        Assignment::Fungible(n) => *n,
        Assignment::NonFungible => 1,
        _ => 0,
    }
}

fn rights(a: &Assignment) -> u64 {
    match a {
        Assignment::InflationRight(n) => *n,
        _ => 0,
    }
}

/// Adds spendable UTXOs holding `asset_id` to `chosen` until `amount` (as measured by `of`) is covered.
fn take(w: &Wallet, chosen: &mut Vec<usize>, asset_id: &str, amount: u64, of: fn(&Assignment) -> u64) -> Result<(), RgbError> {
    let spendable = |u: &Utxo| u.exists && u.allocations.iter().all(|a| a.settled);
    let val = |u: &Utxo| u.allocations.iter().filter(|a| a.asset_id.as_deref() == Some(asset_id)).map(|a| of(&a.assignment)).sum::<u64>();
    let mut got: u64 = chosen.iter().map(|i| val(&w.utxos[*i])).sum();
    for (i, u) in w.utxos.iter().enumerate() {
        if got < amount && !chosen.contains(&i) && spendable(u) && val(u) > 0 {
            chosen.push(i);
            got += val(u);
        }
    }
    if got < amount {
        let mut available = AssignmentsCollection::default();
        let mine = w.utxos.iter().filter(|u| spendable(u)).flat_map(|u| u.allocations.iter());
        mine.filter(|a| a.asset_id.as_deref() == Some(asset_id)).for_each(|a| available.add(&a.assignment));
        return err(RgbError::InsufficientAssignments { asset_id: asset_id.to_string(), available });
    }
    Ok(())
}

/// What the chosen UTXOs hold of `asset_id`, as "in" lines (vin = position in `chosen`) and a total.
fn inputs_of(w: &Wallet, chosen: &[usize], asset_id: &str, extra: &mut Vec<(String, String)>) -> AssignmentsCollection {
    let mut total = AssignmentsCollection::default();
    for (vin, i) in chosen.iter().enumerate() {
        for a in w.utxos[*i].allocations.iter().filter(|a| a.asset_id.as_deref() == Some(asset_id)) {
            extra.push(("in".into(), format!("{vin} {asset_id} {}", assignment_text(&a.assignment))));
            total.add(&a.assignment);
        }
    }
    total
}

/// "out" lines giving back what is left of an asset (fungible, the token, inflation rights) as change.
fn change(asset_id: &str, left: AssignmentsCollection, moves: &mut Vec<Move>) {
    let back = [
        Some(Assignment::Fungible(left.fungible)).filter(|_| left.fungible > 0),
        Some(Assignment::NonFungible).filter(|_| left.non_fungible),
        Some(Assignment::InflationRight(left.inflation)).filter(|_| left.inflation > 0),
    ];
    for a in back.iter().flatten() {
        moves.push(Move { vout: Some(0), asset_id: asset_id.to_string(), assignment: a.clone(), owner: "change".into(), endpoints: vec![] });
    }
}

/// The PSBT of an RGB operation: the chosen UTXOs (plus free ones for the fee and witness outputs),
/// change to a fresh colored address at vout 0, then the witness outputs.
fn build(w: &mut Wallet, kind: &str, mut chosen: Vec<usize>, mut extra: Vec<(String, String)>, moves: Vec<Move>, witness: Vec<(String, u64)>, fee_rate: u64, dry_run: bool) -> Result<Psbt, RgbError> {
    let fee = fee_rate * VSIZE;
    let needed = witness.iter().map(|(_, s)| s).sum::<u64>() + fee;
    let sats = |chosen: &[usize], w: &Wallet| chosen.iter().map(|i| w.utxos[*i].sats).sum::<u64>();
    let mut free: Vec<usize> = (0..w.utxos.len()).filter(|i| !chosen.contains(i)).collect();
    free.retain(|i| w.utxos[*i].exists && w.utxos[*i].allocations.is_empty() && w.utxos[*i].pending_blinded == 0);
    free.sort_by_key(|i| w.utxos[*i].colorable);
    for i in free {
        if sats(&chosen, w) < needed {
            chosen.push(i);
        }
    }
    let available = sats(&chosen, w);
    if available < needed {
        return err(RgbError::InsufficientBitcoins { needed, available });
    }
    let change_address = if dry_run { address(w.network, &w.account_xpub_colored, w.next_address_index) } else { new_address(w, true) };
    for m in &moves {
        let vout = m.vout.map_or("-".to_string(), |v| v.to_string());
        let endpoints = if m.endpoints.is_empty() { "-".to_string() } else { m.endpoints.join(",") };
        extra.push(("out".into(), format!("{vout} {} {} {} {endpoints}", m.asset_id, assignment_text(&m.assignment), m.owner)));
    }
    Ok(Psbt {
        kind: kind.into(), fingerprint: w.master_fingerprint.clone(), fee, extra,
        inputs: chosen.iter().map(|i| (w.utxos[*i].outpoint.clone(), w.utxos[*i].sats)).collect(),
        outputs: std::iter::once((change_address, available - needed)).chain(witness).collect(),
        ..Default::default()
    })
}

fn entropy(txid: &str) -> u64 {
    fnv64(txid.as_bytes())
}

/// The transfers of an operation, created once (by its begin, or by its end on a wallet that did not begin it).
fn record_op(w: &mut Wallet, p: &Psbt) -> i32 {
    let txid = p.txid();
    if let Some(t) = w.transfers.iter().find(|t| t.txid.as_deref() == Some(txid.as_str())) {
        return t.batch_transfer_idx;
    }
    let (batch, now) = (next_idx(w, true), now());
    let kind = match p.kind.as_str() { "inflate" => INFLATION, "burn" => BURN, _ => SEND };
    let new = |w: &mut Wallet, asset_id: &str, assignments: Vec<Assignment>, m: Option<&Move>| {
        w.transfers.push(Transfer {
            idx: next_idx(w, false), batch_transfer_idx: batch, created_at: now, updated_at: now, status: WAITING_COUNTERPARTY, kind,
            asset_id: Some(asset_id.to_string()), requested_assignment: m.map(|m| m.assignment.clone()), assignments, txid: Some(txid.clone()),
            recipient_id: m.map(|m| m.owner.clone()), change_utxo: Some(Outpoint { txid: txid.clone(), vout: 0 }),
            transport_endpoints: m.map_or(vec![], |m| m.endpoints.iter().filter_map(|e| parse_endpoint(e).ok()).collect()),
            ..Default::default()
        });
    };
    let moves = outs(p);
    if kind == SEND {
        for m in moves.iter().filter(|m| m.owner != "change") {
            new(w, &m.asset_id, vec![m.assignment.clone()], Some(m));
        }
    } else {
        let owner = if kind == BURN { "burn" } else { "mint" };
        let mine: Vec<&Move> = moves.iter().filter(|m| m.owner == owner).collect();
        new(w, &mine[0].asset_id, mine.iter().map(|m| m.assignment.clone()).collect(), None);
    }
    batch
}

/// Ends an operation: broadcasts it, moves the allocations of its inputs to its change output (pending
/// until its transfer settles; kept, not existing, if a later operation spent it already) and sets its
/// transfers to `status` the first time. Returns the batch index.
fn end_op(w: &mut Wallet, online: &Online, signed_psbt: &str, kind: &str, status: u8) -> Result<(Psbt, i32), RgbError> {
    let p = Psbt::decode(signed_psbt)?;
    let spent: Vec<Outpoint> = p.inputs.iter().map(|(o, _)| o.clone()).collect();
    let moved: Vec<String> = ins(&p).into_iter().map(|(_, a, _)| a).collect();
    let mut allocations = vec![];
    for u in w.utxos.iter().filter(|u| spent.contains(&u.outpoint)) {
        allocations.extend(u.allocations.iter().filter(|a| !moved.iter().any(|m| a.asset_id.as_ref() == Some(m))).cloned());
    }
    let batch = record_op(w, &p);
    let (_, txid) = complete(w, online, signed_psbt, kind, RGB_SEND_TX)?;
    w.utxos.retain(|u| !spent.contains(&u.outpoint));
    let first = |w: &Wallet, asset: &str| w.transfers.iter().find(|t| t.batch_transfer_idx == batch && t.asset_id.as_deref() == Some(asset)).map(|t| t.idx);
    for m in outs(&p).into_iter().filter(|m| m.owner == "change" || m.owner == "mint") {
        allocations.push(Allocation { transfer_idx: first(w, &m.asset_id), asset_id: Some(m.asset_id), assignment: m.assignment, settled: false });
    }
    let outpoint = Outpoint { txid, vout: 0 };
    if !w.utxos.iter().any(|u| u.outpoint == outpoint) {
        w.utxos.push(Utxo { outpoint: outpoint.clone(), sats: p.outputs[0].1, colorable: true, ..Default::default() });
    }
    let u = w.utxos.iter_mut().find(|u| u.outpoint == outpoint).expect("change output");
    for a in allocations {
        if !u.allocations.contains(&a) {
            u.allocations.push(a);
        }
    }
    for i in 0..w.transfers.len() {
        if w.transfers[i].batch_transfer_idx == batch && w.transfers[i].status == WAITING_COUNTERPARTY && status != WAITING_COUNTERPARTY {
            set_status(w, i, status);
            let t = w.transfers[i].clone();
            let n: u64 = t.assignments.iter().map(value).sum();
            let a = w.assets.iter_mut().find(|a| t.asset_id.as_ref() == Some(&a.asset_id)).expect("asset of the operation");
            match t.kind {
                INFLATION => a.known_circulating_supply += n,
                BURN if a.schema == IFA => a.known_circulating_supply -= n,
                _ => {}
            }
        }
    }
    Ok((p, batch))
}

/// An operation done at once: its planned PSBT, signed by the wallet, goes to its end.
fn at_once(p: Psbt, w: &mut Wallet, online: &Online, end: fn(&mut Wallet, &Online, &str) -> Result<Writer, RgbError>) -> Result<Writer, RgbError> {
    let signed = sign_psbt(w, &p.encode())?;
    end(w, online, &signed)
}

fn operation_result(p: &Psbt, batch: i32) -> Writer {
    let mut out = Writer::default();
    out.string(&p.txid()).i32(batch).u64(entropy(&p.txid()));
    out
}

/// BeginResult: psbt, batch index (None on a dry run), details (fascia path, min confirmations, entropy
/// [, donation]). Writes the fascia (the entropy and the operation's lines) to the wallet's transfers dir.
fn begin_result(w: &mut Wallet, p: &Psbt, min_confirmations: u8, dry_run: bool, donation: Option<bool>) -> Result<Writer, RgbError> {
    let txid = p.txid();
    let fascia = w.wallet_dir().join("transfers").join(format!("{txid}.fascia"));
    let batch = if dry_run { None } else { Some(record_op(w, p)) };
    fs::create_dir_all(w.wallet_dir().join("transfers"))?;
    fs::write(&fascia, line(&(entropy(&txid), p.extra.clone())))?;
    let mut out = Writer::default();
    out.string(&p.encode()).opt(batch, |o, b| { o.i32(b); });
    out.string(&fascia.to_string_lossy()).u8(min_confirmations).u64(entropy(&txid));
    if let Some(d) = donation {
        out.bool(d);
    }
    Ok(out)
}

/// A recipient of a send (Recipient: id, witness data {amount sat, blinding}, assignment, endpoints).
pub struct Recipient {
    pub recipient_id: String,
    pub witness_amount: Option<u64>,
    pub assignment: Assignment,
    pub endpoints: Vec<String>,
}

impl Recipient {
    pub fn read(r: &mut Reader) -> Self {
        let recipient_id = r.string();
        let witness_amount = r.opt(|r| { let sats = r.u64(); r.opt(|r| r.u64()); sats });
        Recipient { recipient_id, witness_amount, assignment: Assignment::read(r), endpoints: r.seq(|r| r.string()) }
    }
}

fn plan_send(w: &mut Wallet, online: &Online, recipient_map: &[(String, Vec<Recipient>)], donation: bool, fee_rate: u64, dry_run: bool) -> Result<Psbt, RgbError> {
    online_sync(w, Some(online), false)?;
    let (mut chosen, mut extra, mut moves, mut witness) = (vec![], vec![], vec![], vec![]);
    if donation {
        extra.push(("donation".to_string(), "1".to_string()));
    }
    for (asset_id, recipients) in recipient_map {
        extra.push(("asset".into(), line(find_asset(w, asset_id)?)));
        for r in recipients {
            let (blind, network, body) = parse_recipient_id(&r.recipient_id)?;
            if network != w.network {
                return err(RgbError::InvalidRecipientNetwork);
            }
            let used = |t: &Transfer| t.recipient_id.as_ref() == Some(&r.recipient_id) && t.status != FAILED;
            if w.transfers.iter().any(used) || with_proxy(|p| p.contains_key(&r.recipient_id)) {
                return err(RgbError::RecipientIdAlreadyUsed);
            }
            if value(&r.assignment) == 0 {
                return err(RgbError::InvalidAmountZero);
            }
            parse_endpoints(&r.endpoints)?;
            let vout = match (blind, r.witness_amount) {
                (true, _) => None,
                (false, Some(sats)) => { witness.push((body, sats)); Some(witness.len() as u32) }
                (false, None) => return err(RgbError::InvalidRecipientData { details: "witness data needed".into() }),
            };
            let m = Move { vout, asset_id: asset_id.clone(), assignment: r.assignment.clone(), owner: r.recipient_id.clone(), endpoints: r.endpoints.clone() };
            moves.push(m);
        }
        let amount = recipients.iter().map(|r| value(&r.assignment)).sum();
        take(w, &mut chosen, asset_id, amount, value)?;
    }
    for (asset_id, recipients) in recipient_map {
        let mut left = inputs_of(w, &chosen, asset_id, &mut extra);
        for r in recipients {
            match r.assignment {
                Assignment::NonFungible => left.non_fungible = false,
                _ => left.fungible -= value(&r.assignment),
            }
        }
        change(asset_id, left, &mut moves);
    }
    build(w, "send", chosen, extra, moves, witness, fee_rate, dry_run)
}

#[allow(clippy::too_many_arguments)]
pub fn send_begin(w: &mut Wallet, online: &Online, recipient_map: &[(String, Vec<Recipient>)], donation: bool, fee_rate: u64, min_confirmations: u8, _expiration: u64, dry_run: bool) -> Result<Writer, RgbError> {
    let p = plan_send(w, online, recipient_map, donation, fee_rate, dry_run)?;
    begin_result(w, &p, min_confirmations, dry_run, Some(donation))
}

/// Broadcasts, writes the consignment to the transfers dir and posts it to the proxy for each recipient.
pub fn send_end(w: &mut Wallet, online: &Online, signed_psbt: &str) -> Result<Writer, RgbError> {
    let donation = Psbt::decode(signed_psbt)?.extra.iter().any(|(k, _)| k == "donation");
    let (p, batch) = end_op(w, online, signed_psbt, "send", if donation { WAITING_CONFIRMATIONS } else { WAITING_COUNTERPARTY })?;
    let path = w.wallet_dir().join("transfers").join(format!("{}.consignment", p.txid()));
    fs::create_dir_all(w.wallet_dir().join("transfers"))?;
    fs::write(&path, signed_psbt)?;
    for t in w.transfers.iter_mut().filter(|t| t.batch_transfer_idx == batch) {
        t.consignment_path = Some(path.to_string_lossy().into_owned());
        t.transport_endpoints.iter_mut().take(1).for_each(|e| e.used = true);
        let entry = ProxyEntry { consignment: signed_psbt.to_string(), ack: None };
        with_proxy(|m| { m.entry(t.recipient_id.clone().unwrap_or_default()).or_insert(entry); });
    }
    Ok(operation_result(&p, batch))
}

pub fn send(w: &mut Wallet, online: &Online, recipient_map: &[(String, Vec<Recipient>)], donation: bool, fee_rate: u64, _min_confirmations: u8, _expiration: u64) -> Result<Writer, RgbError> {
    at_once(plan_send(w, online, recipient_map, donation, fee_rate, false)?, w, online, send_end)
}

fn plan_inflate(w: &mut Wallet, online: &Online, asset_id: &str, inflation_amounts: &[u64], fee_rate: u64, dry_run: bool) -> Result<Psbt, RgbError> {
    online_sync(w, Some(online), false)?;
    let schema = find_asset(w, asset_id)?.schema;
    if schema != IFA {
        return err(RgbError::UnsupportedInflation { asset_schema: schema });
    }
    let amount = total(inflation_amounts, RgbError::TooHighInflationAmounts)?;
    if amount == 0 {
        return err(RgbError::NoInflationAmounts);
    }
    let (mut chosen, mut extra) = (vec![], vec![]);
    take(w, &mut chosen, asset_id, amount, rights)?;
    let mut left = inputs_of(w, &chosen, asset_id, &mut extra);
    left.inflation -= amount;
    let mint = |a: &u64| Move { vout: Some(0), asset_id: asset_id.to_string(), assignment: Assignment::Fungible(*a), owner: "mint".into(), endpoints: vec![] };
    let mut moves: Vec<Move> = inflation_amounts.iter().map(mint).collect();
    change(asset_id, left, &mut moves);
    build(w, "inflate", chosen, extra, moves, vec![], fee_rate, dry_run)
}

#[allow(clippy::too_many_arguments)]
pub fn inflate_begin(w: &mut Wallet, online: &Online, asset_id: &str, inflation_amounts: &[u64], fee_rate: u64, min_confirmations: u8, dry_run: bool) -> Result<Writer, RgbError> {
    let p = plan_inflate(w, online, asset_id, inflation_amounts, fee_rate, dry_run)?;
    begin_result(w, &p, min_confirmations, dry_run, None)
}

pub fn inflate_end(w: &mut Wallet, online: &Online, signed_psbt: &str) -> Result<Writer, RgbError> {
    let (p, batch) = end_op(w, online, signed_psbt, "inflate", WAITING_CONFIRMATIONS)?;
    Ok(operation_result(&p, batch))
}

pub fn inflate(w: &mut Wallet, online: &Online, asset_id: &str, inflation_amounts: &[u64], fee_rate: u64, _min_confirmations: u8) -> Result<Writer, RgbError> {
    at_once(plan_inflate(w, online, asset_id, inflation_amounts, fee_rate, false)?, w, online, inflate_end)
}

fn plan_burn(w: &mut Wallet, online: &Online, asset_id: &str, amount: u64, fee_rate: u64, dry_run: bool) -> Result<Psbt, RgbError> {
    online_sync(w, Some(online), false)?;
    let schema = find_asset(w, asset_id)?.schema;
    if amount == 0 {
        return err(RgbError::InvalidAmountZero);
    }
    let (mut chosen, mut extra) = (vec![], vec![]);
    take(w, &mut chosen, asset_id, amount, value)?;
    let mut left = inputs_of(w, &chosen, asset_id, &mut extra);
    let burnt = if schema == UDA { left.non_fungible = false; Assignment::NonFungible } else { left.fungible -= amount; Assignment::Fungible(amount) };
    let mut moves = vec![Move { vout: None, asset_id: asset_id.to_string(), assignment: burnt, owner: "burn".into(), endpoints: vec![] }];
    change(asset_id, left, &mut moves);
    build(w, "burn", chosen, extra, moves, vec![], fee_rate, dry_run)
}

#[allow(clippy::too_many_arguments)]
pub fn burn_begin(w: &mut Wallet, online: &Online, asset_id: &str, amount: u64, fee_rate: u64, min_confirmations: u8, dry_run: bool) -> Result<Writer, RgbError> {
    let p = plan_burn(w, online, asset_id, amount, fee_rate, dry_run)?;
    begin_result(w, &p, min_confirmations, dry_run, None)
}

pub fn burn_end(w: &mut Wallet, online: &Online, signed_psbt: &str) -> Result<Writer, RgbError> {
    let (p, batch) = end_op(w, online, signed_psbt, "burn", WAITING_CONFIRMATIONS)?;
    Ok(operation_result(&p, batch))
}

pub fn burn(w: &mut Wallet, online: &Online, asset_id: &str, amount: u64, fee_rate: u64, _min_confirmations: u8) -> Result<Writer, RgbError> {
    at_once(plan_burn(w, online, asset_id, amount, fee_rate, false)?, w, online, burn_end)
}

// ---- refresh and out-of-band ----

type Refreshed = Vec<(i32, u8, Option<RgbError>)>;

/// The wallet's own copy of a received media file, made from the one among `files` with its digest.
fn own_media(w: &Wallet, m: &mut Media, files: &[String]) -> Result<(), RgbError> {
    let dest = w.media_dir().join(&m.digest);
    if let Some(bytes) = files.iter().filter_map(|f| fs::read(f).ok()).find(|b| digest(b) == m.digest) {
        fs::write(&dest, bytes)?;
    }
    m.file_path = dest.to_string_lossy().into_owned();
    Ok(())
}

/// A receive takes the consignment meant for it: the asset (added if new, its media copied from `media` or,
/// with None, from the sender's files as the proxy would carry them), its allocation (pending), then an ack
/// (a nack, and the receive fails, if the consignment has nothing valid for it).
fn accept(w: &mut Wallet, i: usize, consignment: &str, media: Option<&[String]>, done: &mut Refreshed) -> Result<(), RgbError> {
    let t = w.transfers[i].clone();
    let rid = t.recipient_id.clone().unwrap_or_default();
    let p = Psbt::decode(consignment).ok();
    let m = p.as_ref().and_then(|p| outs(p).into_iter().find(|m| m.owner == rid));
    let m = m.filter(|m| t.asset_id.as_ref().map_or(true, |a| a == &m.asset_id));
    let asset = p.as_ref().and_then(|p| p.extra.iter().filter(|(k, _)| k == "asset").filter_map(|(_, v)| unline::<Asset>(v)).find(|a| Some(&a.asset_id) == m.as_ref().map(|m| &m.asset_id)));
    let ack = match (p, m, asset) {
        (Some(p), Some(m), Some(asset)) => {
            if !w.assets.iter().any(|a| a.asset_id == asset.asset_id) {
                let mut asset = Asset { added_at: now(), ..asset };
                let sent: Vec<String> = asset.media_mut().iter().map(|m| m.file_path.clone()).collect();
                for m in asset.media_mut() {
                    own_media(w, m, media.unwrap_or(&sent))?;
                }
                w.assets.push(asset);
            }
            let txid = p.txid();
            let outpoint = match m.vout {
                Some(vout) => Outpoint { txid: txid.clone(), vout },
                None => t.receive_utxo.clone().unwrap_or_default(),
            };
            if !w.utxos.iter().any(|u| u.outpoint == outpoint) {
                let (addr, sats) = p.outputs[outpoint.vout as usize].clone();
                let index = (0..w.next_address_index).find(|i| address(w.network, &w.account_xpub_colored, *i) == addr);
                w.utxos.push(Utxo { outpoint: outpoint.clone(), sats, colorable: true, exists: true, derivation_index: index, ..Default::default() });
            }
            let u = w.utxos.iter_mut().find(|u| u.outpoint == outpoint).expect("receive UTXO");
            u.allocations.push(Allocation { asset_id: Some(m.asset_id.clone()), assignment: m.assignment.clone(), settled: false, transfer_idx: Some(t.idx) });
            u.pending_blinded = u.pending_blinded.saturating_sub(1);
            let tr = &mut w.transfers[i];
            tr.asset_id = Some(m.asset_id);
            tr.assignments = vec![m.assignment];
            tr.txid = Some(txid);
            tr.receive_utxo = Some(outpoint);
            tr.transport_endpoints.iter_mut().take(1).for_each(|e| e.used = true);
            set_status(w, i, WAITING_CONFIRMATIONS);
            done.push((t.idx, WAITING_CONFIRMATIONS, None));
            true
        }
        _ => {
            set_status(w, i, FAILED);
            done.push((t.idx, FAILED, Some(RgbError::InvalidConsignment)));
            false
        }
    };
    with_proxy(|m| m.get_mut(&rid).map(|e| e.ack = Some(ack)));
    Ok(())
}

fn write_refreshed(done: Refreshed) -> Writer {
    let mut out = Writer::default();
    out.seq(done, |o, (idx, status, failure)| {
        o.i32(idx).opt(Some(status), |o, s| { o.ord(s); }).opt(failure, |o, e| e.write(o));
    });
    out
}

fn incoming(t: &Transfer) -> bool {
    t.kind == RECEIVE_BLIND || t.kind == RECEIVE_WITNESS
}

/// Settles pending transfers whose tx is on the chain; receives take their consignments from the
/// proxy; sends go on when acked and fail when nacked. Each transfer moves at most one step.
pub fn refresh(w: &mut Wallet, online: &Online, asset_id: Option<String>, filter: &[(u8, bool)], skip_sync: bool) -> Result<Writer, RgbError> {
    online_sync(w, Some(online), skip_sync)?;
    let wanted = |t: &Transfer| {
        (asset_id.is_none() || t.asset_id == asset_id)
            && (t.status == WAITING_COUNTERPARTY || t.status == WAITING_CONFIRMATIONS)
            && (filter.is_empty() || filter.iter().any(|(s, inc)| *s == t.status && *inc == incoming(t)))
    };
    let picked: Vec<usize> = (0..w.transfers.len()).filter(|i| wanted(&w.transfers[*i])).collect();
    let mut done = vec![];
    for i in picked {
        let t = w.transfers[i].clone();
        let entry = with_proxy(|m| m.get(t.recipient_id.as_deref().unwrap_or("")).cloned());
        let status = match (t.status, entry) {
            (WAITING_CONFIRMATIONS, _) if on_chain(&t.txid) => SETTLED,
            (WAITING_COUNTERPARTY, Some(e)) if incoming(&t) => {
                accept(w, i, &e.consignment, None, &mut done)?;
                continue;
            }
            (WAITING_COUNTERPARTY, Some(ProxyEntry { ack: Some(ack), .. })) if t.kind == SEND => if ack { WAITING_CONFIRMATIONS } else { FAILED },
            _ => continue,
        };
        set_status(w, i, status);
        done.push((t.idx, status, None));
    }
    Ok(write_refreshed(done))
}

pub fn provide_out_of_band_consignment(w: &mut Wallet, online: &Online, consignment_path: &str, media_file_paths: &[String]) -> Result<Writer, RgbError> {
    online_sync(w, Some(online), false)?;
    let consignment = fs::read_to_string(consignment_path).map_err(|_| RgbError::InvalidFilePath { file_path: consignment_path.to_string() })?;
    let p = Psbt::decode(&consignment).map_err(|_| RgbError::InvalidConsignment)?;
    let ids: Vec<String> = outs(&p).into_iter().map(|m| m.owner).collect();
    let mut done = vec![];
    for i in 0..w.transfers.len() {
        let t = &w.transfers[i];
        if incoming(t) && t.status == WAITING_COUNTERPARTY && ids.contains(t.recipient_id.as_ref().unwrap_or(&String::new())) {
            accept(w, i, &consignment, Some(media_file_paths), &mut done)?;
        }
    }
    Ok(write_refreshed(done))
}

/// The receiver's ack, given out of band: the send goes on (None if no send waits on that recipient).
pub fn provide_out_of_band_ack(w: &mut Wallet, online: &Online, recipient_id: &str) -> Result<Writer, RgbError> {
    online_sync(w, Some(online), true)?;
    let i = w.transfers.iter().position(|t| t.kind == SEND && t.status == WAITING_COUNTERPARTY && t.recipient_id.as_deref() == Some(recipient_id));
    let mut out = Writer::default();
    if let Some(i) = i {
        set_status(w, i, WAITING_CONFIRMATIONS);
        let txid = w.transfers[i].txid.clone().unwrap_or_default();
        out.bool(true).string(&txid).i32(w.transfers[i].batch_transfer_idx).u64(entropy(&txid));
    } else {
        out.bool(false);
    }
    Ok(out)
}

/// RgbInspection of an operation's PSBT and its fascia (whose entropy must match): close method, commitment,
/// one operation per asset moved.
pub fn inspect_rgb_transfer(w: &Wallet, psbt: &str, fascia_path: &str, entropy: u64) -> Result<Writer, RgbError> {
    let fascia = fs::read_to_string(fascia_path).map_err(|_| RgbError::InvalidFilePath { file_path: fascia_path.to_string() })?;
    let p = match unline::<(u64, Vec<(String, String)>)>(&fascia) {
        Some((e, extra)) if e == entropy => Psbt { extra, ..Psbt::decode(psbt)? },
        _ => return err(RgbError::InvalidConsignment),
    };
    let (ins, outs) = (ins(&p), outs(&p));
    let mut assets: Vec<&String> = ins.iter().map(|(_, a, _)| a).collect();
    assets.dedup();
    let transition = match p.kind.as_str() { "inflate" => 2, "burn" => 3, _ => 1 };
    let mut out = Writer::default();
    out.ord(if w.witness_version == 1 { 1 } else { 0 }).string(&hash_hex(&[&line(&p.extra)], 64));
    out.seq(assets, |o, asset| {
        o.string(asset).seq([()], |o, _| {
            o.ord(transition).seq(ins.iter().filter(|i| &i.1 == asset), |o, (vin, _, a)| { o.u32(*vin); a.write(o); });
            o.seq(outs.iter().filter(|m| &m.asset_id == asset), |o, m| {
                o.opt(m.vout, |o, v| { o.u32(v); });
                m.assignment.write(o);
                o.bool(m.vout.is_none() && m.owner.starts_with("blind:")).bool(m.owner == "change" || m.owner == "mint");
            });
        });
    });
    Ok(out)
}

// ---- exports ----

pub fn recipient_map(r: RustBuffer) -> Vec<(String, Vec<Recipient>)> {
    take_reader(r).seq(|r| (r.string(), r.seq(Recipient::read)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_blind_receive(h: u64, asset_id: RustBuffer, assignment: RustBuffer, expiration: i64, endpoints: RustBuffer, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| {
        let endpoints = strings(endpoints);
        blind_receive(w, opt_string(asset_id), Assignment::read(&mut take_reader(assignment)), expiration as u64, &endpoints, min_conf as u8)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_witness_receive(h: u64, asset_id: RustBuffer, assignment: RustBuffer, expiration: i64, endpoints: RustBuffer, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| {
        let endpoints = strings(endpoints);
        witness_receive(w, opt_string(asset_id), Assignment::read(&mut take_reader(assignment)), expiration as u64, &endpoints, min_conf as u8)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_list_transfers(h: u64, asset_id: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| list_transfers(w, opt_string(asset_id)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_fail_transfers(h: u64, o: RustBuffer, batch: RustBuffer, no_asset_only: i8, skip_sync: i8, s: *mut RustCallStatus) -> i8 {
    bool_call(h, s, |w| fail_transfers(w, &online(o), take_reader(batch).opt(|r| r.i32()), no_asset_only != 0, skip_sync != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_delete_transfers(h: u64, batch: RustBuffer, no_asset_only: i8, s: *mut RustCallStatus) -> i8 {
    bool_call(h, s, |w| delete_transfers(w, take_reader(batch).opt(|r| r.i32()), no_asset_only != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_send(h: u64, o: RustBuffer, map: RustBuffer, donation: i8, fee_rate: i64, min_conf: i8, expiration: i64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| send(w, &online(o), &recipient_map(map), donation != 0, fee_rate as u64, min_conf as u8, expiration as u64))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_send_begin(h: u64, o: RustBuffer, map: RustBuffer, donation: i8, fee_rate: i64, min_conf: i8, expiration: i64, dry_run: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| send_begin(w, &online(o), &recipient_map(map), donation != 0, fee_rate as u64, min_conf as u8, expiration as u64, dry_run != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_send_end(h: u64, o: RustBuffer, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| send_end(w, &online(o), &take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_refresh(h: u64, o: RustBuffer, asset_id: RustBuffer, filter: RustBuffer, skip_sync: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| {
        let filter = take_reader(filter).seq(|r| (r.ord(), r.bool()));
        refresh(w, &online(o), opt_string(asset_id), &filter, skip_sync != 0)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_provide_out_of_band_consignment(h: u64, o: RustBuffer, path: RustBuffer, media: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| provide_out_of_band_consignment(w, &online(o), &take_string(path), &strings(media)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_provide_out_of_band_ack(h: u64, o: RustBuffer, recipient_id: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| provide_out_of_band_ack(w, &online(o), &take_string(recipient_id)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_inflate(h: u64, o: RustBuffer, asset_id: RustBuffer, amts: RustBuffer, fee_rate: i64, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| inflate(w, &online(o), &take_string(asset_id), &amounts(amts), fee_rate as u64, min_conf as u8))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_inflate_begin(h: u64, o: RustBuffer, asset_id: RustBuffer, amts: RustBuffer, fee_rate: i64, min_conf: i8, dry_run: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| inflate_begin(w, &online(o), &take_string(asset_id), &amounts(amts), fee_rate as u64, min_conf as u8, dry_run != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_inflate_end(h: u64, o: RustBuffer, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| inflate_end(w, &online(o), &take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_burn(h: u64, o: RustBuffer, asset_id: RustBuffer, amount: i64, fee_rate: i64, min_conf: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| burn(w, &online(o), &take_string(asset_id), amount as u64, fee_rate as u64, min_conf as u8))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_burn_begin(h: u64, o: RustBuffer, asset_id: RustBuffer, amount: i64, fee_rate: i64, min_conf: i8, dry_run: i8, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| burn_begin(w, &online(o), &take_string(asset_id), amount as u64, fee_rate as u64, min_conf as u8, dry_run != 0))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_burn_end(h: u64, o: RustBuffer, psbt: RustBuffer, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| burn_end(w, &online(o), &take_string(psbt)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_wallet_inspect_rgb_transfer(h: u64, psbt: RustBuffer, fascia: RustBuffer, entropy: i64, s: *mut RustCallStatus) -> RustBuffer {
    wallet_call(h, s, |w| inspect_rgb_transfer(w, &take_string(psbt), &take_string(fascia), entropy as u64))
}

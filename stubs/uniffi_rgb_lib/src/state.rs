//! Stand-in for the native library: the model, per-wallet state saved to `<wallet dir>/state.txt`,
//! and the process-wide hosts (chain, consignment proxy, multisig hubs).

use crate::error::RgbError;
use crate::ffi::{get, lock, Reader, Writer};
use crate::keys::hash_hex;
use std::collections::{HashMap, HashSet};
use std::fs;
use std::path::{Path, PathBuf};
use std::str::Lines;
use std::sync::Mutex;
use std::time::{SystemTime, UNIX_EPOCH};

// Flat enum ordinals (0-based, as the Kotlin enums are declared).
pub const MAINNET: u8 = 0;
pub const REGTEST: u8 = 3;
pub const NIA: u8 = 0;
pub const UDA: u8 = 1;
pub const CFA: u8 = 2;
pub const IFA: u8 = 3;
// TransferStatus
pub const WAITING_COUNTERPARTY: u8 = 0;
pub const WAITING_CONFIRMATIONS: u8 = 1;
pub const SETTLED: u8 = 2;
pub const FAILED: u8 = 3;
// TransferKind
pub const ISSUANCE: u8 = 0;
pub const RECEIVE_BLIND: u8 = 1;
pub const RECEIVE_WITNESS: u8 = 2;
pub const SEND: u8 = 3;
pub const INFLATION: u8 = 4;
pub const BURN: u8 = 5;

/// Unix time in seconds.
pub fn now() -> i64 {
    SystemTime::now().duration_since(UNIX_EPOCH).map(|d| d.as_secs() as i64).unwrap_or(0)
}

/// One value per line in the state file; `get` gives None on a malformed file.
pub trait Text: Sized {
    fn put(&self, out: &mut String);
    fn get(lines: &mut Lines) -> Option<Self>;
}

macro_rules! text_plain {
    ($($t:ty),*) => {$(
        impl Text for $t {
            fn put(&self, out: &mut String) { out.push_str(&self.to_string()); out.push('\n'); }
            fn get(lines: &mut Lines) -> Option<Self> { lines.next()?.parse().ok() }
        }
    )*};
}
text_plain!(bool, u8, u16, u32, u64, i32, i64);

impl Text for String {
    fn put(&self, out: &mut String) {
        out.push_str(&self.replace('\\', "\\\\").replace('\n', "\\n").replace('\r', "\\r"));
        out.push('\n');
    }
    fn get(lines: &mut Lines) -> Option<Self> {
        let (mut s, mut esc) = (String::new(), false);
        for c in lines.next()?.chars() {
            match (esc, c) {
                (false, '\\') => esc = true,
                (true, 'n') => { s.push('\n'); esc = false }
                (true, 'r') => { s.push('\r'); esc = false }
                _ => { s.push(c); esc = false }
            }
        }
        Some(s)
    }
}

impl<T: Text> Text for Option<T> {
    fn put(&self, out: &mut String) {
        match self {
            None => out.push_str("-\n"),
            Some(v) => { out.push_str("+\n"); v.put(out) }
        }
    }
    fn get(lines: &mut Lines) -> Option<Self> {
        match lines.next()? {
            "-" => Some(None),
            "+" => Some(Some(T::get(lines)?)),
            _ => None,
        }
    }
}

impl<T: Text> Text for Vec<T> {
    fn put(&self, out: &mut String) {
        self.len().put(out);
        self.iter().for_each(|v| v.put(out));
    }
    fn get(lines: &mut Lines) -> Option<Self> {
        let n = usize::get(lines)?;
        (0..n).map(|_| T::get(lines)).collect()
    }
}
text_plain!(usize);

impl<A: Text, B: Text> Text for (A, B) {
    fn put(&self, out: &mut String) { self.0.put(out); self.1.put(out); }
    fn get(lines: &mut Lines) -> Option<Self> { Some((A::get(lines)?, B::get(lines)?)) }
}

/// A struct whose fields are all saved, in declaration order: adding a field is all it takes.
macro_rules! record {
    ($(#[$m:meta])* pub struct $name:ident { $($(#[$fm:meta])* pub $f:ident: $t:ty,)* }) => {
        $(#[$m])*
        #[derive(Clone, Debug, Default, PartialEq)]
        pub struct $name { $($(#[$fm])* pub $f: $t,)* }
        impl Text for $name {
            fn put(&self, out: &mut String) { $(self.$f.put(out);)* }
            fn get(lines: &mut Lines) -> Option<Self> { Some($name { $($f: Text::get(lines)?,)* }) }
        }
    };
}

#[derive(Clone, Debug, PartialEq)]
pub enum Assignment {
    Fungible(u64),
    NonFungible,
    InflationRight(u64),
    ReplaceRight,
    Any,
}

impl Default for Assignment {
    fn default() -> Self { Assignment::Any }
}

impl Assignment {
    fn tag_amount(&self) -> (i32, u64) {
        match self {
            Assignment::Fungible(a) => (1, *a),
            Assignment::NonFungible => (2, 0),
            Assignment::InflationRight(a) => (3, *a),
            Assignment::ReplaceRight => (4, 0),
            Assignment::Any => (5, 0),
        }
    }
    fn from_tag(tag: i32, amount: u64) -> Option<Self> {
        Some(match tag {
            1 => Assignment::Fungible(amount),
            2 => Assignment::NonFungible,
            3 => Assignment::InflationRight(amount),
            4 => Assignment::ReplaceRight,
            5 => Assignment::Any,
            _ => return None,
        })
    }
    /// Wire form (FfiConverterTypeAssignment): i32 tag, then the amount for Fungible and InflationRight.
    pub fn write(&self, w: &mut Writer) {
        let (tag, amount) = self.tag_amount();
        w.i32(tag);
        if tag == 1 || tag == 3 {
            w.u64(amount);
        }
    }
    pub fn read(r: &mut Reader) -> Self {
        let tag = r.i32();
        let amount = if tag == 1 || tag == 3 { r.u64() } else { 0 };
        Assignment::from_tag(tag, amount).unwrap_or_else(|| panic!("bad Assignment tag {tag}"))
    }
}

impl Text for Assignment {
    fn put(&self, out: &mut String) {
        let (tag, amount) = self.tag_amount();
        tag.put(out);
        amount.put(out);
    }
    fn get(lines: &mut Lines) -> Option<Self> {
        Assignment::from_tag(i32::get(lines)?, u64::get(lines)?)
    }
}

/// Totals of assignments (error InsufficientAssignments and balances).
#[derive(Clone, Debug, Default, PartialEq)]
pub struct AssignmentsCollection {
    pub fungible: u64,
    pub non_fungible: bool,
    pub inflation: u64,
    pub replace: u8,
}

impl AssignmentsCollection {
    pub fn add(&mut self, a: &Assignment) {
        match a {
            Assignment::Fungible(n) => self.fungible += n,
            Assignment::NonFungible => self.non_fungible = true,
            Assignment::InflationRight(n) => self.inflation += n,
            Assignment::ReplaceRight => self.replace += 1,
            Assignment::Any => {}
        }
    }
    pub fn write(&self, w: &mut Writer) {
        w.u64(self.fungible).bool(self.non_fungible).u64(self.inflation).u8(self.replace);
    }
}

record! {
    pub struct Outpoint {
        pub txid: String,
        pub vout: u32,
    }
}

impl Outpoint {
    pub fn write(&self, w: &mut Writer) {
        w.string(&self.txid).u32(self.vout);
    }
}

record! {
    pub struct Allocation {
        pub asset_id: Option<String>,
        pub assignment: Assignment,
        pub settled: bool,
        /// The transfer that made it.
        pub transfer_idx: Option<i32>,
    }
}

record! {
    pub struct Utxo {
        pub outpoint: Outpoint,
        pub sats: u64,
        pub colorable: bool,
        pub exists: bool,
        pub derivation_index: Option<u32>,
        /// Receives waiting on this UTXO.
        pub pending_blinded: u32,
        pub allocations: Vec<Allocation>,
    }
}

record! {
    pub struct Media {
        pub file_path: String,
        pub digest: String,
        pub mime: String,
    }
}

impl Media {
    pub fn write(&self, w: &mut Writer) {
        w.string(&self.file_path).string(&self.digest).string(&self.mime);
    }
}

record! {
    /// A UDA's token.
    pub struct Token {
        pub index: u32,
        pub ticker: Option<String>,
        pub name: Option<String>,
        pub details: Option<String>,
        pub embedded_media: bool,
        pub media: Option<Media>,
        pub attachments: Vec<(u8, Media)>,
        pub reserves: bool,
    }
}

record! {
    pub struct Asset {
        pub schema: u8,
        pub asset_id: String,
        pub ticker: Option<String>,
        pub name: String,
        pub details: Option<String>,
        pub precision: u8,
        pub issued_supply: u64,
        pub max_supply: u64,
        pub known_circulating_supply: u64,
        pub timestamp: i64,
        pub added_at: i64,
        pub media: Option<Media>,
        pub token: Option<Token>,
        pub reject_list_url: Option<String>,
    }
}

record! {
    pub struct TransportEndpoint {
        pub endpoint: String,
        pub transport_type: u8,
        pub used: bool,
    }
}

record! {
    pub struct Transfer {
        pub idx: i32,
        pub batch_transfer_idx: i32,
        pub created_at: i64,
        pub updated_at: i64,
        pub status: u8,
        pub kind: u8,
        pub asset_id: Option<String>,
        pub requested_assignment: Option<Assignment>,
        pub assignments: Vec<Assignment>,
        pub txid: Option<String>,
        pub recipient_id: Option<String>,
        pub receive_utxo: Option<Outpoint>,
        pub change_utxo: Option<Outpoint>,
        pub expiration: Option<i64>,
        pub transport_endpoints: Vec<TransportEndpoint>,
        pub invoice_string: Option<String>,
        pub consignment_path: Option<String>,
    }
}

record! {
    pub struct BlockTime {
        pub height: u32,
        pub timestamp: u64,
    }
}

record! {
    pub struct Transaction {
        pub transaction_type: u8,
        pub txid: String,
        pub received: u64,
        pub sent: u64,
        pub fee: u64,
        pub confirmation_time: Option<BlockTime>,
    }
}

/// The Online record (FfiConverterTypeOnline): id, then indexer URL.
#[derive(Clone, Debug, Default, PartialEq)]
pub struct Online {
    pub id: u64,
    pub indexer_url: String,
}

impl Online {
    pub fn write(&self, w: &mut Writer) {
        w.u64(self.id).string(&self.indexer_url);
    }
    pub fn read(r: &mut Reader) -> Self {
        Online { id: r.u64(), indexer_url: r.string() }
    }
}

record! {
    pub struct PendingTx {
        pub txid: String,
        pub tx_type: u8,
        pub psbt: String,
    }
}

record! {
    pub struct CosignerData {
        pub account_xpub_vanilla: String,
        pub account_xpub_colored: String,
        pub vanilla_keychain: Option<u8>,
        pub master_fingerprint: String,
    }
}

record! {
    /// One wallet, single-sig or multisig (cosigners not empty).
    pub struct Wallet {
        pub account_xpub_vanilla: String,
        pub account_xpub_colored: String,
        pub vanilla_keychain: Option<u8>,
        pub master_fingerprint: String,
        /// None: watch-only.
        pub mnemonic: Option<String>,
        pub witness_version: u8,
        pub network: u8,
        pub database_type: u8,
        pub supported_schemas: Vec<u8>,
        pub data_dir: String,
        pub next_address_index: u32,
        pub online_id: Option<u64>,
        pub indexer_url: Option<String>,
        pub utxos: Vec<Utxo>,
        pub assets: Vec<Asset>,
        pub transfers: Vec<Transfer>,
        pub transactions: Vec<Transaction>,
        pub pending_txs: Vec<PendingTx>,
        pub needs_backup: bool,
        pub cosigners: Vec<CosignerData>,
        pub threshold_colored: u8,
        pub threshold_vanilla: u8,
        pub hub_url: Option<String>,
        pub last_operation_idx: Option<i32>,
    }
}

impl Asset {
    /// Every media file of the asset: a CFA's file, a UDA token's media and attachments.
    pub fn media_mut(&mut self) -> Vec<&mut Media> {
        let token = self.token.iter_mut().flat_map(|t| t.media.iter_mut().chain(t.attachments.iter_mut().map(|a| &mut a.1)));
        self.media.iter_mut().chain(token).collect()
    }
}

const HEADER: &str = "uniffi_rgb_lib stand-in wallet state 1";

impl Wallet {
    pub fn wallet_dir(&self) -> PathBuf {
        Path::new(&self.data_dir).join(&self.master_fingerprint)
    }
    pub fn media_dir(&self) -> PathBuf {
        self.wallet_dir().join("media")
    }
    pub fn to_text(&self) -> String {
        let mut out = format!("{HEADER}\n");
        self.put(&mut out);
        out
    }
    pub fn from_text(text: &str) -> Result<Wallet, RgbError> {
        let mut lines = text.lines();
        let w = if lines.next() == Some(HEADER) { Wallet::get(&mut lines) } else { None };
        w.ok_or_else(|| RgbError::Inconsistency { details: "malformed wallet state".to_string() })
    }
    /// Writes `<wallet dir>/state.txt` (creating the wallet and media dirs).
    pub fn save(&self) -> Result<(), RgbError> {
        fs::create_dir_all(self.media_dir())?;
        let tmp = self.wallet_dir().join("state.txt.tmp");
        fs::write(&tmp, self.to_text())?;
        fs::rename(tmp, self.wallet_dir().join("state.txt"))?;
        Ok(())
    }
    /// The state saved in a wallet dir, if any.
    pub fn load(wallet_dir: &Path) -> Result<Option<Wallet>, RgbError> {
        let path = wallet_dir.join("state.txt");
        if !path.exists() {
            return Ok(None);
        }
        Wallet::from_text(&fs::read_to_string(path)?).map(Some)
    }
}

/// Runs `f` on the wallet behind a handle (an `Arc<Mutex<Wallet>>`). On Err the wallet is put back as it
/// was; on Ok, if anything changed it is saved, and marked as needing a backup unless `f` set that flag.
pub fn with_wallet<R>(h: u64, f: impl FnOnce(&mut Wallet) -> Result<R, RgbError>) -> Result<R, RgbError> {
    let obj = get::<Mutex<Wallet>>(h);
    let mut w = lock(&obj);
    let before = w.clone();
    match f(&mut w) {
        Err(e) => {
            *w = before;
            Err(e)
        }
        Ok(r) => {
            if *w != before {
                if w.needs_backup == before.needs_backup {
                    w.needs_backup = true;
                }
                w.save()?;
            }
            Ok(r)
        }
    }
}

// Process-wide hosts. Each is reached through its with_* function; never nest two calls to the same
// one (the lock is not reentrant). Lock order: wallet first, then hubs, then chain / proxy.
fn with_global<T: Default, R>(m: &Mutex<Option<T>>, f: impl FnOnce(&mut T) -> R) -> R {
    f(lock(m).get_or_insert_with(T::default))
}

#[derive(Clone, Debug, Default, PartialEq)]
pub struct ChainUtxo {
    pub outpoint: Outpoint,
    pub sats: u64,
    pub height: u32,
}

/// The chain: every broadcast is mined at once in a new block.
#[derive(Default)]
pub struct Chain {
    /// Block times; the height is their count.
    pub blocks: Vec<u64>,
    pub outputs: HashMap<String, Vec<ChainUtxo>>,
    pub spent: HashSet<Outpoint>,
}

impl std::hash::Hash for Outpoint {
    fn hash<H: std::hash::Hasher>(&self, h: &mut H) {
        self.txid.hash(h);
        self.vout.hash(h);
    }
}
impl Eq for Outpoint {}

impl Chain {
    pub fn height(&self) -> u32 {
        self.blocks.len() as u32
    }
    /// Spends `inputs`, creates `outputs` (address, sats) as vout 0.. of a new tx in a new block; returns its txid.
    pub fn broadcast(&mut self, inputs: &[Outpoint], outputs: &[(String, u64)]) -> Result<String, RgbError> {
        let txid = hash_hex(&[&format!("{} {inputs:?} {outputs:?}", self.height() + 1)], 64);
        self.broadcast_as(&txid, inputs, outputs)
    }
    /// As broadcast, under a given txid; a txid already on the chain is a no-op that returns it.
    pub fn broadcast_as(&mut self, txid: &str, inputs: &[Outpoint], outputs: &[(String, u64)]) -> Result<String, RgbError> {
        let txid = txid.to_string();
        if self.outputs.values().flatten().any(|u| u.outpoint.txid == txid) {
            return Ok(txid);
        }
        if let Some(i) = inputs.iter().find(|i| self.spent.contains(*i) || self.find(i).is_none()) {
            return Err(RgbError::FailedBroadcast { details: format!("input {}:{} missing or spent", i.txid, i.vout) });
        }
        self.blocks.push(now() as u64);
        let height = self.height();
        self.spent.extend(inputs.iter().cloned());
        for (vout, (address, sats)) in outputs.iter().enumerate() {
            let outpoint = Outpoint { txid: txid.clone(), vout: vout as u32 };
            self.outputs.entry(address.clone()).or_default().push(ChainUtxo { outpoint, sats: *sats, height });
        }
        Ok(txid)
    }
    pub fn find(&self, o: &Outpoint) -> Option<&ChainUtxo> {
        self.outputs.values().flatten().find(|u| &u.outpoint == o)
    }
    pub fn unspent(&self, address: &str) -> Vec<ChainUtxo> {
        let all = self.outputs.get(address).map(|v| v.as_slice()).unwrap_or(&[]);
        all.iter().filter(|u| !self.spent.contains(&u.outpoint)).cloned().collect()
    }
}

static CHAIN: Mutex<Option<Chain>> = Mutex::new(None);
pub fn with_chain<R>(f: impl FnOnce(&mut Chain) -> R) -> R {
    with_global(&CHAIN, f)
}

/// What the consignment proxy holds for one recipient id.
#[derive(Clone, Debug, Default)]
pub struct ProxyEntry {
    pub consignment: String,
    pub ack: Option<bool>,
}

static PROXY: Mutex<Option<HashMap<String, ProxyEntry>>> = Mutex::new(None);
pub fn with_proxy<R>(f: impl FnOnce(&mut HashMap<String, ProxyEntry>) -> R) -> R {
    with_global(&PROXY, f)
}

/// One operation posted to a multisig hub.
#[derive(Clone, Debug, Default)]
pub struct HubOperation {
    pub initiator_xpub: String,
    pub payload: String,
    /// (cosigner fingerprint, ack)
    pub responses: Vec<(String, bool)>,
    /// The wire tag of the operation's first variant.
    pub kind: i32,
    /// Wire form of the operation's details (SendDetails, ReceiveData...).
    pub details: Vec<u8>,
    pub threshold: u8,
}

/// A multisig hub, keyed by its URL.
#[derive(Clone, Debug, Default)]
pub struct Hub {
    pub cosigners: Vec<String>,
    pub operations: Vec<HubOperation>,
}

static HUBS: Mutex<Option<HashMap<String, Hub>>> = Mutex::new(None);
pub fn with_hubs<R>(f: impl FnOnce(&mut HashMap<String, Hub>) -> R) -> R {
    with_global(&HUBS, f)
}

//! Stand-in for the native library: keys, descriptors and addresses, deterministic text built from
//! small hashes, no real key derivation.

use crate::error::RgbError;
use crate::ffi::Writer;
use crate::state::{MAINNET, REGTEST};
use std::sync::atomic::{AtomicU64, Ordering};
use std::time::{SystemTime, UNIX_EPOCH};

/// FNV-1a, 64 bits.
pub fn fnv64(data: &[u8]) -> u64 {
    data.iter().fold(0xcbf2_9ce4_8422_2325, |h, b| (h ^ *b as u64).wrapping_mul(0x100_0000_01b3))
}

/// `len` lowercase hex chars hashed from the parts.
pub fn hash_hex(parts: &[&str], len: usize) -> String {
    let data = parts.join("\u{0}");
    let mut out = String::new();
    while out.len() < len {
        // FNV alone barely spreads a one-byte change; a final mix (as in splitmix64) does.
        let mut h = fnv64(&[&[out.len() as u8][..], data.as_bytes()].concat());
        h = (h ^ (h >> 30)).wrapping_mul(0xbf58_476d_1ce4_e5b9);
        h = (h ^ (h >> 27)).wrapping_mul(0x94d0_49bb_1331_11eb);
        out.push_str(&format!("{:016x}", h ^ (h >> 31)));
    }
    out.truncate(len);
    out
}

/// A fresh random u64 from time, a stack address and a counter.
pub fn random_u64() -> u64 {
    static COUNTER: AtomicU64 = AtomicU64::new(0);
    let t = SystemTime::now().duration_since(UNIX_EPOCH).map(|d| d.as_nanos()).unwrap_or(0);
    let local = 0u8;
    let c = COUNTER.fetch_add(1, Ordering::SeqCst);
    fnv64(format!("{t}/{:p}/{c}", &local).as_bytes())
}

/// The stand-in's own word list: 2048 made-up words (64 x 32 syllable pairs).
pub fn word_list() -> Vec<String> {
    const C1: &[u8] = b"bdfghjklmnprstvz";
    const C2: &[u8] = b"bdklmnrs";
    const V: &[u8] = b"aeio";
    (0..2048)
        .map(|i| {
            let (a, b) = (i / 32, i % 32);
            [C1[a / 4], V[a % 4], C2[b / 4], V[b % 4]].iter().map(|c| *c as char).collect()
        })
        .collect()
}

#[derive(Clone, Debug, Default, PartialEq)]
pub struct Keys {
    pub mnemonic: String,
    pub xpub: String,
    pub account_xpub_vanilla: String,
    pub account_xpub_colored: String,
    pub master_fingerprint: String,
}

impl Keys {
    /// As FfiConverterTypeKeys: five strings.
    pub fn write(&self, w: &mut Writer) {
        w.string(&self.mnemonic)
            .string(&self.xpub)
            .string(&self.account_xpub_vanilla)
            .string(&self.account_xpub_colored)
            .string(&self.master_fingerprint);
    }
}

pub fn generate_keys(network: u8) -> Keys {
    let words = word_list();
    let seed = random_u64();
    // The low bits of a bare FNV hash keep only a few bits of state, so each word comes from a mixed hash.
    let word = |i: u8| u64::from_str_radix(&hash_hex(&[&seed.to_string(), &i.to_string()], 16), 16).unwrap_or(0) % 2048;
    let mnemonic: Vec<&str> = (0..12u8).map(|i| words[word(i) as usize].as_str()).collect();
    restore_keys(network, &mnemonic.join(" ")).expect("generated mnemonic is valid")
}

pub fn restore_keys(network: u8, mnemonic: &str) -> Result<Keys, RgbError> {
    let given: Vec<&str> = mnemonic.split_whitespace().collect();
    let bad = |details: String| Err(RgbError::InvalidMnemonic { details });
    if given.len() != 12 && given.len() != 24 {
        return bad(format!("expected 12 or 24 words, got {}", given.len()));
    }
    let words = word_list();
    if let Some(w) = given.iter().find(|w| !words.iter().any(|x| x == *w)) {
        return bad(format!("unknown word '{w}'"));
    }
    let mnemonic = given.join(" ");
    let xpub = |path: &str| format!("{}{}", xpub_prefix(network), hash_hex(&[&mnemonic, &network.to_string(), path], 64));
    Ok(Keys {
        xpub: xpub("m"),
        account_xpub_vanilla: xpub(&account_path(network, false)),
        account_xpub_colored: xpub(&account_path(network, true)),
        master_fingerprint: hash_hex(&[&mnemonic], 8),
        mnemonic,
    })
}

pub fn xpub_prefix(network: u8) -> &'static str {
    if network == MAINNET { "xpub" } else { "tpub" }
}

/// Account derivation path without "m/", e.g. "86'/1'/1'" (coin 0 on mainnet, else 1; account 0 vanilla, 1 colored).
pub fn account_path(network: u8, colored: bool) -> String {
    format!("86'/{}'/{}'", (network != MAINNET) as u8, colored as u8)
}

/// "tr([fingerprint/path]xpub/keychain/*)"
pub fn descriptor(fingerprint: &str, path: &str, xpub: &str, keychain: u8) -> String {
    format!("tr([{fingerprint}/{path}]{xpub}/{keychain}/*)")
}

const ADDRESS_HASH_LEN: usize = 58;

pub fn address_prefix(network: u8) -> &'static str {
    match network {
        MAINNET => "bc1p",
        REGTEST => "bcrt1p",
        _ => "tb1p",
    }
}

/// Address number `index` of an account xpub.
pub fn address(network: u8, xpub: &str, index: u32) -> String {
    format!("{}{}", address_prefix(network), hash_hex(&[xpub, &index.to_string()], ADDRESS_HASH_LEN))
}

/// Accepts the stand-in's address form for that network.
pub fn parse_address(s: &str, network: u8) -> Result<(), RgbError> {
    let rest = s.strip_prefix(address_prefix(network)).ok_or_else(|| RgbError::InvalidAddress {
        details: format!("'{s}' is not an address for network {network}"),
    })?;
    if rest.len() != ADDRESS_HASH_LEN || !rest.bytes().all(|b| b.is_ascii_digit() || (b'a'..=b'f').contains(&b)) {
        return Err(RgbError::InvalidAddress { details: format!("malformed address '{s}'") });
    }
    Ok(())
}

/// Whether `s` is an address of any network.
pub fn is_address(s: &str) -> bool {
    (0..4).any(|n| parse_address(s, n).is_ok())
}

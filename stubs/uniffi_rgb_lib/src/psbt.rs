//! Stand-in for the native library: its PSBT, base64 of a line-based text of the planned operation
//! (no real transaction).

use crate::error::RgbError;
use crate::keys::hash_hex;
use crate::state::{with_chain, Outpoint, Text};

const HEADER: &str = "uniffi_rgb_lib stand-in psbt 1";
const B64: &[u8] = b"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/// Base64 of `bytes` (PSBTs, media files in backups).
pub fn b64(bytes: &[u8]) -> String {
    let mut out = String::new();
    for c in bytes.chunks(3) {
        let n = c.iter().enumerate().fold(0u32, |n, (i, b)| n | (*b as u32) << (16 - 8 * i));
        for i in 0..4 {
            out.push(if i <= c.len() { B64[(n >> (18 - 6 * i) & 63) as usize] as char } else { '=' });
        }
    }
    out
}

/// The bytes of a base64 text; None if it is not one.
pub fn unb64(s: &str) -> Option<Vec<u8>> {
    let (mut bytes, mut n, mut bits) = (Vec::new(), 0u32, 0);
    for c in s.trim().trim_end_matches('=').bytes() {
        n = n << 6 | B64.iter().position(|b| *b == c)? as u32;
        bits += 6;
        if bits >= 8 {
            bits -= 8;
            bytes.push((n >> bits) as u8);
        }
    }
    Some(bytes)
}

#[derive(Clone, Debug, Default, PartialEq)]
pub struct Psbt {
    /// "send_btc", "drain", "create_utxos", "send", "inflate", "burn", ...
    pub kind: String,
    /// Fingerprint of the wallet that built it.
    pub fingerprint: String,
    pub inputs: Vec<(Outpoint, u64)>,
    /// (address, sats)
    pub outputs: Vec<(String, u64)>,
    pub fee: u64,
    /// Fingerprints that signed.
    pub signed: Vec<String>,
    pub finalized: bool,
    /// Operation-specific data, e.g. RGB moves.
    pub extra: Vec<(String, String)>,
}

impl Psbt {
    pub fn encode(&self) -> String {
        let mut t = format!("{HEADER}\n");
        self.kind.put(&mut t);
        self.fingerprint.put(&mut t);
        self.inputs.put(&mut t);
        self.outputs.put(&mut t);
        self.fee.put(&mut t);
        self.signed.put(&mut t);
        self.finalized.put(&mut t);
        self.extra.put(&mut t);
        b64(t.as_bytes())
    }

    pub fn decode(s: &str) -> Result<Psbt, RgbError> {
        let bad = || RgbError::InvalidPsbt { details: "not a PSBT of this library".to_string() };
        let text = String::from_utf8(unb64(s).ok_or_else(bad)?).map_err(|_| bad())?;
        let mut l = text.lines();
        if l.next() != Some(HEADER) {
            return Err(bad());
        }
        let mut get = || -> Option<Psbt> {
            Some(Psbt {
                kind: Text::get(&mut l)?,
                fingerprint: Text::get(&mut l)?,
                inputs: Text::get(&mut l)?,
                outputs: Text::get(&mut l)?,
                fee: Text::get(&mut l)?,
                signed: Text::get(&mut l)?,
                finalized: Text::get(&mut l)?,
                extra: Text::get(&mut l)?,
            })
        };
        get().ok_or_else(bad)
    }

    /// Deterministic: a hash of kind, inputs, outputs and extra (not of the signatures).
    pub fn txid(&self) -> String {
        hash_hex(&[&self.kind, &format!("{:?} {:?} {:?}", self.inputs, self.outputs, self.extra)], 64)
    }

    /// Puts the transaction on the chain under its txid (a txid already there is a no-op that returns it).
    pub fn broadcast(&self) -> Result<String, RgbError> {
        let inputs: Vec<Outpoint> = self.inputs.iter().map(|(o, _)| o.clone()).collect();
        with_chain(|c| c.broadcast_as(&self.txid(), &inputs, &self.outputs))
    }
}

//! Stand-in for the native library: recipient ids, invoices and transport endpoints, and their objects
//! (Invoice, RecipientInfo, TransportEndpoint). A recipient id is "<blind|witness>:<network>:<body>" (body: a hash for a blinded
//! UTXO, the receiving address for a witness output); an invoice is
//! "rgbinv:<recipient id>?assignment=...&asset=...&schema=...&expiry=...&endpoints=a,b".

use crate::error::RgbError;
use crate::ffi::{call, get, new_handle, string_buf, take_string, writer_buf, RustBuffer, RustCallStatus, Writer};
use crate::handle_fns;
use crate::keys::parse_address;
use crate::state::{Assignment, TransportEndpoint};
use std::sync::Arc;

const NETWORKS: [&str; 4] = ["mainnet", "testnet", "signet", "regtest"];
const SCHEMAS: [&str; 4] = ["NIA", "UDA", "CFA", "IFA"];

pub fn recipient_id(blind: bool, network: u8, body: &str) -> String {
    format!("{}:{}:{body}", if blind { "blind" } else { "witness" }, NETWORKS[network as usize])
}

/// (blind, network, body) of a recipient id.
pub fn parse_recipient_id(id: &str) -> Result<(bool, u8, String), RgbError> {
    let parts: Vec<&str> = id.splitn(3, ':').collect();
    let network = parts.get(1).filter(|_| parts.len() == 3).and_then(|n| NETWORKS.iter().position(|x| x == n)).ok_or(RgbError::InvalidRecipientId)?;
    let blind = match parts[0] {
        "blind" if parts[2].len() == 32 => true,
        "witness" if parse_address(parts[2], network as u8).is_ok() => false,
        _ => return Err(RgbError::InvalidRecipientId),
    };
    Ok((blind, network as u8, parts[2].to_string()))
}

/// "rpc://host/path" or "rpcs://host/path" -> JSON_RPC (ordinal 0).
pub fn parse_endpoint(endpoint: &str) -> Result<TransportEndpoint, RgbError> {
    let rest = endpoint.strip_prefix("rpcs://").or_else(|| endpoint.strip_prefix("rpc://"));
    match rest {
        Some(r) if !r.is_empty() && !r.starts_with('/') => Ok(TransportEndpoint { endpoint: endpoint.to_string(), transport_type: 0, used: false }),
        _ => Err(RgbError::InvalidTransportEndpoint { details: format!("unsupported endpoint '{endpoint}'") }),
    }
}

/// The endpoints a receive or a recipient names: at least one.
pub fn parse_endpoints(endpoints: &[String]) -> Result<Vec<TransportEndpoint>, RgbError> {
    if endpoints.is_empty() {
        return Err(RgbError::InvalidTransportEndpoints { details: "no transport endpoints".to_string() });
    }
    endpoints.iter().map(|e| parse_endpoint(e)).collect()
}

pub fn assignment_text(a: &Assignment) -> String {
    match a {
        Assignment::Fungible(n) => format!("fungible:{n}"),
        Assignment::NonFungible => "nonfungible".into(),
        Assignment::InflationRight(n) => format!("inflation:{n}"),
        Assignment::ReplaceRight => "replace".into(),
        Assignment::Any => "any".into(),
    }
}

pub fn parse_assignment(s: &str) -> Option<Assignment> {
    let (kind, n) = s.split_once(':').unwrap_or((s, "0"));
    let n = n.parse().ok()?;
    Some(match kind {
        "fungible" => Assignment::Fungible(n),
        "nonfungible" => Assignment::NonFungible,
        "inflation" => Assignment::InflationRight(n),
        "replace" => Assignment::ReplaceRight,
        "any" => Assignment::Any,
        _ => return None,
    })
}

/// What an invoice says (InvoiceData).
#[derive(Clone, Debug, PartialEq)]
pub struct InvoiceData {
    pub recipient_id: String,
    pub asset_schema: Option<u8>,
    pub asset_id: Option<String>,
    pub assignment: Assignment,
    pub network: u8,
    pub expiration: Option<i64>,
    pub endpoints: Vec<String>,
}

impl InvoiceData {
    pub fn to_string(&self) -> String {
        let mut s = format!("rgbinv:{}?assignment={}", self.recipient_id, assignment_text(&self.assignment));
        if let Some(id) = &self.asset_id {
            s += &format!("&asset={id}");
        }
        if let Some(schema) = self.asset_schema {
            s += &format!("&schema={}", SCHEMAS[schema as usize]);
        }
        if let Some(e) = self.expiration {
            s += &format!("&expiry={e}");
        }
        s + "&endpoints=" + &self.endpoints.join(",")
    }

    pub fn parse(invoice: &str) -> Result<InvoiceData, RgbError> {
        let bad = |d: &str| RgbError::InvalidInvoice { details: d.to_string() };
        let (id, query) = invoice.strip_prefix("rgbinv:").and_then(|s| s.split_once('?')).ok_or_else(|| bad("not an invoice"))?;
        let (_, network, _) = parse_recipient_id(id).map_err(|_| bad("invalid recipient id"))?;
        let mut data = InvoiceData { recipient_id: id.to_string(), asset_schema: None, asset_id: None, assignment: Assignment::Any, network, expiration: None, endpoints: vec![] };
        for (k, v) in query.split('&').filter_map(|p| p.split_once('=')) {
            match k {
                "assignment" => data.assignment = parse_assignment(v).ok_or_else(|| bad("invalid assignment"))?,
                "asset" => data.asset_id = Some(v.to_string()),
                "schema" => data.asset_schema = Some(SCHEMAS.iter().position(|s| *s == v).ok_or_else(|| bad("invalid schema"))? as u8),
                "expiry" => data.expiration = Some(v.parse().map_err(|_| bad("invalid expiry"))?),
                "endpoints" => data.endpoints = v.split(',').filter(|e| !e.is_empty()).map(String::from).collect(),
                _ => return Err(bad("unknown parameter")),
            }
        }
        Ok(data)
    }

    /// As FfiConverterTypeInvoiceData.
    pub fn write(&self, w: &mut Writer) {
        w.string(&self.recipient_id).opt(self.asset_schema, |w, s| { w.ord(s); }).opt(self.asset_id.as_ref(), |w, s| { w.string(s); });
        self.assignment.write(w);
        let name = match self.assignment {
            Assignment::Any => None,
            _ => assignment_text(&self.assignment).split(':').next().map(String::from),
        };
        w.opt(name, |w, s| { w.string(&s); }).ord(self.network).opt(self.expiration, |w, e| { w.i64(e); });
        w.seq(&self.endpoints, |w, e| { w.string(e); });
    }
}

/// A flat enum result.
pub fn ord_buf(ordinal: u8) -> RustBuffer {
    let mut w = Writer::default();
    w.ord(ordinal);
    writer_buf(w)
}

pub struct Invoice(InvoiceData);
pub struct RecipientInfo(bool, u8);
pub struct Endpoint(TransportEndpoint);

handle_fns!(uniffi_rgblibuniffi_fn_clone_invoice, uniffi_rgblibuniffi_fn_free_invoice);
handle_fns!(uniffi_rgblibuniffi_fn_clone_recipientinfo, uniffi_rgblibuniffi_fn_free_recipientinfo);
handle_fns!(uniffi_rgblibuniffi_fn_clone_transportendpoint, uniffi_rgblibuniffi_fn_free_transportendpoint);

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_invoice_new(invoice: RustBuffer, s: *mut RustCallStatus) -> u64 {
    call(s, || Ok(new_handle(Arc::new(Invoice(InvoiceData::parse(&take_string(invoice))?)))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_invoice_invoice_data(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || {
        let mut w = Writer::default();
        get::<Invoice>(h).0.write(&mut w);
        Ok(writer_buf(w))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_invoice_invoice_string(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || Ok(string_buf(&get::<Invoice>(h).0.to_string())))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_recipientinfo_new(id: RustBuffer, s: *mut RustCallStatus) -> u64 {
    call(s, || {
        let (blind, network, _) = parse_recipient_id(&take_string(id))?;
        Ok(new_handle(Arc::new(RecipientInfo(blind, network))))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_recipientinfo_network(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || Ok(ord_buf(get::<RecipientInfo>(h).1)))
}

/// BLIND (ordinal 0) or WITNESS (1).
#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_recipientinfo_recipient_type(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || Ok(ord_buf(!get::<RecipientInfo>(h).0 as u8)))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_constructor_transportendpoint_new(e: RustBuffer, s: *mut RustCallStatus) -> u64 {
    call(s, || Ok(new_handle(Arc::new(Endpoint(parse_endpoint(&take_string(e))?)))))
}

#[no_mangle]
pub extern "C" fn uniffi_rgblibuniffi_fn_method_transportendpoint_transport_type(h: u64, s: *mut RustCallStatus) -> RustBuffer {
    call(s, || Ok(ord_buf(get::<Endpoint>(h).0.transport_type)))
}

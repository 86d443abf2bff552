//! Stand-in for the native library: the C side of the wire contract (see lib.rs): buffers, call status,
//! (de)serialization, handles.

use crate::error::RgbError;
use std::any::{type_name, Any};
use std::collections::HashMap;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Arc, Mutex, MutexGuard};

#[repr(C)]
pub struct RustBuffer {
    pub capacity: i64,
    pub len: i64,
    pub data: *mut u8,
}

impl Default for RustBuffer {
    fn default() -> Self {
        RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() }
    }
}

impl RustBuffer {
    pub fn from_vec(v: Vec<u8>) -> Self {
        let mut v = std::mem::ManuallyDrop::new(v);
        RustBuffer { capacity: v.capacity() as i64, len: v.len() as i64, data: v.as_mut_ptr() }
    }

    /// Takes the memory back (the buffer must come from `from_vec`, i.e. from this library).
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(self.data, self.len as usize, self.capacity as usize) }
    }
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

#[repr(C)]
pub struct RustCallStatus {
    pub code: i32,
    pub error_buf: RustBuffer,
}

/// Runs one export: Ok -> code 0 and the value; Err -> code 1 + serialized error; panic -> code 2 + message.
pub fn call<T: Default>(status: *mut RustCallStatus, f: impl FnOnce() -> Result<T, RgbError>) -> T {
    let (code, buf) = match catch_unwind(AssertUnwindSafe(f)) {
        Ok(Ok(v)) => return v,
        Ok(Err(e)) => {
            let mut w = Writer::default();
            e.write(&mut w);
            (1, writer_buf(w))
        }
        Err(p) => {
            let msg = match (p.downcast_ref::<&str>(), p.downcast_ref::<String>()) {
                (Some(s), _) => s.to_string(),
                (_, Some(s)) => s.clone(),
                _ => "panic in the stand-in library".to_string(),
            };
            (2, string_buf(&msg))
        }
    };
    if let Some(s) = unsafe { status.as_mut() } {
        s.code = code;
        s.error_buf = buf;
    }
    T::default()
}

/// Locks a global, ignoring poisoning (a panic inside one call must not break every later call).
pub fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

/// Reads the big-endian buffer format; a short or malformed buffer panics (-> code 2).
pub struct Reader {
    buf: Vec<u8>,
    pos: usize,
}

impl Reader {
    pub fn new(buf: Vec<u8>) -> Self {
        Reader { buf, pos: 0 }
    }
    fn take<const N: usize>(&mut self) -> [u8; N] {
        let mut a = [0u8; N];
        a.copy_from_slice(self.bytes(N));
        a
    }
    pub fn bytes(&mut self, n: usize) -> &[u8] {
        assert!(self.pos + n <= self.buf.len(), "buffer too short");
        self.pos += n;
        &self.buf[self.pos - n..self.pos]
    }
    pub fn u8(&mut self) -> u8 { self.take::<1>()[0] }
    pub fn bool(&mut self) -> bool { self.u8() != 0 }
    pub fn u32(&mut self) -> u32 { u32::from_be_bytes(self.take()) }
    pub fn i32(&mut self) -> i32 { i32::from_be_bytes(self.take()) }
    pub fn u64(&mut self) -> u64 { u64::from_be_bytes(self.take()) }
    /// Flat enum: i32 ordinal + 1 -> 0-based ordinal.
    pub fn ord(&mut self) -> u8 {
        let v = self.i32();
        assert!((1..=256).contains(&v), "bad enum value {v}");
        (v - 1) as u8
    }
    pub fn string(&mut self) -> String {
        let n = self.i32() as usize;
        String::from_utf8(self.bytes(n).to_vec()).expect("string is not UTF-8")
    }
    pub fn opt<T>(&mut self, f: impl FnOnce(&mut Self) -> T) -> Option<T> {
        if self.bool() { Some(f(self)) } else { None }
    }
    /// Sequence; a map is a sequence of pairs: `r.seq(|r| (r.string(), r.u64()))`.
    pub fn seq<T>(&mut self, mut f: impl FnMut(&mut Self) -> T) -> Vec<T> {
        let n = self.i32();
        (0..n).map(|_| f(self)).collect()
    }
}

/// Writes the big-endian buffer format; calls chain: `w.string(a).u64(b)`.
#[derive(Default)]
pub struct Writer(pub Vec<u8>);

impl Writer {
    pub fn bytes(&mut self, b: &[u8]) -> &mut Self { self.0.extend_from_slice(b); self }
    pub fn u8(&mut self, v: u8) -> &mut Self { self.bytes(&[v]) }
    pub fn bool(&mut self, v: bool) -> &mut Self { self.u8(v as u8) }
    pub fn u16(&mut self, v: u16) -> &mut Self { self.bytes(&v.to_be_bytes()) }
    pub fn u32(&mut self, v: u32) -> &mut Self { self.bytes(&v.to_be_bytes()) }
    pub fn i32(&mut self, v: i32) -> &mut Self { self.bytes(&v.to_be_bytes()) }
    pub fn u64(&mut self, v: u64) -> &mut Self { self.bytes(&v.to_be_bytes()) }
    pub fn i64(&mut self, v: i64) -> &mut Self { self.bytes(&v.to_be_bytes()) }
    /// Flat enum from a 0-based ordinal.
    pub fn ord(&mut self, v: u8) -> &mut Self { self.i32(v as i32 + 1) }
    pub fn string(&mut self, s: &str) -> &mut Self { self.i32(s.len() as i32).bytes(s.as_bytes()) }
    pub fn opt<T>(&mut self, v: Option<T>, f: impl FnOnce(&mut Self, T)) -> &mut Self {
        self.bool(v.is_some());
        if let Some(v) = v {
            f(self, v);
        }
        self
    }
    /// Sequence (or map, as pairs): `w.seq(&list, |w, x| { w.string(x); })`.
    pub fn seq<T>(&mut self, items: impl IntoIterator<Item = T>, mut f: impl FnMut(&mut Self, T)) -> &mut Self {
        let items: Vec<T> = items.into_iter().collect();
        self.i32(items.len() as i32);
        for x in items {
            f(self, x);
        }
        self
    }
}

/// A top-level String argument: raw UTF-8; frees the buffer.
pub fn take_string(buf: RustBuffer) -> String {
    String::from_utf8(buf.into_vec()).expect("string is not UTF-8")
}

/// Any other argument buffer (record, enum, optional, sequence...); frees it.
pub fn take_reader(buf: RustBuffer) -> Reader {
    Reader::new(buf.into_vec())
}

/// A top-level String result.
pub fn string_buf(s: &str) -> RustBuffer {
    RustBuffer::from_vec(s.as_bytes().to_vec())
}

pub fn writer_buf(w: Writer) -> RustBuffer {
    RustBuffer::from_vec(w.0)
}

// Object handles: u64 -> Arc<object>, never 0.
type Obj = Arc<dyn Any + Send + Sync>;
static HANDLES: Mutex<Option<HashMap<u64, Obj>>> = Mutex::new(None);
static NEXT_HANDLE: AtomicU64 = AtomicU64::new(1);

fn insert(obj: Obj) -> u64 {
    let h = NEXT_HANDLE.fetch_add(1, Ordering::SeqCst);
    lock(&HANDLES).get_or_insert_with(HashMap::new).insert(h, obj);
    h
}

fn lookup(h: u64) -> Obj {
    let found = lock(&HANDLES).as_ref().and_then(|m| m.get(&h).cloned());
    found.unwrap_or_else(|| panic!("unknown or freed handle {h}"))
}

pub fn new_handle<T: Any + Send + Sync>(obj: Arc<T>) -> u64 {
    insert(obj)
}

/// A method receives a clone of its object's handle and consumes it, as the bindings never free it.
pub fn get<T: Any + Send + Sync>(h: u64) -> Arc<T> {
    let obj = lookup(h).downcast::<T>().unwrap_or_else(|_| panic!("handle {h} is not a {}", type_name::<T>()));
    free_handle(h);
    obj
}

pub fn clone_handle(h: u64) -> u64 {
    insert(lookup(h))
}

pub fn free_handle(h: u64) {
    let gone = lock(&HANDLES).as_mut().and_then(|m| m.remove(&h));
    assert!(gone.is_some(), "unknown or freed handle {h}");
}

/// `handle_fns!(uniffi_rgblibuniffi_fn_clone_wallet, uniffi_rgblibuniffi_fn_free_wallet);`
#[macro_export]
macro_rules! handle_fns {
    ($clone:ident, $free:ident) => {
        #[no_mangle]
        pub extern "C" fn $clone(h: u64, s: *mut $crate::ffi::RustCallStatus) -> u64 {
            $crate::ffi::call(s, || Ok($crate::ffi::clone_handle(h)))
        }
        #[no_mangle]
        pub extern "C" fn $free(h: u64, s: *mut $crate::ffi::RustCallStatus) {
            $crate::ffi::call(s, || Ok($crate::ffi::free_handle(h)))
        }
    };
}

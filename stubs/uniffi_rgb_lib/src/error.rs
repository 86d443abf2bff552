//! Stand-in for the native library: the RgbLibException variants it raises, as the wire carries them: tags and fields exactly as FfiConverterTypeRgbLibError.kt.

use crate::ffi::Writer;
use crate::state::AssignmentsCollection;

/// A field type an error can carry.
pub trait ErrField {
    fn put(&self, w: &mut Writer);
}
impl ErrField for String {
    fn put(&self, w: &mut Writer) { w.string(self); }
}
impl ErrField for i32 {
    fn put(&self, w: &mut Writer) { w.i32(*self); }
}
impl ErrField for u64 {
    fn put(&self, w: &mut Writer) { w.u64(*self); }
}
/// u8 fields are AssetSchema ordinals (state::NIA...), written as a flat enum.
impl ErrField for u8 {
    fn put(&self, w: &mut Writer) { w.ord(*self); }
}
impl ErrField for AssignmentsCollection {
    fn put(&self, w: &mut Writer) { self.write(w); }
}

macro_rules! errors {
    ($($tag:literal $name:ident $({ $($f:ident: $t:ty),* })?,)*) => {
        #[derive(Clone, Debug, PartialEq)]
        pub enum RgbError { $($name $({ $($f: $t),* })?,)* }

        impl RgbError {
            pub fn write(&self, w: &mut Writer) {
                match self {
                    $(RgbError::$name $({ $($f),* })? => {
                        w.i32($tag);
                        $($($f.put(w);)*)?
                    })*
                }
            }
        }
    };
}

errors! {
    1 AllocationsAlreadyAvailable,
    2 AssetNotFound { asset_id: String },
    3 BatchTransferNotFound { idx: i32 },
    4 BitcoinNetworkMismatch,
    5 CannotChangeOnline,
    6 CannotDeleteBatchTransfer,
    8 CannotFailBatchTransfer,
    9 CannotFinalizePsbt,
    11 EmptyFile { file_path: String },
    13 FailedBroadcast { details: String },
    17 Io { details: String },
    18 Inconsistency { details: String },
    20 InexistentDataDir,
    21 InsufficientAllocationSlots,
    22 InsufficientAssignments { asset_id: String, available: AssignmentsCollection },
    23 InsufficientBitcoins { needed: u64, available: u64 },
    25 InvalidAddress { details: String },
    26 InvalidAmountZero,
    27 InvalidAssetId { asset_id: String },
    30 InvalidBitcoinKeys,
    33 InvalidConsignment,
    34 InvalidDetails { details: String },
    36 InvalidEstimationBlocks,
    37 InvalidFeeRate { details: String },
    38 InvalidFilePath { file_path: String },
    39 InvalidFingerprint,
    40 InvalidIndexer { details: String },
    41 InvalidInvoice { details: String },
    42 InvalidMnemonic { details: String },
    43 InvalidName { details: String },
    44 InvalidPrecision { details: String },
    46 InvalidPsbt { details: String },
    47 InvalidPubkey { details: String },
    48 InvalidRecipientData { details: String },
    49 InvalidRecipientId,
    50 InvalidRecipientNetwork,
    52 InvalidTicker { details: String },
    53 InvalidTransportEndpoint { details: String },
    54 InvalidTransportEndpoints { details: String },
    55 InvalidTxid,
    56 InvalidVanillaKeychain,
    59 Network { details: String },
    61 NoInflationAmounts,
    62 NoIssuanceAmounts,
    63 NoSupportedSchemas,
    65 Offline,
    69 RecipientIdAlreadyUsed,
    73 TooHighInflationAmounts,
    74 TooHighIssuanceAmounts,
    77 UnsupportedBackupVersion { version: String },
    78 UnsupportedInflation { asset_schema: u8 },
    80 UnsupportedSchema { asset_schema: u8 },
    83 WatchOnly,
    84 WrongPassword,
}

impl From<std::io::Error> for RgbError {
    fn from(e: std::io::Error) -> Self {
        RgbError::Io { details: e.to_string() }
    }
}

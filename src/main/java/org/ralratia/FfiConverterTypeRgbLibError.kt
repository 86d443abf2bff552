/*
 * Converts RgbLibException values to and from the flat byte layout carried in a ByteBuffer across
 * the FFI boundary. Each variant is encoded as a 4-byte int tag from 1 to 84, followed by its
 * fields in a fixed order, and each field is handled by its own converter. read switches on the
 * tag and rebuilds the variant; write emits the tag and then the fields. allocationSize reports
 * how many bytes write will need, so the caller can size the buffer first. The tag number, field
 * order and field converter for a variant must match across all three tables. The only shared
 * state is the buffer's position, which every get, put and nested converter call moves forward.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * The object has no fields, so each call depends only on its arguments and the buffer passed in.
 * Sharing the singleton between callers is therefore harmless as long as each caller uses its own
 * buffer.
 */
public object FfiConverterTypeRgbLibError : FfiConverterRustBuffer<RgbLibException> {
    /**
     * Consumes bytes starting at the buffer's current position. On return, the position sits just
     * past this error's last field, so the caller can go on reading later values from the same
     * buffer without seeking.
     */
    override fun read(buf: ByteBuffer): RgbLibException {
        
            // getInt takes 4 bytes in the buffer's current byte order and throws
            // BufferUnderflowException if fewer than 4 remain. Any tag outside 1..84, including 0
            // and negatives, reaches the else branch. By then the 4 tag bytes have already been
            // consumed, so the position is not restored.
            return when(buf.getInt()) {
            // Variants with no fields consume only the tag. For tag 1, the buffer advances by
            // exactly 4 bytes, which matches the 4UL that allocationSize returns for this variant.
            1 -> RgbLibException.AllocationsAlreadyAvailable()
            // FfiConverterString defines how the string's length and bytes are laid out. This
            // branch just hands it the buffer at the position right after the tag. Many variants
            // share this tag-plus-one-string layout, so a wrong tag number yields a different,
            // plausible-looking variant rather than an error.
            2 -> RgbLibException.AssetNotFound(
                FfiConverterString.read(buf),
                )
            // The single field is an Int, decoded by FfiConverterInt. write emits the same field,
            // idx, for tag 3.
            3 -> RgbLibException.BatchTransferNotFound(
                FfiConverterInt.read(buf),
                )
            // From here on, field-less branches such as this one only map a tag to a variant.
            // Renumbering one of them changes what every previously encoded buffer decodes to.
            4 -> RgbLibException.BitcoinNetworkMismatch()
            5 -> RgbLibException.CannotChangeOnline()
            6 -> RgbLibException.CannotDeleteBatchTransfer()
            7 -> RgbLibException.CannotEstimateFees()
            8 -> RgbLibException.CannotFailBatchTransfer()
            // Kotlin evaluates constructor arguments left to right. The string is therefore read
            // before the assignments collection, mirroring write, which emits assetId and then
            // available. Swapping the two lines would make the string converter parse collection
            // bytes.
            9 -> RgbLibException.CannotFinalizePsbt()
            10 -> RgbLibException.CannotUseIfaOnMainnet()
            11 -> RgbLibException.EmptyFile(
                FfiConverterString.read(buf),
                )
            12 -> RgbLibException.FailedBdkSync(
                FfiConverterString.read(buf),
                )
            13 -> RgbLibException.FailedBroadcast(
                FfiConverterString.read(buf),
                )
            14 -> RgbLibException.FailedIssuance(
                FfiConverterString.read(buf),
                )
            15 -> RgbLibException.FileAlreadyExists(
                FfiConverterString.read(buf),
                )
            16 -> RgbLibException.FingerprintMismatch()
            17 -> RgbLibException.Io(
                FfiConverterString.read(buf),
                )
            18 -> RgbLibException.Inconsistency(
                FfiConverterString.read(buf),
                )
            19 -> RgbLibException.Indexer(
                FfiConverterString.read(buf),
                )
            20 -> RgbLibException.InexistentDataDir()
            21 -> RgbLibException.InsufficientAllocationSlots()
            22 -> RgbLibException.InsufficientAssignments(
                FfiConverterString.read(buf),
                FfiConverterTypeAssignmentsCollection.read(buf),
                )
            // The first ULong read becomes the first constructor argument and the second becomes
            // the second; write emits needed and then available. Because both fields have the same
            // type, a mismatch in order would not fail. It would silently swap needed and
            // available, for example turning needed 500, available 200 into needed 200, available
            // 500.
            23 -> RgbLibException.InsufficientBitcoins(
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
                )
            24 -> RgbLibException.Internal(
                FfiConverterString.read(buf),
                )
            25 -> RgbLibException.InvalidAddress(
                FfiConverterString.read(buf),
                )
            // InvalidAmountZero carries no amount, so nothing beyond the 4-byte tag is read.
            26 -> RgbLibException.InvalidAmountZero()
            27 -> RgbLibException.InvalidAssetId(
                FfiConverterString.read(buf),
                )
            28 -> RgbLibException.InvalidAssignment()
            29 -> RgbLibException.InvalidAttachments(
                FfiConverterString.read(buf),
                )
            30 -> RgbLibException.InvalidBitcoinKeys()
            31 -> RgbLibException.InvalidBitcoinNetwork(
                FfiConverterString.read(buf),
                )
            32 -> RgbLibException.InvalidColoringInfo(
                FfiConverterString.read(buf),
                )
            33 -> RgbLibException.InvalidConsignment()
            34 -> RgbLibException.InvalidDetails(
                FfiConverterString.read(buf),
                )
            // 84 is the highest tag read accepts. Adding a variant needs a new branch here by
            // hand, because the else branch makes this when compile even when a case is missing.
            35 -> RgbLibException.InvalidElectrum(
                FfiConverterString.read(buf),
                )
            36 -> RgbLibException.InvalidEstimationBlocks()
            37 -> RgbLibException.InvalidFeeRate(
                FfiConverterString.read(buf),
                )
            38 -> RgbLibException.InvalidFilePath(
                FfiConverterString.read(buf),
                )
            39 -> RgbLibException.InvalidFingerprint()
            40 -> RgbLibException.InvalidIndexer(
                FfiConverterString.read(buf),
                )
            41 -> RgbLibException.InvalidInvoice(
                FfiConverterString.read(buf),
                )
            42 -> RgbLibException.InvalidMnemonic(
                FfiConverterString.read(buf),
                )
            43 -> RgbLibException.InvalidName(
                FfiConverterString.read(buf),
                )
            44 -> RgbLibException.InvalidPrecision(
                FfiConverterString.read(buf),
                )
            45 -> RgbLibException.InvalidProxyProtocol(
                FfiConverterString.read(buf),
                )
            46 -> RgbLibException.InvalidPsbt(
                FfiConverterString.read(buf),
                )
            47 -> RgbLibException.InvalidPubkey(
                FfiConverterString.read(buf),
                )
            48 -> RgbLibException.InvalidRecipientData(
                FfiConverterString.read(buf),
                )
            49 -> RgbLibException.InvalidRecipientId()
            50 -> RgbLibException.InvalidRecipientNetwork()
            51 -> RgbLibException.InvalidRejectListUrl(
                FfiConverterString.read(buf),
                )
            52 -> RgbLibException.InvalidTicker(
                FfiConverterString.read(buf),
                )
            53 -> RgbLibException.InvalidTransportEndpoint(
                FfiConverterString.read(buf),
                )
            54 -> RgbLibException.InvalidTransportEndpoints(
                FfiConverterString.read(buf),
                )
            55 -> RgbLibException.InvalidTxid()
            56 -> RgbLibException.InvalidVanillaKeychain()
            57 -> RgbLibException.MaxFeeExceeded(
                FfiConverterString.read(buf),
                )
            58 -> RgbLibException.MinFeeNotMet(
                FfiConverterString.read(buf),
                )
            59 -> RgbLibException.Network(
                FfiConverterString.read(buf),
                )
            60 -> RgbLibException.NoConsignment()
            61 -> RgbLibException.NoInflationAmounts()
            62 -> RgbLibException.NoIssuanceAmounts()
            63 -> RgbLibException.NoSupportedSchemas()
            64 -> RgbLibException.NoValidTransportEndpoint()
            65 -> RgbLibException.Offline()
            66 -> RgbLibException.OnlineNeeded()
            67 -> RgbLibException.OutputBelowDustLimit()
            68 -> RgbLibException.Proxy(
                FfiConverterString.read(buf),
                )
            69 -> RgbLibException.RecipientIdAlreadyUsed()
            70 -> RgbLibException.RecipientIdDuplicated()
            71 -> RgbLibException.RejectListService(
                FfiConverterString.read(buf),
                )
            72 -> RgbLibException.RestClientBuild(
                FfiConverterString.read(buf),
                )
            73 -> RgbLibException.TooHighInflationAmounts()
            74 -> RgbLibException.TooHighIssuanceAmounts()
            75 -> RgbLibException.UnknownRgbSchema(
                FfiConverterString.read(buf),
                )
            76 -> RgbLibException.UnknownTransfer(
                FfiConverterString.read(buf),
                )
            77 -> RgbLibException.UnsupportedBackupVersion(
                FfiConverterString.read(buf),
                )
            78 -> RgbLibException.UnsupportedInflation(
                FfiConverterTypeAssetSchema.read(buf),
                )
            79 -> RgbLibException.UnsupportedLayer1(
                FfiConverterString.read(buf),
                )
            80 -> RgbLibException.UnsupportedSchema(
                FfiConverterTypeAssetSchema.read(buf),
                )
            81 -> RgbLibException.UnsupportedTransportType()
            82 -> RgbLibException.WalletDirAlreadyExists(
                FfiConverterString.read(buf),
                )
            83 -> RgbLibException.WatchOnly()
            84 -> RgbLibException.WrongPassword()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    // 4 bytes for the variant tag plus the size of each field
    override fun allocationSize(value: RgbLibException): ULong {
        // This is a when expression with no else whose result is returned, so the compiler
        // requires it to cover every subtype of RgbLibException. A new subclass therefore fails to
        // compile here until it gets a size. Each size is 4 for the tag plus the sum of the field
        // converters' sizes. For example, InsufficientAssignments is 4 plus the size of assetId
        // plus the size of available. The result must not be smaller than what write actually
        // puts, or write overruns the buffer.
        return when(value) {
            is RgbLibException.AllocationsAlreadyAvailable -> 4UL
            is RgbLibException.AssetNotFound -> 4UL + FfiConverterString.allocationSize(value.`assetId`)
            is RgbLibException.BatchTransferNotFound -> 4UL + FfiConverterInt.allocationSize(value.`idx`)
            is RgbLibException.BitcoinNetworkMismatch -> 4UL
            is RgbLibException.CannotChangeOnline -> 4UL
            is RgbLibException.CannotDeleteBatchTransfer -> 4UL
            is RgbLibException.CannotEstimateFees -> 4UL
            is RgbLibException.CannotFailBatchTransfer -> 4UL
            is RgbLibException.CannotFinalizePsbt -> 4UL
            is RgbLibException.CannotUseIfaOnMainnet -> 4UL
            is RgbLibException.EmptyFile -> 4UL + FfiConverterString.allocationSize(value.`filePath`)
            is RgbLibException.FailedBdkSync -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.FailedBroadcast -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.FailedIssuance -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.FileAlreadyExists -> 4UL + FfiConverterString.allocationSize(value.`path`)
            is RgbLibException.FingerprintMismatch -> 4UL
            is RgbLibException.Io -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.Inconsistency -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.Indexer -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InexistentDataDir -> 4UL
            is RgbLibException.InsufficientAllocationSlots -> 4UL
            is RgbLibException.InsufficientAssignments -> 4UL + FfiConverterString.allocationSize(value.`assetId`) + FfiConverterTypeAssignmentsCollection.allocationSize(value.`available`)
            is RgbLibException.InsufficientBitcoins -> 4UL + FfiConverterULong.allocationSize(value.`needed`) + FfiConverterULong.allocationSize(value.`available`)
            is RgbLibException.Internal -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidAddress -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidAmountZero -> 4UL
            is RgbLibException.InvalidAssetId -> 4UL + FfiConverterString.allocationSize(value.`assetId`)
            is RgbLibException.InvalidAssignment -> 4UL
            is RgbLibException.InvalidAttachments -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidBitcoinKeys -> 4UL
            is RgbLibException.InvalidBitcoinNetwork -> 4UL + FfiConverterString.allocationSize(value.`network`)
            is RgbLibException.InvalidColoringInfo -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidConsignment -> 4UL
            is RgbLibException.InvalidDetails -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidElectrum -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidEstimationBlocks -> 4UL
            is RgbLibException.InvalidFeeRate -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidFilePath -> 4UL + FfiConverterString.allocationSize(value.`filePath`)
            is RgbLibException.InvalidFingerprint -> 4UL
            is RgbLibException.InvalidIndexer -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidInvoice -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidMnemonic -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidName -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidPrecision -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidProxyProtocol -> 4UL + FfiConverterString.allocationSize(value.`version`)
            is RgbLibException.InvalidPsbt -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidPubkey -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidRecipientData -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidRecipientId -> 4UL
            is RgbLibException.InvalidRecipientNetwork -> 4UL
            is RgbLibException.InvalidRejectListUrl -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidTicker -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidTransportEndpoint -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidTransportEndpoints -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.InvalidTxid -> 4UL
            is RgbLibException.InvalidVanillaKeychain -> 4UL
            is RgbLibException.MaxFeeExceeded -> 4UL + FfiConverterString.allocationSize(value.`txid`)
            is RgbLibException.MinFeeNotMet -> 4UL + FfiConverterString.allocationSize(value.`txid`)
            is RgbLibException.Network -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.NoConsignment -> 4UL
            is RgbLibException.NoInflationAmounts -> 4UL
            is RgbLibException.NoIssuanceAmounts -> 4UL
            is RgbLibException.NoSupportedSchemas -> 4UL
            is RgbLibException.NoValidTransportEndpoint -> 4UL
            is RgbLibException.Offline -> 4UL
            is RgbLibException.OnlineNeeded -> 4UL
            is RgbLibException.OutputBelowDustLimit -> 4UL
            is RgbLibException.Proxy -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.RecipientIdAlreadyUsed -> 4UL
            is RgbLibException.RecipientIdDuplicated -> 4UL
            is RgbLibException.RejectListService -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.RestClientBuild -> 4UL + FfiConverterString.allocationSize(value.`details`)
            is RgbLibException.TooHighInflationAmounts -> 4UL
            is RgbLibException.TooHighIssuanceAmounts -> 4UL
            is RgbLibException.UnknownRgbSchema -> 4UL + FfiConverterString.allocationSize(value.`schemaId`)
            is RgbLibException.UnknownTransfer -> 4UL + FfiConverterString.allocationSize(value.`txid`)
            is RgbLibException.UnsupportedBackupVersion -> 4UL + FfiConverterString.allocationSize(value.`version`)
            is RgbLibException.UnsupportedInflation -> 4UL + FfiConverterTypeAssetSchema.allocationSize(value.`assetSchema`)
            is RgbLibException.UnsupportedLayer1 -> 4UL + FfiConverterString.allocationSize(value.`layer1`)
            is RgbLibException.UnsupportedSchema -> 4UL + FfiConverterTypeAssetSchema.allocationSize(value.`assetSchema`)
            is RgbLibException.UnsupportedTransportType -> 4UL
            is RgbLibException.WalletDirAlreadyExists -> 4UL + FfiConverterString.allocationSize(value.`path`)
            is RgbLibException.WatchOnly -> 4UL
            is RgbLibException.WrongPassword -> 4UL
        }
    }

    /**
     * Writes the tag and then the fields at the buffer's current position, advancing it. The
     * buffer needs at least allocationSize(value) bytes remaining; otherwise putInt or a field
     * converter throws BufferOverflowException partway through, leaving a partial encoding behind.
     */
    override fun write(value: RgbLibException, buf: ByteBuffer) {
        // Dispatches on the runtime class of value. Each branch puts exactly one int tag first,
        // which is the value read switches on before reading any field.
        when(value) {
            is RgbLibException.AllocationsAlreadyAvailable -> {
                // Each tag literal here must equal the number read maps back to the same variant.
                // For instance, AllocationsAlreadyAvailable is 1 in both places.
                buf.putInt(1)
                // The trailing Unit makes every branch evaluate to Unit, so all branches share one
                // result type whether or not they write fields.
                Unit
            }
            is RgbLibException.AssetNotFound -> {
                buf.putInt(2)
                // Fields go out in the same order read consumes them. For tag 2 that is a single
                // string, so the encoding is 4 tag bytes followed by whatever FfiConverterString
                // writes for assetId.
                FfiConverterString.write(value.`assetId`, buf)
                Unit
            }
            is RgbLibException.BatchTransferNotFound -> {
                buf.putInt(3)
                // The Int field idx is encoded by FfiConverterInt, matching read's tag 3 branch,
                // which rebuilds BatchTransferNotFound from one Int.
                FfiConverterInt.write(value.`idx`, buf)
                Unit
            }
            is RgbLibException.BitcoinNetworkMismatch -> {
                buf.putInt(4)
                Unit
            }
            is RgbLibException.CannotChangeOnline -> {
                buf.putInt(5)
                Unit
            }
            is RgbLibException.CannotDeleteBatchTransfer -> {
                buf.putInt(6)
                Unit
            }
            is RgbLibException.CannotEstimateFees -> {
                buf.putInt(7)
                Unit
            }
            is RgbLibException.CannotFailBatchTransfer -> {
                buf.putInt(8)
                Unit
            }
            is RgbLibException.CannotFinalizePsbt -> {
                buf.putInt(9)
                Unit
            }
            is RgbLibException.CannotUseIfaOnMainnet -> {
                buf.putInt(10)
                Unit
            }
            is RgbLibException.EmptyFile -> {
                buf.putInt(11)
                // The field is filePath, and its size in allocationSize is also computed from
                // filePath. Both must name the same property, or the size estimate and the bytes
                // written diverge.
                FfiConverterString.write(value.`filePath`, buf)
                Unit
            }
            is RgbLibException.FailedBdkSync -> {
                buf.putInt(12)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.FailedBroadcast -> {
                buf.putInt(13)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.FailedIssuance -> {
                buf.putInt(14)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.FileAlreadyExists -> {
                buf.putInt(15)
                FfiConverterString.write(value.`path`, buf)
                Unit
            }
            is RgbLibException.FingerprintMismatch -> {
                buf.putInt(16)
                Unit
            }
            is RgbLibException.Io -> {
                buf.putInt(17)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.Inconsistency -> {
                buf.putInt(18)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.Indexer -> {
                buf.putInt(19)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InexistentDataDir -> {
                buf.putInt(20)
                Unit
            }
            is RgbLibException.InsufficientAllocationSlots -> {
                buf.putInt(21)
                Unit
            }
            is RgbLibException.InsufficientAssignments -> {
                buf.putInt(22)
                FfiConverterString.write(value.`assetId`, buf)
                // The collection follows the assetId string. Its length is known only to
                // FfiConverterTypeAssignmentsCollection, which is why allocationSize asks that
                // converter for the size instead of using a constant.
                FfiConverterTypeAssignmentsCollection.write(value.`available`, buf)
                Unit
            }
            is RgbLibException.InsufficientBitcoins -> {
                buf.putInt(23)
                // needed goes first and available second. read passes the two decoded ULongs
                // positionally in that order, so reordering these lines without reordering read
                // silently exchanges the two amounts.
                FfiConverterULong.write(value.`needed`, buf)
                FfiConverterULong.write(value.`available`, buf)
                Unit
            }
            is RgbLibException.Internal -> {
                buf.putInt(24)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidAddress -> {
                buf.putInt(25)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidAmountZero -> {
                buf.putInt(26)
                Unit
            }
            is RgbLibException.InvalidAssetId -> {
                buf.putInt(27)
                FfiConverterString.write(value.`assetId`, buf)
                Unit
            }
            is RgbLibException.InvalidAssignment -> {
                buf.putInt(28)
                Unit
            }
            is RgbLibException.InvalidAttachments -> {
                buf.putInt(29)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidBitcoinKeys -> {
                buf.putInt(30)
                Unit
            }
            is RgbLibException.InvalidBitcoinNetwork -> {
                buf.putInt(31)
                // The string written here is the network property, not a details field.
                // allocationSize also sizes network for this variant.
                FfiConverterString.write(value.`network`, buf)
                Unit
            }
            is RgbLibException.InvalidColoringInfo -> {
                buf.putInt(32)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidConsignment -> {
                buf.putInt(33)
                Unit
            }
            is RgbLibException.InvalidDetails -> {
                buf.putInt(34)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidElectrum -> {
                buf.putInt(35)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidEstimationBlocks -> {
                buf.putInt(36)
                Unit
            }
            is RgbLibException.InvalidFeeRate -> {
                buf.putInt(37)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidFilePath -> {
                buf.putInt(38)
                FfiConverterString.write(value.`filePath`, buf)
                Unit
            }
            is RgbLibException.InvalidFingerprint -> {
                buf.putInt(39)
                Unit
            }
            is RgbLibException.InvalidIndexer -> {
                buf.putInt(40)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidInvoice -> {
                buf.putInt(41)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidMnemonic -> {
                buf.putInt(42)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidName -> {
                buf.putInt(43)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidPrecision -> {
                buf.putInt(44)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidProxyProtocol -> {
                buf.putInt(45)
                // InvalidProxyProtocol encodes its version string under tag 45.
                // UnsupportedBackupVersion uses the same property name but tag 77; only the tag
                // distinguishes the two.
                FfiConverterString.write(value.`version`, buf)
                Unit
            }
            is RgbLibException.InvalidPsbt -> {
                buf.putInt(46)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidPubkey -> {
                buf.putInt(47)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidRecipientData -> {
                buf.putInt(48)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidRecipientId -> {
                buf.putInt(49)
                Unit
            }
            is RgbLibException.InvalidRecipientNetwork -> {
                buf.putInt(50)
                Unit
            }
            is RgbLibException.InvalidRejectListUrl -> {
                buf.putInt(51)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidTicker -> {
                buf.putInt(52)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidTransportEndpoint -> {
                buf.putInt(53)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidTransportEndpoints -> {
                buf.putInt(54)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.InvalidTxid -> {
                buf.putInt(55)
                Unit
            }
            is RgbLibException.InvalidVanillaKeychain -> {
                buf.putInt(56)
                Unit
            }
            is RgbLibException.MaxFeeExceeded -> {
                buf.putInt(57)
                // MaxFeeExceeded and MinFeeNotMet, tags 57 and 58, both encode a single txid
                // string. A swapped tag would decode as the other fee error with the same txid.
                FfiConverterString.write(value.`txid`, buf)
                Unit
            }
            is RgbLibException.MinFeeNotMet -> {
                buf.putInt(58)
                FfiConverterString.write(value.`txid`, buf)
                Unit
            }
            is RgbLibException.Network -> {
                buf.putInt(59)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.NoConsignment -> {
                buf.putInt(60)
                Unit
            }
            is RgbLibException.NoInflationAmounts -> {
                buf.putInt(61)
                Unit
            }
            is RgbLibException.NoIssuanceAmounts -> {
                buf.putInt(62)
                Unit
            }
            is RgbLibException.NoSupportedSchemas -> {
                buf.putInt(63)
                Unit
            }
            is RgbLibException.NoValidTransportEndpoint -> {
                buf.putInt(64)
                Unit
            }
            is RgbLibException.Offline -> {
                buf.putInt(65)
                Unit
            }
            is RgbLibException.OnlineNeeded -> {
                buf.putInt(66)
                Unit
            }
            is RgbLibException.OutputBelowDustLimit -> {
                buf.putInt(67)
                Unit
            }
            is RgbLibException.Proxy -> {
                buf.putInt(68)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.RecipientIdAlreadyUsed -> {
                buf.putInt(69)
                Unit
            }
            is RgbLibException.RecipientIdDuplicated -> {
                buf.putInt(70)
                Unit
            }
            is RgbLibException.RejectListService -> {
                buf.putInt(71)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.RestClientBuild -> {
                buf.putInt(72)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
            is RgbLibException.TooHighInflationAmounts -> {
                buf.putInt(73)
                Unit
            }
            is RgbLibException.TooHighIssuanceAmounts -> {
                buf.putInt(74)
                Unit
            }
            is RgbLibException.UnknownRgbSchema -> {
                buf.putInt(75)
                // The property written is schemaId, and allocationSize uses schemaId for tag 75 as
                // well.
                FfiConverterString.write(value.`schemaId`, buf)
                Unit
            }
            is RgbLibException.UnknownTransfer -> {
                buf.putInt(76)
                FfiConverterString.write(value.`txid`, buf)
                Unit
            }
            is RgbLibException.UnsupportedBackupVersion -> {
                buf.putInt(77)
                FfiConverterString.write(value.`version`, buf)
                Unit
            }
            is RgbLibException.UnsupportedInflation -> {
                buf.putInt(78)
                // AssetSchema values are encoded by FfiConverterTypeAssetSchema, matching read's
                // tag 78 branch and the allocationSize entry that asks the same converter for its
                // size.
                FfiConverterTypeAssetSchema.write(value.`assetSchema`, buf)
                Unit
            }
            is RgbLibException.UnsupportedLayer1 -> {
                buf.putInt(79)
                FfiConverterString.write(value.`layer1`, buf)
                Unit
            }
            is RgbLibException.UnsupportedSchema -> {
                buf.putInt(80)
                // Same layout as tag 78: one AssetSchema after the tag. Only the tag number keeps
                // the two variants separate on decode.
                FfiConverterTypeAssetSchema.write(value.`assetSchema`, buf)
                Unit
            }
            is RgbLibException.UnsupportedTransportType -> {
                buf.putInt(81)
                Unit
            }
            is RgbLibException.WalletDirAlreadyExists -> {
                buf.putInt(82)
                // The path property is encoded here and sized in allocationSize.
                // FileAlreadyExists, tag 15, uses the same tag-plus-path layout.
                FfiConverterString.write(value.`path`, buf)
                Unit
            }
            is RgbLibException.WatchOnly -> {
                // WatchOnly and WrongPassword are the last two tags, 83 and 84, and both write
                // only the 4-byte tag.
                buf.putInt(83)
                Unit
            }
            is RgbLibException.WrongPassword -> {
                // This is the highest tag written and must stay equal to the highest tag read
                // accepts. A new variant needs a new number in read, write and allocationSize
                // together.
                buf.putInt(84)
                Unit
            }
        }
    }
}

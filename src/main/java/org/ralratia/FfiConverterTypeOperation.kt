/*
 * Converts the Operation variants to and from a flat byte layout in a ByteBuffer. Each encoded
 * value is a 4-byte integer tag from 1 to 23 followed by that variant's fields, each encoded by
 * its own converter. read decodes the tag and rebuilds the matching variant. allocationSize
 * returns the byte count that write emits for the same value: 4 for the tag plus each field's own
 * allocationSize. write puts the same tag and fields. All three methods must agree on tag numbers,
 * field order and field converters, because a mismatch shifts every later read in the buffer.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * Stateless singleton with no fields, so its methods share nothing and can be called in any order.
 * Callers still need the buffer positioned correctly, because both read and write work from the
 * buffer's current position and advance it.
 */
public object FfiConverterTypeOperation : FfiConverterRustBuffer<Operation> {
  /**
   * Consumes exactly one encoded Operation from the buffer's current position and leaves the
   * position just after it, so a caller can decode this value and then keep reading whatever
   * follows. The bytes must start with a tag written by write.
   */
  override fun read(buf: ByteBuffer): Operation {
      
            // getInt reads the 4-byte tag in the buffer's current byte order and throws
            // BufferUnderflowException if fewer than 4 bytes remain. A tag outside 1 to 23 falls
            // to the else branch and throws a RuntimeException, so the result is never null and
            // never a guessed variant.
            return when(buf.getInt()) {
            // Kotlin evaluates constructor arguments left to right, so the string is read before
            // the status. The order of the lines inside each branch is the wire order, and
            // reordering them would misread the buffer.
            1 -> Operation.CreateUtxosToReview(
                    FfiConverterString.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            // The Pending and Discarded variants of the CreateUtxos and SendBtc groups carry only
            // the status, so tags 2, 4, 6 and 8 are followed by the status bytes alone.
            2 -> Operation.CreateUtxosPending(
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            // Tags 1 and 3 both read a string and then a status, so their payloads look the same
            // on the wire. Only the tag decides whether the string becomes the psbt of the
            // ToReview variant or the txid of the Completed variant.
            3 -> Operation.CreateUtxosCompleted(
                    FfiConverterString.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            4 -> Operation.CreateUtxosDiscarded(
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            5 -> Operation.SendBtcToReview(
                    FfiConverterString.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            6 -> Operation.SendBtcPending(
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            7 -> Operation.SendBtcCompleted(
                    FfiConverterString.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            8 -> Operation.SendBtcDiscarded(
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            // Tags 9 to 12 add SendDetails, placed between the optional leading string and the
            // status. The Pending and Discarded variants at tags 10 and 12 start directly with the
            // details.
            9 -> Operation.SendToReview(
                    FfiConverterString.read(buf),
                    FfiConverterTypeSendDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            10 -> Operation.SendPending(
                    FfiConverterTypeSendDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            11 -> Operation.SendCompleted(
                    FfiConverterString.read(buf),
                    FfiConverterTypeSendDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            12 -> Operation.SendDiscarded(
                    FfiConverterTypeSendDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            // Tags 13 to 16 follow the same pattern as the Send group, with InflateDetails in the
            // details position.
            13 -> Operation.InflationToReview(
                    FfiConverterString.read(buf),
                    FfiConverterTypeInflateDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            14 -> Operation.InflationPending(
                    FfiConverterTypeInflateDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            15 -> Operation.InflationCompleted(
                    FfiConverterString.read(buf),
                    FfiConverterTypeInflateDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            16 -> Operation.InflationDiscarded(
                    FfiConverterTypeInflateDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            // Tags 17 to 20 follow the same pattern again, with BurnDetails as the details.
            // Changing a field's type here means changing the matching allocationSize and write
            // branches as well.
            17 -> Operation.BurnToReview(
                    FfiConverterString.read(buf),
                    FfiConverterTypeBurnDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            18 -> Operation.BurnPending(
                    FfiConverterTypeBurnDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            19 -> Operation.BurnCompleted(
                    FfiConverterString.read(buf),
                    FfiConverterTypeBurnDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            20 -> Operation.BurnDiscarded(
                    FfiConverterTypeBurnDetails.read(buf),
                    FfiConverterTypeMultisigVotingStatus.read(buf),
                    )
            // Tag 21 carries only a string, which write takes from assetId. There is no status
            // field, unlike tags 1 to 20.
            21 -> Operation.IssuanceCompleted(
                    FfiConverterString.read(buf),
                    )
            // Tags 22 and 23 have identical payloads, a single ReceiveData. Swapping their numbers
            // in read or write would silently turn one variant into the other instead of failing.
            22 -> Operation.BlindReceiveCompleted(
                    FfiConverterTypeReceiveData.read(buf),
                    )
            23 -> Operation.WitnessReceiveCompleted(
                    FfiConverterTypeReceiveData.read(buf),
                    )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
            }
      

      // 4 bytes for the variant tag, plus the size of each field
      override fun allocationSize(value: Operation) = when(value) {
            is Operation.CreateUtxosToReview -> (
                    4UL
                    + FfiConverterString.allocationSize(value.psbt)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.CreateUtxosPending -> (
                    4UL
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.CreateUtxosCompleted -> (
                    4UL
                    + FfiConverterString.allocationSize(value.txid)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.CreateUtxosDiscarded -> (
                    4UL
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendBtcToReview -> (
                    4UL
                    + FfiConverterString.allocationSize(value.psbt)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendBtcPending -> (
                    4UL
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendBtcCompleted -> (
                    4UL
                    + FfiConverterString.allocationSize(value.txid)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendBtcDiscarded -> (
                    4UL
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendToReview -> (
                    4UL
                    + FfiConverterString.allocationSize(value.psbt)
                    + FfiConverterTypeSendDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendPending -> (
                    4UL
                    + FfiConverterTypeSendDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendCompleted -> (
                    4UL
                    + FfiConverterString.allocationSize(value.txid)
                    + FfiConverterTypeSendDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.SendDiscarded -> (
                    4UL
                    + FfiConverterTypeSendDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.InflationToReview -> (
                    4UL
                    + FfiConverterString.allocationSize(value.psbt)
                    + FfiConverterTypeInflateDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.InflationPending -> (
                    4UL
                    + FfiConverterTypeInflateDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.InflationCompleted -> (
                    4UL
                    + FfiConverterString.allocationSize(value.txid)
                    + FfiConverterTypeInflateDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.InflationDiscarded -> (
                    4UL
                    + FfiConverterTypeInflateDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.BurnToReview -> (
                    4UL
                    + FfiConverterString.allocationSize(value.psbt)
                    + FfiConverterTypeBurnDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.BurnPending -> (
                    4UL
                    + FfiConverterTypeBurnDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.BurnCompleted -> (
                    4UL
                    + FfiConverterString.allocationSize(value.txid)
                    + FfiConverterTypeBurnDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.BurnDiscarded -> (
                    4UL
                    + FfiConverterTypeBurnDetails.allocationSize(value.details)
                    + FfiConverterTypeMultisigVotingStatus.allocationSize(value.status)
                    )
            is Operation.IssuanceCompleted -> (
                    4UL
                    + FfiConverterString.allocationSize(value.assetId)
                    )
            is Operation.BlindReceiveCompleted -> (
                    4UL
                    + FfiConverterTypeReceiveData.allocationSize(value.details)
                    )
            is Operation.WitnessReceiveCompleted -> (
                    4UL
                    + FfiConverterTypeReceiveData.allocationSize(value.details)
                    )
        }

      /**
       * Appends the tag and fields at the buffer's current position and advances it. The buffer
       * needs at least allocationSize(value) bytes remaining, otherwise a put throws
       * BufferOverflowException partway through and leaves a partial value behind. For example,
       * SendCompleted in a default big-endian buffer begins with the bytes 00 00 00 0B for tag 11,
       * then the txid, details and status encodings.
       */
      override fun write(value: Operation, buf: ByteBuffer) {
          // allocationSize's when has no else branch and is used as an expression, so it must
          // cover every Operation subtype. A new variant needs a branch here, in allocationSize
          // and in read, each with the same tag.
          when(value) {
            is Operation.CreateUtxosToReview -> {
                // Each tag written here must equal the number that read maps back to the same
                // variant. Tags run 1 to 23 in the same order as the branches of read.
                buf.putInt(1)
                // Fields are written in the same order that read consumes them, psbt before
                // status. Writing status first would make read decode status bytes as a string.
                FfiConverterString.write(value.psbt, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                // Each branch ends in Unit, so all branches of the when share one type. The value
                // is discarded.
                Unit
            }
            is Operation.CreateUtxosPending -> {
                buf.putInt(2)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.CreateUtxosCompleted -> {
                // The txid goes in the string slot that tag 1 uses for psbt. Only the tag written
                // above distinguishes the two on the wire.
                buf.putInt(3)
                FfiConverterString.write(value.txid, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.CreateUtxosDiscarded -> {
                buf.putInt(4)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendBtcToReview -> {
                buf.putInt(5)
                FfiConverterString.write(value.psbt, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendBtcPending -> {
                buf.putInt(6)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendBtcCompleted -> {
                buf.putInt(7)
                FfiConverterString.write(value.txid, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendBtcDiscarded -> {
                buf.putInt(8)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendToReview -> {
                // Send variants write the string, then details, then status, mirroring the read
                // order for tags 9 to 12.
                buf.putInt(9)
                FfiConverterString.write(value.psbt, buf)
                FfiConverterTypeSendDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendPending -> {
                // Pending omits the leading string, so tag 10 is followed directly by the
                // SendDetails bytes.
                buf.putInt(10)
                FfiConverterTypeSendDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendCompleted -> {
                buf.putInt(11)
                FfiConverterString.write(value.txid, buf)
                FfiConverterTypeSendDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.SendDiscarded -> {
                buf.putInt(12)
                FfiConverterTypeSendDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.InflationToReview -> {
                // The Inflation variants use the Send layout with InflateDetails. The read branch
                // for tag 13 expects psbt, details and status in exactly this order.
                buf.putInt(13)
                FfiConverterString.write(value.psbt, buf)
                FfiConverterTypeInflateDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.InflationPending -> {
                buf.putInt(14)
                FfiConverterTypeInflateDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.InflationCompleted -> {
                buf.putInt(15)
                FfiConverterString.write(value.txid, buf)
                FfiConverterTypeInflateDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.InflationDiscarded -> {
                buf.putInt(16)
                FfiConverterTypeInflateDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.BurnToReview -> {
                // The Burn variants use the same layout with BurnDetails. Their sizes come from
                // the matching allocationSize branch, which sums the same three converters.
                buf.putInt(17)
                FfiConverterString.write(value.psbt, buf)
                FfiConverterTypeBurnDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.BurnPending -> {
                buf.putInt(18)
                FfiConverterTypeBurnDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.BurnCompleted -> {
                buf.putInt(19)
                FfiConverterString.write(value.txid, buf)
                FfiConverterTypeBurnDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.BurnDiscarded -> {
                buf.putInt(20)
                FfiConverterTypeBurnDetails.write(value.details, buf)
                FfiConverterTypeMultisigVotingStatus.write(value.status, buf)
                Unit
            }
            is Operation.IssuanceCompleted -> {
                // Only assetId follows tag 21. The matching read branch reads exactly one string
                // and nothing more.
                buf.putInt(21)
                FfiConverterString.write(value.assetId, buf)
                Unit
            }
            is Operation.BlindReceiveCompleted -> {
                // The ReceiveData payload is shared with tag 23. The tag is the only thing that
                // records which variant was written.
                buf.putInt(22)
                FfiConverterTypeReceiveData.write(value.details, buf)
                Unit
            }
            is Operation.WitnessReceiveCompleted -> {
                buf.putInt(23)
                FfiConverterTypeReceiveData.write(value.details, buf)
                Unit
            }
        }
        // The trailing Unit adds no behaviour; write returns Unit with or without it.
        Unit
      }
}

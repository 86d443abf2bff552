/*
 * Converts MultisigVotingStatus to and from a byte buffer as two string lists, an unsigned byte
 * threshold and an optional boolean, always in that fixed order. read consumes the fields in the
 * order write emits them, and allocationSize sums the same four parts, so a buffer sized by it
 * holds what write produces.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeMultisigVotingStatus: FfiConverterRustBuffer<MultisigVotingStatus> {
    override fun read(buf: ByteBuffer): MultisigVotingStatus {
        return MultisigVotingStatus(
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    override fun allocationSize(value: MultisigVotingStatus) = (
            FfiConverterSequenceString.allocationSize(value.`ackedBy`) +
            FfiConverterSequenceString.allocationSize(value.`nackedBy`) +
            FfiConverterUByte.allocationSize(value.`threshold`) +
            FfiConverterOptionalBoolean.allocationSize(value.`myResponse`)
    )

    override fun write(value: MultisigVotingStatus, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.`ackedBy`, buf)
        FfiConverterSequenceString.write(value.`nackedBy`, buf)
        FfiConverterUByte.write(value.`threshold`, buf)
        // myResponse is nullable, so it goes through the optional converter, which is how a
        // missing response is encoded.
        FfiConverterOptionalBoolean.write(value.`myResponse`, buf)
    }
}

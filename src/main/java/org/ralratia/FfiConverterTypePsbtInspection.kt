/*
 * Encodes and decodes a PsbtInspection summary by handing each field to its own converter. The
 * input and output lists go through sequence converters, whose elements go through the per-record
 * converters. Field order is txid, inputs, outputs, three amount totals, signature count, then
 * size. Because read rebuilds the record by position, its calls must stay in the same order as
 * write's.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypePsbtInspection: FfiConverterRustBuffer<PsbtInspection> {
    /**
     * Arguments are positional, so the first three ULong reads map in turn to total input, total
     * output and fee; reordering them would silently swap those values.
     */
    override fun read(buf: ByteBuffer): PsbtInspection {
        return PsbtInspection(
            FfiConverterString.read(buf),
            FfiConverterSequenceTypePsbtInputInfo.read(buf),
            FfiConverterSequenceTypePsbtOutputInfo.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: PsbtInspection) = (
            FfiConverterString.allocationSize(value.`txid`)
            + FfiConverterSequenceTypePsbtInputInfo.allocationSize(value.`inputs`)
            + FfiConverterSequenceTypePsbtOutputInfo.allocationSize(value.`outputs`)
            + FfiConverterULong.allocationSize(value.`totalInputSat`)
            + FfiConverterULong.allocationSize(value.`totalOutputSat`)
            + FfiConverterULong.allocationSize(value.`feeSat`)
            + FfiConverterUShort.allocationSize(value.`signatureCount`)
            + FfiConverterULong.allocationSize(value.`sizeVbytes`)
    )

    override fun write(value: PsbtInspection, buf: ByteBuffer) {
        FfiConverterString.write(value.`txid`, buf)
        FfiConverterSequenceTypePsbtInputInfo.write(value.`inputs`, buf)
        FfiConverterSequenceTypePsbtOutputInfo.write(value.`outputs`, buf)
        FfiConverterULong.write(value.`totalInputSat`, buf)
        FfiConverterULong.write(value.`totalOutputSat`, buf)
        FfiConverterULong.write(value.`feeSat`, buf)
        FfiConverterUShort.write(value.`signatureCount`, buf)
        FfiConverterULong.write(value.`sizeVbytes`, buf)
    }
}

/*
 * Converts AssetIfa records to and from a byte buffer, passing each of its thirteen fields to its
 * own type converter. read, write and allocationSize share one field sequence. Adding, removing or
 * reordering a field in one of them without the others shifts every later field and corrupts
 * decoding.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeAssetIFA: FfiConverterRustBuffer<AssetIfa> {
    override fun read(buf: ByteBuffer): AssetIfa {
        // The arguments are positional. The three leading strings become assetId, ticker and name
        // only if the constructor declares them in that order, matching write.
        return AssetIfa(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterTypeBalance.read(buf),
            FfiConverterOptionalTypeMedia.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Adds up the size of each field as written, so a caller can size the buffer before calling
     * write.
     */
    override fun allocationSize(value: AssetIfa): ULong = (
            FfiConverterString.allocationSize(value.assetId)
            + FfiConverterString.allocationSize(value.ticker)
            + FfiConverterString.allocationSize(value.name)
            + FfiConverterOptionalString.allocationSize(value.details)
            + FfiConverterUByte.allocationSize(value.precision)
            + FfiConverterULong.allocationSize(value.initialSupply)
            + FfiConverterULong.allocationSize(value.maxSupply)
            + FfiConverterULong.allocationSize(value.knownCirculatingSupply)
            + FfiConverterLong.allocationSize(value.timestamp)
            + FfiConverterLong.allocationSize(value.addedAt)
            + FfiConverterTypeBalance.allocationSize(value.balance)
            + FfiConverterOptionalTypeMedia.allocationSize(value.media)
            + FfiConverterOptionalString.allocationSize(value.rejectListUrl)
    )

    override fun write(value: AssetIfa, buf: ByteBuffer) {
        FfiConverterString.write(value.assetId, buf)
        FfiConverterString.write(value.ticker, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterOptionalString.write(value.details, buf)
        FfiConverterUByte.write(value.precision, buf)
        // The three ULong supply fields look the same on the wire. Swapping any two would still
        // decode without error, but with the values exchanged.
        FfiConverterULong.write(value.initialSupply, buf)
        FfiConverterULong.write(value.maxSupply, buf)
        FfiConverterULong.write(value.knownCirculatingSupply, buf)
        FfiConverterLong.write(value.timestamp, buf)
        FfiConverterLong.write(value.addedAt, buf)
        FfiConverterTypeBalance.write(value.balance, buf)
        FfiConverterOptionalTypeMedia.write(value.media, buf)
        FfiConverterOptionalString.write(value.rejectListUrl, buf)
    }
}

/*
 * Encodes a Transaction as six fields in a fixed sequence and decodes it by reading that sequence
 * back into the constructor. allocationSize adds up the per-field sizes, which vary with the txid
 * string and with whether confirmationTime is present.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypeTransaction: FfiConverterRustBuffer<Transaction> {
    override fun read(buf: ByteBuffer) = Transaction(
        FfiConverterTypeTransactionType.read(buf),
        FfiConverterString.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterOptionalTypeBlockTime.read(buf),
    )

    override fun allocationSize(value: Transaction) = (
            FfiConverterTypeTransactionType.allocationSize(value.`transactionType`) +
            FfiConverterString.allocationSize(value.`txid`) +
            FfiConverterULong.allocationSize(value.`received`) +
            FfiConverterULong.allocationSize(value.`sent`) +
            FfiConverterULong.allocationSize(value.`fee`) +
            FfiConverterOptionalTypeBlockTime.allocationSize(value.`confirmationTime`)
    )

    /**
     * Must keep the same field order as read. Swapping sent and received here would not fail, but
     * decoding would silently exchange the two amounts.
     */
    override fun write(value: Transaction, buf: ByteBuffer) {
            FfiConverterTypeTransactionType.write(value.`transactionType`, buf)
            FfiConverterString.write(value.`txid`, buf)
            FfiConverterULong.write(value.`received`, buf)
            FfiConverterULong.write(value.`sent`, buf)
            FfiConverterULong.write(value.`fee`, buf)
            FfiConverterOptionalTypeBlockTime.write(value.`confirmationTime`, buf)
    }
}

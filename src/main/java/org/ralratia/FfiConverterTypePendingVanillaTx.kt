/*
 * Converts PendingVanillaTx to and from a byte buffer as its txid string followed by its
 * transaction type. The WalletTransactionType converter handles the type.
 */
package org.ralratia

import java.nio.ByteBuffer

public object FfiConverterTypePendingVanillaTx: FfiConverterRustBuffer<PendingVanillaTx> {
    override fun read(buf: ByteBuffer): PendingVanillaTx {
        return PendingVanillaTx(
            FfiConverterString.read(buf),
            FfiConverterTypeWalletTransactionType.read(buf),
        )
    }

    /**
     * The size is the txid's encoded length plus whatever the type converter reports for this type
     * value.
     */
    override fun allocationSize(value: PendingVanillaTx) = (
            FfiConverterString.allocationSize(value.`txid`) +
            FfiConverterTypeWalletTransactionType.allocationSize(value.`type`)
    )

    override fun write(value: PendingVanillaTx, buf: ByteBuffer) {
        FfiConverterString.write(value.`txid`, buf)
        FfiConverterTypeWalletTransactionType.write(value.`type`, buf)
    }
}

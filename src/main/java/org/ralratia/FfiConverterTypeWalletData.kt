/*
 * Serializes WalletData by chaining the String, BitcoinNetwork, DatabaseType and
 * AssetSchema-sequence converters over one shared buffer. Each converter advances the buffer's
 * position for the next one.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * Converts WalletData to and from a byte buffer as dataDir, bitcoinNetwork, databaseType, then the
 * supported schemas. read, allocationSize and write must keep this order.
 */
public object FfiConverterTypeWalletData: FfiConverterRustBuffer<WalletData> {
    override fun read(buf: ByteBuffer): WalletData {
        // Kotlin evaluates constructor arguments left to right. Each read consumes bytes at the
        // current position, so this order must match write.
        return WalletData(
            FfiConverterString.read(buf),
            FfiConverterTypeBitcoinNetwork.read(buf),
            FfiConverterTypeDatabaseType.read(buf),
            FfiConverterSequenceTypeAssetSchema.read(buf),
        )
    }

    /**
     * For example, a dataDir of 20 UTF-8 bytes costs 24 bytes, and the two enums and the schema
     * list then add whatever sizes their own converters report.
     */
    override fun allocationSize(value: WalletData) = (
            FfiConverterString.allocationSize(value.`dataDir`) +
            FfiConverterTypeBitcoinNetwork.allocationSize(value.`bitcoinNetwork`) +
            FfiConverterTypeDatabaseType.allocationSize(value.`databaseType`) +
            FfiConverterSequenceTypeAssetSchema.allocationSize(value.`supportedSchemas`)
    )

    override fun write(value: WalletData, buf: ByteBuffer) {
        FfiConverterString.write(value.`dataDir`, buf)
        FfiConverterTypeBitcoinNetwork.write(value.`bitcoinNetwork`, buf)
        FfiConverterTypeDatabaseType.write(value.`databaseType`, buf)
        FfiConverterSequenceTypeAssetSchema.write(value.`supportedSchemas`, buf)
    }
}

/*
 * Serializes MultisigKeys by delegating to the CosignerData sequence converter and to
 * FfiConverterUByte. The three members keep one order across read, allocationSize and write.
 */
package org.ralratia

import java.nio.ByteBuffer

/**
 * Encodes MultisigKeys as the cosigner list, then the colored and the vanilla threshold, one byte
 * each.
 */
public object FfiConverterTypeMultisigKeys: FfiConverterRustBuffer<MultisigKeys> {
    override fun read(buf: ByteBuffer): MultisigKeys {
        // Both thresholds are single UByte values with no labels. Only their position tells
        // colored from vanilla, so swapping these reads would silently swap the thresholds.
        return MultisigKeys(
            FfiConverterSequenceTypeCosignerData.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: MultisigKeys) = (
            FfiConverterSequenceTypeCosignerData.allocationSize(value.cosigners) +
            FfiConverterUByte.allocationSize(value.thresholdColored) +
            FfiConverterUByte.allocationSize(value.thresholdVanilla)
    )

    override fun write(value: MultisigKeys, buf: ByteBuffer) {
        FfiConverterSequenceTypeCosignerData.write(value.cosigners, buf)
        FfiConverterUByte.write(value.thresholdColored, buf)
        FfiConverterUByte.write(value.thresholdVanilla, buf)
    }
}

package org.ralratia

/**
 * An asset schema. Wire values follow the order below, starting at 1.
 */
enum class AssetSchema {
    NIA,
    UDA,
    CFA,
    IFA;

    companion object
}

package org.ralratia

/**
 * Whether a recipient receives to a blinded UTXO or to a witness output.
 */
enum class RecipientType {
    BLIND,
    WITNESS;

    companion object
}

package org.ralratia

/**
 * What an RGB allocation or a receive assigns: an amount, the token of a UDA asset, a right to
 * inflate by an amount, a replace right, or (in an invoice) any of them.
 */
sealed class Assignment {
    data class Fungible (val amount: ULong): Assignment() {
        companion object
    }
    object NonFungible : Assignment()
    data class InflationRight (val amount: ULong): Assignment() {
        companion object
    }
    object ReplaceRight : Assignment()
    object Any : Assignment()

    companion object
}

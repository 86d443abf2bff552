package org.ralratia

/**
 * Selects the transfers refresh handles by status and direction.
 */
data class RefreshFilter (
    var status: RefreshTransferStatus,
    var incoming: Boolean
) {
    companion object
}

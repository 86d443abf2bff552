package org.ralratia

/**
 * What a refresh did to one transfer: its new status, or the error that stopped it.
 */
data class RefreshedTransfer (
    var updatedStatus: TransferStatus?,
    var failure: RgbLibException?
) {
    companion object
}

package org.ralratia

/**
 * Details of a send kept between its begin and its end.
 */
data class SendDetails (
    var fasciaPath: String,
    var minConfirmations: UByte,
    var entropy: ULong,
    var isDonation: Boolean
) {
    companion object
}

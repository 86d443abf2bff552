/*
 * Bundles a txid, input and output records, satoshi totals, fee, UShort signature count and vbyte
 * size.
 */
package org.ralratia

data class PsbtInspection (
    var `txid`: kotlin.String, 
    var `inputs`: List<PsbtInputInfo>, 
    var `outputs`: List<PsbtOutputInfo>, 
    var `totalInputSat`: kotlin.ULong, 
    var `totalOutputSat`: kotlin.ULong, 
    var `feeSat`: kotlin.ULong, 
    var `signatureCount`: kotlin.UShort, 
    var `sizeVbytes`: kotlin.ULong
) {

    companion object
}

/*
 * Holds one asset's identifier, ticker, name, precision and balance.
 */
package org.ralratia

data class Asset (
    var assetId: kotlin.String, 
    var ticker: kotlin.String, 
    var name: kotlin.String, 
    var precision: kotlin.UByte, 
    var balance: Balance
)

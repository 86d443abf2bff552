/*
 * Holds two Balance values side by side, vanilla and colored, compared by value.
 */
package org.ralratia

data class BtcBalance (
    var `vanilla`: Balance, 
    var `colored`: Balance
) {
    companion object
}

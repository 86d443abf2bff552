/*
 * Lists the two witness versions, SegWit v0 and Taproot, as enum constants.
 */
package org.ralratia

enum class WitnessVersion {

    /**
     * 0
     */
    SEG_WIT_V0,
    /**
     * 1
     */
    TAPROOT;

    companion object
}

package org.ralratia

/**
 * Assignments summed by kind: fungible amount, whether a non-fungible token is held, inflation
 * right amount and the number of replace rights.
 */
data class AssignmentsCollection (
    var fungible: ULong,
    var nonFungible: Boolean,
    var inflation: ULong,
    var replace: UByte
) {
    companion object
}

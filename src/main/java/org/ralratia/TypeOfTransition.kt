package org.ralratia

/**
 * The kind of an RGB state transition.
 */
enum class TypeOfTransition {
    ISSUE,
    TRANSFER,
    INFLATE,
    BURN;

    companion object
}

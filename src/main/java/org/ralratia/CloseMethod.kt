/*
 * Two close methods; the empty companion gives extension functions a static receiver.
 */
package org.ralratia

enum class CloseMethod {
    OPRET_FIRST,
    TAPRET_FIRST;
    companion object
}

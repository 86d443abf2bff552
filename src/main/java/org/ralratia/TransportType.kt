package org.ralratia

/**
 * The transport a transport endpoint speaks.
 */
enum class TransportType {
    JSON_RPC;

    companion object
}

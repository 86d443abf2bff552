/*
 * Lists the two values that the protocol() call above can return.
 */
package org.ralratia

enum class ConsignmentEndpointProtocol {
    STORM,
    RGB_HTTP_JSON_RPC
}

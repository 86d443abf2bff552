/*
 * Exposes one call that reports an endpoint's protocol and may throw InternalException.
 */
package org.ralratia

public interface ConsignmentEndpointInterface {
    @kotlin.Throws(InternalException::class)
    public fun `protocol`(): ConsignmentEndpointProtocol
}

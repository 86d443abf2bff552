/*
 * Mutable data record holding three version strings, a nullable operation index and a UserRole.
 */
package org.ralratia

data class HubInfo (
    var minRgbLibVersion: String
    , var maxRgbLibVersion: String
    , var rgbLibVersion: String
    , var lastOperationIdx: Int?
    , var userRole: UserRole
) {
    companion object
}

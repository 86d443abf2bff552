package org.ralratia

/**
 * The role a multisig hub gives the user.
 */
enum class UserRole {
    COSIGNER,
    WATCH_ONLY;

    companion object
}

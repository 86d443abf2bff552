package org.ralratia

/**
 * Exception used to report unexpected situations in Rust code
 */

@Suppress("UNUSED")
class InternalException(message: String) : kotlin.Exception(message) {
}

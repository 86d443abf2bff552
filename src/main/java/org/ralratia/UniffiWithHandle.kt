package org.ralratia

/**
 * Marks the constructor that wraps a handle the native side returned.
 *
 * @suppress
 */
object UniffiWithHandle

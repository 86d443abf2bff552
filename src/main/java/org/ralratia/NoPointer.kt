package org.ralratia

/**
 * Marks the constructor of a fake object that has no native side.
 */
object NoPointer

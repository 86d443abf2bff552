/*
 * Declares an empty singleton object that has no members.
 */
package org.ralratia

object NoHandle

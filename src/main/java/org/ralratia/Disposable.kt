package org.ralratia

/**
 * An object that holds native resources until destroy() releases them.
 */
interface Disposable {
    fun destroy()
}

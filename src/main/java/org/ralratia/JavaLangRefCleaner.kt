package org.ralratia

import java.lang.ref.Cleaner

/**
 * UniffiCleaner on the JDK's own Cleaner, whose thread runs the actions of collected objects.
 */
internal class JavaLangRefCleaner : UniffiCleaner {
    private val cleaner = Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}

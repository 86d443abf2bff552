package org.ralratia

/**
 * The library file JNA looks for.
 */
internal fun findLibraryName(componentName: String): String {
    return "uniffi_$componentName"
}

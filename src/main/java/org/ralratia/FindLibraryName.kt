package org.ralratia

/**
 * The library file JNA looks for; a system property may name another one.
 */
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "uniffi_$componentName"
}

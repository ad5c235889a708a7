/*
 * Contract for logging backends; each implementation decides for itself how to treat the
 * replicable flag.
 */
package com.welriria.core.log

interface Logger {
    enum class Priority {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        ASSERT,
    }

    fun log(priority: Priority, tag: String, message: String, replicable: Boolean)

    fun logException(priority: Priority, tag: String, throwable: Throwable, replicable: Boolean)
}

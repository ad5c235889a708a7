/*
 * Logger that writes every entry to logcat whatever its replicable flag is, mapping each priority
 * to the matching android.util.Log level.
 */
package com.welriria.core.log

import android.util.Log

class LogcatLogger : Logger {
    private fun toLogcatPriority(priority: Logger.Priority): Int = when (priority) {
        Logger.Priority.DEBUG -> Log.DEBUG
        Logger.Priority.INFO -> Log.INFO
        Logger.Priority.WARN -> Log.WARN
        Logger.Priority.ERROR -> Log.ERROR
        Logger.Priority.VERBOSE -> Log.VERBOSE
        Logger.Priority.ASSERT -> Log.ASSERT
    }

    override fun log(priority: Logger.Priority, tag: String, message: String, replicable: Boolean) {
        Log.println(toLogcatPriority(priority), tag, message)
    }

    override fun logException(
        priority: Logger.Priority,
        tag: String,
        throwable: Throwable,
        replicable: Boolean
    ) {
        // A throwable is logged as its full stack trace string through the same path, so it shares
        // that priority mapping.
        log(priority, tag, Log.getStackTraceString(throwable), replicable)
    }
}

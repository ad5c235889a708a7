/*
 * Crashlytics Logger that forwards only replicable entries. Messages become log lines shaped like
 * "E/tag: message", and throwables become non-fatal reports. Non-replicable entries are dropped.
 */
package com.welriria.core.log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsLogger : Logger {

    private fun toCrashlyticsLogPriority(priority: Logger.Priority): String = when (priority) {
        Logger.Priority.DEBUG -> "D"
        Logger.Priority.INFO -> "I"
        Logger.Priority.WARN -> "W"
        Logger.Priority.ERROR -> "E"
        Logger.Priority.VERBOSE -> "V"
        Logger.Priority.ASSERT -> "A"
    }

    override fun log(priority: Logger.Priority, tag: String, message: String, replicable: Boolean) {
        if (replicable) {
            FirebaseCrashlytics.getInstance()
                .log("${toCrashlyticsLogPriority(priority)}/$tag: $message")
        }
    }

    override fun logException(
        priority: Logger.Priority,
        tag: String,
        throwable: Throwable,
        replicable: Boolean
    ) {
        if (replicable) {
            // The key is set before recording so that the report carries the throwable's class
            // name.
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", throwable.javaClass.name)
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}

/*
 * New Relic Logger that, for replicable entries only, records messages as breadcrumbs and
 * throwables as handled exceptions, each with logPriority and logTag attributes.
 */
package com.welriria.core.log

import com.newrelic.agent.android.NewRelic

class NewRelicLogger : Logger {
    override fun log(priority: Logger.Priority, tag: String, message: String, replicable: Boolean) {
        if (replicable) {
            NewRelic.recordBreadcrumb(
                message,
                mapOf(
                    "logPriority" to priority.toString(),
                    "logTag" to tag,
                )
            )
        }
    }

    override fun logException(
        priority: Logger.Priority,
        tag: String,
        throwable: Throwable,
        replicable: Boolean
    ) {
        if (replicable) {
            // A Throwable that is not an Exception, such as an Error, is wrapped because the call
            // takes an Exception, while an Exception passes through unchanged.
            NewRelic.recordHandledException(
                throwable as? Exception ?: Exception(throwable),
                mapOf(
                    "logPriority" to priority.toString(),
                    "logTag" to tag,
                )
            )
        }
    }
}

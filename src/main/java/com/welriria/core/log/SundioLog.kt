/*
 * Static logging facade. init stores a list of backends, and each level-named method fans its
 * entry out to every stored backend in list order with the matching priority. Messages go through
 * log and throwables through logException, with replicable defaulting to true. Until init runs the
 * list is empty, so every call is a no-op.
 */
package com.welriria.core.log

object SundioLog {
    /**
     * Empty until init is called; each dispatch reads whichever list was last assigned.
     */
    private var loggers: List<Logger> = listOf()

    fun init(loggers: List<Logger>) {
        // Keeps the caller's list as given, so a second call replaces the earlier backends rather
        // than adding to them.
        this.loggers = loggers
    }

    @JvmOverloads
    fun v(tag: String, msg: String, replicable: Boolean = true) {
        log(Logger.Priority.VERBOSE, tag, msg, replicable)
    }

    @JvmOverloads
    fun v(tag: String, tr: Throwable, replicable: Boolean = true) {
        logException(Logger.Priority.VERBOSE, tag, tr, replicable)
    }

    @JvmOverloads
    fun d(tag: String, msg: String, replicable: Boolean = true) {
        log(Logger.Priority.DEBUG, tag, msg, replicable)
    }

    @JvmOverloads
    fun d(tag: String, tr: Throwable, replicable: Boolean = true) {
        logException(Logger.Priority.DEBUG, tag, tr, replicable)
    }

    @JvmOverloads
    fun i(tag: String, msg: String, replicable: Boolean = true) {
        log(Logger.Priority.INFO, tag, msg, replicable)
    }

    @JvmOverloads
    fun i(tag: String, tr: Throwable, replicable: Boolean = true) {
        logException(Logger.Priority.INFO, tag, tr, replicable)
    }

    @JvmOverloads
    fun w(tag: String, msg: String, replicable: Boolean = true) {
        log(Logger.Priority.WARN, tag, msg, replicable)
    }

    @JvmOverloads
    fun w(tag: String, tr: Throwable, replicable: Boolean = true) {
        logException(Logger.Priority.WARN, tag, tr, replicable)
    }

    @JvmOverloads
    fun e(tag: String, msg: String, replicable: Boolean = true) {
        log(Logger.Priority.ERROR, tag, msg, replicable)
    }

    @JvmOverloads
    fun e(tag: String, tr: Throwable, replicable: Boolean = true) {
        logException(Logger.Priority.ERROR, tag, tr, replicable)
    }

    /**
     * wtf maps to ASSERT, the highest priority in the enum.
     */
    @JvmOverloads
    fun wtf(tag: String, msg: String, replicable: Boolean = true) {
        log(Logger.Priority.ASSERT, tag, msg, replicable)
    }

    @JvmOverloads
    fun wtf(tag: String, tr: Throwable, replicable: Boolean = true) {
        logException(Logger.Priority.ASSERT, tag, tr, replicable)
    }

    private fun log(priority: Logger.Priority, tag: String, msg: String, replicable: Boolean) {
        // If a backend throws, the backends after it in the list do not receive the entry.
        loggers.forEach { logger ->
            logger.log(priority, tag, msg, replicable)
        }
    }

    private fun logException(
        priority: Logger.Priority,
        tag: String,
        tr: Throwable,
        replicable: Boolean
    ) {
        loggers.forEach { logger ->
            logger.logException(priority, tag, tr, replicable)
        }
    }
}

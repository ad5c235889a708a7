package com.welriria.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A missing job counts as finished, so callers can start a new one.
 */
fun Job?.isCompletedOrNull(): Boolean {
    return this == null || this.isCompleted
}

/**
 * Launches [block] as a child of this scope that, once started, runs to its end even if the scope
 * is cancelled meanwhile; a surrounding coroutineScope still waits for it.
 */
fun CoroutineScope.launchNonCancellable(block: suspend CoroutineScope.() -> Unit): Job =
    launch(start = CoroutineStart.ATOMIC) {
        withContext(NonCancellable, block)
    }

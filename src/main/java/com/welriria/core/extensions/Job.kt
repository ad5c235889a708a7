package com.welriria.core.extensions

import kotlinx.coroutines.Job

/**
 * A missing job counts as finished, so callers can start a new one.
 */
fun Job?.isCompletedOrNull(): Boolean {
    return this == null || this.isCompleted
}

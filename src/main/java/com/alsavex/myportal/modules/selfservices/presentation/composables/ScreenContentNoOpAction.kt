/*
 * Implements () -> Unit as a plain object whose invoke body is empty.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

/**
 * Same as the other no-op: a single stable instance that does nothing when invoked.
 */
private object ScreenContentNoOpAction : () -> Unit
{
    override fun invoke()
    {
    }
}

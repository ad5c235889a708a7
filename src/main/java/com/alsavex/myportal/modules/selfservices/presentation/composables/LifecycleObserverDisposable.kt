/*
 * Holds a lifecycle owner and observer as a Compose effect result, so disposing the effect
 * detaches that observer from the owner's lifecycle.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult
{
    override fun dispose()
    {
        // Only removes the observer; adding it to the lifecycle is left to the caller.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

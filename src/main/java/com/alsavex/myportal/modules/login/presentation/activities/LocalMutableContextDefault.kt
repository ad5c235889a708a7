package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Default for LocalMutableContext; fails when no value was provided.
 */
internal object LocalMutableContextDefault : () -> MutableState<Context> {
    /**
     * Always throws IllegalStateException, so reading LocalMutableContext outside a provider fails
     * at once.
     */
    override fun invoke(): MutableState<Context> {
        error("LocalMutableContext not provided")
    }
}

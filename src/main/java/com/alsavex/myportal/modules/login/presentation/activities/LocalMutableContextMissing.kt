/*
 * Default-value factory that throws IllegalStateException on every call instead of returning a
 * mutable Context state.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context
import androidx.compose.runtime.MutableState

private object LocalMutableContextMissing : Function0<MutableState<Context>> {
    override fun invoke(): MutableState<Context> {
        error("LocalMutableContext not provided")
    }
}

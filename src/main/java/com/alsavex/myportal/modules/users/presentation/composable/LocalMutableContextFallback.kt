/*
 * Fallback supplier of a mutable Context state whose invocation always throws
 * IllegalStateException saying LocalMutableContext was not provided.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import android.content.Context
import androidx.compose.runtime.MutableState

private object LocalMutableContextFallback :
    Function0<MutableState<Context>> by( { error("LocalMutableContext not provided") })

package com.alsavex.myportal.modules.help.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

import com.welriria.core.analytics.SundioAnalytics

/**
 * Tracks a visit of the Help screen with Sundio analytics.
 */
@Composable
internal fun HelpScreenVisitTracker() {
    // SideEffect runs after every successful recomposition, so one visit can be reported more than
    // once.
    SideEffect {
        SundioAnalytics.trackScreenVisited("Help")
    }
}

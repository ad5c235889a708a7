package com.alsavex.myportal.modules.menu.presentation.composables

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op callback passed to PastBookings, so that content does nothing when triggered.
 */
internal object ComposableSingletonsMenuDashboardScreenKt2Inner :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}

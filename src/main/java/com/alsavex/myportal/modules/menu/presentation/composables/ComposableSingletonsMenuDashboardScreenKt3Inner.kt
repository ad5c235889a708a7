package com.alsavex.myportal.modules.menu.presentation.composables

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op callback passed to Articles, so that content does nothing when triggered.
 */
internal object ComposableSingletonsMenuDashboardScreenKt3Inner :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}

package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsMenuDashboardScreenKt1 :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int
    ) {
        // When the flags show no change and the composer is skipping, the group is skipped and
        // FindNextHoliday is not called again.
        if ((p1 and 0x0000000b) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key matches the key passed to composableLambdaInstance for lambda_1.
                traceEventStart(
                    310856907,
                    p1,
                    -1,
                    "com.alsavex.myportal.modules.menu.presentation.composables.ComposableSingletons\$MenuDashboardScreenKt.lambda-1.<anonymous> (MenuDashboardScreen.kt:891)"
                )
            }
            FindNextHoliday(ComposableSingletonsMenuDashboardScreenKt1Inner, p0, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

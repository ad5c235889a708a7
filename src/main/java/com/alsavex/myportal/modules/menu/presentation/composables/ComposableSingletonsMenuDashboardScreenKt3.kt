package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsMenuDashboardScreenKt3 :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int
    ) {
        // When the flags show no change and the composer is skipping, the group is skipped and
        // Articles is not called again.
        if ((p1 and 0x0000000b) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key matches the key passed to composableLambdaInstance for lambda_3.
                traceEventStart(
                    -120439438,
                    p1,
                    -1,
                    "com.alsavex.myportal.modules.menu.presentation.composables.ComposableSingletons\$MenuDashboardScreenKt.lambda-3.<anonymous> (MenuDashboardScreen.kt:907)"
                )
            }
            Articles(ComposableSingletonsMenuDashboardScreenKt3Inner, p0, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

package com.alsavex.myportal.modules.help.presentation.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Singleton composable lambdas that render the contact center and customer support cards
 * with no-op callbacks.
 */
object ComposableSingletons {
    object HelpScreenKt {
        /**
         * Created once and reused across compositions. The number is the group key, and the trace
         * call below passes the same key so its events line up with this group.
         */
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-689979266, false,
            { composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-689979266, changed, -1, "com.alsavex.myportal.modules.help.presentation.composable.ComposableSingletons\$HelpScreenKt.lambda-1.<anonymous> (HelpScreen.kt:445)")
                    }
                    // The three empty lambdas make the card's actions do nothing. The last
                    // argument is the changed-flags value handed on to the card.
                    ContactCenterCard({ }, { }, { }, composer, 438)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }) as Function2<Composer, Int, Unit>

        /**
         * Same shape as lambda-1, with its own key shared with its trace call.
         */
        internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(270926778, false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(270926778, changed, -1, "com.alsavex.myportal.modules.help.presentation.composable.ComposableSingletons\$HelpScreenKt.lambda-2.<anonymous> (HelpScreen.kt:453)")
                    }
                    // Same no-op callbacks and changed-flags value as the contact center card.
                    CustomerSupportCard({ }, { }, { }, composer, 438)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }) as Function2<Composer, Int, Unit>
    }
}

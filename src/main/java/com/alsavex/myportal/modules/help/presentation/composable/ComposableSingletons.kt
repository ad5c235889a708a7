package com.alsavex.myportal.modules.help.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Singleton composable lambdas that render the contact center and customer support cards
 * with no-op callbacks.
 */
object ComposableSingletonsHelp {
    object HelpScreenKt {
        /**
         * Created once and reused across compositions. The number is the group key.
         */
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-689979266, false,
            @Composable {
                // The three empty lambdas make the card's actions do nothing.
                ContactCenterCard({ }, { }, { })
            }) as Function2<Composer, Int, Unit>

        /**
         * Same shape as lambda-1, with its own key.
         */
        internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(270926778, false,
            @Composable {
                // The three empty lambdas make the card's actions do nothing.
                CustomerSupportCard({ }, { }, { })
            }) as Function2<Composer, Int, Unit>
    }
}

/*
 * Holds three composable lambda instances. Each is built once by composableLambdaInstance around a
 * shared content object, with tracking turned off, so callers reuse the same instance instead of
 * creating a new lambda on each composition.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsMenuDashboardScreenKt {
    /**
     * The key is the group key of the lambda.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(310856907, false, FindNextHolidaySingletonContent.content) as Function2<Composer, Int, Unit>

    /**
     * Follows the same pattern as lambda_1 but wraps the past-bookings content under its own key.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1997722143, false, PastBookingsSingletonContent.content) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-120439438, false, ArticlesSingletonContent.content) as Function2<Composer, Int, Unit>
}

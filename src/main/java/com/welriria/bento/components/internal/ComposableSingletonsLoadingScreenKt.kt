/*
 * Holds one stored composable block that draws LoadingScreen with no arguments, created once and
 * shared.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsLoadingScreenKt {
    internal val lambda_1 =
        @Composable {
            LoadingScreen()
        }
}

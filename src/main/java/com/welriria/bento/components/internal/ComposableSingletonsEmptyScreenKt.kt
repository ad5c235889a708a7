/*
 * Holds one stored composable block that draws a BtoButton labelled "Reload" whose click handler
 * does nothing.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

import com.welriria.bento.components.BtoButton

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsEmptyScreenKt {
    internal val lambda_1 =
        @Composable {
            BtoButton(onClick = { }, text = "Reload")
        }
}

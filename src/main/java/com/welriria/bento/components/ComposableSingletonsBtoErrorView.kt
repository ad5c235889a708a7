/*
 * Holds two fixed composable lambdas rendering BtoErrorView and BtoErrorViewReload, the latter
 * with a no-op click.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

private val lambda_1: @Composable () -> Unit = {
    BtoErrorView("This is an error description")
}

private val lambda_2: @Composable () -> Unit = {
    BtoErrorViewReload(
        title = "This is an error description",
        onClick = {}
    )
}

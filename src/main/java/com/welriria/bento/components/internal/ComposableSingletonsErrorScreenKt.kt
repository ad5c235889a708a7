/*
 * Keeps four stored composable blocks that show ErrorScreen with a no-op reload handler. The
 * throwable varies between a NetworkConnectionException and an IllegalArgumentException, and
 * showReload varies between omitted, constant true and constant false.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

import com.welriria.core.data.exception.NetworkConnectionException

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsErrorScreenKt {
    internal val lambda_1 =
        @Composable {
            ErrorScreen(
                throwable = NetworkConnectionException(message = "error"),
                onReloadClick = { },
            )
        }

    internal val lambda_2 =
        @Composable {
            ErrorScreen(
                throwable = IllegalArgumentException("error"),
                onReloadClick = { },
            )
        }

    /**
     * showReload takes a function rather than a Boolean, so the value is passed as a lambda that
     * returns a constant.
     */
    internal val lambda_3 =
        @Composable {
            ErrorScreen(
                throwable = IllegalArgumentException("error"),
                onReloadClick = { },
                showReload = { true },
            )
        }

    internal val lambda_4 =
        @Composable {
            ErrorScreen(
                throwable = IllegalArgumentException("error"),
                onReloadClick = { },
                showReload = { false },
            )
        }
}

package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

import com.welriria.core.data.exception.NetworkConnectionException

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsErrorScreenKt {
    /**
     * Uses NetworkConnectionException, keeping the network-error case apart from the generic error
     * below.
     */
    internal val lambda_1 =
        @Composable {
            ErrorScreen(
                error = NetworkConnectionException(message = "error"),
                onClickButton = { },
            )
        }

    /**
     * Uses a generic exception and leaves useToken at its default.
     */
    internal val lambda_2 =
        @Composable {
            ErrorScreen(
                error = IllegalArgumentException("error"),
                onClickButton = { },
            )
        }

    /**
     * Same error as lambda_2, with useToken forced to true.
     */
    internal val lambda_3 =
        @Composable {
            ErrorScreen(
                error = IllegalArgumentException("error"),
                onClickButton = { },
                useToken = { true },
            )
        }

    /**
     * Same error as lambda_2, with useToken forced to false, so both values can be compared.
     */
    internal val lambda_4 =
        @Composable {
            ErrorScreen(
                error = IllegalArgumentException("error"),
                onClickButton = { },
                useToken = { false },
            )
        }
}

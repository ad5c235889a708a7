package com.welriria.bento.components.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.welriria.bento.components.BtoErrorView
import com.welriria.bento.components.BtoErrorViewReload
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.TimeoutException
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessageFactory

/**
 * Full-screen error rendering for a [throwable]. The error is translated
 * into a user-facing message and shown with or without a reload button.
 *
 * @param throwable the error to translate into a user-facing message via
 *   [errorMessageFactory]
 * @param modifier layout modifiers applied to the wrapping [Column]
 * @param errorMessageFactory maps [throwable] to an [com.welriria.core.presentation.ErrorMessage].
 *   Defaults to [DefaultErrorMessageFactory].
 * @param showReload decides for [throwable] whether the reload button is shown.
 *   By default only for network connection and timeout errors.
 * @param verticalArrangement vertical arrangement of the wrapping [Column].
 * @param horizontalAlignment horizontal alignment of the wrapping [Column].
 * @param onReloadClick invoked when the reload button is clicked. Only
 *   wired when the reload button is shown.
 */
@Composable
internal fun ErrorScreen(
    throwable: Exception,
    modifier: Modifier = Modifier,
    errorMessageFactory: ErrorMessageFactory = DefaultErrorMessageFactory(),
    showReload: (Throwable) -> Boolean = { e ->
        e is NetworkConnectionException || e is TimeoutException
    },
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    onReloadClick: () -> Unit,
) {
    // The message is resolved against the current composition's Context, so resource lookups
    // follow that Context. Only the message text is passed on; anything else the factory returns
    // is dropped.
    val errorMessage = errorMessageFactory.create(LocalContext.current, throwable).message
    // The predicate sees the original throwable, not the resolved message, so the reload choice
    // can depend on the exception type.
    val reloadFlag = showReload(throwable)
    ErrorScreen(
        errorMessage = errorMessage,
        modifier = modifier,
        showReload = reloadFlag,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        onReloadClick = onReloadClick,
    )
}

/**
 * Full-screen error rendering for an already resolved [errorMessage].
 *
 * @param errorMessage the message shown to the user
 * @param modifier layout modifiers applied to the wrapping [Column]
 * @param showReload when `true`, renders [BtoErrorViewReload] with a reload
 *   button. When `false`, renders [BtoErrorView] alone.
 * @param verticalArrangement vertical arrangement of the wrapping [Column].
 * @param horizontalAlignment horizontal alignment of the wrapping [Column].
 * @param onReloadClick invoked when the reload button is clicked. Only
 *   wired when [showReload] is `true`.
 */
@Composable
internal fun ErrorScreen(
    errorMessage: String,
    modifier: Modifier = Modifier,
    showReload: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    onReloadClick: () -> Unit,
) {
    // The caller's modifier sizes the Column. Each child fills it with fillMaxSize, so the error
    // view always takes the whole area the caller grants.
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // When showReload is false, onReloadClick is never passed to any view, so a required
        // callback can go unused.
        if (showReload) {
            BtoErrorViewReload(
                title = errorMessage,
                onClick = onReloadClick,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            BtoErrorView(
                title = errorMessage,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Relies on the default predicate, which returns true for NetworkConnectionException, so the
 * reload button appears.
 */
@Preview
@Composable
private fun ErrorScreenReloadPreview() {
    BentoTheme {
        ErrorScreen(
            throwable = NetworkConnectionException(),
            onReloadClick = {},
        )
    }
}

@Preview
@Composable
private fun ErrorScreenNoReloadPreview() {
    // The override returns false, hiding the reload button for an error that would show it by
    // default.
    BentoTheme {
        ErrorScreen(
            throwable = NetworkConnectionException(),
            showReload = { false },
            onReloadClick = {},
        )
    }
}

@Preview
@Composable
private fun ErrorScreenReloadForcedPreview() {
    BentoTheme {
        ErrorScreen(
            throwable = NetworkConnectionException(),
            showReload = { true },
            onReloadClick = {},
        )
    }
}

@Preview
@Composable
private fun ErrorScreenNoReloadForcedPreview() {
    BentoTheme {
        ErrorScreen(
            throwable = NetworkConnectionException(),
            showReload = { false },
            onReloadClick = {},
        )
    }
}

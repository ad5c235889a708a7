/*
 * Renders the account screen from the view model's observed state. Logged-in users see a greeting,
 * logout, favourites, support and, for deletable accounts, a remove-account entry. Logged-out
 * users see login, sign-up, an optional country selector and support entries. Transitional states
 * (removal, logout and feedback) redraw the same content and place an alert or loader over it
 * through a dialog slot. Taps go to small top-level helpers that either call view model methods,
 * which produce the next state, or open other screens through the navigator and two
 * activity-result launchers. A composition local holds a mutable context that the not-logged-in
 * states overwrite, which changes the context used for resource lookups inside the content.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.feedback.FeedbackManager
import com.alsavex.myportal.modules.login.presentation.decorators.CountrySelectorDecorator
import com.alsavex.myportal.modules.users.domain.RemoveAccountInputValidator
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlertButtonsOrientation
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.components.DefaultBtoListItemColors
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.paddingOutOfBounds
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getOrDefault
import java.util.Locale

// Holds the context provided to the screen content; replaced by the state's context when not logged in.
private val LocalMutableContext = staticCompositionLocalOf<MutableState<Context>> {
    // Reading this local without a provider fails at once. Because it is private, only
    // UserAccountScreen in this file supplies it, so ScreenContent and everything it calls must
    // run beneath that provider.
    error("No mutable context provided")
}

/**
 * Registers the two activity-result launchers and captures the current context. It wraps the
 * content in two nested composition-local providers and passes everything to ScreenContent, which
 * decides what to draw from the view model's state.
 */
@Composable
fun UserAccountScreen(
    userAccountViewModel: UserAccountViewModel,
    catalogConfigurations: CatalogConfigurations,
    userCatalog: UserCatalog,
    myPortalNavigator: MyPortalNavigator,
    preferences: MyPortalPreferences,
    onNavigationBackClick: (() -> Unit)? = null,
    onCountryChanged: () -> Unit,
    onLogout: () -> Unit,
    onLogin: () -> Unit,
) {

    SideEffect { }

    // Only result code 1 is acted on. The view model is told first, then the caller's
    // onCountryChanged runs. Any other code, including a cancelled selector, does nothing.
    val countrySelectorLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == 1) {
            userAccountViewModel.countryChanged()
            onCountryChanged()
        }
    }

    // Unlike the country launcher, this callback ignores the result, so any return from the login
    // flow, whatever its code, triggers onLogin.
    val loginLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onLogin() }

    // Captured before the providers below replace LocalContext, so this is the original context.
    // It is what ScreenContent and every navigation, launcher and feedback call receive, even
    // after a not-logged-in state swaps the local.
    val context = LocalContext.current

    // The MutableState is remembered once and seeded with the first composition's context. The
    // holder object never changes, so the static local itself never invalidates, and only reads of
    // its value track later writes.
    CompositionLocalProvider(
        LocalMutableContext provides remember { mutableStateOf(context) },
    ) {
        // Reading the value here subscribes this block to the state. When ScreenContent writes a
        // new context, this block recomposes, and stringResource and painterResource calls
        // underneath resolve against that context.
        CompositionLocalProvider(
            LocalContext provides LocalMutableContext.current.value,
        ) {
            ScreenContent(
                context = context,
                model = userAccountViewModel,
                configurations = catalogConfigurations,
                catalog = userCatalog,
                navigator = myPortalNavigator,
                preferences = preferences,
                countrySelectorLauncher = countrySelectorLauncher,
                onLogoutConfirmed = onLogout,
                loginLauncher = loginLauncher,
            )
        }
    }
}

/**
 * Maps each view model state to UI. Most logged-in states draw the same SuccessUserLogged content
 * and differ only in the dialog they pass, so the list stays visible behind alerts and loaders.
 * The two success states for removal and logout run actions instead of drawing.
 */
@Composable
private fun ScreenContent(
    context: Context,
    model: UserAccountViewModel,
    configurations: CatalogConfigurations,
    catalog: UserCatalog,
    navigator: MyPortalNavigator,
    preferences: MyPortalPreferences,
    countrySelectorLauncher: ActivityResultLauncher<Intent>,
    onLogoutConfirmed: () -> Unit,
    loginLauncher: ActivityResultLauncher<Intent>,
) {
    // observeAsState without an initial value yields null until the LiveData emits, so nothing at
    // all is drawn before the first state arrives.
    val state = model.state.observeAsState().value ?: return

    when (state) {
        is UserAccountViewModel.State.Loading -> {
            LoadingScreen()
        }

        is UserAccountViewModel.State.SuccessUserLogged -> {
            // Plain logged-in state, drawn with no dialog on top.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
            )
        }

        is UserAccountViewModel.State.RemoveUserAccountDisclaimer -> {
            // First removal step. Confirming here and in the later typed confirmation both go
            // through confirmRemoveUserAccount, so the removal analytics event is sent at each
            // step. Which state follows is decided by the view model.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = {
                    RemoveAccountDisclaimer(
                        openPrivacy = {
                            openPrivacy(
                                context,
                                configurations,
                                catalog,
                                navigator,
                            )
                        },
                        confirmRemoveUserAccount = { confirmRemoveUserAccount(model, catalog) },
                        cancelRemoveUserAccount = { cancelRemoveUserAccount(model) },
                    )
                },
            )
        }

        is UserAccountViewModel.State.RemoveUserAccountConfirmation -> {
            // Second removal step. The typed-phrase check inside RemoveAccountConfirmAlert gates
            // the same confirm helper used by the disclaimer.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = {
                    RemoveAccountConfirmAlert(
                        cancelRemoveUserAccount = { cancelRemoveUserAccount(model) },
                        confirmRemoveUserAccount = { confirmRemoveUserAccount(model, catalog) },
                    )
                },
            )
        }

        is UserAccountViewModel.State.RemovingUserAccount -> {
            // While removal runs, the loading screen is drawn over the logged-in content as the
            // dialog.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = {
                    LoadingScreen()
                },
            )
        }

        is UserAccountViewModel.State.RemoveUserAccountError -> {
            // Retry and cancel both go back to the view model. Retry calls removeUserAccountRetry
            // directly and sends no analytics event, unlike the confirm helper.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = {
                    RemoveAccountErrorAlert(
                        retryAction = { retryRemoveUserAccount(model) },
                        cancelAction = { cancelRemoveUserAccount(model) },
                    )
                },
            )
        }

        is UserAccountViewModel.State.RemoveUserAccountSuccess -> {
            // These calls run from composition rather than from a click handler, so they repeat on
            // every recomposition while this state persists. Reload is requested before navigating
            // to the success screen.
            model.reload()
            navigator.navigateToRemoveAccountSuccess(context)
        }

        is UserAccountViewModel.State.LoggingOut -> {
            // Logout in progress shows the loader over the logged-in content.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = { LoadingScreen() },
            )
        }

        is UserAccountViewModel.State.LogoutError -> {
            // Logout failure shows an alert whose only button tells the view model the error was
            // seen.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = {
                    LogoutErrorAlert(
                        logoutErrorsDismissed = { logoutErrorDismissed(model) },
                    )
                },
            )
        }

        is UserAccountViewModel.State.LogoutSuccess -> {
            // Invoked during composition with nothing drawn. The callback runs again on any
            // recomposition while the state stays LogoutSuccess.
            onLogoutConfirmed()
        }

        is UserAccountViewModel.State.Error -> {
            // A generic failure replaces the whole screen rather than overlaying content. Its
            // reload button asks the view model to load again.
            ErrorScreen(
                throwable = state.error,
                onReloadClick = { reload(model) },
            )
        }

        is UserAccountViewModel.State.FeedbackUserLogged -> {
            // Feedback type choice for logged-in users. Each send action emails through
            // FeedbackManager and then clears the feedback state via cancelFeedback, so the alert
            // goes away after either choice.
            SuccessUserLogged(
                context = context,
                userName = state.user.firstName,
                isAccountDeletable = state.user.isAccountDeletable,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                dialog = {
                    FeedbackAlert(
                        sendAppFeedback = { sendAppFeedback(context, model, catalog, preferences) },
                        sendHolidaysFeedback = {
                            sendHolidaysFeedback(
                                context,
                                model,
                                catalog,
                                preferences,
                            )
                        },
                        cancelFeedback = { cancelFeedback(model) },
                    )
                },
            )
        }

        is UserAccountViewModel.State.SuccessUserNotLogged -> {
            // This write happens during composition and updates the state read in
            // UserAccountScreen's inner provider, so the next pass provides state.context as
            // LocalContext. The context argument passed on below is still the original one
            // captured in UserAccountScreen.
            LocalMutableContext.current.value = state.context
            SuccessUserNotLogged(
                context = context,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                countrySelectorLauncher = countrySelectorLauncher,
                loginLauncher = loginLauncher,
            )
        }

        is UserAccountViewModel.State.FeedbackUserNotLogged -> {
            // Same context swap as the not-logged-in state above. The not-logged-in content is
            // then drawn with the feedback alert overlaid. The alert's send lambdas still capture
            // the original context.
            LocalMutableContext.current.value = state.context
            SuccessUserNotLogged(
                context = context,
                configurations = configurations,
                catalog = catalog,
                model = model,
                navigator = navigator,
                countrySelectorLauncher = countrySelectorLauncher,
                dialog = {
                    FeedbackAlert(
                        sendAppFeedback = {
                            sendAppFeedback(
                                context,
                                model,
                                catalog,
                                preferences,
                            )
                        },
                        sendHolidaysFeedback = {
                            sendHolidaysFeedback(
                                context,
                                model,
                                catalog,
                                preferences,
                            )
                        },
                        cancelFeedback = { cancelFeedback(model) },
                    )
                },
                loginLauncher = loginLauncher,
            )
        }
    }
}

/**
 * Second removal confirmation. The user must type a phrase taken from a string resource, and only
 * input that RemoveAccountInputValidator accepts for that phrase calls the confirm callback.
 */
@Composable
private fun RemoveAccountConfirmAlert(
    cancelRemoveUserAccount: () -> Unit,
    confirmRemoveUserAccount : () -> Unit,
) {
    // The placeholder resource doubles as the required phrase and is also formatted into the
    // message and the error text, so all three show the same words.
    val phrase = stringResource(
        R.string.users_user_account_remove_account_second_confirmation_alert_placeholder,
    )
    // The typed text and the error flag are remembered within this alert's composition, so they
    // start empty and false each time the alert enters the composition.
    val (inputText, onInputChanged) = remember { mutableStateOf("") }
    // Set to true after a rejected tap. Nothing in this function sets it back to false, so the
    // error stays shown while the user keeps editing.
    val (showErrorMessage, onErrorChanged) = remember { mutableStateOf(false) }
    // Dismiss requests are ignored. The alert leaves the screen only when a button leads the view
    // model to another state.
    BtoAlert(
        buttons = listOf(
            BtoAlertButton.Proceed(
                textResId = R.string.users_user_account_remove_account_second_confirmation_alert_button,
                leadingIcon = BentoTheme.materialIcon.bin,
                onClick = {
                    val inputValidator = RemoveAccountInputValidator(phrase)
                    if (inputValidator.isValid(inputText)) {
                        confirmRemoveUserAccount()
                    } else {
                        // A rejected phrase only turns on the error text, and the view model is
                        // not called. For example, tapping with an empty field keeps the alert
                        // open with the error shown.
                        onErrorChanged(true)
                    }
                },
            ),
            BtoAlertButton.Cancel(onClick = cancelRemoveUserAccount),
        ),
        title = stringResource(R.string.users_user_account_remove_account_second_confirmation_alert_title),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        onDismissRequest = { },
        text = {
        Column {
            BtoText(
                text = stringResource(
                    R.string.users_user_account_remove_account_second_confirmation_alert_message,
                    phrase,
                ),
                style = BentoTheme.materialFontStyle.body,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            // The field shows the phrase as its placeholder. Once the error flag is set, it also
            // shows an error text that repeats the phrase.
            BtoEditText(
                value = inputText,
                placeholder = stringResource(
                    R.string.users_user_account_remove_account_second_confirmation_alert_placeholder,
                ),
                onValueChange = onInputChanged,
                isError = showErrorMessage,
                error = stringResource(
                    R.string.users_user_account_remove_account_second_confirmation_alert_error,
                    phrase,
                ),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        },
    )
}

/**
 * First removal step. It explains the removal, includes an inline link to the privacy page and
 * offers confirm or cancel. Dismiss requests are ignored, so only the buttons move on.
 */
@Composable
private fun RemoveAccountDisclaimer(
    openPrivacy: () -> Unit,
    confirmRemoveUserAccount : () -> Unit,
    cancelRemoveUserAccount: () -> Unit,
) {
    // The link text is wrapped in an anchor so BtoEnrichedText treats it as a link. The click
    // handler ignores which link was hit and always opens privacy.
    BtoAlert(
        buttons = listOf(
            BtoAlertButton.Proceed(
                textResId = R.string.users_user_account_remove_account_confirmation_alert_confirm_button,
                onClick = confirmRemoveUserAccount,
            ),
            BtoAlertButton.Cancel(
                onClick = cancelRemoveUserAccount,
            ),
        ),
        title = stringResource(R.string.users_user_account_remove_account_confirmation_alert_title),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        onDismissRequest = { },
        text = {
        BtoEnrichedText(
            text = stringResource(
                R.string.users_user_account_remove_account_confirmation_alert_message,
                "<a href=\"\">${stringResource(R.string.users_user_account_remove_account_confirmation_alert_link)}</a>",
            ),
            style = BentoTheme.materialFontStyle.body,
            onHtmlLinkClicked = { openPrivacy() },
        )
        },
    )
}

/**
 * Error alert with a single button. The dismiss request is a no-op, so the alert closes only
 * through the button's view model call.
 */
@Composable
private fun LogoutErrorAlert(logoutErrorsDismissed: () -> Unit) {
    BtoAlert(
        buttons = listOf(
            BtoAlertButton.Understood(
                onClick = logoutErrorsDismissed,
            ),
        ),
        title = stringResource(R.string.generic_dialog_error_title),
        text = stringResource(R.string.generic_dialog_error_message),
        onDismissRequest = { },
    )
}

/**
 * Removal failure alert with retry and cancel, both passed in by the caller. Its dismiss request
 * is also a no-op.
 */
@Composable
private fun RemoveAccountErrorAlert(retryAction: () -> Unit, cancelAction: () -> Unit) {
    BtoAlert(
        buttons = listOf(
            BtoAlertButton.Proceed(
                textResId = R.string.users_user_account_remove_account_failed_alert_retry_button,
                leadingIcon = BentoTheme.materialIcon.refresh,
                onClick = retryAction,
            ),
            BtoAlertButton.Cancel(
                onClick = cancelAction,
            ),
        ),
        title = stringResource(R.string.users_user_account_remove_account_failed_alert_title),
        text = stringResource(R.string.users_user_account_remove_account_failed_alert_message),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        onDismissRequest = { },
    )
}

/**
 * The event is tracked before the view model is called, so it is recorded even if the removal
 * later fails.
 */
internal fun confirmRemoveUserAccount(viewModel: UserAccountViewModel, userCatalog: UserCatalog) {
    trackRemoveAccount(userCatalog)
    viewModel.removeUserAccountConfirm()
}

/**
 * Retry sends no analytics event, unlike confirmRemoveUserAccount.
 */
internal fun retryRemoveUserAccount(viewModel: UserAccountViewModel) {
    viewModel.removeUserAccountRetry()
}

/**
 * Shared by the disclaimer, the typed confirmation and the error alert to back out of the removal
 * flow.
 */
internal fun cancelRemoveUserAccount(viewModel: UserAccountViewModel) {
    viewModel.removeUserAccountCancel()
}

internal fun logoutErrorDismissed(viewModel: UserAccountViewModel) {
    viewModel.logoutErrorsDismissed()
}

/**
 * Used by the feedback alert's cancel button and its dismiss request. It also runs after either
 * feedback email is sent, so every path through the alert leaves the feedback state.
 */
internal fun cancelFeedback(viewModel: UserAccountViewModel) {
    viewModel.cancelFeedback()
}

// region SuccessUserLogged

@Composable
private fun SuccessUserLogged(
    context: Context,
    userName: String?,
    isAccountDeletable: Boolean,
    configurations: CatalogConfigurations,
    catalog: UserCatalog,
    model: UserAccountViewModel,
    navigator: MyPortalNavigator,
    dialog: @Composable (() -> Unit)? = null,
) {
    // Binds each UI callback to a top-level helper. Feedback availability is checked through
    // FeedbackManager for the current contact domain on every composition.
    SuccessUserLogged(
        showFeedback = isFeedBackEnabled(context, catalog),
        userName = userName,
        isAccountDeletable = isAccountDeletable,
        dialog = dialog,
        onClickLogout = { logout(model, catalog) },
        onClickFeedback = { openFeedback(model) },
        onClickAbout = { openAbout(context, navigator) },
        onClickPrivacy = {
            openPrivacy(
                context,
                configurations,
                catalog,
                navigator,
            )
        },
        onClickRemoveAccount = { removeUserAccount(model) },
        onClickFavourites = { openFavourites(context, navigator) }
    )
}

/**
 * Stateless layout of the logged-in screen. Sections are stacked in a scrolling column, and the
 * optional dialog is invoked after the column so it is drawn above the list.
 */
@Composable
private fun SuccessUserLogged(
    showFeedback: Boolean,
    userName: String?,
    isAccountDeletable: Boolean,
    dialog: @Composable (() -> Unit)? = null,
    onClickLogout: () -> Unit,
    onClickFeedback: () -> Unit,
    onClickAbout: () -> Unit,
    onClickPrivacy: () -> Unit,
    onClickRemoveAccount: () -> Unit,
    onClickFavourites: () -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(all = BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // region Greeting
        if (!userName.isNullOrBlank()) {
            // Shown only for a non-blank name. For example, null or a name of spaces skips both
            // the greeting and its spacer, and the account section moves to the top.
            BtoText(
                text = stringResource(
                    R.string.users_user_account_greeting,
                    userName.getOrDefault(),
                ),
                style = BentoTheme.materialFontStyle.display,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
        // endregion

        // region Account
        BtoText(
            text = stringResource(R.string.users_user_account_section_account_title),
            style = BentoTheme.materialFontStyle.title,
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        OptionItem(
            title = stringResource(R.string.users_user_account_logout),
            padding = BentoTheme.foundationSpacing.m,
            imageVector = BentoTheme.materialIcon.logout,
            onClick = onClickLogout,
        )
        // endregion

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

        // region Favourites
        BtoText(
            text = stringResource(R.string.users_user_account_section_favourites_title),
            style = BentoTheme.materialFontStyle.title,
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        OptionItem(
            title = stringResource(R.string.users_user_account_favourites),
            padding = BentoTheme.foundationSpacing.m,
            imageVector = BentoTheme.materialIcon.heart,
            onClick = onClickFavourites,
        )
        // endregion

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

        // region Support
        BtoText(
            text = stringResource(R.string.users_user_account_section_support_title),
            style = BentoTheme.materialFontStyle.title,
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        // The feedback row appears only when showFeedback is true. Otherwise the support section
        // starts with the about row.
        if (showFeedback) {
            OptionItem(
                title = stringResource(R.string.users_user_account_feedback),
                padding = BentoTheme.foundationSpacing.m,
                imageVector = BentoTheme.materialIcon.chatBubble,
                onClick = onClickFeedback,
            )
        }
        OptionItem(
            title = stringResource(R.string.users_user_account_about),
            padding = BentoTheme.foundationSpacing.m,
            imageVector = BentoTheme.materialIcon.informationCircle,
            onClick = onClickAbout,
        )
        OptionItem(
            title = stringResource(R.string.users_user_account_privacy),
            padding = BentoTheme.foundationSpacing.m,
            imageVector = BentoTheme.materialIcon.lockBadge,
            onClick = onClickPrivacy,
        )
        // endregion

        if (isAccountDeletable) {
            // The danger-zone section, including its spacer and title, appears only when the
            // account is deletable.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            // region Danger Zone
            BtoText(
                text = stringResource(R.string.users_user_account_section_danger_title),
                style = BentoTheme.materialFontStyle.title,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
            // The red colour is applied to both the title and the icon through OptionItem's colour
            // parameters. All other rows use the theme defaults.
            OptionItem(
                title = stringResource(R.string.users_user_account_remove_account),
                titleColor = BentoTheme.foundationColor.red500,
                iconColor = BentoTheme.foundationColor.red500,
                padding = BentoTheme.foundationSpacing.m,
                imageVector = BentoTheme.materialIcon.bin,
                onClick = onClickRemoveAccount,
            )
            // endregion
        }
    }
    // Invoked after the column, so any alert or loader overlays the list rather than replacing it.
    dialog?.invoke()
}
// endregion

// region SuccessUserNotLogged

@Composable
private fun SuccessUserNotLogged(
    context: Context,
    configurations: CatalogConfigurations,
    catalog: UserCatalog,
    model: UserAccountViewModel,
    navigator: MyPortalNavigator,
    countrySelectorLauncher: ActivityResultLauncher<Intent>,
    dialog: @Composable (() -> Unit)? = null,
    loginLauncher: ActivityResultLauncher<Intent>,
) {
    // The country selector needs more than one contact domain. For example, one configured domain
    // hides the settings section, and two or more show it. The catalog's current locale chooses
    // the flag shown in that row.
    SuccessUserNotLogged(
        showFeedback = isFeedBackEnabled(context, catalog),
        showCountrySelector = configurations.allContactDomains.size > 1,
        context = context,
        locale = catalog.getCurrentLocale(),
        dialog = dialog,
        onClickLogin = { login(context, navigator, loginLauncher) },
        onClickSignup = { signUp(context, navigator) },
        onClickCountrySelector = {
            openCountrySelector(context, navigator, countrySelectorLauncher)
        },
        onClickFeedback = { openFeedback(model) },
        onClickAbout = { openAbout(context, navigator) },
        onClickPrivacy = {
            openPrivacy(
                context,
                configurations,
                catalog,
                navigator,
            )
        },
    )
}

/**
 * Stateless layout of the not-logged-in screen. It shows a login button, a sign-up link, an
 * optional settings section and the support rows, and draws the dialog last so it sits on top.
 */
@Composable
private fun SuccessUserNotLogged(
    showFeedback: Boolean,
    showCountrySelector: Boolean,
    context: Context,
    locale: Locale,
    dialog: @Composable (() -> Unit)? = null,
    onClickLogin: () -> Unit,
    onClickSignup: () -> Unit,
    onClickCountrySelector: () -> Unit,
    onClickFeedback: () -> Unit,
    onClickAbout: () -> Unit,
    onClickPrivacy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(all = BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // region Account
        BtoText(
            text = stringResource(R.string.users_user_account_login_text),
            style = BentoTheme.materialFontStyle.body,
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        // Tapping the login button starts the login flow through loginLauncher. Its result,
        // whatever the code, ends in the caller's onLogin.
        BtoButton(
            onClick = onClickLogin,
            text = stringResource(R.string.users_user_account_login_button),
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

        // The sign-up text is formatted around an anchor. Any link click in it runs onClickSignup.
        BtoEnrichedText(
            text = stringResource(
                R.string.users_user_account_signup_text,
                "<a href=\"\">${stringResource(R.string.users_user_account_signup_link)}</a>",
            ),
            style = BentoTheme.materialFontStyle.labelMedium,
            onHtmlLinkClicked = { onClickSignup() },
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        // endregion

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

        // region Settings
        if (showCountrySelector) {
            // The settings title, the country row and the trailing spacer are shown only when
            // showCountrySelector is true.
            BtoText(
                text = stringResource(R.string.users_user_account_section_settings_title),
                style = BentoTheme.materialFontStyle.title,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            // The trailing flag comes from CountrySelectorDecorator for the given locale.
            // painterResource then resolves it through the LocalContext provided above.
            OptionItem(
                title = stringResource(R.string.users_user_account_country),
                padding = BentoTheme.foundationSpacing.m,
                imageVector = BentoTheme.materialIcon.earth,
                onClick = onClickCountrySelector,
                trailingContent = {
                    Image(
                        painter = painterResource(
                            CountrySelectorDecorator().getFlagResourceFromLocale(
                                context,
                                locale,
                            ),
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
                    )
                },
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
        // endregion

        // region Support
        BtoText(
            text = stringResource(R.string.users_user_account_section_support_title),
            style = BentoTheme.materialFontStyle.title,
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        // Same feedback gate as the logged-in layout, driven by FeedbackManager for the current
        // contact domain.
        if (showFeedback) {
            OptionItem(
                title = stringResource(R.string.users_user_account_feedback),
                padding = BentoTheme.foundationSpacing.m,
                imageVector = BentoTheme.materialIcon.chatBubble,
                onClick = onClickFeedback,
            )
        }
        OptionItem(
            title = stringResource(R.string.users_user_account_about),
            padding = BentoTheme.foundationSpacing.m,
            imageVector = BentoTheme.materialIcon.informationCircle,
            onClick = onClickAbout,
        )
        OptionItem(
            title = stringResource(R.string.users_user_account_privacy),
            padding = BentoTheme.foundationSpacing.m,
            imageVector = BentoTheme.materialIcon.lockBadge,
            onClick = onClickPrivacy,
        )
        // endregion
    }
    // Invoked after the column, so the feedback alert, when present, overlays the list.
    dialog?.invoke()
}
// endregion

// region FeedbackDialog

@Composable
private fun FeedbackAlert(
    sendAppFeedback: () -> Unit,
    sendHolidaysFeedback: () -> Unit,
    cancelFeedback: () -> Unit,
) {
    // Two proceed buttons choose the feedback type. Cancel and any dismiss request both call
    // cancelFeedback, unlike the other alerts in this file, which ignore dismissal.
    BtoAlert(
        buttons = listOf(
            BtoAlertButton.Proceed(
                textResId = R.string.feedback_dialog_feedback_app_button,
                onClick = sendAppFeedback,
            ),
            BtoAlertButton.Proceed(
                textResId = R.string.feedback_dialog_feedback_holidays_button,
                onClick = sendHolidaysFeedback,
            ),
            BtoAlertButton.Cancel(textResId = R.string.generic_cancel, onClick = cancelFeedback),
        ),
        title = stringResource(R.string.feedback_dialog_feedback_type_title),
        text = stringResource(R.string.feedback_dialog_feedback_type_message),
        onDismissRequest = cancelFeedback,
    )
}
// endregion

// region Item

@Composable
private fun OptionItem(
    title: String,
    titleColor: Color = BentoTheme.materialColor.text,
    iconColor: Color = BentoTheme.materialColor.iconPrimary,
    padding: Dp,
    imageVector: ImageVector,
    onClick: () -> Unit,
    trailingContent: @Composable (() -> Unit)? = null,
) {
    // Builds a leading icon tinted with iconColor at the theme's medium icon size. It then defers
    // to the slot-based overload with the same title, colour, padding and trailing slot.
    OptionItem(
        title = title,
        titleColor = titleColor,
        padding = padding,
        leadingContent = {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                tint = iconColor,
            )
        },
        trailingContent = trailingContent,
        onClick = onClick,
    )
}

/**
 * Slot-based list row. It starts from the theme's default list-item colours and replaces only the
 * enabled title and subtitle colours.
 */
@Composable
private fun OptionItem(
    title: String,
    titleColor: Color = BentoTheme.materialColor.text,
    padding: Dp,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val defaultColorItem = BentoTheme.componentsParams.btoListItem().colors

    // Background, icon box and every disabled colour keep the theme defaults. Both title and
    // subtitle take titleColor, so a red title also gives a red subtitle.
    val btoListItemColors = DefaultBtoListItemColors(
        backgroundColor = defaultColorItem.backgroundColor(),
        iconBoxColor = defaultColorItem.iconBoxColor(isEnabled = true),
        disabledIconBoxColor = defaultColorItem.iconBoxColor(isEnabled = false),
        titleColor = titleColor,
        disabledTitleColor = defaultColorItem.titleColor(isEnabled = false),
        subtitleColor = titleColor,
        disabledSubtitleColor = defaultColorItem.subtitleColor(isEnabled = false),
    )

    // Rows are at least 50dp tall and use the given padding through paddingOutOfBounds. The
    // leading and trailing slots are passed straight through.
    BtoListItemDisclosure(
        title = title,
        onClick = onClick,
        titleTextStyle = BentoTheme.materialFontStyle.bodySemiBold,
        leadingIcon = leadingContent,
        trailingIcon = trailingContent,
        colors = btoListItemColors,
        modifier = Modifier
            .defaultMinSize(minHeight = 50.dp)
            .paddingOutOfBounds(padding),
    )
}
// endregion

private fun reload(viewModel: UserAccountViewModel) {
    // Used only by the error screen's reload button.
    viewModel.reload()
}

private fun removeUserAccount(viewModel: UserAccountViewModel) {
    // Starts removal from the danger-zone row. The disclaimer, confirmation, loader and error
    // dialogs then follow the view model's state changes.
    viewModel.removeUserAccount()
}

internal fun sendAppFeedback(
    context: Context,
    viewModel: UserAccountViewModel,
    userCatalog: UserCatalog,
    preferences: MyPortalPreferences,
) {
    // Sends through FeedbackManager with the current contact domain and the stored user email. It
    // then clears the feedback state so the alert closes.
    FeedbackManager.sendAppFeedbackEmail(
        context,
        userCatalog.getCurrentContactDomain(),
        preferences.getUserEmail(),
    )
    cancelFeedback(viewModel)
}

internal fun sendHolidaysFeedback(
    context: Context,
    viewModel: UserAccountViewModel,
    userCatalog: UserCatalog,
    preferences: MyPortalPreferences,
) {
    // Same order as sendAppFeedback: send the holidays feedback email first, then clear the
    // feedback state.
    FeedbackManager.sendHolidaysFeedbackEmail(
        context,
        userCatalog.getCurrentContactDomain(),
        preferences.getUserEmail(),
    )
    cancelFeedback(viewModel)
}

internal fun openPrivacy(
    context: Context,
    catalogConfigurations: CatalogConfigurations,
    userCatalog: UserCatalog,
    myPortalNavigator: MyPortalNavigator,
) {
    // Looks through the publication codes for the current contact domain using each code's privacy
    // link, with null turned into empty text, and rejects blank links. For example, if code A has
    // no link and code B has one, B is chosen and its link is opened in the in-app browser. If no
    // code has a link, nothing happens.
    catalogConfigurations.getPublicationCodesFiltered(
        userCatalog.getCurrentContactDomain(),
        { catalogConfigurations.getPrivacyLink(it).orEmpty() },
        { !it.isNullOrBlank() },
    ).firstOrNull()
        ?.let { publicationCode ->
            myPortalNavigator.navigateToInAppBrowser(
                context,
                catalogConfigurations.getPrivacyLink(publicationCode),
            )
        }
}

private fun login(
    context: Context,
    myPortalNavigator: MyPortalNavigator,
    loginLauncher: ActivityResultLauncher<Intent>,
) {
    // The launcher registered in UserAccountScreen receives the login result and calls onLogin
    // whatever the result code.
    myPortalNavigator.navigateToLoginForResult(context, loginLauncher)
}

private fun signUp(context: Context, myPortalNavigator: MyPortalNavigator) {
    myPortalNavigator.navigateToSignUpPassword(context)
}

private fun logout(viewModel: UserAccountViewModel, userCatalog: UserCatalog) {
    // Logout is tracked before the view model is asked to log out.
    trackLogout(userCatalog)
    viewModel.doLogout()
}

private fun openFeedback(viewModel: UserAccountViewModel) {
    // Asks the view model for feedback. The alert is drawn only once the state becomes one of the
    // two feedback states.
    viewModel.sendFeedback()
}

private fun openAbout(context: Context, myPortalNavigator: MyPortalNavigator) {
    myPortalNavigator.navigateToAbout(context)
}

private fun openCountrySelector(
    context: Context,
    myPortalNavigator: MyPortalNavigator,
    countrySelectedLauncher: ActivityResultLauncher<Intent>,
) {
    // The selector's result returns to countrySelectorLauncher, which reacts only to result code
    // 1.
    myPortalNavigator.navigateToCountrySelector(context, countrySelectedLauncher)
}

private fun isFeedBackEnabled(context: Context, userCatalog: UserCatalog): Boolean {
    // Evaluated on every composition of either content wrapper, so the result follows the current
    // contact domain.
    return FeedbackManager.isFeedbackEnabled(context, userCatalog.getCurrentContactDomain())
}

private fun openFavourites(context: Context, myPortalNavigator: MyPortalNavigator) {
    myPortalNavigator.navigateToFavouritesList(context)
}

private fun trackLogout(userCatalog: UserCatalog) {
    // Records a Logout action labelled with the current contact domain.
    SundioAnalytics.trackPerformAction(
        "Logout",
        label = userCatalog.getCurrentContactDomain(),
    )
}

private fun trackRemoveAccount(userCatalog: UserCatalog) {
    // Records the removal action labelled with the current contact domain. It is reached from both
    // removal confirmation steps.
    SundioAnalytics.trackPerformAction(
        "UserAccountRemove",
        label = userCatalog.getCurrentContactDomain(),
    )
}

/*
 * Launches the app. If the intent came from a notification, it records that the notification was
 * opened. It then draws a full screen loader and reacts to each state of SplashViewModel. Alert
 * states show a dialog whose buttons call back into the view model, which moves on to its next
 * state. Navigation states run once inside a LaunchedEffect keyed by the state, start the next
 * screen through MyPortalNavigator and finish the splash. The deep link reaches the view model
 * through the factory, which reads intent.data.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.R
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModelFactory
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import com.welriria.core.utils.ScreenToOpenUtils
import org.kodein.di.instance

/**
 * Launcher screen: shows a loader while [SplashViewModel] runs the start sequence (forced logout,
 * app status, configurations, deep link), shows the alerts its states ask for and hands over to
 * the next screen through the navigator.
 */
class SplashActivity : BaseActivity() {

    companion object {
        /**
         * These keys are shared by the notification overload of getCallingIntent and by onCreate.
         * Renaming one on only one side stops notification opens from being tracked.
         */
        private const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
        private const val EXTRA_NOTIFICATION_PUBLICATION_CODE = "EXTRA_NOTIFICATION_PUBLICATION_CODE"

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }

        /**
         * Used by notifications: the splash reports the opened notification before starting.
         */
        fun getCallingIntent(context: Context, notificationId: String, notificationPublicationCode: String?): Intent {
            // A null publication code is still put as an extra, and onCreate reads it back as
            // null.
            return getCallingIntent(context)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
                .putExtra(EXTRA_NOTIFICATION_PUBLICATION_CODE, notificationPublicationCode)
        }
    }

    /**
     * Resolved from the DI container by tag, so the tag must match the one the navigator is bound
     * with.
     */
    internal val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    internal val myPortalPreferences by lazy { MyPortalPreferences(this) }
    /**
     * ViewModelLazy creates the view model on first access. At that point the activity has its
     * intent, which the factory getter below reads.
     */
    internal val viewModel: SplashViewModel by ViewModelLazy(
        SplashViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelProviderFactoryProducer(this),
        CreationExtrasProducer(null, this),
    )

    /**
     * The deep link, if any, is the data of the intent that opened the splash.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SplashViewModelFactory(application, intent.data)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs only when the notification id extra is present. A missing publication code
        // is passed on as null.
        intent.getStringExtra(EXTRA_NOTIFICATION_ID)?.let { notificationId ->
            SundioAnalytics.trackOpenNotification(
                notificationId,
                publicationCode = intent.getStringExtra(EXTRA_NOTIFICATION_PUBLICATION_CODE)
            )
        }
        setContent {
            BentoTheme {
                // SplashContent receives this activity and is invoked at once, so its composable
                // body runs inside BentoTheme.
                SplashContent(this)()
            }
        }
    }

    @Composable
    internal fun SplashScreen(
        viewModel: SplashViewModel,
        myPortalNavigator: MyPortalNavigator,
        myPortalPreferences: MyPortalPreferences,
    ) {
        // Null until the view model first emits. A null state falls through to the else branch, so
        // only the loader shows.
        val state = viewModel.state.observeAsState().value
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            BtoLoading()
        }
        // The screen a notification asked for travels on to the next screen.
        val screenToOpen = ScreenToOpenUtils.retrieveScreenToOpen(intent)
        // The loader stays drawn under whichever alert a state shows. Every navigation branch
        // starts its screen before calling finish.
        when (state) {
            is State.ForceLogout.LoginAgainRequired -> SplashAlert(
                title = state.updatedContext.getString(R.string.splash_force_logout_title),
                message = state.updatedContext.getString(R.string.splash_force_logout_message),
                onDismiss = LoginAgainRequiredAlertDismissed,
                buttons = listOf(BtoAlertButton.Understood(onClick = ForceLogoutLoginAgainRequiredContinue(viewModel))),
            )

            is State.AppStatus.Message -> SplashAlert(
                title = null,
                message = state.splashData.appStatusMessage.message,
                onDismiss = AppStatusMessageAlertDismissed,
                buttons = listOf(
                    BtoAlertButton.Proceed(
                        textResId = when {
                            // Order matters: a message that is both update-forced and blocked gets
                            // the update button text.
                            state.splashData.appStatusMessage.isUpdateForced -> R.string.splash_app_status_update_button
                            state.splashData.appStatusMessage.isBlocked -> R.string.splash_app_status_close_button
                            else -> R.string.generic_got_it
                        },
                        onClick = AppStatusMessageContinue(viewModel),
                    )
                ),
            )

            // The store is opened from the activity: the state's context is not an activity.
            is State.AppStatus.OpenGooglePlayAndClose -> LaunchedEffect(state) {
                // Keyed by state, so the store opens once for this state instead of on every
                // recomposition.
                IntentUtils.openGooglePlayApp(this@SplashActivity)
                finish()
            }

            // No dialog or navigation: the app closes by finishing the splash.
            State.AppStatus.CloseApp -> LaunchedEffect(state) { finish() }

            is State.AppConfigurations.Error -> SplashAlert(
                title = state.updatedContext.getString(R.string.generic_dialog_error_title),
                message = state.updatedContext.getString(R.string.splash_app_configurations_error_message),
                onDismiss = AppConfigurationsErrorAlertDismissed,
                buttons = listOf(BtoAlertButton.Understood(onClick = AppConfigurationsErrorContinue(viewModel))),
            )

            // The restarted splash gets the deep link again, so a link that opened the app is not lost.
            State.AppConfigurations.RestartApp -> LaunchedEffect(state) {
                // finish follows the navigation so this splash does not stay behind the restarted
                // one.
                myPortalNavigator.navigateToSplash(this@SplashActivity, viewModel.deepLinkUri)
                finish()
            }

            is State.DeepLink.VerifyAccount.LogoutRequiredToContinue -> LogoutRequiredAlert(
                context = state.updatedContext,
                message = R.string.splash_verify_account_logout_required_message,
                onDismiss = VerifyAccountLogoutRequiredAlertDismissed,
                accepted = VerifyAccountLogoutRequiredAccepted(viewModel),
                rejected = VerifyAccountLogoutRequiredRejected(viewModel),
            )

            is State.DeepLink.VerifyAccount.Error -> SplashAlert(
                title = state.updatedContext.getString(R.string.generic_dialog_error_title),
                message = state.updatedContext.getString(R.string.splash_verify_account_error_message),
                onDismiss = VerifyAccountErrorAlertDismissed,
                buttons = listOf(BtoAlertButton.Understood(onClick = VerifyAccountErrorContinue(viewModel))),
            )

            is State.DeepLink.VerifyAccount.AutoLoginError -> SplashAlert(
                title = state.updatedContext.getString(R.string.splash_verify_account_auto_login_error_title),
                message = state.updatedContext.getString(R.string.splash_verify_account_auto_login_error_message),
                onDismiss = VerifyAccountAutoLoginErrorAlertDismissed,
                buttons = listOf(BtoAlertButton.Understood(onClick = VerifyAccountAutoLoginErrorContinue(viewModel))),
            )

            is State.DeepLink.VerifyAccount.AccountAlreadyVerified -> SplashAlert(
                title = state.updatedContext.getString(R.string.splash_verify_account_already_verified_title),
                message = state.updatedContext.getString(R.string.splash_verify_account_already_verified_message),
                onDismiss = VerifyAccountAlreadyVerifiedAlertDismissed,
                buttons = listOf(BtoAlertButton.Understood(onClick = VerifyAccountAlreadyVerifiedContinue(viewModel))),
            )

            State.DeepLink.VerifyAccount.OpenLoginScreen -> LaunchedEffect(state) {
                // Passes the same preferences and screenToOpen as the other exits to login, then
                // finishes.
                myPortalNavigator.navigateToLoginFromSplash(this@SplashActivity, myPortalPreferences, screenToOpen)
                finish()
            }

            is State.DeepLink.ResetPassword.LogoutRequiredToContinue ->
                ResetPasswordLogoutRequiredContent(state, viewModel, this)()

            is State.DeepLink.ResetPassword.OpenResetPasswordScreen -> LaunchedEffect(state) {
                // The token carried by the reset password state goes to that screen along with
                // screenToOpen.
                myPortalNavigator.navigateToResetPasswordFromSplash(this@SplashActivity, myPortalPreferences, state.token, screenToOpen)
                finish()
            }

            // The tickets screen is opened without preferences or screenToOpen.
            State.DeepLink.Ticketing.OpenTicketsScreen -> LaunchedEffect(state) {
                myPortalNavigator.navigateToMyTicketsFromSplash(this@SplashActivity)
                finish()
            }

            // The regular exit once the start sequence is done. The navigator receives the
            // preferences and the screen a notification asked for.
            State.OpenNextScreen -> LaunchedEffect(state) {
                myPortalNavigator.navigateToNextScreenFromSplash(this@SplashActivity, myPortalPreferences, screenToOpen)
                finish()
            }

            // Loading, logging out, verifying and auto login only show the loader.
            else -> {}
        }
    }

    /**
     * The reset password version of the verify account alert. The title and buttons are the same;
     * only the message and the dismiss handler differ.
     */
    @Composable
    internal fun ResetPasswordLogoutRequiredAlert(context: Context, accepted: () -> Unit, rejected: () -> Unit) {
        LogoutRequiredAlert(
            context = context,
            message = R.string.splash_reset_password_logout_required_message,
            onDismiss = ResetPasswordLogoutRequiredAlertDismissed,
            accepted = accepted,
            rejected = rejected,
        )
    }

    /**
     * The shared logout prompt: the accept button runs accepted and Cancel runs rejected. The
     * title is fixed, and only the message resource varies.
     */
    @Composable
    private fun LogoutRequiredAlert(context: Context, message: Int, onDismiss: () -> Unit, accepted: () -> Unit, rejected: () -> Unit) {
        SplashAlert(
            title = context.getString(R.string.splash_logout_required_title),
            message = context.getString(message),
            onDismiss = onDismiss,
            buttons = listOf(
                BtoAlertButton.Proceed(textResId = R.string.splash_logout_required_accept_button, onClick = accepted),
                BtoAlertButton.Cancel(onClick = rejected),
            ),
        )
    }

    /**
     * Every splash dialog goes through here, so title may be null, as it is for app status
     * messages. onDismiss is handed to BtoAlert as its dismiss request handler.
     */
    @Composable
    private fun SplashAlert(title: String?, message: String?, onDismiss: () -> Unit, buttons: List<BtoAlertButton>) {
        BtoAlert(
            onDismissRequest = onDismiss,
            buttons = buttons,
            title = title,
            text = message,
        )
    }
}

/*
 * Shows an Android screen where the user sets a new password with a token carried by the launching
 * intent. The activity builds its view model from that token and the user catalog, then renders a
 * Compose UI that observes the view model's state LiveData and switches between input, loading,
 * error and success layouts. The typed password and the button-enabled flag are remembered in
 * ScreenContent and handed down to each layout as a value plus a setter, so they carry over when
 * the state changes. Tapping the button hides the keyboard and calls resetPassword, and the
 * outcome comes back as a new state. Callers build the launching intent with getCallingIntent so
 * the token extra is set.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.login.data.exception.InvalidTokenException
import com.alsavex.myportal.modules.login.data.exception.WeakPasswordException
import com.alsavex.myportal.modules.login.presentation.composables.AuthenticationScreenContent
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordRequirements
import com.alsavex.myportal.modules.login.presentation.viewmodels.ResetPasswordViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.ResetPasswordViewModelFactory
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.Utils
import org.kodein.di.instance

class ResetPasswordActivity : BaseActivity() {

    /**
     * Resolved from Kodein by tag and used only as a view model factory argument.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    internal val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * The factory runs on first access to viewModel, which happens inside setContent, so
     * retrieveToken reads the intent only after onCreate has started.
     */
    internal val viewModel: ResetPasswordViewModel by viewModels {
        ResetPasswordViewModelFactory(
            application,
            userCatalog,
            retrieveToken(),
            DefaultDispatcherProvider
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                Column {
                    NavigationBar()
                    ScreenContent(viewModel)
                }
            }
        }
    }

    @Composable
    internal fun NavigationBar() {
        val titleNav = stringResource(id = R.string.login_reset_password_title)
        // The back icon goes through onBackPressedDispatcher, so it behaves exactly like the
        // system back action, including any registered callbacks.
        BtoNavigationBar(
            title = titleNav,
            backIconOnClick = onBackPressedDispatcher::onBackPressed
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another activity counts as a
        // new visit.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    @Composable
    internal fun ScreenContent(model: ResetPasswordViewModel) {
        val state: ResetPasswordViewModel.State? by model.state.observeAsState()
        // Until the LiveData holds a value, observeAsState yields null and nothing is drawn below
        // the navigation bar.
        val screenState = state ?: return

        // Remembered after the null check, so the typed password survives recompositions caused by
        // state changes and is still shown in the loading, error and success layouts.
        val password = remember { mutableStateOf("") }
        val enableResetPassword = remember { mutableStateOf(false) }

        when (screenState) {
            ResetPasswordViewModel.State.Success -> SuccessScreen(
                password.value,
                { password.value = it },
                enableResetPassword.value,
                { enableResetPassword.value = it }
            )
            is ResetPasswordViewModel.State.ResettingPassword -> ResettingPasswordScreen(password.value)
            // Navigation runs once in an effect, so recompositions while the state stays
            // SuccessWithAutoLogin don't call navigateToMainActivity again.
            ResetPasswordViewModel.State.SuccessWithAutoLogin -> LaunchedEffect(Unit) {
                myPortalNavigator.navigateToMainActivity(this@ResetPasswordActivity)
            }
            // The success alert is drawn over a disabled, loading form that still shows the
            // entered password.
            ResetPasswordViewModel.State.SuccessWithoutAutoLogin -> AlertResetPasswordWithoutAutoLoginSuccessfulScreen(
                password.value
            )
            is ResetPasswordViewModel.State.Error -> ErrorScreen(
                screenState,
                password.value,
                { password.value = it },
                enableResetPassword.value,
                { enableResetPassword.value = it }
            )
            else -> {}
        }
    }

    /**
     * The button's enabled flag is the remembered value from ScreenContent, updated through the
     * setter passed to the password input.
     */
    @Composable
    private fun SuccessScreen(
        password: String,
        onPasswordChange: (String) -> Unit,
        enableResetPassword: Boolean,
        onEnableResetPasswordChange: (Boolean) -> Unit
    ) {
        CommonScreenContent(
            inputsContainer = { successScreenContent(password, onPasswordChange, onEnableResetPasswordChange) },
            enableResetPassword = enableResetPassword,
            onClickButton = { resetPasswordAction(password) }
        )
    }

    @Composable
    private fun ResettingPasswordScreen(password: String) {
        // Forced loading, a disabled button and a no-op click keep a second request from starting
        // while one is in flight.
        CommonScreenContent(
            loading = true,
            enableResetPassword = false,
            inputsContainer = { resettingPasswordContent(password) },
            onClickButton = {}
        )
    }

    @Composable
    private fun ErrorScreen(
        state: ResetPasswordViewModel.State.Error,
        password: String,
        onPasswordChange: (String) -> Unit,
        enableResetPassword: Boolean,
        onEnableResetPasswordChange: (Boolean) -> Unit
    ) {
        // Both values are remembered per ErrorScreen, so the alert and the weak-password marker
        // persist across recompositions even when consume returns null.
        val errorMessage = remember { mutableStateOf<Exception?>(null) }
        val useAlertWeakPassword = remember { mutableStateOf(false) }

        // A weak password is reported next to the inputs; any other error opens an alert
        state.error.consume()?.let { exception ->
            if (exception is WeakPasswordException)
                // This flag reaches errorScreenInputs as its passwordError parameter.
                useAlertWeakPassword.value = true
            else
                errorMessage.value = exception
        }

        CommonScreenContent(
            inputsContainer = {
                errorScreenInputs(
                    password,
                    onPasswordChange,
                    onEnableResetPasswordChange,
                    useAlertWeakPassword
                )
            },
            enableResetPassword = enableResetPassword,
            onClickButton = { resetPasswordAction(password) }
        )

        // The alert stays visible while errorMessage is non-null; cancel sets it back to null, and
        // remember keeps that lambda the same instance across recompositions.
        errorMessage.value?.let { exception ->
            AlertErrorMessage(
                exception,
                continueClick = { errorScreenContinue(exception, this, password) },
                cancelClick = remember { { errorMessage.value = null } }
            )
        }
    }

    /**
     * Defaults give an enabled button with no loading indicator, which is what SuccessScreen and
     * ErrorScreen rely on.
     */
    @Composable
    private fun CommonScreenContent(
        loading: Boolean = false,
        enableResetPassword: Boolean = true,
        inputsContainer: @Composable () -> Unit,
        onClickButton: () -> Unit
    ) {
        val textButton = stringResource(R.string.login_reset_password_set_password_button_title)
        AuthenticationScreenContent(
            loading = loading,
            enableButton = enableResetPassword,
            continueButtonText = textButton,
            onClickButton = onClickButton,
            inputsContainer = inputsContainer
        )
    }

    /**
     * Called from button clicks outside composition; the keyboard is hidden before the request so
     * the result layouts are not covered.
     */
    internal fun resetPasswordAction(password: String) {
        Utils.hideSoftKeyboard(this)
        viewModel.resetPassword(password)
    }

    @Composable
    private fun AlertResetPasswordWithoutAutoLoginSuccessfulScreen(password: String) {
        val title = stringResource(R.string.login_reset_password_set_password_success_title)
        val message = stringResource(R.string.login_reset_password_set_password_success_message)

        val listButtons: List<BtoAlertButton> = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = { finish() }
            )
        )

        BtoAlert(
            buttons = listButtons,
            title = title,
            text = message,
            onDismissRequest = {}
        )

        CommonScreenContent(
            loading = true,
            enableResetPassword = false,
            inputsContainer = { alertWithoutAutoLoginContent(password) },
            onClickButton = {}
        )
    }

    @Composable
    private fun AlertErrorMessage(
        error: Exception,
        continueClick: () -> Unit,
        cancelClick: () -> Unit
    ) {
        // DefaultErrorMessageFactory turns the exception into a title and message; by default,
        // Understood runs cancelClick and the retry button runs continueClick.
        val errorHandler = DefaultErrorMessageFactory()
        val contextLocal = LocalContext.current
        val parsedError = errorHandler.create(contextLocal, error)
        var title = parsedError.title
        var message = parsedError.message
        var listButtons: List<BtoAlertButton> = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = cancelClick
            ),
            BtoAlertButton.Proceed(
                textResId = R.string.generic_retry,
                onClick = continueClick
            )
        )

        // An InvalidTokenException replaces the text and both buttons; its proceed button offers
        // to send the email and still runs continueClick, which ends in errorScreenContinue.
        if (error is InvalidTokenException) {
            title = stringResource(id = R.string.login_reset_password_error_invalid_token_title)
            message = stringResource(id = R.string.login_reset_password_error_invalid_token_message)
            listButtons = listOf(
                BtoAlertButton.Cancel(
                    textResId = R.string.generic_cancel,
                    onClick = cancelClick
                ),
                BtoAlertButton.Proceed(
                    textResId = R.string.login_reset_password_send_email_button_title,
                    onClick = continueClick
                )
            )
        }

        // onDismissRequest does nothing, so tapping outside never closes the alert and only its
        // buttons act.
        BtoAlert(
            buttons = listButtons,
            title = title,
            text = message,
            onDismissRequest = {}
        )
    }

    @Composable
    private fun successScreenContent(
        password: String,
        onPasswordChange: (String) -> Unit,
        onEnableResetPasswordChange: (Boolean) -> Unit
    ) {
        // The change handler is built by SuccessScreenPasswordChange from both the password setter
        // and the enable setter.
        LoginPasswordInput(
            password = password,
            passwordErrorMessage = "",
            onPasswordChange = SuccessScreenPasswordChange(onPasswordChange, onEnableResetPasswordChange)
        )
        LoginPasswordRequirements()
    }

    /**
     * Builds a ResettingPasswordPasswordInput for the current password and invokes it at once
     * inside this composition.
     */
    @Composable
    private fun resettingPasswordContent(password: String) = ResettingPasswordPasswordInput(password).invoke()

    @Composable
    private fun errorScreenInputs(
        password: String,
        onPasswordChange: (String) -> Unit,
        onEnableResetPasswordChange: (Boolean) -> Unit,
        passwordError: MutableState<Boolean>
    ) = ErrorScreenPasswordInput(password, onPasswordChange, onEnableResetPasswordChange, passwordError).invoke()

    /**
     * Not composable, because it runs from the alert's continue click; the exception, activity and
     * password go to ErrorScreenInvalidTokenAction.
     */
    private fun errorScreenContinue(exception: Exception, activity: ResetPasswordActivity, password: String) =
        ErrorScreenInvalidTokenAction(exception, activity, password).invoke()

    /**
     * Same pattern as resettingPasswordContent, used under the success-without-auto-login alert.
     */
    @Composable
    private fun alertWithoutAutoLoginContent(password: String) = AlertResetPasswordPasswordInput(password).invoke()

    /**
     * Yields an empty string when the intent has no extras or no token key.
     */
    private fun retrieveToken(): String {
        return intent.extras?.getString(EXTRA_RESET_PASSWORD_TOKEN) ?: ""
    }

    companion object {
        /**
         * Shared by getCallingIntent and retrieveToken, so both sides read and write the same
         * extra.
         */
        private const val EXTRA_RESET_PASSWORD_TOKEN = "EXTRA_RESET_PASSWORD_TOKEN"
        private const val SCREEN_NAME = "ResetPassword"

        /**
         * A blank token is never stored: for a token of "  ", isNotBlank is false, the extra is
         * left out and retrieveToken later returns an empty string.
         */
        fun getCallingIntent(context: Context, token: String): Intent {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            if (token.isNotBlank())
                intent.putExtra(EXTRA_RESET_PASSWORD_TOKEN, token)

            return intent
        }
    }
}

/*
 * Runs the sign-up screen in Jetpack Compose: an email field, a password field, an optional
 * contact-domain selector that opens a bottom sheet, and a privacy-policy line. ScreenContent
 * observes the view model's LiveData State and draws a different screen for each subtype: disabled
 * inputs while loading, the editable form, the form with field errors and alerts, or a final alert
 * that closes the activity. The typed email and password live in ScreenContent and are passed
 * down, while the inputs report each change back up. Submitting hides the keyboard and calls
 * viewModel.signUp. Picking a catalog entry calls contactDomainUpdated. The context carried by
 * each Success or Error state is written into LocalMutableContext for the rest of the screen.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.WindowCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.login.data.exception.SignUpAccountAlreadyExistsException
import com.alsavex.myportal.modules.login.data.exception.WeakPasswordException
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.alsavex.myportal.modules.login.presentation.composables.AuthenticationScreenContent
import com.alsavex.myportal.modules.login.presentation.composables.LoginCatalogsList
import com.alsavex.myportal.modules.login.presentation.composables.LoginContactDomainSelector
import com.alsavex.myportal.modules.login.presentation.composables.LoginEmailInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordRequirements
import com.alsavex.myportal.modules.login.presentation.decorators.CountrySelectorDecorator
import com.alsavex.myportal.modules.login.presentation.dialogs.LoginErrorMessageFactory
import com.alsavex.myportal.modules.login.presentation.viewmodels.SignUpViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.SignUpViewModel.State
import com.alsavex.myportal.modules.login.presentation.viewmodels.SignUpViewModelFactory
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.exception.TimeoutException
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.Utils
import org.kodein.di.instance
import kotlinx.coroutines.launch

/**
 * The composables are member functions, so they can reach the view model, the injected
 * configurations, the navigator and finish() directly.
 */
class SignUpActivity : BaseActivity() {
    /**
     * Resolved lazily through Kodein by tag, so each tag must match a binding registered elsewhere
     * in the DI graph.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * Shared by the view model factory, the bottom-sheet catalog list and the privacy-link lookup
     * in BottomContent.
     */
    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")

    // Holds the context the view model states report, provided to the whole screen
    internal val LocalMutableContext = staticCompositionLocalOf<MutableState<Context>> {
        // Reading the local with no provider above it throws this error, so every reader must sit
        // under the CompositionLocalProvider in onCreate. ScreenContent reads it in its Error and
        // Success branches.
        error("LocalMutableContext not provided")
    }

    /**
     * Built by the factory on first access and kept in the activity's ViewModelStore, so the same
     * instance survives configuration changes.
     */
    internal val viewModel: SignUpViewModel by viewModels {
        SignUpViewModelFactory(
            application,
            userCatalog,
            catalogConfigurations,
            DefaultDispatcherProvider
        )
    }

    /**
     * One instance turns a contact domain into country display text, both for the selector label
     * and for the bottom-sheet list.
     */
    private val countrySelectorDecorator = CountrySelectorDecorator()

    companion object {
        // Sent to analytics from onResume.
        private const val SCREEN_NAME = "SignUp"
        // Builds a plain intent with no extras, so the screen always starts from the view model's
        // own initial state.
        fun getCallingIntent(context: Context) =
            Intent(context, SignUpActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars. It is set before setContent, so the first
        // layout is already edge-to-edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        setContent {
            val context = LocalContext.current
            // Starts as the activity context. The Error and Success branches overwrite it with the
            // state's context, and because the holder is a snapshot state, readers of its value
            // recompose.
            val currentContext =  remember { mutableStateOf(context) }

            // The screen reads LocalContext from this holder (the state's localized context) and
            // runs inside BentoTheme.
            CompositionLocalProvider(LocalMutableContext provides currentContext) {
                SignUpLocalProviders(this@SignUpActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to the foreground as well as the first start, so one visit can be
        // counted several times.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    //region Navigation Bar

    @Composable
    internal fun NavigationBar() {
        val title = stringResource(R.string.login_sign_up_title)
        // The back icon goes through the dispatcher, the same path as system back: enabled
        // callbacks run first, otherwise the activity's default back handling applies.
        val onBackPressedDispatcher = this@SignUpActivity.onBackPressedDispatcher
        BtoNavigationBar(
            title = title,
            backIconOnClick = {
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    //endregion

    //region Screen Content
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun ScreenContent(viewModel: SignUpViewModel) {
        // observeAsState yields null until the LiveData delivers its first value, and the next
        // line then draws nothing.
        val currentState =  viewModel.state.observeAsState().value

        if(currentState == null) return

        // rememberSaveable keeps the sheet-open flag across activity recreation. The plain
        // remember fields below start empty again after recreation.
        var bottomSheetShown by rememberSaveable { mutableStateOf(false) }
        // With partial expansion skipped, the sheet is either fully expanded or hidden.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var email by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        // Holds the contact domain as first and its country display text as second. The list gets
        // first as its selected key, and the selector shows second.
        var selectedContactDomain by remember { mutableStateOf(Pair("", "")) }
        var contactDomainsMap by remember { mutableStateOf(mapOf<String, String>()) }
        // Starts false, so the button stays disabled until both fields are non-blank.
        var enableLoginButton by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()

        // hide() animates inside a coroutine. The flag is cleared only after the animation ends
        // with the sheet not visible, so BtoBottomSheet stays composed while it slides out.
        val hideBottomSheet: () -> Unit = {
            coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                if (!bottomSheetState.isVisible) {
                    bottomSheetShown = false
                }
            }
        }
        val openBottomSheet: () -> Unit = {
            bottomSheetShown = true
        }

        // SingUpSuccess shows only the alert, without the form behind it. Any other State subtype
        // falls to else and draws nothing.
        when (currentState) {
            is State.SingUpSuccess -> OnSignUpSuccessfulAlert(email)

            is State.SignUpLoading -> SignUpLoadingScreen(
                email = email,
                password = password,
                showContactDomainsSelector = showContactDomainsSelector(contactDomainsMap),
                selectedContactDomain  = selectedContactDomain.second,
                selectedPublicationCode = currentState.selectedPublicationCode
            )

            is State.Error -> {
                // Writes during composition. The state's context reaches every screen reader
                // through the holder.
                LocalMutableContext.current.value = currentState.context
                // Recomputed on each composition of this branch. The default structural equality
                // policy skips invalidation when the new Pair equals the old one, so this does not
                // loop.
                selectedContactDomain = updateContactDomainValues(currentState.selectedContactDomain)
                // The selector is shown only when this map has two or more entries.
                contactDomainsMap = currentState.contactDomainsMap
                ErrorScreen(
                    currentState = currentState,
                    enableLoginButton = enableLoginButton,
                    email = email,
                    showContactDomainsSelector = showContactDomainsSelector(contactDomainsMap),
                    password = password,
                    onEmailTextChanged = { email = it },
                    onPasswordTextChanged = { password = it },
                    onLoginButtonEnabledChanged = { enableLoginButton = it },
                    openBottomSheet = openBottomSheet,
                    selectedContactDomain  = selectedContactDomain.second,
                    selectedPublicationCode = currentState.selectedPublicationCode
                )
            }

            is State.Success -> {
                // Same bookkeeping as the Error branch, but SuccessScreen takes no state, so no
                // field errors or alerts appear.
                LocalMutableContext.current.value = currentState.context
                selectedContactDomain = updateContactDomainValues(currentState.selectedContactDomain)
                contactDomainsMap = currentState.contactDomainsMap
                SuccessScreen(
                    enableLoginButton = enableLoginButton,
                    email = email,
                    showContactDomainsSelector = showContactDomainsSelector(contactDomainsMap),
                    password = password,
                    onEmailTextChanged = { email = it },
                    onPasswordTextChanged = { password = it },
                    onLoginButtonEnabledChanged = { enableLoginButton = it },
                    openBottomSheet = openBottomSheet,
                    selectedContactDomain  = selectedContactDomain.second,
                    selectedPublicationCode = currentState.selectedPublicationCode
                )
            }

            else -> {}
        }

        // Choosing an entry reports the domain and publication code to the view model, with this
        // activity as context, and then closes the sheet.
        if (bottomSheetShown) {
            BtoBottomSheet(
                onDismissRequest = hideBottomSheet,
                state = bottomSheetState,
            ) {
                LoginCatalogsList(
                    context = LocalContext.current,
                    catalogConfigurations = catalogConfigurations,
                    contactDomainsMap = contactDomainsMap,
                    countrySelectorDecorator = countrySelectorDecorator,
                    selectedContactDomain = selectedContactDomain.first
                ) { contactDomain, publicationCode ->
                    viewModel.contactDomainUpdated(this@SignUpActivity, contactDomain, publicationCode)
                    // Called after the view model call, so the sheet animates out and the flag
                    // falls back once it is hidden.
                    hideBottomSheet()
                }
            }
        }
    }

    /**
     * A map with one entry, or an empty map, gives false and hides the selector. Two entries give
     * true.
     */
    private fun showContactDomainsSelector(contactDomainsMap: Map<String, String>) =
        contactDomainsMap.size > 1


    @Composable
    private fun updateContactDomainValues(contactDomain: String): Pair<String, String> {
        val context = LocalContext.current
        val countryDisplay =
            countrySelectorDecorator.getDisplayCountryFromContactDomain(context, contactDomain)
        return Pair(contactDomain, countryDisplay)
    }

    @Composable
    private fun SignUpLoadingScreen(
        email: String,
        showContactDomainsSelector: Boolean,
        password: String,
        selectedContactDomain: String,
        selectedPublicationCode: String?
    ) {
        // Inputs and button are disabled and every callback is a no-op, so typing or tapping does
        // nothing while the request runs. The typed values stay visible.
        CommonContentScreen(
            loading = true,
            selectedPublicationCode = selectedPublicationCode,
            enableLoginButton = false,
            inputsContainer = {
                InputsContainer(
                    inputsEnabled = false,
                    email = email,
                    emailErrorChange = {},
                    emailChange = {},
                    password = password,
                    passwordErrorChange = {},
                    passwordChange = {},
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableLoginButtonChange = {},
                    openBottomSheet = {},
                )
            },
            onClick = {}
        )
    }

    @Composable
    private fun SuccessScreen(
        enableLoginButton: Boolean,
        email: String,
        showContactDomainsSelector: Boolean,
        password: String,
        onEmailTextChanged: (String) -> Unit,
        onPasswordTextChanged: (String) -> Unit,
        onLoginButtonEnabledChanged: (Boolean) -> Unit,
        openBottomSheet: () -> Unit,
        selectedContactDomain: String,
        selectedPublicationCode: String?
    ) {
        // The error flags keep their false defaults and their setters are ignored, so no field
        // error can show here. The button submits the current email and password.
        CommonContentScreen(
            enableLoginButton = enableLoginButton,
            selectedPublicationCode = selectedPublicationCode,
            inputsContainer = {
                InputsContainer(
                    email = email,
                    emailErrorChange = { },
                    emailChange = { onEmailTextChanged(it) },
                    password = password,
                    passwordErrorChange = { },
                    passwordChange = { onPasswordTextChanged(it) },
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableLoginButtonChange = { onLoginButtonEnabledChanged(it) },
                    openBottomSheet = openBottomSheet
                )
            },
            onClick = { signUpAction(email, password) }
        )
    }

    @Composable
    private fun ErrorScreen(
        currentState: State.Error,
        enableLoginButton: Boolean,
        email: String,
        showContactDomainsSelector: Boolean,
        password: String,
        onEmailTextChanged: (String) -> Unit,
        onPasswordTextChanged: (String) -> Unit,
        onLoginButtonEnabledChanged: (Boolean) -> Unit,
        openBottomSheet: () -> Unit,
        selectedContactDomain: String,
        selectedPublicationCode: String?
    ) {

        // Remembered inside ErrorScreen, so these reset once the state leaves Error and this
        // composable leaves the composition.
        var exception by remember { mutableStateOf<Exception?>(null) }
        var emailError by remember { mutableStateOf(false) }
        var passwordError by remember { mutableStateOf(false) }

        // consume() is read on every recomposition of this screen. Any non-null result that is
        // neither an email nor a weak-password exception goes to the else branch and replaces the
        // held exception; null leaves it as it is. So the alert stays up until a button clears
        // it.
        when (val error = currentState.exception.consume()) {
            is EmailInvalidException -> {
                // Marks the email field. InputsContainer clears the mark as soon as the user edits
                // the email.
                emailError = true
            }

            is WeakPasswordException -> {
                // Marks the password field, which then shows the weak-password message from
                // LoginInputs. Editing the password clears it.
                passwordError = true
            }

            else -> {
                if (error != null) exception = error
            }
        }

        // Retry clears the held exception before resubmitting, so the alert closes. Dismiss only
        // clears it.
        exception?.let { e ->
            AlertErrorMessage(
                exception = e,
                onRetry = {
                    exception = null
                    signUpAction(email, password)
                },
                onDismiss = {
                    exception = null
                }
            )
        }

        // Unlike SuccessScreen, this passes the error flags and their setters, so the fields can
        // show and clear errors.
        CommonContentScreen(
            enableLoginButton = enableLoginButton,
            selectedPublicationCode = selectedPublicationCode,
            inputsContainer = {
                InputsContainer(
                    email = email,
                    emailError = emailError,
                    emailErrorChange = { emailError = it },
                    emailChange = { onEmailTextChanged(it) },
                    password = password,
                    passwordError = passwordError,
                    passwordErrorChange = { passwordError = it },
                    passwordChange = { onPasswordTextChanged(it) },
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableLoginButtonChange = { onLoginButtonEnabledChanged(it) },
                    openBottomSheet = openBottomSheet,
                )

            },
            onClick = { signUpAction(email, password) }
        )
    }

    @Composable
    private fun OnSignUpSuccessfulAlert(email: String) {
        // The body shows the email that was submitted. The only button finishes the activity, and
        // the empty onDismissRequest means outside taps and back do not close the alert.
        val title = stringResource(R.string.login_sign_up_dialog_sign_up_success_check_inbox_title)

        val buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = { finish() }
            )
        )

        BtoAlert(
            onDismissRequest = { },
            buttons = buttons,
            title = title,
            text = {
                Text(text = email)
            }
        )
    }

    /**
     * Shared by the loading, success and error screens. Loading defaults to false, so only
     * SignUpLoadingScreen shows the busy state.
     */
    @Composable
    private fun CommonContentScreen(
        loading: Boolean = false,
        enableLoginButton: Boolean,
        selectedPublicationCode: String?,
        inputsContainer: @Composable () -> Unit,
        onClick: () -> Unit
    ) {
        val buttonTitle = stringResource(R.string.login_sign_up_sign_up_button_title)
        // Wrapped in a lambda so BottomContent is composed inside the layout of
        // AuthenticationScreenContent.
        val bottomContent: @Composable () -> Unit = { BottomContent(selectedPublicationCode) }
        AuthenticationScreenContent(
            loading = loading,
            enableButton = enableLoginButton,
            continueButtonText = buttonTitle,
            onClickButton = onClick,
            inputsContainer = inputsContainer,
            bottomContent = bottomContent
        )
    }

    @Composable
    private fun InputsContainer(
        inputsEnabled: Boolean = true,
        email: String,
        emailError: Boolean = false,
        emailErrorChange: (Boolean) -> Unit,
        emailChange: (String) -> Unit,
        password: String,
        passwordChange: (String) -> Unit,
        passwordError: Boolean = false,
        passwordErrorChange: (Boolean) -> Unit,
        selectedContactDomain: String,
        showContactDomainsSelector: Boolean,
        enableLoginButtonChange: (Boolean) -> Unit,
        openBottomSheet: () -> Unit
    ) {
        // Each edit forwards the text, clears that field's error and recomputes the button from
        // the new value plus the other field's current value. With email "a" and password "",
        // typing "p" gives areInputsValid("a", "p") = true, which enables the button.
        LoginInputs(
            inputsEnabled = inputsEnabled,
            email = email,
            emailError = emailError,
            onEmailChange = {
                emailChange(it)
                emailErrorChange(false)
                enableLoginButtonChange(areInputsValid(it, password))
            },
            password = password,
            passwordError = passwordError,
            onPasswordChange = {
                passwordChange(it)
                passwordErrorChange(false)
                enableLoginButtonChange(areInputsValid(email, it))
            }
        )

        // The requirements text is always shown. The selector hides the keyboard before the sheet
        // opens.
        LoginPasswordRequirements()
        if (showContactDomainsSelector) {
            LoginContactDomainSelector(
                selectedContactDomain,
                inputsEnabled,
                openBottomSheet = {
                    Utils.hideSoftKeyboard(this@SignUpActivity)
                    openBottomSheet()
                })
        }
    }


    @Composable
    private fun LoginInputs(
        email: String,
        emailError: Boolean,
        inputsEnabled: Boolean,
        onEmailChange: (String) -> Unit,
        password: String,
        passwordError: Boolean,
        onPasswordChange: (String) -> Unit
    ) {
        LoginEmailInput(
            emailError = emailError,
            email = email,
            enabled = inputsEnabled,
            onEmailChange = { onEmailChange(it) }
        )

        // Used as the password field's error text whenever passwordError is true. ErrorScreen sets
        // that flag only for WeakPasswordException.
        val passwordErrorMessage =
            stringResource(R.string.login_reset_password_error_weak_password_message)

        LoginPasswordInput(
            passwordError = passwordError,
            password = password,
            enabled = inputsEnabled,
            passwordErrorMessage = passwordErrorMessage,
            onPasswordChange = { onPasswordChange(it) }
        )
    }
    //endregion
    //region Inputs Validation
    private fun areInputsValid(email: String, password: String) =
        email.isNotBlank() && password.isNotBlank()

    @Composable
    private fun BottomContent(selectedPublicationCode: String?) {
        // The privacy link comes from the selected publication code. A null code leaves the
        // anchor's href empty.
        val privacyPolicyLink = selectedPublicationCode?.let { catalogConfigurations.getPrivacyLink(it) } ?: ""
        val linkedText = "<a href=\"$privacyPolicyLink\">${stringResource(R.string.login_sign_up_privacy)}</a>"
        // The anchor is inserted as the format argument of the acceptance sentence. The click
        // handler below gets the link and opens its url in the in-app browser through the
        // navigator.
        val signUpText = stringResource(R.string.login_sign_up_accept_privacy, linkedText)

        // Medium spacing above the divider and large spacing below it separate the privacy text
        // from the form.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

        BtoDivider(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))

        BtoEnrichedText(
            text = signUpText,
            style = BentoTheme.materialFontStyle.body,
            modifier = Modifier.fillMaxWidth(),
            color = BentoTheme.materialColor.text,
            textAlign = TextAlign.Start,
            onHtmlLinkClicked = { link ->
                myPortalNavigator.navigateToInAppBrowser(this@SignUpActivity, link.url)
            }
        )
    }

    //region Dialogs
    @Composable
    private fun AlertErrorMessage(
        exception: Exception,
        onRetry: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // The factory supplies the default title and message. The default buttons dismiss, or
        // resubmit through onRetry. The two checks below replace all three for specific exception
        // types.
        val content = LoginErrorMessageFactory().create(LocalContext.current, exception)
        var title = content.title
        var message = content.message

        var buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = {
                    onDismiss()
                }
            ),
            BtoAlertButton.Proceed(
                textResId = R.string.generic_retry
            ) {
                onRetry()
            }
        )

        // For an existing account the buttons become Cancel and a login-titled button. That second
        // button closes the sign up, back to the screen that opened it and offers the login, as
        // the success alert's button does.
        if(exception is SignUpAccountAlreadyExistsException) {
            buttons = listOf(
                BtoAlertButton.Cancel(
                    textResId = R.string.generic_cancel,
                    onClick = {
                        onDismiss()
                    }
                ),
                BtoAlertButton.Understood(
                    textResId = R.string.login_sign_up_login_button,
                    onClick = {
                        finish()
                    }
                )
            )
            // Fixed account-exists strings replace the factory's title and message.
            title = stringResource(R.string.login_sign_up_dialog_error_account_already_exists_title)
            message = stringResource(R.string.login_sign_up_dialog_error_account_already_exists_message)
        }

        // For a timeout, Cancel dismisses and the second button, labelled retry, resubmits, with
        // the generic server-timeout title and message.
        if(exception is TimeoutException) {
            buttons = listOf(
                BtoAlertButton.Cancel(
                    textResId = R.string.generic_cancel,
                    onClick = {
                        onDismiss()
                    }
                ),
                BtoAlertButton.Understood(
                    textResId = R.string.generic_retry,
                    onClick = {
                        onRetry()
                    }
                )
            )
            title = stringResource(R.string.generic_server_timeout_title)
            message = stringResource(R.string.generic_server_timeout_message)
        }


        // The empty onDismissRequest means the alert closes only through its buttons, which clear
        // or act on the exception held by ErrorScreen.
        BtoAlert(
            onDismissRequest = {},
            buttons = buttons,
            title = title,
            text = message
        )
    }
    //endregion

    private fun signUpAction(email: String, password: String) {
        // Hides the keyboard, then passes the raw field values to the view model. Nothing here
        // checks them beyond the button's non-blank rule.
        Utils.hideSoftKeyboard(this)
        viewModel.signUp(email, password)
    }
}

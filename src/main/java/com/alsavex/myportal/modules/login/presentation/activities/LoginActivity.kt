/*
 * Renders a Jetpack Compose login screen that follows a LoginViewModel's LiveData state, showing a
 * loading, success or error layout built on one shared authentication scaffold. Each layout has
 * email and password inputs, an optional contact-domain selector, a forgot-password button and an
 * optional sign-up section. ScreenContent holds the typed values, selected domain and button
 * enablement as Compose state and passes them down with setter lambdas. The view model handles
 * login and domain changes. Choosing an entry in the bottom-sheet catalog list calls
 * viewModel.onContactDomainSelected and then hides the sheet. A LoginSuccess state finishes the
 * activity, and forgot-password and sign-up go through the injected navigator.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.login.data.exception.LoginInvalidCredentialsException
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.alsavex.myportal.modules.login.presentation.composables.AuthenticationScreenContent
import com.alsavex.myportal.modules.login.presentation.composables.LoginCatalogsList
import com.alsavex.myportal.modules.login.presentation.composables.LoginContactDomainSelector
import com.alsavex.myportal.modules.login.presentation.composables.LoginEmailInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordInput
import com.alsavex.myportal.modules.login.presentation.configurations.LoginConfigurations
import com.alsavex.myportal.modules.login.presentation.decorators.CountrySelectorDecorator
import com.alsavex.myportal.modules.login.presentation.dialogs.LoginErrorMessageFactory
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModelFactory
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.presentation.ErrorMessage
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.Utils
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Screen that provides a login UI
 */
class LoginActivity : BaseActivity() {

    /**
     * Kodein resolves these dependencies lazily on first access, by tag, so each tag string must
     * match a binding registered in the container.
     */
    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * Lazy, so LoginConfigurations is built with this activity on first use, which is the first
     * getSignUpEnabled call during composition.
     */
    private val loginConfigurations by lazy { LoginConfigurations(this) }


    companion object {
        private const val SCREEN_NAME = "Login"
        /**
         * Explicit intent that other screens use to open the login screen.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }


    /**
     * Holds a mutable Context for the composition tree. Its default factory throws, so reading it
     * outside the CompositionLocalProvider set up in onCreate fails with IllegalStateException.
     * ScreenContent overwrites the held value with the context carried by Success and Error
     * states.
     */
    internal val LocalMutableContext = staticCompositionLocalOf<MutableState<Context>> {
        throw IllegalStateException()
    }
    /**
     * The viewModels delegate keeps one LoginViewModel per activity across configuration changes,
     * and the factory supplies the application, the two catalog dependencies and the dispatcher
     * provider.
     */
    internal val viewModel by viewModels<LoginViewModel>() {
        LoginViewModelFactory(application, userCatalog, catalogConfigurations, DefaultDispatcherProvider)
    }
    /**
     * One decorator instance serves both updateContactDomainValues and LoginCatalogsList, so the
     * selector label and the sheet list resolve country names the same way.
     */
    private val countrySelectorDecorator = CountrySelectorDecorator()
    /**
     * Invokes super's method and sets up the Compose content of the screen
     * @param savedInstanceState Bundle with saved instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val context = LocalContext.current
            // remember keeps the same MutableState across recompositions, so values written by
            // ScreenContent persist; it starts with the composition's own context.
            CompositionLocalProvider(LocalMutableContext provides remember { mutableStateOf(context) }) {
                LoginContent(this@LoginActivity)
            }
        }
    }

    /**
     * The top-bar back icon goes through the back-press dispatcher, so it behaves exactly like the
     * system back gesture.
     */
    @Composable
    internal fun NavigationBar() {
        BtoNavigationBar(
            title = stringResource(id = R.string.login_login_navigation_title),
            backIconOnClick = {
                onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the forgot-password or sign-up screens records
        // another visit.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun ScreenContent(viewModel: LoginViewModel) {
        // Draws nothing until the LiveData has delivered its first state.
        val viewState = viewModel.state.observeAsState().value ?: return
        // Only the sheet flag uses rememberSaveable and survives recreation; the input fields
        // below use remember and start empty again after a configuration change.
        var bottomSheetShown by rememberSaveable { mutableStateOf(false) }
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        var email by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var selectedContactDomain by remember { mutableStateOf(Pair("", "")) }
        var contactDomainsMap by remember { mutableStateOf(mapOf<String, String>()) }
        var showSignUpBottomContent by remember { mutableStateOf(false) }
        var enableButton by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()

        // Animates the sheet closed first, then clears the flag only if the sheet ended up not
        // visible, which removes BtoBottomSheet from composition after the hide finishes.
        val openHideBottomSheetAction: () -> Unit = {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    bottomSheetShown = false
                }
            }
        }
        val openBottomSheetAction: () -> Unit = {
            bottomSheetShown = true
        }

        when (viewState) {
            // Finishes the activity, and nothing is drawn for this state.
            LoginViewModel.State.LoginSuccess -> onLoginSuccessful()
            is LoginViewModel.State.Loading -> {
                // Keeps showing the current email, password and country, but LoadingScreen
                // disables every input.
                LoadingScreen(
                    selectedContactDomain.second,
                    showSignUpBottomContent,
                    showContactDomainsSelector(contactDomainsMap),
                    email,
                    password
                )
            }

            is LoginViewModel.State.Success -> {
                // Success and Error both write their context, domain map and selected domain into
                // local state during composition. updateContactDomainValues then derives the
                // country label and the sign-up flag from the selected domain.
                LocalMutableContext.current.value = viewState.context
                contactDomainsMap = viewState.contactDomainsMap
                updateContactDomainValues(
                    viewState.selectedContactDomain,
                    { selectedContactDomain = it },
                    { showSignUpBottomContent = it })
                // enableButton is not recomputed when the state arrives; it keeps the value from
                // the last input change.
                SuccessScreen(
                    selectedContactDomain.second, showSignUpBottomContent, enableButton, showContactDomainsSelector(contactDomainsMap), email, password,
                    { email = it }, { password = it }, { enableButton = it }, openBottomSheetAction
                )
            }

            is LoginViewModel.State.Error -> {
                LocalMutableContext.current.value = viewState.context
                contactDomainsMap = viewState.contactDomainsMap
                updateContactDomainValues(
                    viewState.selectedContactDomain,
                    { selectedContactDomain = it },
                    { showSignUpBottomContent = it })
                ErrorScreen(
                    selectedContactDomain.second, viewState, showSignUpBottomContent, enableButton, showContactDomainsSelector(contactDomainsMap), email, password,
                    { email = it }, { password = it }, { enableButton = it }, openBottomSheetAction
                )
            }
        }

        // The sheet exists in composition only while the flag is true.
        if (bottomSheetShown) {
            BtoBottomSheet(
                onDismissRequest = openHideBottomSheetAction,
                state = sheetState
            ) {
                // Passes the raw domain key (first of the pair) as the current selection. The
                // callback receives the chosen domain and its publication code.
                LoginCatalogsList(
                    LocalContext.current,
                    catalogConfigurations,
                    contactDomainsMap,
                    countrySelectorDecorator,
                    selectedContactDomain.first
                ) { contactDomain, publicationCode ->
                    viewModel.onContactDomainSelected(this@LoginActivity, contactDomain, publicationCode)
                    // Hides the sheet after every selection, so the user does not have to dismiss
                    // it.
                    openHideBottomSheetAction()
                }
            }
        }

    }

    /**
     * The selector shows only when there is a choice to make: a map of size 0 or 1 hides it, and
     * size 2 shows it.
     */
    private fun showContactDomainsSelector(contactDomainsMap: Map<String, String>) =
        contactDomainsMap.size > 1

    /**
     * Composable because it reads LocalContext. It turns a domain key into Pair(key, display
     * country) for the selector label and sets whether sign-up is offered for that domain.
     */
    @Composable
    private fun updateContactDomainValues(
        selectedContactDomain: String,
        setContactDomain: (Pair<String, String>) -> Unit,
        setIsSignUpEnabled: (Boolean) -> Unit
    ) {
        val selectedCountry =
            countrySelectorDecorator.getDisplayCountryFromContactDomain(
                LocalContext.current,
                selectedContactDomain
            )
        setContactDomain(Pair(selectedContactDomain, selectedCountry))
        setIsSignUpEnabled(getSignUpEnabled(selectedContactDomain))
    }


    /**
     * Calls the shared scaffold in loading mode: the button and inputs are disabled, and every
     * callback is a no-op, so the values stay visible but cannot be edited.
     */
    @Composable
    private fun LoadingScreen(
        selectedContactDomain: String,
        showSignUpBottomContent: Boolean,
        showContactDomainsSelector: Boolean,
        email: String,
        password: String
    ) {
        CommonScreenContent(
            loading = true,
            showSignUpBottomContent = showSignUpBottomContent,
            enableButton = false,
            inputsContainer = {
                InputsContainer(
                    inputsEnabled = false,
                    email = email,
                    emailErrorChange = { },
                    emailChange = { },
                    password = password,
                    passwordChange = { },
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableLoginButtonChange = { },
                    openBottomSheet = { }
                )
            },
            onClick = { }
        )
    }

    /**
     * Live form: edits flow back through the setter lambdas, and the button logs in with the
     * current email and password. emailErrorChange is a no-op because this state shows no email
     * error.
     */
    @Composable
    private fun SuccessScreen(
        selectedContactDomain: String,
        showSignUpBottomContent: Boolean,
        enableButton: Boolean,
        showContactDomainsSelector: Boolean,
        email: String,
        password: String,
        emailChange: (String) -> Unit,
        passwordChange: (String) -> Unit,
        enableLoginButtonChange: (Boolean) -> Unit,
        openBottomSheet: () -> Unit
    ) {
        CommonScreenContent(
            loading = false,
            showSignUpBottomContent = showSignUpBottomContent,
            enableButton = enableButton,
            inputsContainer = {
                InputsContainer(
                    email = email,
                    emailErrorChange = { },
                    emailChange = emailChange,
                    password = password,
                    passwordChange = passwordChange,
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableLoginButtonChange = enableLoginButtonChange,
                    openBottomSheet = openBottomSheet
                )
            },
            onClick = { loginAction(email, password) }
        )
    }

    /**
     * Error flags are remembered inside this composable, so they persist while the Error state
     * stays on screen and reset once it leaves composition.
     */
    @Composable
    private fun ErrorScreen(
        selectedContactDomain: String,
        e: LoginViewModel.State.Error,
        showSignUpBottomContent: Boolean, enableButton: Boolean, showContactDomainsSelector: Boolean, email: String, password: String,
        emailChange: (String) -> Unit, passwordChange: (String) -> Unit, enableLoginButtonChange: (Boolean) -> Unit, openBottomSheet: () -> Unit
    ) {
        var errorMessage: ErrorMessage? by remember { mutableStateOf(null) }
        var emailError by remember { mutableStateOf(false) }
        var credentialsError by remember { mutableStateOf(false) }
        // Reads the error through consume(), and only a non-null result changes anything, so flags
        // set earlier survive recompositions that yield null. An invalid email marks the email
        // field, invalid credentials show the boxed banner, and any other error becomes an alert
        // built by LoginErrorMessageFactory.
        e.error.consume()?.let {
            when (it) {
                is EmailInvalidException -> emailError = true
                is LoginInvalidCredentialsException -> credentialsError = true
                else -> errorMessage = LoginErrorMessageFactory().create(LocalContext.current, it)
            }
        }
        CommonScreenContent(
            loading = false,
            boxedErrorContainer = credentialsError,
            showSignUpBottomContent = showSignUpBottomContent,
            enableButton = enableButton,
            inputsContainer = {
                InputsContainer(
                    email = email,
                    emailError = emailError,
                    emailErrorChange = { emailError = it },
                    emailChange = emailChange,
                    password = password,
                    passwordChange = passwordChange,
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableLoginButtonChange = enableLoginButtonChange,
                    openBottomSheet = openBottomSheet
                )
            },
            onClick = { loginAction(email, password) }
        )
        // The alert stays up while errorMessage is non-null; its button sets it back to null,
        // which removes it.
        errorMessage?.let {
            AlertErrorMessage(it) {
                errorMessage = null
            }
        }
    }

    /**
     * Shared scaffold for all three states. The boxedErrorContainer flag becomes an optional
     * composable slot, which is null when false, so no banner space is reserved.
     */
    @Composable
    private fun CommonScreenContent(
        loading: Boolean = false,
        boxedErrorContainer: Boolean = false,
        showSignUpBottomContent: Boolean,
        enableButton: Boolean, inputsContainer: @Composable () -> Unit, onClick: () -> Unit
    ) {
        AuthenticationScreenContent(
            loading = loading,
            enableButton = enableButton,
            continueButtonText = stringResource(id = R.string.login_login_sign_in_button_title),
            onClickButton = onClick,
            boxedErrorContainer = if (boxedErrorContainer) { { BoxedErrorContainer() } } else null,
            inputsContainer = inputsContainer,
            bottomContent = {

                BottomContent(showSignUpBottomContent)
            }
        )
    }

    /**
     * Each email edit also clears the email error and recomputes button enablement from the new
     * email and the current password; password edits do the same from the other side. For example,
     * email "a@b" with password "" gives false, and typing "x" into the password gives true.
     */
    @Composable
    private fun InputsContainer(
        inputsEnabled: Boolean = true,
        email: String,
        emailError: Boolean = false,
        emailErrorChange: (Boolean) -> Unit,
        emailChange: (String) -> Unit,
        password: String,
        passwordChange: (String) -> Unit,
        selectedContactDomain: String,
        showContactDomainsSelector: Boolean,
        enableLoginButtonChange: (Boolean) -> Unit,
        openBottomSheet: () -> Unit
    ) {
        LoginInputs(
            inputsEnabled, email,
            emailError,
            {
                emailChange(it)
                emailErrorChange(false)
                enableLoginButtonChange(areInputsValid(it, password))
            },
            password,
            {
                passwordChange(it)
                enableLoginButtonChange(areInputsValid(email, it))
            }
        )
        // Hides the soft keyboard before opening the sheet so the keyboard does not cover the
        // list.
        if (showContactDomainsSelector) {
            LoginContactDomainSelector(
                selectedContactDomain = selectedContactDomain,
                enabled = inputsEnabled,
                description = stringResource(R.string.login_select_country_description)
            ) {
                Utils.hideSoftKeyboard(this)
                openBottomSheet()
            }
        }
    }

    @Composable
    private fun LoginInputs(
        inputsEnabled: Boolean,
        email: String,
        emailError: Boolean,
        onEmailChange: (String) -> Unit,
        password: String,
        onPasswordChange: (String) -> Unit
    ) {
        // The password field never shows an error, since its flag is false and its message empty;
        // only email and credentials errors are surfaced.
        LoginEmailInput(email, emailError, inputsEnabled, onEmailChange = onEmailChange)
        LoginPasswordInput(
            password,
            false,
            enabled = inputsEnabled,
            passwordErrorMessage = "",
            onPasswordChange = onPasswordChange
        )
    }

    /**
     * Asks LoginConfigurations for the domain's publication codes, passing a lambda that returns
     * its argument and one that always returns true, and takes the first code. With no code,
     * sign-up is disabled; otherwise the configuration for that code decides.
     */
    private fun getSignUpEnabled(selectedContactDomain: String): Boolean {
        val publicationCode =
            loginConfigurations.getPublicationCodesFiltered(selectedContactDomain, { it }) { true }.firstOrNull()
        return if (publicationCode != null) loginConfigurations.getSignUpEnabled(publicationCode) else false
    }

    /**
     * Checks only for non-blank text, with no format check. ("a", " ") gives false and ("a", "b")
     * gives true; a malformed email is reported back as EmailInvalidException in an Error state.
     */
    internal fun areInputsValid(email: String, password: String) =
        email.isNotBlank() && password.isNotBlank()

    /**
     * The forgot-password button always appears, right-aligned; the divider and sign-up button
     * appear only when the selected domain allows sign-up.
     */
    @Composable
    private fun BottomContent(showSignUpBottomContent: Boolean) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            BtoButton(
                onClick = {
                    forgotAction()
                },
                text = stringResource(R.string.login_login_forgot_password_button_title),
                colors = BentoTheme.componentsParams.btoButton().tertiaryGreyColors,
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (showSignUpBottomContent) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
            BtoDivider(
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                BtoButton(
                    onClick = {
                        onSignUpActionSelected()
                    },
                    text = stringResource(R.string.login_login_sign_up),
                    colors = BentoTheme.componentsParams.btoButton().secondaryColors,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * Red banner with a fixed title and message, followed by a small spacer that separates it from
     * the inputs below.
     */
    @Composable
    private fun BoxedErrorContainer() {
        BtoContainer(
            backgroundColor = BentoTheme.foundationColor.red300,
            contentPadding = 0.dp,
        )
        {
            AuthenticationBoxesErrors(
                title = "Invalid credentials",
                message = "The credential you provided these not match our records. Try again or click 'Forgot password' to reset it."
            )
        }

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))

    }

    /**
     * Single-button alert showing the error's title and text; pressing the button runs onClick,
     * which ErrorScreen uses to clear the message.
     */
    @Composable
    private fun AlertErrorMessage(
        message: ErrorMessage, onClick: () -> Unit,
    ) {
        BtoAlert(
            {},
            listOf(BtoAlertButton.Understood(textResId = R.string.generic_got_it, onClick = onClick)),
            title = message.title, text = message.message
        )
    }

    /**
     * Hides the keyboard, then starts login in the view model; the outcome comes back as a new
     * state, not as a return value.
     */
    private fun loginAction(email: String, password: String) {
        Utils.hideSoftKeyboard(this)
        viewModel.login(email, password)
    }

    /**
     * Hides the keyboard before leaving the screen so it does not stay open on the next one.
     */
    private fun forgotAction() {
        Utils.hideSoftKeyboard(this)
        onForgotPasswordSelected()
    }

    /**
     * Use the Navigator to open the forgot password screen
     */
    private fun onForgotPasswordSelected() {
        myPortalNavigator.navigateToForgotPassword(this@LoginActivity)
    }

    /**
     * Use the Navigator to open the sign up screen
     */
    private fun onSignUpActionSelected() {
        myPortalNavigator.navigateToSignUpPassword(this@LoginActivity)
    }

    /**
     * Call to finish instance
     */
    private fun onLoginSuccessful() {
        finish()
    }
}

/*
 * Runs a forgot-password screen in Jetpack Compose: the activity builds a view model, observes its
 * state LiveData and draws one of four variants (error, request sent, loading, idle) over a shared
 * authentication layout. ScreenContent holds the email text, the button's enabled flag and the
 * selected contact domain in remembered states. It passes them down with their writer lambdas. The
 * email reaches the view model through forgotPasswordAction, and domain picks reach it from the
 * bottom sheet list. A context holder in a composition local is overwritten from each Error or
 * Success state and re-provided as LocalContext, so texts resolve against the context that state
 * carries.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.core.view.WindowCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.alsavex.myportal.modules.login.presentation.composables.AuthenticationScreenContent
import com.alsavex.myportal.modules.login.presentation.composables.LoginCatalogsList
import com.alsavex.myportal.modules.login.presentation.composables.LoginContactDomainSelector
import com.alsavex.myportal.modules.login.presentation.composables.LoginEmailInput
import com.alsavex.myportal.modules.login.presentation.decorators.CountrySelectorDecorator
import com.alsavex.myportal.modules.login.presentation.dialogs.ForgotPasswordErrorMessageFactory
import com.alsavex.myportal.modules.login.presentation.viewmodels.ForgotPasswordViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.ForgotPasswordViewModelFactory
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoBottomSheet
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

class ForgotPasswordActivity : BaseActivity() {

    companion object {

        /**
         * Screen name reported to analytics in onResume.
         */
        private const val SCREEN_NAME = "ForgotPassword"

        /**
         * Explicit intent with no extras, so the screen always opens with an empty email field.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }

        // Writers of the screen's remembered states, for the screen's callback classes.
        fun setEmail(email: MutableState<String>, value: String) {
            email.value = value
        }

        fun setEmailError(emailError: MutableState<Boolean>, value: Boolean) {
            emailError.value = value
        }

        fun setEnableForgotPassword(enableForgotPassword: MutableState<Boolean>, value: Boolean) {
            enableForgotPassword.value = value
        }

        fun setShowAlert(showAlert: MutableState<Boolean>, value: Boolean) {
            showAlert.value = value
        }

        fun setBottomSheetShown(bottomSheetShown: MutableState<Boolean>, value: Boolean) {
            bottomSheetShown.value = value
        }
    }

    //region members
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * Both catalogs are resolved lazily from Kodein by tag. Both feed the view model factory, and
     * catalogConfigurations also feeds the bottom sheet list.
     */
    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    // Always provided in onCreate before use
    val LocalMutableContext = staticCompositionLocalOf<MutableState<Context>> { error("No context provided") }
    /**
     * The viewModels delegate keeps one view model across configuration changes; the factory
     * lambda runs only when that instance is first created.
     */
    val viewModel: ForgotPasswordViewModel by viewModels { ForgotPasswordViewModelFactory(application, userCatalog, catalogConfigurations, DefaultDispatcherProvider) }
    /**
     * One decorator instance is shared by updateContactDomainValues and the bottom sheet list, so
     * the selector label and the list derive country text the same way.
     */
    private val countrySelectorDecorator = CountrySelectorDecorator()
    //endregion

    //region methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val context = LocalContext.current
            // The holder starts with the activity's own context; remember keeps the same holder
            // across recompositions, so writes made later in ScreenContent persist.
            val mutableContextState = remember { mutableStateOf(context) }
            // The outer provider exposes the holder itself, so ScreenContent can write a new
            // context into it.
            CompositionLocalProvider(LocalMutableContext provides mutableContextState) {
                // LocalContext follows the holder, so texts use the context of the latest state.
                CompositionLocalProvider(LocalContext provides LocalMutableContext.current.value) {
                    BentoTheme {
                        Column {
                            NavigationBar()
                            ScreenContent(viewModel)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so each return to the screen counts as a visit, not only its
        // first creation.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun ScreenContent(model: ForgotPasswordViewModel) {
        // Until the LiveData has a value nothing is drawn, not even the bottom sheet, and none of
        // the remembered states below are created yet.
        val modelState = model.state.observeAsState().value ?: return
        // Only the sheet flag is saveable; the other states use remember, so after activity
        // recreation the email resets to empty while an open sheet stays open.
        val bottomSheetShown = rememberSaveable { mutableStateOf(false) }
        // Skipping the partial state makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val email = remember { mutableStateOf("") }
        // Pair of raw contact domain and its display text: first highlights the row in the sheet
        // list, second labels the selector.
        val selectedContactDomain = remember { mutableStateOf(Pair("", "")) }
        val contactDomainsMap = remember { mutableStateOf(emptyMap<String, String>()) }
        val enableForgotPassword = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // The hide animation runs first; only when that coroutine completes with the sheet no
        // longer visible is the flag cleared, which removes BtoBottomSheet from composition.
        // Clearing it first would drop the sheet without its closing animation.
        val hideBottomSheet: () -> Unit = {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    bottomSheetShown.value = false
                }
            }
        }
        // Keyed on the holder, so the lambda keeps one identity across recompositions and does not
        // invalidate the inputs that receive it.
        val openBottomSheet = remember(bottomSheetShown) { { bottomSheetShown.value = true } }

        when (modelState) {
            is ForgotPasswordViewModel.State.Error -> {
                // Writing the state's context into the holder during composition makes the inner
                // provider recompose with it, so LocalContext and every stringResource below
                // switch to that context.
                LocalMutableContext.current.value = modelState.context
                contactDomainsMap.value = modelState.contactDomainsMap
                // For a state domain "d", the pair becomes ("d", decorator display text for "d"),
                // computed with the current LocalContext.
                selectedContactDomain.value = updateContactDomainValues(modelState.selectedContactDomain)
                ErrorScreen(
                    modelState,
                    email.value,
                    remember<(String) -> Unit> { { email.value = it } },
                    enableForgotPassword.value,
                    remember<(Boolean) -> Unit> { { enableForgotPassword.value = it } },
                    selectedContactDomain.value.second,
                    showContactDomainsSelector(contactDomainsMap.value),
                    openBottomSheet
                )
            }
            // The request went through: an alert is shown over a disabled form that keeps the last
            // email and domain label.
            ForgotPasswordViewModel.State.ForgotPasswordSuccess ->
                ShowForgotPasswordSuccessScreen(email.value, selectedContactDomain.value.second, showContactDomainsSelector(contactDomainsMap.value))

            is ForgotPasswordViewModel.State.Loading -> LoadingScreen(email.value, selectedContactDomain.value.second, showContactDomainsSelector(contactDomainsMap.value))
            is ForgotPasswordViewModel.State.Success -> {
                LocalMutableContext.current.value = modelState.context
                contactDomainsMap.value = modelState.contactDomainsMap
                selectedContactDomain.value = updateContactDomainValues(modelState.selectedContactDomain)
                SuccessScreenContent(
                    email.value,
                    remember<(String) -> Unit> { { email.value = it } },
                    enableForgotPassword.value,
                    remember<(Boolean) -> Unit> { { enableForgotPassword.value = it } },
                    selectedContactDomain.value.second,
                    showContactDomainsSelector(contactDomainsMap.value),
                    openBottomSheet
                )
            }
            else -> {}
        }

        // Drawn after the when, so the sheet overlays whichever branch rendered.
        if (bottomSheetShown.value) {
            BtoBottomSheet(onDismissRequest = hideBottomSheet, state = sheetState) {
                LoginCatalogsList(
                    context = LocalContext.current,
                    catalogConfigurations = catalogConfigurations,
                    contactDomainsMap = contactDomainsMap.value,
                    countrySelectorDecorator = countrySelectorDecorator,
                    selectedContactDomain = selectedContactDomain.value.first
                ) { contactDomain, publicationCode ->
                    model.contactDomainUpdated(this@ForgotPasswordActivity, contactDomain, publicationCode)
                    hideBottomSheet()
                }
            }
        }
    }

    private fun showContactDomainsSelector(contactDomainsMap: Map<String, String>): Boolean {
        // The selector appears only with two or more domains: a map of one entry or an empty map
        // gives false.
        return contactDomainsMap.size > 1
    }

    @Composable
    private fun updateContactDomainValues(contactDomain: String): Pair<String, String> {
        val context = LocalContext.current
        return Pair(contactDomain, countrySelectorDecorator.getDisplayCountryFromContactDomain(context, contactDomain))
    }

    @Composable
    private fun LoadingScreen(email: String, selectedContactDomain: String, showContactDomainsSelector: Boolean) {
        // Loading form: the button is disabled and the inputs get inputsEnabled false. Every
        // callback is a no-op, so nothing typed or tapped reaches state.
        CommonScreenContent(
            loading = true,
            enableForgotPassword = false,
            inputsContainer = {
                InputsContainer(
                    email,
                    false,
                    emailErrorChange = {},
                    emailChange = {},
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableForgotPasswordChange = {},
                    openBottomSheet = {}
                )
            },
            onClickButton = {}
        )
    }

    @Composable
    private fun ErrorScreen(
        e: ForgotPasswordViewModel.State.Error,
        email: String,
        emailChange: (String) -> Unit,
        enableForgotPassword: Boolean,
        enableForgotPasswordChange: (Boolean) -> Unit,
        selectedContactDomain: String,
        showContactDomainsSelector: Boolean,
        openBottomSheet: () -> Unit,
    ) {
        // These states live only while ErrorScreen is composed; when the state leaves Error they
        // are dropped, so the email error mark and the alert reset.
        val errorMessage = remember { mutableStateOf<ErrorMessage?>(null) }
        val errorAlertShown = remember { mutableStateOf(false) }
        val emailError = remember { mutableStateOf(false) }
        // When consume() yields an exception, an EmailInvalidException only marks the email field.
        // Any other exception becomes an alert text built by ForgotPasswordErrorMessageFactory
        // with the current context.
        e.exception.consume()?.let {
            if (it is EmailInvalidException) {
                emailError.value = true
            } else {
                errorMessage.value = ForgotPasswordErrorMessageFactory().create(LocalContext.current, it)
                errorAlertShown.value = true
            }
        }
        CommonScreenContent(
            enableForgotPassword = enableForgotPassword,
            inputsContainer = {
                InputsContainer(
                    email = email,
                    emailError = emailError.value,
                    emailErrorChange = remember<(Boolean) -> Unit> { { emailError.value = it } },
                    emailChange = emailChange,
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableForgotPasswordChange = enableForgotPasswordChange,
                    openBottomSheet = openBottomSheet
                )
            },
            onClickButton = { forgotPasswordAction(email) }
        )
        if (errorAlertShown.value) {
            // The non-null assertion relies on errorMessage being set together with
            // errorAlertShown in the branch above; dismissing only clears the flag.
            AlertErrorMessage(errorMessage.value!!, remember { { errorAlertShown.value = false } })
        }
    }

    @Composable
    private fun SuccessScreenContent(
        email: String,
        emailChange: (String) -> Unit,
        enableForgotPassword: Boolean,
        enableForgotPasswordChange: (Boolean) -> Unit,
        selectedContactDomain: String,
        showContactDomainsSelector: Boolean,
        openBottomSheet: () -> Unit,
    ) {
        // Idle form: emailError keeps its default false and emailErrorChange is a no-op, since no
        // error can be shown in this state.
        CommonScreenContent(
            enableForgotPassword = enableForgotPassword,
            inputsContainer = {
                InputsContainer(email,
                    emailErrorChange = {},
                    emailChange = emailChange,
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableForgotPasswordChange = enableForgotPasswordChange,
                    openBottomSheet = openBottomSheet
                )
            },
            onClickButton = { forgotPasswordAction(email) }
        )
    }

    @Composable
    private fun ShowForgotPasswordSuccessScreen(email: String, selectedContactDomain: String, showContactDomainsSelector: Boolean) {
        // The only button finishes the activity, and the alert ignores dismiss requests, so
        // tapping it is the only way out.
        val buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = {
                    finish()
                }
            )
        )

        BtoAlert(
            onDismissRequest = {},
            text = stringResource(R.string.login_forgot_password_success_message),
            buttons = buttons
        )

        // Behind the alert the form stays in loading mode with inputs disabled, the same as
        // LoadingScreen, so the email cannot be changed or resent.
        CommonScreenContent(
            loading = true,
            enableForgotPassword = false,
            inputsContainer = {
                InputsContainer(
                    email,
                    false,
                    emailErrorChange = {},
                    emailChange = {},
                    selectedContactDomain = selectedContactDomain,
                    showContactDomainsSelector = showContactDomainsSelector,
                    enableForgotPasswordChange = {},
                    openBottomSheet = {}
                )
            },
            onClickButton = {}
        )
    }

    @Composable
    private fun CommonScreenContent(
        loading: Boolean = false,
        enableForgotPassword: Boolean,
        inputsContainer: @Composable () -> Unit,
        onClickButton: () -> Unit
    ) {
        AuthenticationScreenContent(
            subtitle = stringResource(id = R.string.login_forgot_password_subtitle),
            loading = loading,
            enableButton = enableForgotPassword,
            continueButtonText = stringResource(id = R.string.login_forgot_password_button_title),
            onClickButton = onClickButton,
            inputsContainer = inputsContainer
        )
    }

    @Composable
    private fun InputsContainer(
        email: String,
        inputsEnabled: Boolean = true,
        emailError: Boolean = false,
        emailErrorChange: (Boolean) -> Unit,
        emailChange: (String) -> Unit,
        selectedContactDomain: String,
        showContactDomainsSelector: Boolean,
        enableForgotPasswordChange: (Boolean) -> Unit,
        openBottomSheet: () -> Unit
    ) {
        LoginEmailInput(
            email,
            emailError,
            inputsEnabled,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onEmailChange = remember(emailChange, emailErrorChange, enableForgotPasswordChange) {
                { value: String ->
                    emailChange(value)
                    // Any edit clears the mark left by an earlier EmailInvalidException.
                    emailErrorChange(false)
                    // The button is enabled only for non-blank text: "   " gives false, "a@b"
                    // gives true. A malformed address comes back as an EmailInvalidException in
                    // the Error state.
                    enableForgotPasswordChange(value.isNotBlank())
                }
            }
        )
        if (showContactDomainsSelector) {
            LoginContactDomainSelector(
                selectedContactDomain,
                inputsEnabled,
                openBottomSheet = {
                    Utils.hideSoftKeyboard(this@ForgotPasswordActivity)
                    openBottomSheet()
                }
            )
        }
    }

    @Composable
    internal fun NavigationBar() {
        BtoNavigationBar(
            title = stringResource(R.string.login_forgot_password_navigation_title),
            backIconOnClick = onBackPressedDispatcher::onBackPressed,
        )
    }

    private fun forgotPasswordAction(email: String) {
        // Closes the keyboard, then starts the request; its outcome returns as a new view model
        // state observed in ScreenContent.
        Utils.hideSoftKeyboard(this)
        viewModel.forgotPassword(email)
    }

    @Composable
    private fun AlertErrorMessage(message: ErrorMessage, onClick: () -> Unit) {
        val buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = onClick
            )
        )

        BtoAlert(
            onDismissRequest = {},
            title = message.title,
            text = message.message,
            buttons = buttons
        )
    }
    //endregion
}

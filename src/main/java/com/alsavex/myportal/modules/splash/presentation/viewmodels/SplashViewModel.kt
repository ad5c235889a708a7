/*
 * Drives the splash screen through a state machine. load() runs the splash use case once, when the
 * ViewModel is built, and feeds the result in as a Loaded action. Each later step comes from a
 * chain: continueToAppStatus, then continueToAppConfigurations, then continueToDeepLink, falling
 * back to OpenNextScreen when every step returns null. SplashData carries the loaded results and
 * the incoming deep link through every state, so any dialog can resume the chain where it stopped.
 * The UI observes state and answers dialogs through the public continue, accept and reject
 * methods, which only send actions. Coroutine work such as logout, account verification and
 * auto-login reports back by sending further actions.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.domain.DeepLinkFactory
import com.alsavex.myportal.modules.login.domain.entities.ResetPasswordLink
import com.alsavex.myportal.modules.login.domain.entities.VerifyAccountLink
import com.alsavex.myportal.modules.login.domain.usecases.AutoLoginUseCase
import com.alsavex.myportal.modules.login.domain.usecases.VerifyAccountUseCase
import com.alsavex.myportal.modules.splash.data.datasource.firebase.entities.AppStatus
import com.alsavex.myportal.modules.splash.domain.usecases.SplashUseCase
import com.alsavex.myportal.modules.splash.domain.usecases.SplashUseCase.UpdateConfigurationsResult
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketsLink
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.log.SundioLog
import com.welriria.core.utils.ContextUtils
import kotlinx.coroutines.launch

/**
 * deepLinkUri is the link the screen was opened with, or null. It is read into SplashData only
 * when the Loaded action arrives, and every later deep link decision works from that copy.
 */
class SplashViewModel(
    private val application: Application,
    private val currentAppVersionName: String,
    internal val deepLinkUri: Uri?,
    private val deepLinkFactory: DeepLinkFactory,
    private val userCatalog: UserCatalog,
    private val myPortalPreferences: MyPortalPreferences,
    private val splashUseCase: SplashUseCase,
    internal val verifyAccountUseCase: VerifyAccountUseCase,
    private val autoLoginUseCase: AutoLoginUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {


    /**
     * States are grouped by phase. Leaf states registered with an empty block, such as
     * OpenNextScreen, CloseApp, RestartApp and the Open…Screen states, have no outgoing
     * transitions here, so the UI acts on them. States that carry updatedContext hand the UI a
     * Context localized to the current locale.
     */
    sealed class State {
        sealed class ForceLogout : State() {
            /**
             * The Loaded handler copies evaluateDeepLink into SplashData. The initial state sets
             * it to true, so deep links are considered on the first pass.
             */
            data class Loading(val evaluateDeepLink: Boolean) : ForceLogout()
            data class LoginAgainRequired(
                val splashData: SplashData,
                val updatedContext: Context,
            ) : ForceLogout()
        }

        sealed class AppStatus : State() {
            data class OpenGooglePlayAndClose(val updatedContext: Context) : AppStatus()
            data object CloseApp : AppStatus()
            data class Message(
                val splashData: SplashData,
                val updatedContext: Context,
            ) : AppStatus()
        }

        sealed class AppConfigurations : State() {
            data object RestartApp : AppConfigurations()
            data class Error(
                val splashData: SplashData,
                val updatedContext: Context,
            ) : AppConfigurations()
        }

        sealed class DeepLink : State() {
            sealed class VerifyAccount : DeepLink() {
                data class LoggingOutUser(val splashData: SplashData) : VerifyAccount()
                data class VerifyingAccount(val splashData: SplashData) : VerifyAccount()
                data class AutoLogin(val splashData: SplashData) : VerifyAccount()
                data class LogoutRequiredToContinue(
                    val splashData: SplashData,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data class Error(
                    val splashData: SplashData,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data class AutoLoginError(
                    val splashData: SplashData,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data class AccountAlreadyVerified(
                    val splashData: SplashData,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data object OpenLoginScreen : VerifyAccount()
            }

            sealed class ResetPassword : DeepLink() {
                data class LoggingOutUser(val splashData: SplashData) : ResetPassword()
                data class LogoutRequiredToContinue(
                    val splashData: SplashData,
                    val updatedContext: Context,
                ) : ResetPassword()

                data class OpenResetPasswordScreen(
                    val splashData: SplashData,
                    val token: String,
                ) : ResetPassword()
            }

            sealed class Ticketing : DeepLink() {
                data object OpenTicketsScreen : Ticketing()
            }
        }

        data object OpenNextScreen : State()
    }

    /**
     * Actions are the inputs the machine reacts to. Each one is handled only in the states that
     * declare it in the builder below.
     */
    sealed class Action {
        sealed class ForceLogout : Action() {
            /**
             * Inside Action, the simple name AppStatus resolves to the nested Action.AppStatus, so
             * the imported AppStatus entity has to be named in full here.
             */
            data class Loaded(
                val userHasBeenLoggedOut: Boolean,
                val appStatusMessage: com.alsavex.myportal.modules.splash.data.datasource.firebase.entities.AppStatus,
                val updateConfigurations: UpdateConfigurationsResult,
                val updatedContext: Context,
            ) : ForceLogout()

            data object LoginAgainRequiredContinue : ForceLogout()
        }

        sealed class AppStatus : Action() {
            data class MessageContinue(val updatedContext: Context) : AppStatus()
        }

        sealed class AppConfigurations : Action() {
            data object ErrorContinue : AppConfigurations()
        }

        sealed class DeepLink : Action() {
            sealed class VerifyAccount : DeepLink() {
                data object UserLoggedOut : VerifyAccount()
                data class AccountVerified(
                    val autoLoginToken: String,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data object AutoLoginSuccess : VerifyAccount()
                data class AutoLoginError(
                    val exception: Exception,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data object AutoLoginErrorContinue : VerifyAccount()
                data class AccountVerifiedError(
                    val exception: Exception?,
                    val updatedContext: Context,
                ) : VerifyAccount()

                data object ErrorContinue : VerifyAccount()
                data object LogoutRequiredToContinueAccepted : VerifyAccount()
                data object LogoutRequiredToContinueRejected : VerifyAccount()
                data object AccountAlreadyVerifiedContinue : VerifyAccount()
            }

            sealed class ResetPassword : DeepLink() {
                data object UserLoggedOut : ResetPassword()
                data object LogoutRequiredToContinueAccepted : ResetPassword()
                data object LogoutRequiredToContinueRejected : ResetPassword()
            }
        }
    }

    /**
     * Exposes the machine's LiveData, so the screen observes each state the machine enters.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * Declared before init, so it is already built when load() runs. Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            initialState(State.ForceLogout.Loading(true))

            state<State.OpenNextScreen> {}

            state<State.ForceLogout.Loading> {
                // Inside this handler, evaluateDeepLink is the property of the current Loading
                // state. The first pass therefore decides whether deep links are considered at
                // all.
                on<Action.ForceLogout.Loaded> { action ->
                    val splashData = SplashData(
                        action.userHasBeenLoggedOut,
                        action.appStatusMessage,
                        action.updateConfigurations,
                        evaluateDeepLink,
                        deepLinkUri,
                    )

                    // A forced logout is reported first. The remaining checks run only after the
                    // user acknowledges it, using the same SplashData.
                    if (splashData.userHasBeenLoggedOut) {
                        transitionTo(State.ForceLogout.LoginAgainRequired(splashData, action.updatedContext))
                    } else {
                        // Each continueTo step returns null when it has nothing to show, so the
                        // first non-null state wins. Example: with no app status message, a
                        // configuration result other than RESTART or BLOCK, and a tickets link
                        // while logged in, the result is OpenTicketsScreen; with no deep link the
                        // chain ends at OpenNextScreen. fromLogout is false because no logout has
                        // happened in this pass.
                        transitionTo(
                            continueToAppStatus(splashData)
                                ?: continueToAppConfigurations(splashData)
                                ?: continueToDeepLink(splashData, false)
                                ?: State.OpenNextScreen,
                        )
                    }
                }
            }
            state<State.ForceLogout.LoginAgainRequired> {
                on<Action.ForceLogout.LoginAgainRequiredContinue> {
                    // Runs the same chain as after loading, so acknowledging the forced logout
                    // still honours the app status, configuration and deep link steps.
                    transitionTo(
                        continueToAppStatus(splashData)
                            ?: continueToAppConfigurations(splashData)
                            ?: continueToDeepLink(splashData, false)
                            ?: State.OpenNextScreen,
                    )
                }
            }

            state<State.AppStatus.OpenGooglePlayAndClose> {}
            state<State.AppStatus.CloseApp> {}
            // A forced update opens the store, a blocked app closes; otherwise the chain resumes
            // one step later so the same message is not shown again.
            state<State.AppStatus.Message>(SplashStateMessage(this@SplashViewModel))

            state<State.AppConfigurations.Error> {
                on<Action.AppConfigurations.ErrorContinue> {
                    // Resumes after the configuration step, so the app status and configuration
                    // checks are not repeated.
                    transitionTo(continueToDeepLink(splashData, false) ?: State.OpenNextScreen)
                }
            }
            state<State.AppConfigurations.RestartApp> {}

            state<State.DeepLink.Ticketing.OpenTicketsScreen> {}

            state<State.DeepLink.ResetPassword.LoggingOutUser> {
                on<Action.DeepLink.ResetPassword.UserLoggedOut> {
                    // fromLogout is true so that, if the user still counts as logged in, the link
                    // is dropped instead of asking to log out again.
                    transitionTo(continueToDeepLink(splashData, true) ?: State.OpenNextScreen)
                }
            }
            state<State.DeepLink.ResetPassword.LogoutRequiredToContinue> {
                on<Action.DeepLink.ResetPassword.LogoutRequiredToContinueAccepted> {
                    // Starts the logout coroutine, which sends UserLoggedOut when it finishes. The
                    // transition below moves into LoggingOutUser, the only state that handles that
                    // action.
                    executeForeLogoutFromResetPassword()
                    transitionTo(State.DeepLink.ResetPassword.LoggingOutUser(splashData))
                }
                on<Action.DeepLink.ResetPassword.LogoutRequiredToContinueRejected> {
                    // Rejecting keeps the session and drops the reset password link.
                    transitionTo(State.OpenNextScreen)
                }
            }
            state<State.DeepLink.ResetPassword.OpenResetPasswordScreen> {}

            state<State.DeepLink.VerifyAccount.VerifyingAccount> {
                on<Action.DeepLink.VerifyAccount.AccountVerified> { action ->
                    executeAutoLogin(action.autoLoginToken)
                    transitionTo(State.DeepLink.VerifyAccount.AutoLogin(splashData))
                }
                on<Action.DeepLink.VerifyAccount.AccountVerifiedError>(VerifyingAccountErrorTransition(this))
            }
            state<State.DeepLink.VerifyAccount.AutoLogin> {
                on<Action.DeepLink.VerifyAccount.AutoLoginSuccess> {
                    transitionTo(State.OpenNextScreen)
                }
                on<Action.DeepLink.VerifyAccount.AutoLoginError> { action ->
                    transitionTo(State.DeepLink.VerifyAccount.AutoLoginError(splashData, action.updatedContext))
                }
            }
            state<State.DeepLink.VerifyAccount.LoggingOutUser> {
                on<Action.DeepLink.VerifyAccount.UserLoggedOut> {
                    // After logout, only the deep link step runs again. If the user is now logged
                    // out, verification starts and the machine enters VerifyingAccount.
                    transitionTo(continueToDeepLink(splashData, true) ?: State.OpenNextScreen)
                }
            }
            state<State.DeepLink.VerifyAccount.LogoutRequiredToContinue> {
                on<Action.DeepLink.VerifyAccount.LogoutRequiredToContinueAccepted> {
                    // Follows the same order as the reset password branch: launch the logout, then
                    // wait in LoggingOutUser.
                    executeForeLogoutFromVerifyAccount()
                    transitionTo(State.DeepLink.VerifyAccount.LoggingOutUser(splashData))
                }
                on<Action.DeepLink.VerifyAccount.LogoutRequiredToContinueRejected> {
                    transitionTo(State.OpenNextScreen)
                }
            }
            // A verification error, an already verified account and an auto-login error all end at
            // OpenLoginScreen once the user acknowledges them.
            state<State.DeepLink.VerifyAccount.Error> {
                on<Action.DeepLink.VerifyAccount.ErrorContinue> {
                    transitionTo(State.DeepLink.VerifyAccount.OpenLoginScreen)
                }
            }
            state<State.DeepLink.VerifyAccount.AccountAlreadyVerified> {
                on<Action.DeepLink.VerifyAccount.AccountAlreadyVerifiedContinue> {
                    transitionTo(State.DeepLink.VerifyAccount.OpenLoginScreen)
                }
            }

            state<State.DeepLink.VerifyAccount.AutoLoginError> {
                on<Action.DeepLink.VerifyAccount.AutoLoginErrorContinue> {
                    transitionTo(State.DeepLink.VerifyAccount.OpenLoginScreen)
                }
            }
            state<State.DeepLink.VerifyAccount.OpenLoginScreen> {}
        }

    init {
        // Loading starts as soon as the ViewModel is constructed; there is no separate start call.
        load()
    }

    /**
     * Builds a Context from the application using the user catalog's current locale. It is called
     * anew at each step, so text follows whatever locale is current at that moment.
     */
    private fun getContextWithUpdatedLocale(): Context =
        ContextUtils.getContextWithLocale(application, userCatalog.currentLocale)

    override fun onCleared() {
        super.onCleared()

        // Disables the machine when the ViewModel is cleared, alongside the cancellation of
        // viewModelScope that the framework performs at this point.
        stateMachine.enabled = false
    }

    /**
     * Called when the forced-logout notice is acknowledged. Only LoginAgainRequired handles this
     * action.
     */
    fun forceLogoutLoginAgainRequiredContinue() {
        stateMachine.transition(Action.ForceLogout.LoginAgainRequiredContinue)
    }

    fun appStatusMessageContinue() {
        // The Context is taken when the user taps, not when the message appeared, so it carries
        // the locale in force now.
        val updatedContext = getContextWithUpdatedLocale()
        stateMachine.transition(Action.AppStatus.MessageContinue(updatedContext))
    }

    fun appConfigurationsErrorContinue() {
        stateMachine.transition(Action.AppConfigurations.ErrorContinue)
    }


    /**
     * Each of these methods forwards one dialog answer as an action. The matching state in the
     * builder decides the next step.
     */
    fun verifyAccountLogoutRequiredToContinueAccepted() {
        stateMachine.transition(Action.DeepLink.VerifyAccount.LogoutRequiredToContinueAccepted)
    }

    fun verifyAccountLogoutRequiredToContinueRejected() {
        stateMachine.transition(Action.DeepLink.VerifyAccount.LogoutRequiredToContinueRejected)
    }

    fun verifyAccountAccountAlreadyVerifiedContinue() {
        stateMachine.transition(Action.DeepLink.VerifyAccount.AccountAlreadyVerifiedContinue)
    }

    fun verifyAccountErrorContinue() {
        stateMachine.transition(Action.DeepLink.VerifyAccount.ErrorContinue)
    }

    fun verifyAccountAutoLoginErrorContinue() {
        stateMachine.transition(Action.DeepLink.VerifyAccount.AutoLoginErrorContinue)
    }

    fun resetPasswordLogoutRequiredToContinueAccepted() {
        stateMachine.transition(Action.DeepLink.ResetPassword.LogoutRequiredToContinueAccepted)
    }

    fun resetPasswordLogoutRequiredToContinueRejected() {
        stateMachine.transition(Action.DeepLink.ResetPassword.LogoutRequiredToContinueRejected)
    }

    /**
     * Returns a Message state only when the loaded AppStatus says a message is needed. Returning
     * null passes control to the next step.
     */
    internal fun continueToAppStatus(splashData: SplashData): State.AppStatus? {
        val appStatusMessage = splashData.appStatusMessage
        val updatedContext = getContextWithUpdatedLocale()

        return if (appStatusMessage.needShowMessage()) {
            State.AppStatus.Message(splashData, updatedContext)
        } else {
            null
        }
    }

    /**
     * RESTART maps to RestartApp and BLOCK to the Error state with a localized Context. Any other
     * result returns null, letting the chain move on.
     */
    internal fun continueToAppConfigurations(splashData: SplashData): State.AppConfigurations? {
        val updatedContext = getContextWithUpdatedLocale()

        return when (splashData.updateConfigurations) {
            UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_RESTART -> State.AppConfigurations.RestartApp
            UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_BLOCK -> State.AppConfigurations.Error(
                splashData,
                updatedContext,
            )

            else -> null
        }
    }

    /**
     * Returns null in any of these cases: deep links are off, no URI is present, the factory gives
     * an unrecognised link, a logged-out user has a tickets link, a reset link has a null or blank
     * token, or the user is still logged in after a logout (fromLogout true).
     */
    internal fun continueToDeepLink(
        splashData: SplashData,
        fromLogout: Boolean,
    ): State.DeepLink? {
        val updatedContext = getContextWithUpdatedLocale()

        if (!splashData.evaluateDeepLink) {
            return null
        }

        // A null URI leaves deepLink null, which falls through every type check to the final null.
        val deepLink = splashData.deepLinkUri?.let { deepLinkFactory.provideDeepLink(application, it) }

        val isUserLogged = myPortalPreferences.isUserLogged

        // Account and reset links follow the same case table. Logged in after a logout gives null.
        // Logged in otherwise asks the user to log out. Logged out proceeds.
        return if (deepLink is VerifyAccountLink) {
            if (isUserLogged && fromLogout) null
            else if (isUserLogged) State.DeepLink.VerifyAccount.LogoutRequiredToContinue(
                splashData,
                updatedContext,
            )
            else {
                // Verification runs in a coroutine while the machine waits in VerifyingAccount,
                // whose handlers take AccountVerified and AccountVerifiedError.
                executeVerifyAccount(deepLink)
                State.DeepLink.VerifyAccount.VerifyingAccount(splashData)
            }
        } else if (deepLink is ResetPasswordLink) {
            if (isUserLogged && fromLogout) null
            else if (isUserLogged) State.DeepLink.ResetPassword.LogoutRequiredToContinue(
                splashData,
                updatedContext,
            )
            else {
                // A null or blank token drops the link. Otherwise the contact domain is set from
                // the link's URI before the reset screen opens.
                val token = deepLink.token
                if (!token.isNullOrBlank()) {
                    setCurrentContactDomainByUri(deepLink.uri)
                    State.DeepLink.ResetPassword.OpenResetPasswordScreen(
                        splashData,
                        token,
                    )
                } else {
                    null
                }
            }
        } else if (deepLink is TicketsLink) {
            // Tickets links need an existing session. Unlike the other links, they never prompt
            // for a logout.
            if (isUserLogged) State.DeepLink.Ticketing.OpenTicketsScreen
            else null
        } else {
            null
        }
    }

    internal fun executeForeLogoutFromResetPassword() {
        viewModelScope.launch {
            // Both deep link logouts pass Params(true). The action is sent only after execute
            // returns.
            logoutUseCase.execute(LogoutUseCase.Params(true))

            stateMachine.transition(Action.DeepLink.ResetPassword.UserLoggedOut)
        }
    }

    internal fun executeForeLogoutFromVerifyAccount() {
        viewModelScope.launch {
            logoutUseCase.execute(LogoutUseCase.Params(true))

            stateMachine.transition(Action.DeepLink.VerifyAccount.UserLoggedOut)
        }
    }

    /**
     * Captures the localized Context before launching, so verification uses the locale in force
     * when it started. The coroutine runs in viewModelScope and is cancelled with the ViewModel.
     */
    private fun executeVerifyAccount(deepLink: VerifyAccountLink) {
        val updatedContext = getContextWithUpdatedLocale()

        viewModelScope.launch {
            runVerifyAccount(deepLink, updatedContext)
        }
    }

    /**
     * Result.Success sends AutoLoginSuccess, which leads to OpenNextScreen. Result.Error forwards
     * the exception and a localized Context, which leads to the AutoLoginError state.
     */
    internal fun executeAutoLogin(autoLoginToken: String) {
        val updatedContext = getContextWithUpdatedLocale()

        viewModelScope.launch {
            when (val result =
                autoLoginUseCase.execute(AutoLoginUseCase.Params(autoLoginToken))) {
                is Result.Success -> {
                    stateMachine.transition(Action.DeepLink.VerifyAccount.AutoLoginSuccess)
                }

                is Result.Error -> {
                    stateMachine.transition(
                        Action.DeepLink.VerifyAccount.AutoLoginError(
                            result.exception,
                            updatedContext,
                        ),
                    )
                }
            }
        }
    }

    internal fun load() {
        viewModelScope.launch {
            val lastAppVersionName = userCatalog.getCurrentAppVersion()
            // The flag is false only when the stored version name is non-blank and equal to the
            // current one. A null, blank or different stored name counts as an update.
            val appHasBeenUpdated =
                !(!lastAppVersionName.isNullOrBlank() && lastAppVersionName == currentAppVersionName)

            val params = SplashUseCase.Params(currentAppVersionName, appHasBeenUpdated)

            // A failed use case does not halt the splash. On Result.Error, a default Response
            // built from appHasBeenUpdated is used, so Loaded is still sent.
            val splashUseCaseResponse = when (val result = splashUseCase.execute(params)) {
                is Result.Success -> {
                    result.data
                }

                is Result.Error -> {
                    SplashUseCase.Response.createInstance(
                        appVersionChanged = appHasBeenUpdated,
                    )
                }
            }

            val updatedContext = getContextWithUpdatedLocale()

            // This is the only sender of Loaded, the sole action the initial Loading state
            // handles.
            stateMachine.transition(
                Action.ForceLogout.Loaded(
                    splashUseCaseResponse.logoutForced,
                    splashUseCaseResponse.appStatus,
                    splashUseCaseResponse.updateConfigurations,
                    updatedContext,
                ),
            )
        }
    }

    /**
     * Returns true when the user catalog accepts the URI. InvalidArgumentsException is logged and
     * turned into false; other exceptions propagate.
     */
    internal fun setCurrentContactDomainByUri(uri: Uri): Boolean {
        return try {
            userCatalog.setCurrentContactDomainByUri(uri)

            true
        } catch (e: InvalidArgumentsException) {
            SundioLog.e("MyPortal", e, true)

            false
        }
    }

    /**
     * An immutable snapshot passed from state to state. evaluateDeepLink and deepLinkUri decide
     * whether continueToDeepLink produces anything.
     */
    data class SplashData(
        val userHasBeenLoggedOut: Boolean,
        val appStatusMessage: AppStatus,
        val updateConfigurations: UpdateConfigurationsResult,
        val evaluateDeepLink: Boolean,
        val deepLinkUri: Uri?,
    )
}

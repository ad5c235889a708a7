package com.alsavex.myportal.modules.users.presentation.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.LoginSuccess
import com.alsavex.myportal.events.LogoutSuccess
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.users.domain.entities.User
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.alsavex.myportal.modules.users.domain.usecases.RemoveAccountUseCase
import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.eventbus.EventBus
import com.welriria.core.presentation.Event
import com.welriria.core.utils.ContextUtils
import kotlinx.coroutines.launch

class UserAccountViewModel(
    private val application: Application,
    private val loginPreferences: LoginPreferences,
    private val logoutUseCase: LogoutUseCase,
    private val getUserSelfUseCase: GetUserSelfUseCase,
    private val removeAccountUseCase: RemoveAccountUseCase,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations
) : ViewModel() {

    /**
     * The state machine encapsulating the State and Action and their transitions
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        // The initial context is localized once, when the ViewModel is constructed.
        initialState(State.Loading(provideLocalizedContext(application)))
        state<State.Loading> {
            on<Action.Loaded> {
                val user = it.user
                // A logged-in flag with a null user also falls through to the not-logged state.
                if (it.isUserLoggedIn && user != null) {
                    transitionTo(State.SuccessUserLogged(context, user))
                } else {
                    transitionTo(State.SuccessUserNotLogged(context))
                }
            }
            on<Action.Error> {
                transitionTo(State.Error(context, it.error))
            }
        }
        state<State.SuccessUserNotLogged> {
            on<Action.Reload> {
                // loadData only launches a coroutine, so this transition to Loading always lands
                // first. The later Loaded or Error action is handled only in Loading, so it must
                // not arrive before this state is set.
                loadData()
                transitionTo(State.Loading(context))
            }
            on<Action.CountryChanged> {
                // Only the context is replaced. The rest of the state is kept.
                transitionTo(State.SuccessUserNotLogged(it.context))
            }
            on<Action.FeedbackStart> {
                transitionTo(State.FeedbackUserNotLogged(context))
            }
        }
        state<State.SuccessUserLogged> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading(context))
            }
            on<Action.Logout> {
                // logout runs asynchronously, so LoggingOut is already current when LogoutSuccess
                // or LogoutError arrives.
                logout()
                transitionTo(State.LoggingOut(context, user))
            }
            on<Action.RemoveUserAccount> {
                transitionTo(State.RemoveUserAccountDisclaimer(context, user))
            }
            on<Action.CountryChanged> {
                // The user is carried over unchanged. Only the localized context is swapped.
                transitionTo(State.SuccessUserLogged(it.context, user))
            }
            on<Action.FeedbackStart> {
                transitionTo(State.FeedbackUserLogged(context, user))
            }
        }
        state<State.RemoveUserAccountDisclaimer> {
            // The same action is sent twice to confirm. The first moves from the disclaimer to the
            // confirmation step, and only the second starts the removal.
            on<Action.RemoveUserAccountConfirm> {
                transitionTo(State.RemoveUserAccountConfirmation(context, user))
            }
            on<Action.RemoveUserAccountCancel> {
                transitionTo(State.SuccessUserLogged(context, user))
            }
        }
        state<State.RemoveUserAccountConfirmation> {
            on<Action.RemoveUserAccountConfirm> {
                // removeAccount only launches a coroutine, so RemovingUserAccount is set before
                // the Success or Error result is sent. Those results are handled only in that
                // state.
                removeAccount()
                transitionTo(State.RemovingUserAccount(context, user))
            }
            on<Action.RemoveUserAccountCancel> {
                transitionTo(State.SuccessUserLogged(context, user))
            }
        }
        state<State.RemovingUserAccount> {
            on<Action.RemoveUserAccountSuccess> {
                transitionTo(State.RemoveUserAccountSuccess(context))
            }
            on<Action.RemoveUserAccountError> {
                // The user is kept so that Retry and Cancel can rebuild the logged states without
                // reloading.
                transitionTo(State.RemoveUserAccountError(context, user))
            }
        }
        state<State.RemoveUserAccountSuccess> {
            on<Action.CountryChanged> {
                // After a successful removal, only country changes are handled. Every other action
                // is ignored here.
                transitionTo(State.RemoveUserAccountSuccess(it.context))
            }
        }
        state<State.RemoveUserAccountError> {
            on<Action.RemoveUserAccountRetry> {
                // A retry repeats the same removal call and returns to RemovingUserAccount, which
                // waits for its result.
                removeAccount()
                transitionTo(State.RemovingUserAccount(context, user))
            }
            on<Action.RemoveUserAccountCancel> {
                // Cancelling after a failed removal goes back to the logged state with the same
                // user.
                transitionTo(State.SuccessUserLogged(context, user))
            }
        }
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading(context))
            }
            on<Action.CountryChanged> {
                // Only the context changes; the original load error is kept.
                transitionTo(State.Error(it.context, error))
            }
        }
        state<State.LoggingOut> {
            on<Action.LogoutSuccess> {
                // LogoutSuccess carries no context or user, because nothing is shown from this
                // state.
                transitionTo(State.LogoutSuccess)
            }
            on<Action.LogoutError> {
                // The error is wrapped in an Event so the view can consume it once. The state
                // itself stays until it is dismissed.
                transitionTo(State.LogoutError(context, user, Event(it.error)))
            }
        }
        state<State.LogoutError> {
            // This is the only way out of LogoutError, and it restores the user held in the error
            // state.
            on<Action.RestoreSuccessUserLogged> {
                transitionTo(State.SuccessUserLogged(context, user))
            }
        }
        // This is a terminal state with no outgoing transitions. Later actions are ignored.
        state<State.LogoutSuccess> { }
        state<State.FeedbackUserLogged> {
            on<Action.FeedbackFinished> {
                transitionTo(State.SuccessUserLogged(context, user))
            }
        }
        state<State.FeedbackUserNotLogged> {
            on<Action.FeedbackFinished> {
                transitionTo(State.SuccessUserNotLogged(context))
            }
        }
    }

    init {
        // Data loads before the subscription exists. Loading has no Reload handler, so a
        // LoginSuccess that arrives during a load is dropped.
        loadData()
        // Refresh when the LoginSuccess event is received
        EventBus.subscribe(this, LoginSuccess::class, viewModelScope) {
            // Refresh the data because the user has just logged in and we need to show the
            // new user's data
            reload()
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // The machine is disabled before unsubscribing, so no more transitions are applied after
        // the ViewModel is cleared.
        stateMachine.enabled = false
        EventBus.unsubscribe(this)
    }

    /**
     * Forces a reload of the data
     */
    fun reload() {
        // This is ignored in states with no Reload handler, such as Loading or LoggingOut.
        stateMachine.transition(Action.Reload)
    }

    /**
     * Logout the current User. This will make him lose the session.
     * This transition can only occur when the current State is SuccessUserLogged and it will always
     * transition to LoggingOut
     */
    fun doLogout() {
        stateMachine.transition(Action.Logout)
    }

    /**
     * This transition can only occur when the current State is SuccessUserLogged and it will always
     * transition to RemoveUserAccountDisclaimer
     */
    fun removeUserAccount() {
        stateMachine.transition(Action.RemoveUserAccount)
    }

    /**
     * Moves from State.RemoveUserAccountDisclaimer to State.RemoveUserAccountConfirmation, and
     * from State.RemoveUserAccountConfirmation starts removing the account
     */
    fun removeUserAccountConfirm() {
        // From the disclaimer this only advances to the confirmation step. From the confirmation
        // step it starts the removal.
        stateMachine.transition(Action.RemoveUserAccountConfirm)
    }

    /**
     *
     * This transition can only occur when the current state is State.RemoveUserAccountError
     * and will start removing the account again if the User wants to Retry the operation
     */
    fun removeUserAccountRetry() {
        stateMachine.transition(Action.RemoveUserAccountRetry)
    }

    /**
     *
     * Transitions back to State.SuccessUserLogged if the User cancels the removal of the account
     */
    fun removeUserAccountCancel() {
        // This has an effect only in the disclaimer, confirmation and error states, and it always
        // returns to SuccessUserLogged.
        stateMachine.transition(Action.RemoveUserAccountCancel)
    }

    /**
     * Transition to move from State.LogoutError back to State.SuccessUserLogged because the
     * errors have been dismissed
     */
    fun logoutErrorsDismissed() {
        stateMachine.transition(Action.RestoreSuccessUserLogged)
    }

    fun sendFeedback() {
        // This works from both success states, and the target state keeps the user only when one
        // is logged in.
        stateMachine.transition(Action.FeedbackStart)
    }

    fun cancelFeedback() {
        // This returns to whichever success state started the feedback.
        stateMachine.transition(Action.FeedbackFinished)
    }

    fun countryChanged() {
        // A fresh localized context is built on each call. States with no CountryChanged handler
        // keep their old context.
        stateMachine.transition(Action.CountryChanged(provideLocalizedContext(application)))
    }

    private fun provideLocalizedContext(context: Context): Context {
        val locale = catalogConfigurations.getLocale(userCatalog.currentPublicationCode)
        // This throws if the catalog has no locale for the current publication code. It runs while
        // the state machine is built, so such a failure stops construction.
        return ContextUtils.getContextWithLocale(context, locale!!)
    }

    /**
     * Loads the data for this ViewModel.
     * If the user is already logged in, it will load the user's data. If not, it will just
     * transition to Loaded
     */
    internal fun loadData() {
        viewModelScope.launch {
            val isLogged = loginPreferences.getIsUserLogged()
            if (isLogged) {
                when (val result = getUserSelfUseCase.execute(Unit)) {
                    is Result.Success -> {
                        // The cast throws if the use case returns anything other than a User. The
                        // cast result is never null, so this always leads to SuccessUserLogged.
                        stateMachine.transition(Action.Loaded(isLogged, result.data as User))
                    }
                    is Result.Error -> {
                        stateMachine.transition(Action.Error(result.exception))
                    }
                }
            } else {
                // With no user, Loading always goes to SuccessUserNotLogged.
                stateMachine.transition(Action.Loaded(isUserLoggedIn = false))
            }
        }
    }

    /**
     * Removes the current account and it will send the result back to notify if it was successful
     */
    internal fun removeAccount() {
        viewModelScope.launch {
            when (removeAccountUseCase.execute(Unit)) {
                is Result.Success -> {
                    stateMachine.transition(Action.RemoveUserAccountSuccess)
                }
                is Result.Error -> {
                    stateMachine.transition(Action.RemoveUserAccountError)
                }
            }
        }
    }

    internal fun logout() {
        viewModelScope.launch {
            when (val result = logoutUseCase.execute(LogoutUseCase.Params(false))) {
                is Result.Success -> {
                    // Other subscribers are told about the logout before this screen's state
                    // changes.
                    EventBus.publish(LogoutSuccess)
                    stateMachine.transition(Action.LogoutSuccess)
                }
                is Result.Error -> {
                    stateMachine.transition(Action.LogoutError(result.exception))
                }
            }
        }
    }

    /**
     * All the different possible ACTIONS this SM can perform
     */
    sealed class Action {
        /**
         * When the data needs to be refreshed
         */
        object Reload: Action()

        /**
         * Data for this VM has been loaded
         */
        data class Loaded(val isUserLoggedIn: Boolean, val user: User? = null): Action()

        /**
         * We should initiate a logout from our portal
         */
        object Logout: Action()

        /**
         * We succeeded doing the logout from our portal
         */
        object LogoutSuccess: Action()

        /**
         * The Logout process failed
         */
        data class LogoutError(val error: Exception): Action()

        /**
         * To transition from Logout Error back to a proper state
         */
        object RestoreSuccessUserLogged: Action()

        /**
         * RemoveUserAccount methods
         */
        object RemoveUserAccount: Action()
        object RemoveUserAccountConfirm: Action()
        object RemoveUserAccountRetry: Action()
        object RemoveUserAccountCancel: Action()
        object RemoveUserAccountSuccess: Action()
        object RemoveUserAccountError: Action()

        /**
         * Loading the data failed
         */
        data class Error(val error: Exception): Action()

        /**
         * Feedback related actions
         */

        object FeedbackStart: Action()

        object FeedbackFinished: Action()

        /**
         * Country has changed
         */
        data class CountryChanged(val context: Context): Action()
    }

    /**
     * All the different possible STATES this SM can be
     */
    sealed class State {
        /**
         * Every state except LogoutSuccess carries a localized context for rendering.
         */
        data class Loading(val context: Context): State()

        data class SuccessUserNotLogged(val context: Context): State()

        data class SuccessUserLogged(val context: Context, val user: User): State()

        // Removing the user account
        data class RemoveUserAccountDisclaimer(val context: Context, val user: User): State()
        data class RemoveUserAccountConfirmation(val context: Context, val user: User): State()
        data class RemovingUserAccount(val context: Context, val user: User): State()
        data class RemoveUserAccountSuccess(val context: Context): State()
        data class RemoveUserAccountError(val context: Context, val user: User): State()

        data class Error(val context: Context, val error: Exception): State()

        data class LoggingOut(val context: Context, val user: User): State()

        /**
         * This holds no data; it only marks that the logout is complete.
         */
        object LogoutSuccess: State()

        data class LogoutError(val context: Context, val user: User, val error: Event<Exception>): State()

        data class FeedbackUserLogged(val context: Context, val user: User): State()

        data class FeedbackUserNotLogged(val context: Context): State()

    }
}

/*
 * Drives a forgot-password screen by checking an email locally, sending a valid one to a use case
 * and publishing the outcome as State values for the view. Each public call becomes an Action fed
 * into a state machine whose handlers build the next State. Submitting from Success or Error
 * starts a coroutine and moves to Loading, and that coroutine later feeds back
 * ForgotPasswordSuccess or Error. Every state except ForgotPasswordSuccess carries a localized
 * context, the selected contact domain and the domain map, copied into each next state.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.alsavex.myportal.modules.login.domain.usecases.ForgotPasswordUseCase
import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import com.welriria.core.utils.ContextUtils
import com.welriria.core.validators.EmailValidator
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val application: Application,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : ViewModel() {

    private val emailValidator = EmailValidator()

    /**
     * Built when the view model is constructed, so the initial Success state reflects the user
     * catalog's current publication code and contact domain at that moment.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            val locale = catalogConfigurations.getLocale(userCatalog.currentPublicationCode)
            // locale!! throws here, failing construction, if the configuration has no locale for
            // the current publication code.
            val contextWithLocale = ContextUtils.getContextWithLocale(application, locale!!)
            initialState(
                State.Success(
                    contextWithLocale,
                    userCatalog.currentContactDomain,
                    catalogConfigurations.allContactDomains
                )
            )
            // Loading ignores ForgotPassword and Loaded, so a second submit or a domain change
            // during a request is dropped. An invalid email during a request is dropped too,
            // before it reaches the machine, so the request's result still arrives in Loading.
            state<State.Loading> {
                // The request's outcome is handled only here, so the success transition depends on
                // the machine still being in Loading when the coroutine finishes.
                on<Action.ForgotPasswordSuccess> {
                    transitionTo(State.ForgotPasswordSuccess)
                }
                on<Action.Error> { action ->
                    transitionTo(
                        State.Error(
                            context,
                            selectedContactDomain,
                            contactDomainsMap,
                            Event(action.exception)
                        )
                    )
                }
            }
            state<State.Success> {
                // The request uses the domain held in this state, which the user may have changed
                // through Loaded, rather than whatever the catalog held before.
                on<Action.ForgotPassword> { action ->
                    launchForgotPassword(action.email, selectedContactDomain)
                    transitionTo(
                        State.Loading(
                            context,
                            selectedContactDomain,
                            contactDomainsMap
                        )
                    )
                }
                on<Action.Loaded> { action ->
                    transitionTo(
                        State.Success(
                            action.context,
                            action.selectedContactDomain,
                            contactDomainsMap
                        )
                    )
                }
                on<Action.Error> { action ->
                    transitionTo(
                        State.Error(
                            context,
                            selectedContactDomain,
                            contactDomainsMap,
                            Event(action.exception)
                        )
                    )
                }
            }
            state<State.Error> {
                on<Action.ForgotPassword> { action ->
                    launchForgotPassword(action.email, selectedContactDomain)
                    transitionTo(
                        State.Loading(
                            context,
                            selectedContactDomain,
                            contactDomainsMap
                        )
                    )
                }
                on<Action.Loaded> { action ->
                    transitionTo(
                        State.Success(
                            action.context,
                            action.selectedContactDomain,
                            contactDomainsMap
                        )
                    )
                }
                on<Action.Error> { action ->
                    transitionTo(
                        State.Error(
                            context,
                            selectedContactDomain,
                            contactDomainsMap,
                            Event(action.exception)
                        )
                    )
                }
            }
            // No handlers, so the flow ends here and later actions do not move the machine.
            state<State.ForgotPasswordSuccess> {}
        }

    /**
     * The view observes this; it is read from the machine each time, not cached.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // Disables the machine as the view model is cleared, alongside the cancellation of
        // viewModelScope that stops any request still running.
        stateMachine.enabled = false
    }

    fun forgotPassword(email: String) {
        when {
            // A rejected email never reaches the use case; outside Loading it becomes an Error
            // action carrying EmailInvalidException.
            !emailValidator.isValid(email) -> if (stateMachine.state !is State.Loading) {
                stateMachine.transition(Action.Error(EmailInvalidException()))
            }
            else -> stateMachine.transition(Action.ForgotPassword(email))
        }
    }

    fun contactDomainUpdated(context: Context, selectedContactDomain: String, publicationCode: String) {
        val locale = catalogConfigurations.getLocale(publicationCode)
        // Localizes the caller's context with the locale of the given publication code; locale!!
        // throws if that code has none. The machine handles Loaded only in Success and Error.
        val newContext = ContextUtils.getContextWithLocale(context, locale!!)
        stateMachine.transition(Action.Loaded(newContext, selectedContactDomain))
    }

    internal fun launchForgotPassword(email: String, contactDomain: String) {
        viewModelScope.launch {
            // The domain is stored in userCatalog before the use case runs, so the catalog holds
            // the chosen domain even if the request fails.
            userCatalog.setCurrentContactDomain(contactDomain)
            val result = forgotPasswordUseCase.execute(ForgotPasswordUseCase.Params(email))
            // Maps the use case Result back into the machine: Success becomes
            // ForgotPasswordSuccess and Error passes its exception on inside Action.Error.
            when (result) {
                is Result.Success -> stateMachine.transition(Action.ForgotPasswordSuccess)
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    sealed class Action {
        data class Error(val exception: Exception) : Action()
        data class ForgotPassword(val email: String) : Action()
        object ForgotPasswordSuccess : Action()
        /**
         * Carries a context already localized by contactDomainUpdated, not the raw one passed by
         * the view.
         */
        data class Loaded(val context: Context, val selectedContactDomain: String) : Action()
    }

    /**
     * Error, Loading and Success share context, domain and map so each handler can copy them
     * forward; Error also holds its exception wrapped in an Event.
     */
    sealed class State {
        data class Error(
            val context: Context,
            val selectedContactDomain: String,
            val contactDomainsMap: Map<String, String>,
            val exception: Event<Exception>
        ) : State()

        object ForgotPasswordSuccess : State()

        data class Loading(
            val context: Context,
            val selectedContactDomain: String,
            val contactDomainsMap: Map<String, String>
        ) : State()

        data class Success(
            val context: Context,
            val selectedContactDomain: String,
            val contactDomainsMap: Map<String, String>
        ) : State()
    }
}

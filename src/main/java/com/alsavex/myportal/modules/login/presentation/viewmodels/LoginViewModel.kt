/*
 * Runs a login screen as a state machine. A valid email becomes a Login action, which starts an
 * asynchronous login and moves the machine to Loading. The login result, or a LoginSuccess event
 * from the EventBus, then moves it to LoginSuccess, while failures move it to Error. Every state
 * except LoginSuccess carries the selected contact domain, a Context set to a publication's
 * locale, and the map of all contact domains. Observers read the current state through the state
 * LiveData, and onCleared disables the machine and drops the bus subscription.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.LoginSuccess
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.alsavex.myportal.modules.login.domain.usecases.LoginUseCase
import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import com.welriria.core.presentation.Event
import com.welriria.core.utils.ContextUtils
import com.welriria.core.validators.EmailValidator
import kotlinx.coroutines.launch

class LoginViewModel(
    private val context: Context,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val loginUseCase: LoginUseCase
) : ViewModel() {

    private val emailValidator = EmailValidator()
    /**
     * The initial state takes its locale from the user catalog's current publication code.
     * getLocale is force-unwrapped, so a missing locale throws while the view model is being
     * built.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            with(catalogConfigurations.getLocale(userCatalog.currentPublicationCode)!!) {
                // This local shadows the constructor's context, and only this localized copy is
                // stored in the initial state.
                val context = ContextUtils.getContextWithLocale(context, this@with)
                initialState(
                    State.Success(
                        userCatalog.currentContactDomain,
                        context,
                        catalogConfigurations.allContactDomains
                    )
                )
            }

            state<State.Success> {
                on<Action.Login> { action ->
                    launchLogin(action.email, action.password, selectedContactDomain)
                    // Loading copies the current domain, context and map, so the screen keeps
                    // showing them while the request runs.
                    transitionTo(State.Loading(selectedContactDomain, context, contactDomainsMap))
                }

                on<Action.Loaded> { action ->
                    transitionTo(
                        State.Success(
                            action.selectedContactDomain,
                            action.context,
                            contactDomainsMap
                        )
                    )
                }

                on<Action.Error> { action ->
                    transitionTo(
                        State.Error(selectedContactDomain, context, contactDomainsMap, Event(action.error))
                    )
                }
            }

            // Loading has no handlers for Login or Loaded. Error is handled here, so an invalid
            // email submitted during a pending login moves the machine to Error while the
            // coroutine keeps running.
            state<State.Loading> {
                // Logged is handled while Loading or Error, so a LoginSuccess event or a finished
                // login arriving in Success is not acted on.
                on<Action.Logged>{ transitionTo(State.LoginSuccess) }

                on<Action.Error> { action ->
                    transitionTo(
                        State.Error(selectedContactDomain, context, contactDomainsMap, Event(action.error))
                    )
                }
            }

            // Error accepts the same Login and Loaded actions as Success, and it also accepts
            // Logged. That lets a login still in flight, for example one interrupted by an
            // invalid-email error, finish as LoginSuccess.
            state<State.Error> {
                on<Action.Error>{ action ->
                    transitionTo(
                        State.Error(selectedContactDomain, context, contactDomainsMap, Event(action.error))
                    )
                }

                on<Action.Logged>{ transitionTo(State.LoginSuccess) }

                on<Action.Login> { action ->
                    launchLogin(action.email, action.password, selectedContactDomain)
                    transitionTo(State.Loading(selectedContactDomain, context, contactDomainsMap))
                }

                on<Action.Loaded> { action ->
                    transitionTo(State.Success(action.selectedContactDomain, action.context, contactDomainsMap))
                }
            }

            // LoginSuccess declares no handlers, so it is the final state.
            state<State.LoginSuccess> {}
        }

    init {
        // The subscription is bound to viewModelScope, and it lets a LoginSuccess published
        // elsewhere end the flow from Loading or Error.
        EventBus.subscribe(this, LoginSuccess::class, viewModelScope) {
            stateMachine.transition(Action.Logged)
        }
    }

    val state: LiveData<State> get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
        // This uses the same owner key, this, that init passed to subscribe.
        EventBus.unsubscribe(this)
    }

    fun login(email: String, password: String) {
        val trimmedEmail = email.trim()

        if (!emailValidator.isValid(trimmedEmail)) {
            // An invalid email never reaches launchLogin, so no request is made.
            stateMachine.transition(Action.Error(EmailInvalidException()))
        } else {
            stateMachine.transition(Action.Login(trimmedEmail, password))
        }
    }

    fun onContactDomainSelected(
        context: Context,
        selectedContactDomain: String,
        publicationCode: String
    ) {
        // The locale comes from the given publication code and is force-unwrapped. The localized
        // context reaches the state only from Success or Error, because Loading has no Loaded
        // handler.
        with(catalogConfigurations.getLocale(publicationCode)!!) {
            stateMachine.transition(
                Action.Loaded(
                    selectedContactDomain,
                    ContextUtils.getContextWithLocale(context, this)
                )
            )
        }
    }

    private fun launchLogin(email: String, password: String, selectedContactDomain: String) {
        // The domain is stored in the user catalog before the request, so it stays set even if the
        // login fails.
        userCatalog.setCurrentContactDomain(selectedContactDomain)
        viewModelScope.launch {
            // Each result becomes one action: Success becomes Logged, and Error becomes
            // Action.Error carrying the use case's exception.
            when (val result = loginUseCase.execute(LoginUseCase.Params(email, password))) {
                is Result.Success -> stateMachine.transition(Action.Logged)
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    sealed class State {
        data class Success(
            val selectedContactDomain: String,
            val context: Context,
            val contactDomainsMap: Map<String, String>
        ) : State()

        object LoginSuccess : State()
        data class Loading(
            val selectedContactDomain: String,
            val context: Context,
            val contactDomainsMap: Map<String, String>
        ) : State()

        /**
         * Each Error action wraps its exception in a new Event, even when the machine is already
         * in Error.
         */
        data class Error(
            val selectedContactDomain: String,
            val context: Context,
            val contactDomainsMap: Map<String, String>,
            val error: Event<Exception>
        ) : State()
    }

    sealed class Action {
        data class Login(val email: String, val password: String) : Action()
        object Logged : Action()
        data class Loaded(val selectedContactDomain: String, val context: Context) : Action()
        data class Error(val error: Exception) : Action()
    }
}

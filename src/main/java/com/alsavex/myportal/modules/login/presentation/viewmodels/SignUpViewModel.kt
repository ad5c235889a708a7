/*
 * Runs a sign-up screen as a state machine whose states carry a locale-adjusted context, the
 * chosen contact domain, the domain map and the publication code. The screen calls signUp and
 * contactDomainUpdated, which turn into actions. A SignUp action starts an asynchronous request in
 * viewModelScope and moves the machine to SignUpLoading. The request's outcome later comes back as
 * a SingUpSuccess or Error action. The screen reads the current state through the state LiveData.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.alsavex.myportal.modules.login.domain.usecases.SignUpUseCase
import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import com.welriria.core.utils.ContextUtils
import com.welriria.core.validators.EmailValidator
import kotlinx.coroutines.launch

/**
 * The context passed in is only a base; each state holds a copy adjusted to the locale of the
 * selected publication code.
 */
class SignUpViewModel(
    private val context: Context,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val signUpUseCase: SignUpUseCase
) : ViewModel() {

    private val emailValidator: EmailValidator = EmailValidator()

    /**
     * The machine is built when the view model is constructed, so the catalog must already have a
     * current publication code and contact domain at that point.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        val locale = catalogConfigurations.getLocale(userCatalog.currentPublicationCode)
        // getLocale must return a locale for the current publication code, because `!!` throws
        // NullPointerException here and construction fails.
        val localizedContext = ContextUtils.getContextWithLocale(context, locale!!)

        initialState(
            State.Success(
                context = localizedContext,
                selectedContactDomain = userCatalog.currentContactDomain,
                contactDomainsMap = catalogConfigurations.allContactDomains,
                selectedPublicationCode = userCatalog.currentPublicationCode
            )
        )

        // Success and Error react to the same three actions in the same way, so after an error the
        // user can retry or switch domain as if nothing had failed.
        state<State.Success> {
            // The request captures selectedContactDomain from the current state, not from the
            // catalog, so a domain picked via Loaded is the one that gets sent.
            on<Action.SignUp> { action ->
                launchSignUp(
                    email = action.email,
                    password = action.password,
                    contactDomain = this.selectedContactDomain
                )
                // launchSignUp only launches a coroutine, so the transition to SignUpLoading
                // happens before any result can arrive and be handled.
                transitionTo(
                    State.SignUpLoading(
                        context = this.context,
                        selectedContactDomain = this.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        email = action.email,
                        selectedPublicationCode = this.selectedPublicationCode
                    )
                )
            }
            on<Action.Loaded> { action ->
                transitionTo(
                    State.Success(
                        context = action.context,
                        selectedContactDomain = action.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        selectedPublicationCode = action.selectedPublicationCode
                    )
                )
            }
            on<Action.Error> { action ->
                transitionTo(
                    State.Error(
                        context = this.context,
                        selectedContactDomain = this.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        selectedPublicationCode = this.selectedPublicationCode,
                        exception = Event(action.exception)
                    )
                )
            }
        }

        state<State.Error> {
            on<Action.SignUp> { action ->
                launchSignUp(
                    email = action.email,
                    password = action.password,
                    contactDomain = this.selectedContactDomain
                )
                transitionTo(
                    State.SignUpLoading(
                        context = this.context,
                        selectedContactDomain = this.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        email = action.email,
                        selectedPublicationCode = this.selectedPublicationCode
                    )
                )
            }
            on<Action.Loaded> { action ->
                transitionTo(
                    State.Success(
                        context = action.context,
                        selectedContactDomain = action.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        selectedPublicationCode = action.selectedPublicationCode
                    )
                )
            }
            on<Action.Error> { action ->
                transitionTo(
                    State.Error(
                        context = this.context,
                        selectedContactDomain = this.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        selectedPublicationCode = this.selectedPublicationCode,
                        exception = Event(action.exception)
                    )
                )
            }
        }

        // Only SingUpSuccess and Error are declared here, so the result of the running request is
        // the way out of loading.
        state<State.SignUpLoading> {
            on<Action.SingUpSuccess> {
                // Only the email survives into the final state; context, domain and publication
                // code are dropped.
                transitionTo(
                    State.SingUpSuccess(email = this.email)
                )
            }
            on<Action.Error> { action ->
                transitionTo(
                    State.Error(
                        context = this.context,
                        selectedContactDomain = this.selectedContactDomain,
                        contactDomainsMap = this.contactDomainsMap,
                        selectedPublicationCode = this.selectedPublicationCode,
                        exception = Event(action.exception)
                    )
                )
            }
        }

        // No actions are declared, so SingUpSuccess is a final state.
        state<State.SingUpSuccess> { }
    }

    /**
     * The getter returns the machine's liveData on each access; observers of different reads see
     * the same machine.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // The machine is switched off after the ViewModel cleanup, once the view model is being
        // destroyed.
        stateMachine.enabled = false
    }

    /**
     * For example, a call with a malformed address while the state is Success leads to Error
     * carrying EmailInvalidException, and no request is made.
     */
    fun signUp(email: String, password: String) {
        val isValidEmail = emailValidator.isValid(email)

        if (!isValidEmail) {
            // An invalid email never reaches the use case; it goes straight through the Error
            // action, which is handled in Success and Error. During a request it is dropped, so the
            // request's result still arrives in SignUpLoading.
            if (stateMachine.state !is State.SignUpLoading) stateMachine.transition(Action.Error(EmailInvalidException()))
            return
        }

        stateMachine.transition(Action.SignUp(email, password))
    }

    /**
     * The locale is recomputed from the given publicationCode, not from the catalog, using the
     * caller's context; getLocale must return non-null for it, or `!!` throws.
     */
    fun contactDomainUpdated(context: Context, selectedContactDomain: String, publicationCode: String) {
        val locale = catalogConfigurations.getLocale(publicationCode)
        val localizedContext = ContextUtils.getContextWithLocale(context, locale!!)
        // Loaded is handled only in Success and Error; in those states it replaces context, domain
        // and publication code but keeps the existing contactDomainsMap.
        stateMachine.transition(Action.Loaded(localizedContext, selectedContactDomain, publicationCode))
    }

    /**
     * Runs in viewModelScope, so the request is tied to this view model's lifetime, and it reports
     * back only through actions rather than by touching states directly.
     */
    internal fun launchSignUp(email: String, password: String, contactDomain: String) {
        viewModelScope.launch {
            // The catalog's current domain is set before the use case runs, so it is updated even
            // when sign-up then fails.
            userCatalog.setCurrentContactDomain(contactDomain)
            // Only email and password are passed; the contact domain reaches the request solely
            // through the catalog call above.
            val result = signUpUseCase.execute(SignUpUseCase.Params(email, password))

            when (result) {
                is Result.Success -> stateMachine.transition(Action.SingUpSuccess)
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    sealed class State {

        data class Success(
            val context: Context,
            val selectedContactDomain: String,
            val contactDomainsMap: Map<String, String>,
            val selectedPublicationCode: String
        ) : State()

        /**
         * Every Error action creates a fresh Event, so two failures with the same exception still
         * give two distinct Error states.
         */
        data class Error(
            val context: Context,
            val selectedContactDomain: String,
            val contactDomainsMap: Map<String, String>,
            val selectedPublicationCode: String,
            val exception: Event<Exception>
        ) : State()

        /**
         * The email is carried here only to hand it to SingUpSuccess; the password is not stored
         * in any state.
         */
        data class SignUpLoading(
            val context: Context,
            val selectedContactDomain: String,
            val contactDomainsMap: Map<String, String>,
            val email: String,
            val selectedPublicationCode: String
        ) : State()

        data class SingUpSuccess(val email: String) : State()
    }

    sealed class Action {
        data class SignUp(val email: String, val password: String) : Action()
        data class Loaded(
            val context: Context,
            val selectedContactDomain: String,
            val selectedPublicationCode: String
        ) : Action()
        data class Error(val exception: Exception) : Action()
        /**
         * An object because success carries no data; the email comes from the loading state
         * instead.
         */
        object SingUpSuccess : Action()
    }
}

/*
 * Lets the user pick a contact domain from the catalog configuration and commit it to the user
 * catalog, using a small state machine. It starts in Success with every available domain and the
 * current domain stored as both the original and the pending choice. CountrySelected only changes
 * the pending choice. ApplySelectedCountry writes that choice to the user catalog only when it
 * differs from the original, then moves to SelectedCountry. Observers follow all of this through
 * state.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.statemachine.SundioStateMachine

class CountrySelectorViewModel(
    catalogConfigurations: CatalogConfigurations,
    private val userCatalog: UserCatalog
) : ViewModel() {

    sealed class State {

        /**
         * firstSelectedContactDomain keeps the domain read at startup so that apply can tell
         * whether the pending choice is new, while currentSelectedContactDomain is replaced on
         * every selection.
         */
        data class Success(
            val contactDomainsWithPublicationCode: Map<String, String>,
            val firstSelectedContactDomain: String,
            val currentSelectedContactDomain: String
        ) : State()

        data class SelectedCountry(
            val countryChanged: Boolean
        ) : State()
    }

    sealed class Action {

        data class CountrySelected(
            val contactDomain: String
        ) : Action()

        object ApplySelectedCountry : Action()

    }

    private val stateMachine: SundioStateMachine<State, Action, Unit> = SundioStateMachine.createWithoutSideEffect {

        val currentContactDomain = userCatalog.currentContactDomain

        val availableContactDomains =
            catalogConfigurations.allContactDomains

        initialState(
            State.Success(
                availableContactDomains,
                currentContactDomain,
                currentContactDomain
            )
        )

        state<State.Success> {

            on<Action.CountrySelected> {
                // Only the pending choice changes here, so the domain map and the original domain
                // carry over unchanged through copy.
                transitionTo(
                    copy(
                        currentSelectedContactDomain = it.contactDomain
                    )
                )
            }

            on<Action.ApplySelectedCountry> {
                // For example, if the user starts on "a", picks "b" and then "a" again, the values
                // compare equal, so nothing is written and countryChanged is false.
                val domainChanged = currentSelectedContactDomain != firstSelectedContactDomain
                if (domainChanged) {
                    userCatalog.setCurrentContactDomain(currentSelectedContactDomain)
                }
                transitionTo(
                    State.SelectedCountry(
                        countryChanged = domainChanged
                    )
                )
            }

        }

        // This state declares no transitions of its own.
        state<State.SelectedCountry> {  }

    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // The machine is disabled after the base cleanup, once the view model is cleared.
        stateMachine.enabled = false
    }

    fun onCountrySelected(contactDomain: String) {
        stateMachine.transition(Action.CountrySelected(contactDomain))
    }

    fun applySelectedCountry() {
        stateMachine.transition(Action.ApplySelectedCountry)
    }

}

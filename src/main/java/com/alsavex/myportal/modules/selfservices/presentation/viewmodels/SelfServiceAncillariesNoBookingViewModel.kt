/*
 * Drives the no-booking ancillaries screen through a three-state machine. It starts in Loading,
 * reads the login flag once on construction and fires one action, which moves it to Empty or
 * LoginRequired. Observers follow the machine through the exposed LiveData, and the machine is
 * disabled when the view model is cleared.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.welriria.core.domain.statemachine.SundioStateMachine

import kotlinx.coroutines.launch

internal class SelfServiceAncillariesNoBookingViewModel(
    private val loginPreferences: LoginPreferences,
) : ViewModel() {

    sealed class State {
        data object Loading : State() { override fun toString() = "Loading" }
        data object Empty : State() { override fun toString() = "Empty" }
        data object LoginRequired : State() { override fun toString() = "LoginRequired" }
    }

    sealed class Action {
        data object Loaded : Action() { override fun toString(): String = "Loaded" }
        data object LoadedNotLogged : Action() { override fun toString(): String = "LoadedNotLogged" }
    }

    /**
     * Only Loading declares transitions, so the state the first action picks is where the screen
     * stays.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(State.Empty)
            }
            on<Action.LoadedNotLogged> {
                transitionTo(State.LoginRequired)
            }
        }
        state<State.LoginRequired> {

        }
        state<State.Empty> {

        }
    }

    val state: LiveData<State> get() = stateMachine.liveData

    init {
        // Loading starts as soon as the view model is built, so no call from the screen is needed.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    private fun loadData() {
        viewModelScope.launch {
            // A logged-in user leads to Empty through Loaded; otherwise LoadedNotLogged leads to
            // LoginRequired.
            if (loginPreferences.isUserLogged) {
                stateMachine.transition(Action.Loaded)
            } else {
                stateMachine.transition(Action.LoadedNotLogged)
            }
        }
    }
}

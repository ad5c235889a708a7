/*
 * Decides whether the booking overview with no bookings should show an empty screen or ask the
 * user to log in. On construction it launches a coroutine that reads the logged-in flag from
 * LoginPreferences and sends the matching action to a state machine that starts in Loading.
 * Observers read the outcome through state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class BookingOverviewNoBookingViewModel(
    private val loginPreferences: LoginPreferences
) : ViewModel() {

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        // Only Loading handles actions, so after the first transition the machine stays in
        // LoginRequired or Empty.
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

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        // This runs once per ViewModel instance, so the login check is not repeated while the same
        // instance is kept across configuration changes.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    private fun loadData() {
        viewModelScope.launch {
            if (loginPreferences.getIsUserLogged()) {
                stateMachine.transition(Action.Loaded)
            } else {
                stateMachine.transition(Action.LoadedNotLogged)
            }
        }
    }

    sealed class State {

        object Loading : State()
        object LoginRequired : State()
        object Empty : State()
    }

    sealed class Action {

        object Loaded : Action()
        object LoadedNotLogged : Action()
    }
}

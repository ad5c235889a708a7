/*
 * Loads one accommodation through the use case as soon as the ViewModel is built and publishes the
 * outcome as LiveData of loading, success or error states. Each use-case result becomes an action
 * fed to a state machine, which alone decides the next state, and the public state is read
 * straight from that machine. A reload is only acted on from the error state, where it starts a
 * fresh load and returns to loading.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.tinder.StateMachine
import kotlinx.coroutines.launch

class AllFacilitiesViewModel(
        private val publicationCode: String,
        private val accommodationId: Long,
        private val accommodationUseCase: AccommodationUseCase
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Success(val accommodation: Accommodation) : State()
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data class Loaded(val accommodation: Accommodation) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
    }

    private val stateMachine: SundioStateMachine<State, Action, Unit> =
            SundioStateMachine.createWithoutSideEffect {
                initialState(State.Loading)

                state<State.Loading> {
                    on<Action.Loaded> { transitionTo(State.Success(it.accommodation)) }
                    on<Action.Error> { transitionTo(State.Error(it.error)) }
                }
                // Success declares no transitions, so once loaded the screen keeps that
                // accommodation.
                state<State.Success> { }
                state<State.Error> {
                    // Restart loading when a reload is requested after a failure
                    on<Action.Reload> { loadData() ; transitionTo(State.Loading) }
                }
            }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        // The load starts at construction, so the initial Loading state already has a request
        // behind it.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        // Switches the machine's enabled flag off once the ViewModel is cleared.
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    internal fun loadData() {
        // Runs in viewModelScope, so a load in progress is tied to this ViewModel's lifetime;
        // whichever Result comes back is turned into the matching action for the machine.
        viewModelScope.launch {
            when (val result = accommodationUseCase
                    .execute(AccommodationUseCase.Params(publicationCode, accommodationId))
            ) {
                is Result.Success -> stateMachine.transition(Action.Loaded(result.data))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

}

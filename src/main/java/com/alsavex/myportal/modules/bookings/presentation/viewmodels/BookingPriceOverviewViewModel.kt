/*
 * Loads one booking by number through the booking use case and exposes the load's progress as
 * LiveData from a state machine. The first load starts at construction with the relaxed policy,
 * and each result returns to the machine as a Loaded or Error action. A forced background refresh
 * is handled only in Success, and a retry only in Error.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class BookingPriceOverviewViewModel(
    private val bookingNumber: Long,
    private val bookingUseCase: BookingUseCase
): ViewModel() {

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            // From Loading, the first result decides between Success and Error.
            on<Action.Loaded> { transitionTo(State.Success(it.booking)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        state<State.Success> {
            // Refetches from the API only while staying in Success, so the shown booking stays on
            // screen until a new Loaded action replaces it.
            on<Action.ForceReload> {
                loadData(DataPolicy.API_ONLY)
                dontTransition()
            }
            on<Action.Loaded> { transitionTo(State.Success(it.booking)) }
        }
        state<State.Error> {
            // Retries with the default relaxed policy and shows Loading until the result arrives.
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    // Dispatchers
    fun forceReloadInBackground() {
        stateMachine.transition(Action.ForceReload)
    }
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    // Initialization
    init {
        // Must stay below the stateMachine property, because initializers run in declaration order
        // and the load transitions the machine.
        loadData()
    }

    // Sealed Classes
    sealed class Action {
        data class Loaded(val booking: Booking): Action()
        data class Error(val error: Exception): Action()
        object Reload: Action()
        object ForceReload: Action()
    }

    sealed class State {
        object Loading: State()
        data class Success(val booking: Booking): State()
        data class Error(val error: Exception): State()
    }

    // Private functions
    private fun loadData(policy: DataPolicy = DataPolicy.RELAXED) {
        // Results become actions rather than setting state directly, so the machine decides each
        // transition.
        viewModelScope.launch {
            val param = BookingUseCase.Params(bookingNumber, policy)
            when (val result = bookingUseCase.execute(param)) {
                is Result.Success -> {
                    stateMachine.transition(Action.Loaded(result.data))
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(result.exception))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

}

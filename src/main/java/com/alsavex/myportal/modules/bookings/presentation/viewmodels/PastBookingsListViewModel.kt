/*
 * Shows past bookings to the UI as a Loading, Success or Error state held by a state machine. A
 * load starts when the view model is created and again on each booking removal or cancellation
 * event. Each load runs the use case in viewModelScope and turns its result into a Loaded or Error
 * action. Reload is handled only in the Error state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.BookingCanceled
import com.alsavex.myportal.events.BookingRemoved
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.PastBookingsUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import kotlinx.coroutines.launch

class PastBookingsListViewModel(private val pastBookingsUseCase: PastBookingsUseCase) : ViewModel() {
    sealed class State {
        object Loading : State()
        data class Error(val error: Exception) : State()
        data class Success(val bookings: List<Booking>) : State()
    }

    sealed class Action {
        object Reload : Action()
        data class Error(val error: Exception) : Action()
        data class Loaded(val bookings: List<Booking>) : Action()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> { transitionTo(State.Success(it.bookings)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        // Success handles only Loaded, so an Error from an event-triggered refresh has no
        // transition defined in this state.
        state<State.Success> {
            on<Action.Loaded> { transitionTo(State.Success(it.bookings)) }
        }
        state<State.Error> {
            on<Action.Reload> {
                // The load starts before the move to Loading, and Loading is the only state that
                // handles an Error result.
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadData()

        // Refresh from cache whenever a booking is removed or canceled
        EventBus.subscribe(this, BookingRemoved::class, viewModelScope) {
            loadData(DataPolicy.CACHE_ONLY)
        }
        EventBus.subscribe(this, BookingCanceled::class, viewModelScope) {
            loadData(DataPolicy.CACHE_ONLY)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disabling the machine and unsubscribing this instance means that events and results
        // arriving after clearing are not applied through either path.
        stateMachine.enabled = false
        EventBus.unsubscribe(this)
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Initial and reload loads use RELAXED, while event refreshes pass CACHE_ONLY.
     */
    private fun loadData(policy: DataPolicy = DataPolicy.RELAXED) {
        viewModelScope.launch {
            val result = pastBookingsUseCase.execute(PastBookingsUseCase.Params(policy))
            when (result) {
                is Result.Success -> stateMachine.transition(Action.Loaded(result.data))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }
}

/*
 * Loads one booking's timeline through the use case and publishes the outcome as LiveData from a
 * state machine. Construction starts the first load, and its result returns as a Loaded or Error
 * action that moves Loading to Success or Error. Reload has handlers only in Success and Error,
 * where it starts another load and returns to Loading.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingTimelineUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.tinder.StateMachine
import kotlinx.coroutines.launch

/**
 * View model that loads the timeline of a booking and exposes its loading state.
 */
class BookingTimelinePreviewViewModel(
    private val bookingNumber: Long,
    private val publicationCode: String,
    private val bookingTimelineUseCase: BookingTimelineUseCase
) : ViewModel() {

    /**
     * Actions with no handler declared for the current state are left to the state machine's own
     * behaviour.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action>  {

        initialState(State.Loading)

        state<State.Loading>{
            on<Action.Loaded> {
                transitionTo(State.Success(it.timelineItems))
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success>{
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }

        state<State.Error>{
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * Observers see each state the machine enters, starting with Loading.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData


    sealed class State {
        object Loading : State()
        data class Error(val error: Exception) : State()
        data class Success(val timelineItems: List<BookingTimelineItem>) : State()
    }

    sealed class Action {
        data class Loaded(val timelineItems: List<BookingTimelineItem>) : Action()
        data class Error(val error: Exception) : Action()
        object Reload: Action()
    }

    /**
     * Starts work at once so the initial Loading state reflects a real request in progress.
     */
    init {
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels any running load here, and the machine is switched off for late
        // transitions.
        stateMachine.enabled = false
    }

    /**
     * The result only reaches the view as an action, and only the Loading state declares handlers
     * for Loaded and Error.
     */
    fun loadData() {
        viewModelScope.launch {
            when (val result = bookingTimelineUseCase.execute(
                BookingTimelineUseCase.Params(
                    publicationCode = publicationCode,
                    bookingNumber = bookingNumber
                )
            )) {
                is Result.Success -> {
                    stateMachine.transition(Action.Loaded(result.data))
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(result.exception))
                }
            }
        }
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }
}

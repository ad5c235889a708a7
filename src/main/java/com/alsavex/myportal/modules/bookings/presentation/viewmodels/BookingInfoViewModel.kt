/*
 * Keeps a screen's view of one booking and its accommodations: loadData runs the use case in
 * viewModelScope and feeds the outcome into a state machine as a Loaded or Error action, and the
 * resulting State is exposed as LiveData. Reloads come from reload() or from ParticipantUpdated
 * events on the EventBus, and both go through the Reload action, which the machine handles only
 * from Success or Error. The subscription and the machine are both shut down in onCleared.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.ParticipantUpdated
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import kotlinx.coroutines.launch

/**
 * Loads the booking info and its accommodations combined in one object.
 */
class BookingInfoViewModel(
    private val bookingNumber: Long,
    private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Success(
            val booking: Booking,
            val accommodationsManager: BookingAccommodationsDatesManager
        ) : State()

        data class Error(val error: Exception) : State()
    }

    /**
     * The possible transitions in the state machine.
     */
    sealed class Action {
        /**
         * The data should be reloaded.
         */
        object Reload : Action()

        /**
         * The booking and accommodations were loaded.
         */
        data class Loaded(
            val booking: Booking,
            val accommodationsManager: BookingAccommodationsDatesManager
        ) : Action()

        /**
         * An error occurred during any operation.
         */
        data class Error(val error: Exception) : Action()
    }

    /**
     * Loading is both the initial state and the state after each Reload. Loaded and Error are
     * handled only there, while Reload is handled only in Success and Error.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(State.Success(it.booking, it.accommodationsManager))
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success> {
            on<Action.Reload> {
                // loadData only launches a coroutine, and its outcome comes back as Loaded or
                // Error, which only Loading accepts, so the transition to Loading here is what
                // lets that outcome be applied.
                loadData()
                transitionTo(State.Loading)
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * A read-only view of the machine's LiveData, so observers can watch states while only this
     * class, which holds the private machine, drives transitions.
     */
    val state: LiveData<State> get() = stateMachine.liveData

    init {
        EventBus.subscribe(this, ParticipantUpdated::class, viewModelScope) {
            reload()
        }

        // The first load runs directly rather than through Reload, because the machine already
        // starts in Loading, which has no Reload handler.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
        EventBus.unsubscribe(this)
    }

    /**
     * Forces a reload of the data. If already loading new data, this will do nothing.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Every call shown relies on the RELAXED default, since no caller passes a policy.
     */
    private fun loadData(policy: DataPolicy = DataPolicy.RELAXED) {
        viewModelScope.launch {
            val params = BookingAndAccommodationsUseCase.Params(bookingNumber, policy)
            val result = bookingAndAccommodationsUseCase.execute(params)

            when (result) {
                is Result.Success -> {
                    val booking = result.data.booking
                    val accommodations: List<Accommodation> = result.data.accommodations

                    // Create a new manager with the updated data
                    val accommodationsManager = BookingAccommodationsDatesManager(booking, accommodations)

                    // Transition to a success state passing the accommodations to the next state.
                    stateMachine.transition(Action.Loaded(booking, accommodationsManager))
                }
                is Result.Error -> {
                    // The exception is carried into State.Error, and a later reload from there
                    // starts a fresh load.
                    stateMachine.transition(Action.Error(result.exception))
                }
            }

        }
    }
}

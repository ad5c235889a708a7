/*
 * Loads one booking through BookingUseCase and exposes it as LiveData state for showing one
 * participant, tracked by a state machine that moves between Loading, Success and Error. Each
 * request result becomes a Loaded or Error action fed into the machine. ParticipantUpdated events
 * from the EventBus and the reload() call also become actions, and their handlers start a new load
 * and return to Loading. The init block subscribes and starts the first load, and onCleared
 * disables the machine and unsubscribes.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.ParticipantUpdated
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import com.welriria.core.extensions.isCompletedOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ParticipantInfoViewModel(
    private val bookingNumber: Long,
    private val participantId: Long,
    private val bookingUseCase: BookingUseCase,
) : ViewModel() {
    /**
     * Holds the running request so that loadData can skip starting a second one while it runs.
     */
    private var bookingJob: Job? = null

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(
            State.Loading(
                participantId = participantId,
            )
        )
        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(
                    State.Success(
                        booking = it.booking,
                        participantId = it.participantId,
                    )
                )
            }
            on<Action.Error> {
                // Action.Error carries no participant id, so the id is kept from the Loading
                // state.
                transitionTo(
                    State.Error(
                        error = it.error,
                        participantId = this.participantId,
                    )
                )
            }
        }
        // Error is the only state with a Reload handler, so reload() starts a new load only from
        // Error.
        state<State.Error> {
            on<Action.Reload> {
                loadData(this.participantId)
                transitionTo(
                    State.Loading(
                        participantId = this.participantId
                    )
                )
            }
            on<Action.ParticipantUpdated> {
                // The event's participant id replaces the one held in state, so the shown
                // participant follows the last update.
                loadData(it.participantId)
                transitionTo(
                    State.Loading(
                        participantId = it.participantId
                    )
                )
            }
        }
        // No Reload handler is declared here; only a ParticipantUpdated action moves Success back
        // to Loading.
        state<State.Success> {
            on<Action.ParticipantUpdated> {
                loadData(it.participantId)
                transitionTo(
                    State.Loading(
                        participantId = it.participantId
                    )
                )
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        EventBus.subscribe(
            subscriber = this,
            eventClass = ParticipantUpdated::class,
            scope = viewModelScope
        ) {
            // Every event becomes an action; only the Error and Success states declare a handler
            // for it.
            stateMachine.transition(Action.ParticipantUpdated(participantId = it.participantId))
        }
        // Starts the request that matches the initial Loading state declared in the machine.
        loadData(participantId = participantId)
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
        // Removes the subscription registered in init with this instance as subscriber.
        EventBus.unsubscribe(this)
    }

    private fun loadData(participantId: Long) {
        // Only start a new request when no booking request is still running
        if (bookingJob.isCompletedOrNull()) {
            // The coroutine is tied to viewModelScope. If a request is already running, none
            // starts, and the pending Loaded action carries the participant id from that earlier
            // call.
            bookingJob = viewModelScope.launch {
                bookingUseCase.execute(
                    BookingUseCase.Params(
                        bookingNumber = bookingNumber
                    )
                ).either(
                    ifSuccess = {
                        stateMachine.transition(
                            Action.Loaded(
                                booking = it.data,
                                participantId = participantId,
                            )
                        )
                    },
                    ifError = {
                        stateMachine.transition(
                            Action.Error(
                                error = it.exception
                            )
                        )
                    },
                )
            }
        }
    }

    fun reload() {
        stateMachine.transition(
            Action.Reload
        )
    }

    sealed class Action {
        object Reload : Action()
        /**
         * participantId is the value captured when loadData was called, not read back from the
         * booking.
         */
        data class Loaded(val booking: Booking, val participantId: Long) : Action()
        data class ParticipantUpdated(val participantId: Long) : Action()
        data class Error(val error: Exception) : Action()
    }

    sealed class State {
        data class Loading(
            val participantId: Long,
        ) : State()

        data class Success(
            val booking: Booking,
            val participantId: Long,
        ) : State()

        data class Error(
            val error: Exception,
            val participantId: Long,
        ) : State()
    }
}

/*
 * Drives the screen for choosing which participants of one booking to cancel, as a state machine
 * fed by load results and user selections. The view model starts a fetch when it is created and
 * turns the outcome into a Loaded or Error action. Selections are kept as participant ids inside
 * Success. Reload returns Error to Loading before fetching again, and every state is exposed
 * through LiveData.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.log.SundioLog
import kotlinx.coroutines.launch

class BookingPartialCancellationViewModel(
    private val bookingNumber: Long,
    private val bookingUseCase: BookingUseCase
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Success(
            val mainBooker: Participant,
            val participants: List<Participant>,
            val selectedParticipants: Set<Long>
        ) : State()

        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data class Loaded(val booking: Booking) : Action()
        data class Error(val error: Exception) : Action()
        data class SelectParticipant(val participantId: Long, val isSelected: Boolean) : Action()
        object Reload : Action()
    }

    /**
     * Only the actions listed under a state have a transition defined for that state.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> { action ->
                val mainBooker = action.booking.mainBooker ?: run {
                    val error = UnexpectedException("Main booker not available for [$bookingNumber]")
                    SundioLog.e("MyPortal", error, true)
                    return@on transitionTo(State.Error(error))
                }
                val participants = action.booking.availableParticipantsForPartialCancellation()
                transitionTo(
                    State.Success(
                        mainBooker = mainBooker,
                        participants = participants,
                        selectedParticipants = emptySet()
                    )
                )
            }
            on<Action.Error> {
                // The failure's own exception is not kept; the state holds a fresh
                // UnexpectedException.
                transitionTo(State.Error(UnexpectedException()))
            }
        }

        state<State.Success> {
            on<Action.SelectParticipant> { action ->
                val updatedSelection = this.selectedParticipants.toMutableSet().apply {
                    if (action.isSelected) add(action.participantId)
                    else remove(action.participantId)
                }
                return@on transitionTo(this.copy(selectedParticipants = updatedSelection))
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                transitionTo(State.Loading)
            }
        }
    }

    init {
        retrieveData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun getState(): LiveData<State> {
        return stateMachine.liveData
    }

    private fun retrieveData() {
        viewModelScope.launch {
            bookingUseCase.execute(BookingUseCase.Params(bookingNumber))
                .either({
                    stateMachine.transition(Action.Loaded(it.data))
                }, {
                    stateMachine.transition(Action.Error(it.exception))
                })
        }
    }

    fun participantSelected(participantId: Long, isSelected: Boolean) {
        stateMachine.transition(Action.SelectParticipant(participantId, isSelected))
    }

    fun reload() {
        // This must run before fetching: Loaded and Error are handled only in Loading, so the new
        // result needs the state to be Loading first.
        stateMachine.transition(Action.Reload)
        retrieveData()
    }
}

/*
 * Runs the screen that fully cancels one booking. It loads the cancellation conditions for the
 * booking number, lets the user confirm or dismiss, then runs the cancellation and shows the
 * result. Every change goes through a state machine whose states carry the loaded conditions
 * forward, so each later state can still show them. Public methods send actions, and
 * proceedBookingCancellation also starts the cancellation request. The private methods launch use
 * cases in viewModelScope and turn each result back into an action. The machine starts in Loading
 * and init starts the first load, so callers only need to observe state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.BookingCancellationConditions
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationConditionsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationFullUseCase
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BookingFullCancellationViewModel(
    private val bookingNumber: Long,
    private val bookingCancellationConditionsUseCase: BookingCancellationConditionsUseCase,
    private val bookingCancellationFullUseCase: BookingCancellationFullUseCase
) : ViewModel() {

    /**
     * Every state except Loading and Error holds the conditions, so transitions pass them on
     * without a second request.
     */
    sealed class State {
        data class Success(val cancellationConditions: BookingCancellationConditions) : State()
        data class CancellationConfirmation(val cancellationConditions: BookingCancellationConditions) : State()
        data class CancellationFailed(val cancellationConditions: BookingCancellationConditions) : State()
        data class CancellationInProgress(val cancellationConditions: BookingCancellationConditions) : State()
        data class CancellationSucceed(val cancellationConditions: BookingCancellationConditions) : State()
        object Loading : State()
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        object ConfirmationCancellation : Action()
        object PerformCancelBooking : Action()
        data class Loaded(val cancellationConditions: BookingCancellationConditions) : Action()
        object PerformCancellationSucceed : Action()
        object PerformCancellationError : Action()
        data class Error(val error: Exception) : Action()
        object DismissConfirmation : Action()
        object Reload : Action()
    }

    /**
     * Inside each state block, cancellationConditions is read from the current state and copied
     * into the next one.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(State.Success(it.cancellationConditions))
            }
            on<Action.Error> {
                // The exception carried by the action is dropped and replaced by a new
                // UnexpectedException.
                transitionTo(State.Error(UnexpectedException()))
            }
        }

        state<State.Success> {
            on<Action.ConfirmationCancellation> {
                transitionTo(State.CancellationConfirmation(cancellationConditions))
            }
        }

        state<State.CancellationConfirmation> {
            on<Action.PerformCancelBooking> {
                transitionTo(State.CancellationInProgress(cancellationConditions))
            }

            on<Action.DismissConfirmation> {
                transitionTo(State.Success(cancellationConditions))
            }
        }

        state<State.CancellationInProgress> {
            on<Action.PerformCancellationError> {
                transitionTo(State.CancellationFailed(cancellationConditions))
            }

            on<Action.PerformCancellationSucceed> {
                transitionTo(State.CancellationSucceed(cancellationConditions))
            }
        }

        state<State.CancellationFailed> {
            on<Action.PerformCancelBooking> {
                transitionTo(State.CancellationInProgress(cancellationConditions))
            }

            on<Action.DismissConfirmation> {
                transitionTo(State.Success(cancellationConditions))
            }
        }

        // No handlers are declared here, so no action moves the machine out of
        // CancellationSucceed.
        state<State.CancellationSucceed> {}

        state<State.Error> {
            on<Action.Reload> {
                // The new request is launched before moving to Loading; its Loaded or Error action
                // is handled only in Loading.
                retrieveData()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State> get() = stateMachine.liveData

    init {
        retrieveData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    /**
     * Has an effect only from Success, which is the one state that handles
     * ConfirmationCancellation.
     */
    fun cancellationConfirmation() {
        stateMachine.transition(Action.ConfirmationCancellation)
    }

    fun cancellationConfirmationDismissed() {
        stateMachine.transition(Action.DismissConfirmation)
    }

    fun proceedBookingCancellation() {
        val current = stateMachine.state
        // Starts a request only from the confirmation or after a failure, which serves as a retry.
        // A second tap during CancellationInProgress does not start a duplicate cancellation.
        if (current !is State.CancellationConfirmation && current !is State.CancellationFailed) return
        stateMachine.transition(Action.PerformCancelBooking)
        // The transition comes first, so the in-progress state is set before the request is
        // launched.
        cancelBooking()
    }

    private fun retrieveData() {
        //Request the conditions to cancel the booking
        viewModelScope.launch {
            // Any failure is reported as UnexpectedException, whatever the underlying error was.
            bookingCancellationConditionsUseCase
                .execute(BookingCancellationConditionsUseCase.Params(bookingNumber))
                .either(
                    ifSuccess = { stateMachine.transition(Action.Loaded(it.data)) },
                    ifError = { stateMachine.transition(Action.Error(UnexpectedException())) }
                )
        }
    }

    private fun cancelBooking() {
        // Runs on Dispatchers.Default, so the result transition is sent from a background thread.
        // The second argument to execute is 60 * 1000, that is 60000.
        viewModelScope.launch(Dispatchers.Default) {
            bookingCancellationFullUseCase
                .execute(
                    BookingCancellationFullUseCase.Params(bookingNumber),
                    60 * 1000
                )
                .either(
                    ifSuccess = { stateMachine.transition(Action.PerformCancellationSucceed) },
                    ifError = { stateMachine.transition(Action.PerformCancellationError) }
                )
        }
    }

    /**
     * Has an effect only in Error, since no other state handles Reload.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }
}

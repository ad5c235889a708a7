/*
 * Runs a screen that summarises and performs a partial cancellation of one booking, driven by a
 * state machine whose state is exposed as LiveData. Creating the ViewModel fetches the booking.
 * The result moves the machine from Loading to Success, keeping only the requested participants.
 * User calls then move it through terms acceptance, confirmation, the in-progress request, and
 * success or failure, with retry and dismissal paths. Results of the fetch and of the cancellation
 * request come back from viewModelScope coroutines as actions.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationPartialUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.tinder.StateMachine
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class BookingPartialCancellationSummaryViewModel(
    private val bookingNumber: Long,
    private val participants: List<Long>,
    private val bookingUseCase: BookingUseCase,
    private val bookingCancellationPartialUseCase: BookingCancellationPartialUseCase,
) : ViewModel() {

    /**
     * Every state after Loading carries the same selection and terms flag. Each transition copies
     * them forward unchanged, and only AcceptTermsAndConditions alters termsAccepted.
     */
    sealed class State {
        object Loading : State()

        data class Error(val error: Exception) : State()

        data class Success(
            val selectedParticipants: List<Participant>,
            val termsAccepted: Boolean,
        ) : State()

        data class CancellationConfirmation(
            val selectedParticipants: List<Participant>,
            val termsAccepted: Boolean,
        ) : State()

        data class CancellationInProgress(
            val selectedParticipants: List<Participant>,
            val termsAccepted: Boolean,
        ) : State()

        data class CancellationSucceed(
            val selectedParticipants: List<Participant>,
            val termsAccepted: Boolean,
        ) : State()

        data class CancellationFailed(
            val selectedParticipants: List<Participant>,
            val termsAccepted: Boolean,
        ) : State()
    }

    /**
     * Loaded, Error, SucceedCancellation and CancellationError come only from coroutine results.
     * The other actions come from the public methods below.
     */
    sealed class Action {
        object Reload : Action()

        data class Loaded(
            val booking: Booking,
        ) : Action()

        data class Error(
            val error: Exception,
        ) : Action()

        data class AcceptTermsAndConditions(val accepted: Boolean) : Action()

        object ConfirmCancellation : Action()

        object ProcessCancellation : Action()

        object SucceedCancellation : Action()

        object CancellationError : Action()

        object DismissConfirmation : Action()

    }

    /**
     * This block defines no transition for an action sent in a state that does not list it.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {

        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                // Keeps available participants whose id was requested; requested ids that are not
                // available are dropped. For example, with available ids 1, 2 and 3 and requested
                // [2, 5], the selection holds only participant 2.
                transitionTo(State.Success(
                    selectedParticipants = it.booking.availableParticipantsForPartialCancellation().filter { p -> p.participantId in participants },
                    termsAccepted = false
                ))
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success>{
            on<Action.AcceptTermsAndConditions>{
                // The copy keeps the current selection and replaces only the flag.
                transitionTo(this.copy(termsAccepted = it.accepted))
            }
            on<Action.ConfirmCancellation>{
                // The terms flag is checked by proceedToCancellationConfirmation before this
                // action is sent, not here.
                transitionTo(State.CancellationConfirmation(this.selectedParticipants, this.termsAccepted))
            }
        }

        state<State.CancellationConfirmation> {
            on<Action.ProcessCancellation>{
                transitionTo(State.CancellationInProgress(this.selectedParticipants, this.termsAccepted))
            }
            on<Action.DismissConfirmation> {
                // Going back to Success keeps termsAccepted, so the user does not accept the terms
                // again.
                transitionTo(State.Success(this.selectedParticipants, this.termsAccepted))
            }
        }

        state<State.CancellationInProgress>{
            on<Action.SucceedCancellation>{
                transitionTo(State.CancellationSucceed(this.selectedParticipants, this.termsAccepted))
            }
            on<Action.CancellationError>{
                transitionTo(State.CancellationFailed(this.selectedParticipants, this.termsAccepted))
            }
        }

        state<State.CancellationSucceed>{
            // nothing to do state is terminal
        }

        state<State.CancellationFailed> {
            // A retry after failure goes straight back to in progress without showing the
            // confirmation again.
            on<Action.ProcessCancellation>{
                transitionTo(State.CancellationInProgress(this.selectedParticipants, this.termsAccepted))
            }
            on<Action.DismissConfirmation> {
                transitionTo(State.Success(this.selectedParticipants, this.termsAccepted))
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                // Starts a new fetch, whose Loaded or Error result is handled only by Loading.
                retrieveData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * Observers receive each state the machine moves to.
     */
    val state = stateMachine.liveData

    init {
        // The machine starts in Loading while this first fetch is in flight.
        retrieveData()
    }

    override fun onCleared() {
        super.onCleared()
        // The machine is switched off here, and viewModelScope cancels its pending requests as the
        // ViewModel is cleared.
        stateMachine.enabled = false
    }

    private fun retrieveData() {
        viewModelScope.launch {
            val params = BookingUseCase.Params(bookingNumber)
            val result = bookingUseCase.execute(params)

            // ifSuccess is the success branch and ifError the failure branch.
            result.either(
                ifSuccess = {
                    stateMachine.transition(Action.Loaded(it.data))
                },
                ifError = {
                    stateMachine.transition(Action.Error(it.exception))
                }
            )
        }
    }

    /**
     * Sends the constructor's participant ids as given, not the filtered selection held in state.
     * The outcome is reported as SucceedCancellation or CancellationError, which only
     * CancellationInProgress handles.
     */
    private fun cancelParticipantsApi(comment: String) {
        viewModelScope.launch {
            val params = BookingCancellationPartialUseCase.Params(bookingNumber, participants, comment)
            val result = bookingCancellationPartialUseCase.execute(params)

            result.either(
                ifSuccess = {
                    stateMachine.transition(Action.SucceedCancellation)
                },
                ifError = {
                    stateMachine.transition(Action.CancellationError)
                }
            )
        }
    }

    /**
     * Has an effect only in Error, the only state that handles Reload.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun termsAndConditionsAccepted(accepted: Boolean) {
        stateMachine.transition(Action.AcceptTermsAndConditions(accepted))
    }

    /**
     * Checks the state and ensures we can transition to the next state.
     * @return true if the transition was possible
     */
    fun proceedToCancellationConfirmation(): Boolean {
        // The flag is read from the LiveData value. Any state other than Success, or no value yet,
        // counts as not accepted. For example, Success with termsAccepted false returns false and
        // the state stays where it is.
        val termsAccepted = (state.value as? State.Success)?.termsAccepted ?: false
        if (termsAccepted) stateMachine.transition(Action.ConfirmCancellation)
        return termsAccepted
    }

    /**
     * Moves to CancellationInProgress before the request starts, so the result's
     * SucceedCancellation or CancellationError finds the state that handles it. The request is
     * only sent from the states that handle ProcessCancellation.
     */
    fun proceedParticipantCancellation(comment: String) {
        val current = stateMachine.state
        // Ignores calls from Success, from in progress or from a finished state, so a double tap
        // cannot send a second request while one is running.
        if (current !is State.CancellationConfirmation && current !is State.CancellationFailed) return
        stateMachine.transition(Action.ProcessCancellation)
        cancelParticipantsApi(comment)
    }

    /**
     * Only CancellationConfirmation and CancellationFailed handle dismissal, and both return to
     * Success.
     */
    fun dismissConfirmation() {
        stateMachine.transition(Action.DismissConfirmation)
    }

}

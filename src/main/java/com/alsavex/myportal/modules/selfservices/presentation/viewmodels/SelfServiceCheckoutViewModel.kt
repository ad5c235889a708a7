/*
 * Drives a self-service checkout screen. It loads a booking draft and its booking, builds a UI
 * model that splits the draft's ancillaries into per-booking and per-participant lists, and then
 * lets the user confirm or cancel the draft. All screen state lives in one state machine exposed
 * as LiveData. The public methods only send actions, and each state declares which actions it
 * reacts to. Use case calls run in viewModelScope coroutines and report their outcome back as
 * further actions, which move the machine on from Loading, ConfirmingBookingDraft or
 * DeletingBookingDraft.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.usecases.DeleteBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.UpdateBookingByBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.presentation.decorators.AncillariesDecorator
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class SelfServiceCheckoutViewModel(
        private val bookingNumber: Long,
        private val publicationCode: String,
        private val deleteBookingDraftUseCase: DeleteBookingDraftUseCase,
        private val getBookingDraftUseCase: GetBookingDraftUseCase,
        private val updateBookingByBookingDraftUseCase: UpdateBookingByBookingDraftUseCase,
        private val getBookingUseCase: BookingUseCase,
        private val selfServiceConfigurations: SelfServiceConfigurations,
) : ViewModel() {

    /**
     * Side-effect calls such as saveBookingDraft, deleteBookingDraft and loadData are started
     * inside a handler, before transitionTo. They only launch a coroutine, so their result action
     * arrives later and is matched against the state this handler moves to.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        state<State.Loading> {
            // A fresh load always starts Success with bookingDraftUpdated false. No handler here
            // ever sets it to true; later states only carry the value along.
            on<Action.Loaded> { transitionTo(State.Success(it.checkoutUI, false)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        state<State.Success> {
            // checkoutUI and bookingDraftUpdated are read from the current Success state. Moving
            // to ConfirmingBookingDraft means a second ConfirmBookingDraft is not matched by this
            // Success handler while the save is running.
            on<Action.ConfirmBookingDraft> {
                saveBookingDraft()
                transitionTo(State.ConfirmingBookingDraft(checkoutUI, bookingDraftUpdated))
            }
            on<Action.DeleteBookingDraft> {
                deleteBookingDraft()
                transitionTo(State.DeletingBookingDraft(checkoutUI, bookingDraftUpdated))
            }
        }
        // Reload is declared only for Error. It restarts loadData and returns to Loading, where
        // the Loaded or Error action sent by that load is handled.
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
        // DraftExpired, DraftConfirmed and DraftDeleted declare no actions, so none of the
        // handlers here lead out of them.
        state<State.DraftExpired> { }
        // While a save is in flight, only its three possible outcomes are declared. An expired
        // draft always sets informUser to true.
        state<State.ConfirmingBookingDraft> {
            on<Action.BookingDraftConfirmed> { transitionTo(State.DraftConfirmed(checkoutUI)) }
            on<Action.BookingDraftConfirmError> {
                transitionTo(State.DraftConfirmError(it.error, checkoutUI, bookingDraftUpdated))
            }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired(true, checkoutUI)) }
        }
        state<State.DraftConfirmed> { }
        // RestoreSuccess comes from draftErrorsDismissed. It returns to Success with the same
        // checkoutUI and flag, so the user can try confirming or cancelling again.
        state<State.DraftConfirmError> {
            on<Action.RestoreSuccess> { transitionTo(State.Success(checkoutUI, bookingDraftUpdated)) }
        }
        state<State.DeletingBookingDraft> {
            on<Action.BookingDraftDeleted> { transitionTo(State.DraftDeleted(checkoutUI)) }
            on<Action.BookingDraftCancelError> {
                transitionTo(State.DraftCancelError(it.error, checkoutUI, bookingDraftUpdated))
            }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired(true, checkoutUI)) }
        }
        state<State.DraftDeleted> { }
        state<State.DraftCancelError> {
            on<Action.RestoreSuccess> { transitionTo(State.Success(checkoutUI, bookingDraftUpdated)) }
        }
    }

    /**
     * Loading starts at construction, so the first state observed is Loading, followed by Success
     * or Error once both fetches finish.
     */
    init {
        loadData()
    }

    fun getState(): LiveData<State> = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    sealed class State {
        object Loading : State()
        /**
         * bookingDraftUpdated is copied unchanged through the confirming, deleting and error
         * states and back into Success.
         */
        data class Success(val checkoutUI: CheckoutUI, val bookingDraftUpdated: Boolean) : State()
        data class DraftExpired(val informUser: Boolean, val checkoutUI: CheckoutUI) : State()
        data class Error(val error: Exception) : State()
        data class ConfirmingBookingDraft(val checkoutUI: CheckoutUI, val bookingDraftUpdated: Boolean) : State()
        data class DraftConfirmed(val checkoutUI: CheckoutUI) : State()
        data class DraftConfirmError(val error: Exception, val checkoutUI: CheckoutUI, val bookingDraftUpdated: Boolean) : State()
        data class DeletingBookingDraft(val checkoutUI: CheckoutUI, val bookingDraftUpdated: Boolean) : State()
        data class DraftDeleted(val checkoutUI: CheckoutUI) : State()
        data class DraftCancelError(val error: Exception, val checkoutUI: CheckoutUI, val bookingDraftUpdated: Boolean) : State()
    }

    sealed class Action {
        object Reload : Action()
        data class Loaded(val checkoutUI: CheckoutUI) : Action()
        data class Error(val error: Exception) : Action()

        object BookingDraftExpired : Action()

        object ConfirmBookingDraft : Action()
        object DeleteBookingDraft : Action()
        object BookingDraftDeleted : Action()
        object BookingDraftConfirmed : Action()

        data class BookingDraftConfirmError(val error: Exception) : Action()
        data class BookingDraftCancelError(val error: Exception) : Action()

        object RestoreSuccess : Action()
    }

    /**
     * Each public method maps to one action. For example, reload has an effect only from Error,
     * because no other state declares Reload.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun confirmBookingDraft() {
        stateMachine.transition(Action.ConfirmBookingDraft)
    }

    fun cancelBookingDraft() {
        stateMachine.transition(Action.DeleteBookingDraft)
    }

    /**
     * RestoreSuccess is declared only for DraftConfirmError and DraftCancelError.
     */
    fun draftErrorsDismissed() {
        stateMachine.transition(Action.RestoreSuccess)
    }

    private fun loadData() {
        viewModelScope.launch {
            // The two fetches run in sequence. The booking is fetched only after the draft
            // succeeds, and an Error from either fetch moves the machine to the Error state.
            val bookingDraftResult = getBookingDraftUseCase.execute(GetBookingDraftUseCase.Params(bookingNumber, publicationCode))
            if (bookingDraftResult is Result.Success) {
                val booking = getBookingUseCase.execute(params = BookingUseCase.Params(bookingNumber))

                when (booking) {
                    is Result.Success -> {
                        val data = getCheckoutUI(bookingDraftResult.data, booking.data)
                        stateMachine.transition(Action.Loaded(data))
                    }
                    is Result.Error -> {
                        stateMachine.transition(Action.Error(booking.exception))
                    }
                }
            } else if (bookingDraftResult is Result.Error) {
                stateMachine.transition(Action.Error(bookingDraftResult.exception))
            }
        }
    }

    data class CheckoutUI(
            val ancillariesPerBooking: List<AncillariesDecorator>,
            val ancillariesPerParticipant: List<AncillariesDecorator>,
            val bookingDraft: BookingDraft,
            val booking: Booking,
    )

    private fun getCheckoutUI(bookingDraft: BookingDraft, booking: Booking): CheckoutUI {
        selfServiceConfigurations.getAncillariesGroupedAncillaries(bookingDraft.publicationCode)

        /**
         * Ancillaries are split by subtype, keeping their order. For example, a draft with two
         * PerBooking and three PerParticipant entries gives lists of 2 and 3. An entry of any
         * other subtype ends up in neither list.
         */
        val ancillariesPerBooking = bookingDraft.ancillaries
                .filterIsInstance<Ancillary.PerBooking>()
                .map { AncillariesDecorator(it) }

        val ancillariesPerParticipant = bookingDraft.ancillaries
                .filterIsInstance<Ancillary.PerParticipant>()
                .map { AncillariesDecorator(it) }

        return CheckoutUI(
                ancillariesPerBooking,
                ancillariesPerParticipant,
                bookingDraft,
                booking,
        )
    }

    private fun deleteBookingDraft() {
        viewModelScope.launch {
            // Deleting needs only the booking number. A NotFoundException is treated as an expired
            // draft rather than a cancel error, so the user ends in DraftExpired.
            val result = deleteBookingDraftUseCase.execute(DeleteBookingDraftUseCase.Params(bookingNumber))

            when (result) {
                is Result.Error -> {
                    when (result.exception) {
                        is NotFoundException -> {
                            stateMachine.transition(Action.BookingDraftExpired)
                        }
                        else -> {
                            stateMachine.transition(Action.BookingDraftCancelError(result.exception))
                        }
                    }
                }
                is Result.Success -> {
                    stateMachine.transition(Action.BookingDraftDeleted)
                }
            }
        }
    }

    private fun saveBookingDraft() {
        viewModelScope.launch {
            // The update call is given a 60000 ms (60 second) timeout. It maps errors the same way
            // as deletion: NotFoundException becomes BookingDraftExpired, and any other exception
            // becomes BookingDraftConfirmError with that exception.
            val result = updateBookingByBookingDraftUseCase.execute(
                UpdateBookingByBookingDraftUseCase.Params(bookingNumber),
                timeoutMillis = 60000
            )

            when (result) {
                is Result.Error -> {
                    when (result.exception) {
                        is NotFoundException -> {
                            stateMachine.transition(Action.BookingDraftExpired)
                        }
                        else -> {
                            stateMachine.transition(Action.BookingDraftConfirmError(result.exception))
                        }
                    }
                }
                is Result.Success -> {
                    stateMachine.transition(Action.BookingDraftConfirmed)
                }
            }
        }
    }
}

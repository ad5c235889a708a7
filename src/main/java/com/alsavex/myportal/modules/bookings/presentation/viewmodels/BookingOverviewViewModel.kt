/*
 * Drives a booking overview screen through a state machine whose states carry the loaded booking,
 * its optional accommodation and its documents. Construction builds the transition table,
 * subscribes to two event-bus events and starts loadData, whose coroutine sends Loaded or Error to
 * leave Loading. Public methods only feed actions into the machine. Transitions into Loading or
 * RemovingBooking launch the matching use-case coroutine, and its outcome comes back as another
 * action. Event handlers refetch the documents or the booking and send them as update actions,
 * which only the Success state handles.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.SetBookingDocumentAsNotNew
import com.alsavex.myportal.events.SetBookingSkiMaterialsAsNotNew
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingDocumentsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.RemoveBookingUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import kotlinx.coroutines.launch

/**
 * bookingNumber is the key for the booking, documents and removal calls. The accommodation call
 * instead uses the booking's publicationCode and mainAccommodationId.
 */
class BookingOverviewViewModel(
    private val bookingNumber: Long,
    private val bookingUseCase: BookingUseCase,
    private val accommodationUseCase: AccommodationUseCase,
    private val bookingDocumentsUseCase: BookingDocumentsUseCase,
    private val removeBookingUseCase: RemoveBookingUseCase
) : ViewModel() {
    /**
     * Assigned in init before the subscriptions and the first loadData, so every later transition
     * call finds it set.
     */
    internal val stateMachine: SundioStateMachine<State, Action, Unit>

    /**
     * Every state except Loading and Error keeps the booking, accommodation and documents, so the
     * screen can keep showing content while it confirms, removes or reports a failed removal.
     */
    sealed class State {
        object Loading : State()
        data class Success(val booking: Booking, val accommodation: Accommodation?, val documents: List<BookingDocument>) : State()
        data class RemoveBookingConfirm(val booking: Booking, val accommodation: Accommodation?, val documents: List<BookingDocument>) : State()
        data class RemovingBooking(val booking: Booking, val accommodation: Accommodation?, val documents: List<BookingDocument>) : State()
        // Error holds only the exception, and Reload is its only way out.
        data class Error(val error: Exception) : State()
        data class ErrorRemovingBooking(val booking: Booking, val accommodation: Accommodation?, val documents: List<BookingDocument>) : State()
        data class BookingRemoved(val booking: Booking, val accommodation: Accommodation?, val documents: List<BookingDocument>) : State()
    }

    /**
     * The public methods send RemoveBooking, RemoveBookingCancel and Reload. The launched
     * coroutines send all other actions.
     */
    sealed class Action {
        data class Loaded(val booking: Booking, val accommodation: Accommodation?, val documents: List<BookingDocument>) : Action()
        object RemoveBooking : Action()
        object RemoveBookingCancel : Action()
        object RemovedBooking : Action()
        object ErrorRemovingBooking : Action()
        data class Error(val error: Exception) : Action()
        data class UpdatedBookingDocuments(val documents: List<BookingDocument>) : Action()
        data class UpdatedBooking(val booking: Booking) : Action()
        object Reload : Action()
    }

    fun getState(): LiveData<State> = stateMachine.liveData

    init {
        stateMachine = SundioStateMachine.createWithoutSideEffect {
            initialState(State.Loading)

            // Both accepted actions come from the coroutine started by loadData.
            state<State.Loading> {
                on<Action.Loaded> {
                    transitionTo(State.Success(it.booking, it.accommodation, it.documents))
                }
                on<Action.Error> {
                    transitionTo(State.Error(it.error))
                }
            }

            state<State.Success> {
                on<Action.RemoveBooking> {
                    // RemoveBooking is used twice: from Success it only asks for confirmation, and
                    // from the confirm state it sends the request.
                    transitionTo(State.RemoveBookingConfirm(booking, accommodation, documents))
                }
                on<Action.UpdatedBookingDocuments> {
                    // copy replaces only the documents and keeps the booking and accommodation.
                    transitionTo(copy(documents = it.documents))
                }
                on<Action.UpdatedBooking> {
                    transitionTo(copy(booking = it.booking))
                }
                on<Action.Reload> {
                    // loadData launches a coroutine whose Loaded or Error action is handled by the
                    // Loading state entered here.
                    loadData()
                    transitionTo(State.Loading)
                }
            }

            state<State.RemoveBookingConfirm> {
                on<Action.RemoveBooking> {
                    // The removal outcome returns as RemovedBooking or ErrorRemovingBooking, which
                    // the RemovingBooking state handles.
                    removeBookingRequest()
                    transitionTo(State.RemovingBooking(booking, accommodation, documents))
                }
                on<Action.RemoveBookingCancel> {
                    transitionTo(State.Success(booking, accommodation, documents))
                }
            }

            // No handler is declared here for RemoveBooking or RemoveBookingCancel while the
            // request is running.
            state<State.RemovingBooking> {
                on<Action.RemovedBooking> {
                    transitionTo(State.BookingRemoved(booking, accommodation, documents))
                }
                on<Action.ErrorRemovingBooking> {
                    transitionTo(State.ErrorRemovingBooking(booking, accommodation, documents))
                }
            }

            state<State.Error> {
                on<Action.Reload> {
                    loadData()
                    transitionTo(State.Loading)
                }
            }

            // Mirrors RemoveBookingConfirm: the user can retry the removal or cancel back to
            // Success with the same data.
            state<State.ErrorRemovingBooking> {
                on<Action.RemoveBooking> {
                    removeBookingRequest()
                    transitionTo(State.RemovingBooking(booking, accommodation, documents))
                }
                on<Action.RemoveBookingCancel> {
                    transitionTo(State.Success(booking, accommodation, documents))
                }
            }

            // No transitions are declared, so a removed booking stays in this state.
            state<State.BookingRemoved> {
            }
        }

        // Passing this as the subscriber is what lets onCleared remove both subscriptions with a
        // single unsubscribe call.
        EventBus.subscribe(this, SetBookingDocumentAsNotNew::class, viewModelScope) {
            reloadBookingDocuments()
        }

        EventBus.subscribe(this, SetBookingSkiMaterialsAsNotNew::class, viewModelScope) {
            reloadBookingServices()
        }

        loadData()
    }

    /**
     * A failed fetch sends nothing, so the documents already shown stay in place.
     */
    private fun reloadBookingDocuments() {
        viewModelScope.launch {
            bookingDocumentsUseCase
                .execute(BookingDocumentsUseCase.Params(bookingNumber))
                .ifSuccess { stateMachine.transition(Action.UpdatedBookingDocuments(it.data)) }
        }
    }

    /**
     * Refetches the whole booking, but UpdatedBooking replaces only the booking and keeps the
     * accommodation and documents.
     */
    private fun reloadBookingServices() {
        viewModelScope.launch {
            bookingUseCase
                .execute(BookingUseCase.Params(bookingNumber))
                .ifSuccess { stateMachine.transition(Action.UpdatedBooking(it.data)) }
        }
    }

    /**
     * Only a failed booking fetch ends in Error. For example, if the booking loads, the documents
     * fail and mainAccommodationId is null, the result is Loaded(booking, null, an empty list).
     */
    internal fun loadData() {
        viewModelScope.launch {
            val booking = when (val bookingResult = bookingUseCase.execute(BookingUseCase.Params(bookingNumber))) {
                is Result.Success -> bookingResult.data
                is Result.Error -> {
                    stateMachine.transition(Action.Error(bookingResult.exception))
                    return@launch
                }
            }

            // Declared as a var so the let block below can assign it. It stays null when the
            // booking has no main accommodation id.
            var accommodation: Accommodation? = null

            // Documents and accommodation are optional: failures fall back to an empty list / null
            val bookingDocuments = when (val bookingDocumentsResult = bookingDocumentsUseCase.execute(BookingDocumentsUseCase.Params(bookingNumber))) {
                is Result.Success -> bookingDocumentsResult.data
                is Result.Error -> listOf()
            }

            // The accommodation is fetched only after the booking, because it needs the booking's
            // publicationCode and mainAccommodationId.
            booking.mainAccommodationId?.let {
                accommodation = when (val accommodationResult = accommodationUseCase.execute(AccommodationUseCase.Params(booking.publicationCode, it))) {
                    is Result.Success -> accommodationResult.data
                    is Result.Error -> null
                }
            }

            stateMachine.transition(Action.Loaded(booking, accommodation, bookingDocuments))
        }
    }

    /**
     * The first call from Success asks for confirmation. A call from RemoveBookingConfirm or
     * ErrorRemovingBooking starts the removal.
     */
    fun removeBooking() {
        stateMachine.transition(Action.RemoveBooking)
    }

    fun removeBookingCancel() {
        stateMachine.transition(Action.RemoveBookingCancel)
    }

    /**
     * Called by the state machine while entering RemovingBooking, not from the UI.
     */
    internal fun removeBookingRequest() {
        viewModelScope.launch {
            // The first lambda handles success and the second handles failure.
            removeBookingUseCase.execute(RemoveBookingUseCase.Params(bookingNumber)).either(
                { stateMachine.transition(Action.RemovedBooking) },
                { stateMachine.transition(Action.ErrorRemovingBooking) }
            )
        }
    }

    /**
     * Only the Success and Error states handle Reload.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    override fun onCleared() {
        super.onCleared()
        // Disables the machine, then drops both event subscriptions registered in init under this
        // key.
        stateMachine.enabled = false
        EventBus.unsubscribe(this)
    }
}

/*
 * Loads one booking, its accommodations and its documents for a fixed booking number, and
 * publishes the outcome as LiveData driven by a state machine. The load runs in viewModelScope: it
 * fetches the booking with its accommodations, then the documents, and picks the accommodation for
 * today through BookingAccommodationsDatesManager. Each outcome is fed to the machine as an
 * Action, which moves the screen from Loading to Success or Error. From Success the UI can switch
 * the shown accommodation; from Error, reload restarts the load.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingDocumentsUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.extensions.isCompletedOrNull
import com.welriria.core.utils.DateUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccommodationDetailViewModel(
    private val bookingNumber: Long,
    private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase,
    private val bookingDocumentsUseCase: BookingDocumentsUseCase
) : ViewModel() {

    /**
     * Documents are nullable in Success because a failed document fetch still yields Success, with
     * documents set to null.
     */
    sealed class State {
        object Loading : State()
        data class Success(
            val booking: Booking,
            val accommodations: List<Accommodation>,
            val currentAccommodation: Accommodation,
            val documents: List<BookingDocument>?
        ) : State()

        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data class Loaded(
            val booking: Booking,
            val accommodations: List<Accommodation>,
            val currentAccommodation: Accommodation,
            val documents: List<BookingDocument>?
        ) : Action()

        data class Error(val error: Exception) : Action()
        data class ChangeAccommodation(val newAccommodation: Accommodation) : Action()
        object Reload : Action()
    }

    /**
     * Transitions are declared only for these pairs: Loading takes Loaded or Error, Success takes
     * ChangeAccommodation, and Error takes Reload.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(
                    State.Success(
                        it.booking,
                        it.accommodations,
                        it.currentAccommodation,
                        it.documents
                    )
                )
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success> {
            on<Action.ChangeAccommodation> {
                // The copy keeps the booking, accommodations and documents of the current Success
                // and replaces only the selected accommodation.
                transitionTo(copy(currentAccommodation = it.newAccommodation))
            }
        }

        state<State.Error> {
            // Retrying from the error state starts a new load
            on<Action.Reload> {
                // A new load is started here because a previous job that ended in Error no longer
                // blocks the guard in loadData.
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * Assigned only after a successful booking fetch, inside the load coroutine.
     */
    private lateinit var accommodationsManager: BookingAccommodationsDatesManager

    private var bookingAndDocumentsJob: Job? = null

    init {
        loadData()
    }

    internal fun loadData() {
        // The job reference keeps init and Reload from starting a second load while an earlier one
        // has not completed.
        if (bookingAndDocumentsJob.isCompletedOrNull()) {
            bookingAndDocumentsJob = viewModelScope.launch {
                val result = bookingAndAccommodationsUseCase.execute(
                    BookingAndAccommodationsUseCase.Params(bookingNumber)
                )
                // Documents are requested after the booking call returns, and any non-Success
                // result becomes null instead of an error.
                val documents = bookingDocumentsUseCase.execute(
                    BookingDocumentsUseCase.Params(bookingNumber)
                ).let { if (it is Result.Success) it.data else null }

                when (result) {
                    is Result.Success -> {
                        accommodationsManager = BookingAccommodationsDatesManager(
                            result.data.booking,
                            result.data.accommodations
                        )
                        // If the manager finds no accommodation for today's date, the whole load
                        // ends in Error with a NotFoundException, even though the booking fetch
                        // succeeded.
                        accommodationsManager.getCurrentAccommodation(DateUtils.getToday())
                            ?.let { currentAccommodation ->
                                stateMachine.transition(
                                    Action.Loaded(
                                        booking = result.data.booking,
                                        accommodations = result.data.accommodations,
                                        currentAccommodation = currentAccommodation,
                                        documents = documents
                                    )
                                )
                            } ?: stateMachine.transition(Action.Error(NotFoundException()))
                    }
                    is Result.Error -> {
                        // The use case's own exception is passed through to State.Error.
                        stateMachine.transition(Action.Error(result.exception))
                    }
                }
            }
        }
    }

    fun changeAccommodation(newAccommodation: Accommodation) {
        stateMachine.transition(Action.ChangeAccommodation(newAccommodation))
    }

    fun reload(){
        stateMachine.transition(Action.Reload)
    }

    /**
     * Reads the machine's LiveData on each access, so observers see every transition.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // The machine is disabled once the ViewModel is cleared, while viewModelScope cancels any
        // load still running.
        stateMachine.enabled = false
    }
}

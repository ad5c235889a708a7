/*
 * Loads the booking's accommodations, picks the one current today, fetches its ticketing events
 * for that stay's dates and exposes the outcome as a State through LiveData. Every result is fed
 * as an Action into a state machine, which decides the next State and may start new loads.
 * Requests run in viewModelScope and report back through callbacks that post Loaded, Error,
 * RefreshSuccess or RefreshError. The stopwatch is reset whenever a fetch completes or a reload
 * starts, and it throttles refreshes of an already loaded list. Loading starts from init, so no
 * call is needed after construction.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetTicketingEventsUseCase
import com.welriria.core.classes.Result
import com.welriria.core.classes.Stopwatch
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.utils.DateUtils
import kotlinx.coroutines.launch
import java.util.Date

class EventsListViewModel(
    private val bookingNumber: Long,
    private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase,
    private val getTicketingEventsUseCase: GetTicketingEventsUseCase
) : ViewModel() {

    /**
     * Inputs to the state machine: Loaded, LoadedWithoutData and Error finish the first load,
     * RefreshSuccess and RefreshError finish a refresh, and Reload and Refresh come from reload()
     * and refresh().
     */
    sealed class Action {
        data class Loaded(
            val eventsList: List<TicketingEvent>,
            val currentAccommodation: Accommodation,
            val publicationCode: String,
            val bookingNumber: Long,
            val startDate: Date,
            val endDate: Date
        ) : Action()

        object LoadedWithoutData : Action()
        data class RefreshSuccess(val ticketingEvents: List<TicketingEvent>) : Action()
        class Error(val error: Exception) : Action()
        data class RefreshError(val error: Exception) : Action()
        object Reload : Action()
        object Refresh : Action()
    }

    /**
     * Loading is both the initial state and the state entered on Reload; Success keeps everything
     * a later refresh needs to repeat the events request.
     */
    sealed class State {
        object Loading : State()
        object SuccessEmpty : State()
        data class Success(
            val ticketingEvents: List<TicketingEvent>,
            val currentAccommodation: Accommodation,
            val publicationCode: String,
            val bookingNumber: Long,
            val startDate: Date,
            val endDate: Date,
            val isRefreshing: Boolean
        ) : State()

        class Error(val error: Exception) : State()
    }

    /**
     * Measures time since the last completed fetch or reload, because every such transition resets
     * it.
     */
    internal val stopwatch = Stopwatch()

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<EventsListViewModel.State, EventsListViewModel.Action> {
        initialState(EventsListViewModel.State.Loading)
        // The first-load results are handled only here, so the machine must be in Loading to
        // accept them.
        state<EventsListViewModel.State.Loading> {
            on<EventsListViewModel.Action.LoadedWithoutData> {
                stopwatch.reset()
                transitionTo(EventsListViewModel.State.SuccessEmpty)
            }
            on<EventsListViewModel.Action.Loaded> {
                stopwatch.reset()
                transitionTo(EventsListViewModel.State.Success(
                    it.eventsList,
                    it.currentAccommodation,
                    it.publicationCode,
                    it.bookingNumber,
                    it.startDate,
                    it.endDate,
                    false)
                )
            }
            on<EventsListViewModel.Action.Error> {
                stopwatch.reset()
                transitionTo(EventsListViewModel.State.Error(it.error))
            }
        }

        state<EventsListViewModel.State.SuccessEmpty> {
            on<EventsListViewModel.Action.Reload> {
                stopwatch.reset()
                loadData()
                transitionTo(EventsListViewModel.State.Loading)
            }
        }

        state<EventsListViewModel.State.Success> {
            on<EventsListViewModel.Action.Refresh> {
                // Only refresh when the last update is older than the refresh interval
                if (stopwatch.getElapsedTime() > REFRESH_INTERVAL_IN_MILLIS) {
                    refreshEvents(
                        currentAccommodation,
                        publicationCode,
                        startDate,
                        endDate
                    )
                    // The current list stays visible while the refresh runs; only the flag
                    // changes.
                    transitionTo(copy(isRefreshing = true))
                } else {
                    dontTransition()
                }
            }
            on<EventsListViewModel.Action.RefreshSuccess> {
                stopwatch.reset()
                // The list is replaced only on success; on error the old list is kept and only the
                // flag is cleared.
                transitionTo(copy(ticketingEvents = it.ticketingEvents, isRefreshing = false)) }
            on<EventsListViewModel.Action.RefreshError> {
                stopwatch.reset()
                transitionTo(copy(isRefreshing = false)) }
        }

        state<EventsListViewModel.State.Error> {
            on<EventsListViewModel.Action.Reload> {
                stopwatch.reset()
                loadData()
                transitionTo(EventsListViewModel.State.Loading)
            }
        }
    }

    val state: LiveData<State> get() = stateMachine.liveData

    init {
        loadData()
    }

    /**
     * Entry point for a full load, used by init and by Reload in the SuccessEmpty and Error
     * states.
     */
    internal fun loadData() = getCurrentAccommodation()

    private fun getCurrentAccommodation() {
        viewModelScope.launch {
            when (val result = bookingAndAccommodationsUseCase.execute(BookingAndAccommodationsUseCase.Params(bookingNumber))) {
                is Result.Success -> {
                    val booking = result.data.booking
                    val accommodations = result.data.accommodations
                    val bookingAccommodationDatesManager = BookingAccommodationsDatesManager(booking, accommodations)
                    // A null result means no accommodation covers today, which ends in
                    // SuccessEmpty rather than Error.
                    val currentAccommodation = bookingAccommodationDatesManager.getCurrentAccommodation(DateUtils.getToday())
                    if (currentAccommodation != null) {
                        val accommodationDates = bookingAccommodationDatesManager.getAccommodationDates(currentAccommodation.accommodationId)
                        // Uses only the first date range of the current accommodation, and expects
                        // that range to exist with both dates set.
                        val startDate = accommodationDates.first().startDate!!
                        val endDate = accommodationDates.first().endDate!!
                        // Takes the booking number from the loaded booking, not from the
                        // constructor parameter of the same name.
                        val bookingNumber = booking.bookingNumber
                        getEvents(currentAccommodation, booking.publicationCode, bookingNumber, startDate, endDate)
                    } else {
                        stateMachine.transition(Action.LoadedWithoutData)
                    }
                }
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * Carries the accommodation, code and dates into Loaded so that Success can later reuse them
     * for refresh.
     */
    private fun getEvents(currentAccommodation: Accommodation, publicationCode: String, bookingNumber: Long, startDate: Date, endDate: Date) {
        getEventsRequest(currentAccommodation.accommodationId, publicationCode, startDate, endDate,
            {
                stateMachine.transition(Action.Loaded(it, currentAccommodation, publicationCode, bookingNumber, startDate, endDate))
            }, {
                stateMachine.transition(Action.Error(it))
            })
    }

    /**
     * Same request as the first load, but its results map to the refresh actions, which only the
     * Success state handles.
     */
    internal fun refreshEvents(currentAccommodation: Accommodation, publicationCode: String, startDate: Date, endDate: Date) {
        getEventsRequest(currentAccommodation.accommodationId, publicationCode, startDate, endDate,
            {
                stateMachine.transition(Action.RefreshSuccess(it))
            }, {
                stateMachine.transition(Action.RefreshError(it))
            })
    }

    /**
     * Shared request path; the two callbacks decide which Action the result becomes. It runs in
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private fun getEventsRequest(accommodationId: Long, publicationCode: String, startDate: Date, endDate: Date, resultSuccess: (ticketingEvents: List<TicketingEvent>) -> Unit, resultError: (error: Exception) -> Unit) {
        viewModelScope.launch {
            when (val result = getTicketingEventsUseCase.execute(GetTicketingEventsUseCase.Params(accommodationId, publicationCode, startDate, endDate))) {
                is Result.Success -> resultSuccess(result.data)
                is Result.Error -> resultError(result.exception)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * SuccessEmpty has no Refresh handler, so a refresh there becomes a Reload; in other states
     * Refresh is sent, and only Success acts on it.
     */
    fun refresh() {
        if (state.value == State.SuccessEmpty) {
            stateMachine.transition(Action.Reload)
        } else {
            stateMachine.transition(Action.Refresh)
        }
    }

    companion object {
        /**
         * Minimum stopwatch reading that must be exceeded before a Refresh in Success starts a new
         * request.
         */
        const val REFRESH_INTERVAL_IN_MILLIS = 5000
    }
}

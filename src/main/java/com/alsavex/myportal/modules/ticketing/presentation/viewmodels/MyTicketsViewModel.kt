/*
 * Loads the tickets of one booking and exposes them as LiveData state that moves between loading,
 * success and error through a state machine. Loading first fetches the booking to learn its
 * publication code, then requests the booked tickets for that code and the stored user email.
 * Every result, success or failure, resets a shared stopwatch. Refresh requests made in the
 * success state are ignored until the stopwatch passes REFRESH_INTERVAL_IN_MILLIS. Coroutine
 * results never set state directly; they are fed back as actions, so each change goes through the
 * transition table.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventAndTickets
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetBookedTicketsUseCase
import com.welriria.core.classes.Result
import com.welriria.core.classes.Stopwatch
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class MyTicketsViewModel(
    private val bookingNumber: Long,
    private val preferences: MyPortalPreferences,
    private val bookingUseCase: BookingUseCase,
    private val getBookedTicketsUseCase: GetBookedTicketsUseCase
) : ViewModel() {

    companion object {
        /**
         * Threshold compared with the stopwatch's elapsed time. A refresh runs only when the
         * elapsed time is strictly greater, so exactly 5000 still counts as too soon.
         */
        const val REFRESH_INTERVAL_IN_MILLIS: Int = 5000
    }

    val state: LiveData<State> get() = stateMachine.liveData

    /**
     * Shared by all states. It is reset when a load or refresh result arrives and on reload, so it
     * measures the time since the latest answer and gates both refresh actions.
     */
    private val stopwatch = Stopwatch()

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {

        initialState(State.Loading)

        state<State.Loading> {

            on<Action.LoadedWithoutData> {
                //transition to success with empty list
                stopwatch.reset()
                transitionTo(State.Success(emptyList(), String(), isRefreshing = false))
            }

            on<Action.Loaded> {
                //transition to success with data
                stopwatch.reset()
                // The publication code is kept in the success state because later refreshes reuse
                // it instead of fetching the booking again.
                transitionTo(State.Success(it.ticketingEventsAndTickets, it.publicationCode, isRefreshing = false))
            }

            on<Action.Error> {
                //transition to error state
                stopwatch.reset()
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success> {

            on<Action.Refresh> {
                // Example: if the last result came 3000 ago, the action is dropped with no state
                // change. At 6000 a new request starts and isRefreshing becomes true until its
                // result arrives.
                if (stopwatch.elapsedTime > REFRESH_INTERVAL_IN_MILLIS) {
                    refreshTickets(publicationCode)
                    transitionTo(copy(isRefreshing = true))
                } else {
                    dontTransition()
                }
            }

            on<Action.RefreshInBackground> {
                // Same gate as Refresh, but the state is left as is. isRefreshing stays false, and
                // only the later RefreshSuccess or RefreshError changes what observers see.
                if (stopwatch.elapsedTime > REFRESH_INTERVAL_IN_MILLIS) {
                    refreshTickets(publicationCode)
                }
                dontTransition()
            }

            on<Action.RefreshSuccess> {
                //transition to success with data
                stopwatch.reset()
                // Only the list changes; the publication code from the first load is kept.
                transitionTo(
                    copy(
                        ticketingEventsAndTickets = it.ticketingEventsAndTickets,
                        isRefreshing = false
                    )
                )
            }

            on<Action.RefreshError> {
                // A failed refresh keeps the tickets already shown and only clears the refreshing
                // flag; the exception is not stored in the state.
                stopwatch.reset()
                transitionTo(
                    copy(
                        isRefreshing = false
                    )
                )
            }

        }

        state<State.Error> {

            on<Action.Reload> {
                stopwatch.reset()
                // Starts the full booking-then-tickets load again. Its result arrives later as
                // Loaded or Error, which the Loading state handles.
                loadData()
                transitionTo(State.Loading)
            }
        }

    }

    init {
        loadData()
    }

    private fun loadData() {
        getCurrentAccommodation()
    }

    /**
     * Two sequential calls in one coroutine. The ticket request needs the publication code from
     * the booking result, so a booking failure goes straight to Error without asking for tickets.
     */
    private fun getCurrentAccommodation() {

        viewModelScope.launch {
            val result = bookingUseCase.execute(BookingUseCase.Params(bookingNumber))

            when (result) {
                is Result.Success -> {
                    val publicationCode = result.data.publicationCode
                    getEventsAndTickets(
                        publicationCode,
                        { stateMachine.transition(Action.Loaded(it, publicationCode)) },
                        { stateMachine.transition(Action.Error(it)) })
                }

                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * Same request as the first load, but results become RefreshSuccess or RefreshError, the
     * actions handled by the Success state.
     */
    private fun refreshTickets(publicationCode: String) {
        getEventsAndTickets(
            publicationCode,
            { eventsList -> stateMachine.transition(Action.RefreshSuccess(eventsList)) },
            { exception -> stateMachine.transition(Action.RefreshError(exception)) })
    }

    /**
     * Shared by the first load and by refreshes; the caller's callbacks decide which actions the
     * outcome becomes. The user email is read from preferences on each call.
     */
    private fun getEventsAndTickets(
        publicationCode: String,
        resultSuccess: ((List<TicketingEventAndTickets>) -> Unit),
        resultError: ((Exception) -> Unit)
    ) {
        viewModelScope.launch {

            val result = getBookedTicketsUseCase.execute(
                GetBookedTicketsUseCase.Params(
                    publicationCode = publicationCode,
                    email = preferences.userEmail
                )
            )

            when (result) {
                is Result.Success -> {
                    resultSuccess.invoke(result.data)
                }

                is Result.Error -> resultError.invoke(result.exception)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The machine is switched off when the ViewModel is cleared, which is also when
        // viewModelScope is cancelled.
        stateMachine.enabled = false
    }

    /**
     * These public entry points only post actions. Whether anything happens depends on the current
     * state and, for refreshes, on the stopwatch.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun refresh(){
        stateMachine.transition(Action.Refresh)
    }

    fun refreshInBackground(){
        stateMachine.transition(Action.RefreshInBackground)
    }

    sealed class State {
        object Loading : State()

        data class Success(
            val ticketingEventsAndTickets: List<TicketingEventAndTickets>,
            val publicationCode: String,
            val isRefreshing: Boolean
        ) : State()

        class Error(val error: Exception) : State()
    }

    sealed class Action {

        object LoadedWithoutData : Action()

        data class Loaded(
            val ticketingEventsAndTickets: List<TicketingEventAndTickets>,
            val publicationCode: String
        ) : Action()

        object Refresh : Action()

        object RefreshInBackground : Action()

        data class RefreshSuccess(val ticketingEventsAndTickets: List<TicketingEventAndTickets>) : Action()

        data class RefreshError(val error: Exception) : Action()

        data class Error(val error: Exception) : Action()

        object Reload : Action()
    }
}

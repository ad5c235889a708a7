/*
 * Loads the booked tickets for one event and exposes the outcome as LiveData states driven by a
 * state machine. Loading starts at construction, and the use case result becomes a Loaded or Error
 * action that moves the machine from Loading to Success, NoTickets or Error. Only Error accepts
 * Reload, which starts a new load and returns to Loading.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventTicket
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetBookedTicketsDetailUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.log.SundioLog
import kotlinx.coroutines.launch

class EventTicketsDetailViewModel(
    private val publicationCode: String,
    private val eventId: String,
    private val preferences: MyPortalPreferences,
    private val getBookedTicketsDetailUseCase: GetBookedTicketsDetailUseCase
) : ViewModel() {

    /**
     * States a screen observes through getState(); Loading is the initial state and is entered
     * again on reload.
     */
    sealed class State {

        object Loading : State()
        object NoTickets : State()

        data class Success(
            val event: TicketingEvent,
            val tickets: List<TicketingEventTicket>
        ) : State()

        data class Error(val error: Exception) : State()
    }

    /**
     * Inputs to the state machine; Loaded and Error come from loadTickets, and Reload comes from
     * reload().
     */
    sealed class Action {

        data class Loaded(
            val event: TicketingEvent,
            val tickets: List<TicketingEventTicket>
        ) : Action()

        data class Error(val error: Exception) : Action()

        object Reload : Action()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                // An empty ticket list is logged and mapped to NoTickets rather than to an empty
                // Success, so a Success built here carries at least one ticket.
                if (it.tickets.isEmpty()) {
                    SundioLog.e("EventTicketsDetail", "There are no tickets for this event for this user, event id [$eventId]", true)
                    transitionTo(State.NoTickets)
                } else {
                    transitionTo(State.Success(it.event, it.tickets))
                }
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }
        // NoTickets and Success declare no handlers, so none of the listed actions moves the
        // machine out of them.
        state<State.NoTickets> { }
        state<State.Success> { }
        state<State.Error> {
            // The new load is started and the machine then enters Loading, the only state with
            // handlers for the Loaded and Error actions that the load will send.
            on<Action.Reload> {
                loadTickets()
                transitionTo(State.Loading)
            }
        }
    }

    init {
        loadTickets()
    }

    fun getState(): LiveData<State> {
        return stateMachine.liveData
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    /**
     * Reload is handled only in the Error state.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Runs the use case in viewModelScope. Success becomes Loaded with the event and its tickets,
     * and failure becomes Error with the exception.
     */
    private fun loadTickets() {
        viewModelScope.launch {
            // The user's email from preferences is sent as the email for the lookup.
            with(getBookedTicketsDetailUseCase.execute(GetBookedTicketsDetailUseCase.Params(
                publicationCode = publicationCode,
                eventId = eventId,
                email = preferences.userEmail
            ))) {
                when (this) {
                    is Result.Success -> stateMachine.transition(Action.Loaded(data.event, data.tickets))
                    is Result.Error -> stateMachine.transition(Action.Error(exception))
                }
            }
        }
    }
}

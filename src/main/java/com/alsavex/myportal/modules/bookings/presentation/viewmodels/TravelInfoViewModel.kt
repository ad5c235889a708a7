/*
 * Loads one booking by its number and shows its travel details (flights, buses, bus transfers and
 * main transport) as LiveData driven by a state machine. Construction starts the fetch in a
 * coroutine, and the use case's result is sent to the machine as a Loaded or Error action, moving
 * it from Loading to Success or Error. From Error, reload() sends Reload, which starts a new fetch
 * and returns to Loading. Success defines no transitions, and the machine is disabled when the
 * view model is cleared.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.extensions.isCompletedOrNull
import com.welriria.core.utils.DateUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class TravelInfoViewModel(
    private val bookingNumber: Long,
    private val bookingUseCase: BookingUseCase,
) : ViewModel() {

    /**
     * Taken once at construction, so every Loaded action carries this same date, including those
     * from later reloads.
     */
    private val today = DateUtils.getToday()
    /**
     * Holds the last launched fetch so loadData can tell whether one is still in flight.
     */
    private var bookingJob: Job? = null

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                // Copies the booking's lists into Success; only the bus transfers are sorted by
                // ascending pickup time, so pickups at 14:00 and 09:00 become 09:00 then 14:00.
                transitionTo(
                    State.Success(
                        publicationCode = it.booking.publicationCode,
                        today = it.today,
                        inboundFlights = it.booking.inboundFlights,
                        outboundFlights = it.booking.outboundFlights,
                        inboundBuses = it.booking.inboundBuses,
                        outboundBuses = it.booking.outboundBuses,
                        transferAvailable = it.booking.hasTransfers(),
                        inboundBusTransfers = it.booking.inboundBusTransfers.sortedBy { transfer -> transfer.pickupTime },
                        outboundBusTransfers = it.booking.outboundBusTransfers.sortedBy { transfer -> transfer.pickupTime },
                        transport = it.booking.mainTransport,
                    )
                )
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                // Starts a new fetch whose Loaded or Error action is then handled by the Loading
                // state.
                loadData()
                transitionTo(State.Loading)
            }
        }

        state<State.Success> {
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels any running fetch at this same point.
        stateMachine.enabled = false
    }

    init {
        loadData()
    }

    /**
     * Has effect only from Error, because neither Loading nor Success handles Reload.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Called directly, this does not move the state to Loading; the result goes to whichever state
     * is current when it arrives.
     */
    fun loadData() {
        val job = bookingJob
        // Only start a new load when no earlier one is still running
        if (job.isCompletedOrNull()) {
            bookingJob = viewModelScope.launch {
                val result = bookingUseCase.execute(
                    BookingUseCase.Params(bookingNumber)
                )

                // Each result maps to exactly one action: a Success becomes Loaded with the
                // booking, and an Error passes its exception on.
                when (result) {
                    is Result.Success -> {
                        stateMachine.transition(Action.Loaded(today, result.data))
                    }
                    is Result.Error -> {
                        stateMachine.transition(Action.Error(result.exception))
                    }
                }
            }
        }
    }

    sealed class Action {
        data object Reload: Action()
        data class Loaded(val today: Date, val booking: Booking): Action()
        data class Error(val error: Exception) : Action()
    }

    sealed class State {
        data object Loading: State()
        data class Error(val error: Exception): State()
        data class Success(
            val publicationCode: String,
            val today: Date,
            val inboundFlights: List<ServiceFlight>,
            val outboundFlights: List<ServiceFlight>,
            val inboundBuses: List<ServiceBus>,
            val outboundBuses: List<ServiceBus>,
            val transferAvailable: Boolean,
            val inboundBusTransfers: List<ServiceBusTransfer>,
            val outboundBusTransfers: List<ServiceBusTransfer>,
            val transport: Booking.Transport,
        ): State()
    }
}

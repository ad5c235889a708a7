/*
 * Loads a booking and its timeline in parallel and publishes the outcome as a state held by a
 * small state machine. The constructor starts the first load. loadData runs both use cases at
 * once, waits for both, and feeds either Loaded or Error into the machine, whose current state is
 * exposed through the state LiveData. reload goes through the machine, which restarts loading only
 * from Success or Error, while forceReloadInBackground calls loadData directly and leaves the
 * shown state as it is.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingTimelineUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BookingTimelineViewModel(
    private val bookingNumber: Long,
    private val publicationCode: String,
    private val bookingUseCase: BookingUseCase,
    private val bookingTimelineUseCase: BookingTimelineUseCase
) : ViewModel() {
    sealed class Action {
        data object Reload : Action()
        data class Error(
            val error: Exception
        ) : Action()

        data class Loaded(
            val booking: Booking,
            val timelineItems: List<BookingTimelineItem>
        ) : Action()
    }

    sealed class State {
        data object Loading : State()
        data class Error(
            val error: Exception,
        ) : State()

        data class Success(
            val booking: Booking,
            val timelineItems: List<BookingTimelineItem>
        ) : State()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        // Loading declares no Reload handler, so only the fetch already running moves it on, to
        // Success or Error.
        state<State.Loading> {
            on<Action.Loaded> { transitionTo(State.Success(it.booking, it.timelineItems)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        state<State.Success> {
            // Success also accepts Loaded, so a background refresh replaces the data in place
            // without passing through Loading.
            on<Action.Loaded> { transitionTo(State.Success(it.booking, it.timelineItems)) }
            on<Action.Reload> { loadData(); transitionTo(State.Loading) }
        }
        state<State.Error> {
            on<Action.Reload> { loadData(); transitionTo(State.Loading) }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    /**
     * RELAXED is used for the initial load and for reload; API_ONLY is passed only by
     * forceReloadInBackground.
     */
    private fun loadData(policy: DataPolicy = DataPolicy.RELAXED) {
        viewModelScope.launch {
            val timelineResultDeferred = async {
                bookingTimelineUseCase.execute(
                    BookingTimelineUseCase.Params(
                        publicationCode,
                        bookingNumber,
                        policy
                    )
                )
            }

            val bookingResultDeferred = async { bookingUseCase.execute(BookingUseCase.Params(bookingNumber, policy)) }

            // Both requests are started before either is awaited, so they run concurrently, and
            // the outcome is decided only once both have completed.
            val timelineResult = timelineResultDeferred.await()
            val bookingResult = bookingResultDeferred.await()
            if (timelineResult is Result.Success && bookingResult is Result.Success) {
                stateMachine.transition(
                        Action.Loaded(
                            bookingResult.data,
                            timelineResult.data
                        )
                    )
            } else {
                // If both fail, the timeline's exception is reported and the booking's is dropped.
                // The fallback covers results that are neither Success nor Error.
                var exception: Exception? = null
                if (timelineResult is Result.Error) {
                    exception = timelineResult.exception
                }

                if (bookingResult is Result.Error && exception == null) {
                    exception = bookingResult.exception
                }

                exception = exception ?: UnexpectedException("No error found on any result")

                stateMachine.transition(Action.Error(exception))
            }
        }
    }

    fun forceReloadInBackground() {
        // Skips the state machine, so the current state stays visible while fetching; a successful
        // result arrives as Loaded.
        loadData(DataPolicy.API_ONLY)
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }
}

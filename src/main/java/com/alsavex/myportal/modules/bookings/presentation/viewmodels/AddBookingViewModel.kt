/*
 * Drives the add-booking form: the booking number and last name sit in Compose state, while the
 * departure date and request progress live in a state machine whose current state is exposed as
 * LiveData. addBooking() fires an action that, only in the AddBooking state, starts a coroutine
 * and moves to AddingBooking. The coroutine validates the trimmed inputs, calls the use case if
 * they pass, pads the wait to a minimum time, then posts a success or error action back. Success
 * leads to BookingAdded, which declares no handlers; error returns to AddBooking carrying the
 * exception and is logged to analytics.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException.Error.BookingNumberNotFound
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException.Error.CustomerAlreadyLinked
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException.Error.DepartureDateDoesNotMatch
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException.Error.LastNameDoesNotMatch
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException.Error.MainBookerNotLinked
import com.alsavex.myportal.modules.bookings.domain.usecases.AddBookingUseCase
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.measureTimedValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddBookingViewModel(
    private val addBookingUseCase: AddBookingUseCase,
) : ViewModel() {

    data class InputsUi(
        val bookingNumber: String,
        val lastName: String,
    )

    sealed class State {
        data class AddBooking(
            val departureDate: Date?,
            val error: Event<Exception>?,
        ) : State()

        data class AddingBooking(
            val departureDate: Date?,
        ) : State()

        data class BookingAdded(
            val departureDate: Date?,
        ) : State()
    }

    sealed class Action {
        data class ChangeBookingDate(val departureDate: Date?) : Action()

        data object AddBooking : Action()

        data object BookingAddedSuccess : Action()

        data class BookingAddedError(val error: Exception) : Action()
    }

    /**
     * Text inputs stay outside the state machine and are read only when AddBooking is handled, so
     * edits made while a request runs do not change that request.
     */
    var inputs by mutableStateOf(
        InputsUi(
            bookingNumber = "",
            lastName = "",
        ),
    )
        private set

    fun changeBookingNumber(bookingNumber: String) {
        inputs = inputs.copy(bookingNumber = bookingNumber)
    }

    fun changeLastName(lastName: String) {
        inputs = inputs.copy(lastName = lastName)
    }

    /**
     * The date change is handled only in the AddBooking state, so it keeps the date across an
     * error but is not declared for AddingBooking or BookingAdded.
     */
    fun changeDepartureDate(bookingDate: Date?) {
        stateMachine.transition(Action.ChangeBookingDate(bookingDate))
    }

    fun addBooking() {
        stateMachine.transition(Action.AddBooking)
    }

    /**
     * Starts with no date and no error.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.AddBooking(null, null))

        state<State.AddBooking> {
            on<Action.ChangeBookingDate> { action ->
                transitionTo(copy(departureDate = action.departureDate))
            }
            on<Action.AddBooking> {
                executeAddBooking(inputs.bookingNumber, inputs.lastName, departureDate)
                // The success and error actions are handled only in AddingBooking, so this
                // transition must be in place before the launched coroutine posts either of them.
                transitionTo(State.AddingBooking(departureDate))
            }
        }

        state<State.AddingBooking> {
            on<Action.BookingAddedSuccess> {
                trackAddBookingSuccess()
                transitionTo(State.BookingAdded(departureDate))
            }
            on<Action.BookingAddedError> { action ->
                trackAddBookingError(action.error)
                // The date is kept so the user can resubmit after fixing the inputs, and the error
                // is wrapped in an Event for the UI to show.
                transitionTo(State.AddBooking(departureDate, Event(action.error)))
            }
        }

        state<State.BookingAdded> {
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    private fun executeAddBooking(bookingNumber: String, lastName: String, departureDate: Date?) {
        viewModelScope.launch {
            // The measured time covers both validation and the API call: a 400 ms call leads to an
            // 850 ms delay, while a 2 s call gives a negative delay, which returns at once.
            val (result, duration) = measureTimedValue {
                when (
                    val validationResult = validateBeforeCallApi(
                        bookingNumber = bookingNumber.trim(),
                        lastName = lastName.trim(),
                        departureDate = departureDate,
                    )
                ) {
                    is Result.Success -> {
                        // The Triple holds the booking number first, the last name second and the
                        // date third, so the fields are mapped by position rather than in
                        // declaration order.
                        val params = AddBookingUseCase.Params(
                            bookingNumber = validationResult.data.first,
                            departureDate = validationResult.data.third,
                            lastName = validationResult.data.second,
                        )
                        addBookingUseCase.execute(params)
                    }

                    is Result.Error -> validationResult
                }
            }
            // Keep the loading state visible for at least MIN_LOADING_TIME
            delay(MIN_LOADING_TIME - duration)
            // Failures from validation and from the use case both go through the same error
            // action.
            when (result) {
                is Result.Success -> stateMachine.transition(Action.BookingAddedSuccess)
                is Result.Error -> stateMachine.transition(Action.BookingAddedError(result.exception))
            }
        }
    }

    private fun validateBeforeCallApi(
        bookingNumber: String?,
        lastName: String?,
        departureDate: Date?,
    ): Result<Triple<Long, String, Date>> {
        // A value that is not a whole number, such as "12AB" or an empty string, gives null here.
        val bookingNumberValue = bookingNumber?.toLongOrNull()
        // Checks run in order and only the first failure is reported, each as a one-element error
        // list.
        return when {
            bookingNumberValue == null -> {
                Result.Error(
                    AddBookingException(listOf(AddBookingException.Error.BookingNumberNotFound)),
                )
            }

            // Inputs arrive trimmed, so a last name of only spaces is empty here and fails this
            // check.
            lastName.isNullOrBlank() -> {
                Result.Error(
                    AddBookingException(listOf(AddBookingException.Error.LastNameDoesNotMatch)),
                )
            }

            departureDate == null -> {
                Result.Error(
                    AddBookingException(listOf(AddBookingException.Error.DepartureDateDoesNotMatch)),
                )
            }
            else -> Result.Success(Triple(bookingNumberValue, lastName, departureDate))
        }
    }

    private fun trackAddBookingSuccess() {
        SundioAnalytics.trackActionResult(
            identifier = "AddBookingSuccess",
        )
    }

    private fun trackAddBookingError(exception: Exception) {
        // Only the first error in the list sets the label; any exception that is not an
        // AddBookingException, or an empty error list, is labelled "Unknown".
        val error = when ((exception as? AddBookingException)?.addBookingErrors?.firstOrNull()) {
            is BookingNumberNotFound -> {
                "BookingNumberNotFound"
            }

            is LastNameDoesNotMatch -> {
                "LastNameDoesNotMatch"
            }

            is DepartureDateDoesNotMatch -> {
                "DepartureDateDoesNotMatch"
            }

            is CustomerAlreadyLinked -> {
                "CustomerAlreadyLinked"
            }

            is MainBookerNotLinked -> {
                "MainBookerNotLinked"
            }

            else -> {
                "Unknown"
            }
        }

        SundioAnalytics.trackActionResult(
            identifier = "AddBookingError",
            label = error,
        )
    }

    companion object {
        /**
         * Lower bound on how long the AddingBooking state lasts before a result action is posted.
         */
        private val MIN_LOADING_TIME = 1250.milliseconds
    }
}

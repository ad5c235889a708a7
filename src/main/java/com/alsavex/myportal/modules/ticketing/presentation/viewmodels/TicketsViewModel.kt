/*
 * Decides which screen the tickets view shows and exposes that choice as LiveData from a state
 * machine. Creating the view model starts a load. The load first checks the stored login flag,
 * then looks up whether the current user is the booking's main booker, and sends the outcome to
 * the machine as an action. From Loading, the machine moves to LoginRequired, NoBooking, Success
 * or Error.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class TicketsViewModel(
    private val bookingNumber: Long?,
    private val loginPreferences: LoginPreferences,
    private val bookingUseCase: BookingUseCase,
    private val getUserSelfUseCase: GetUserSelfUseCase
) : ViewModel() {

    sealed class State {
        object Loading : State()
        object LoginRequired: State()
        /**
         * isUserSelfMainBooker is null when the answer is unknown, but the booking number is still
         * shown.
         */
        data class Success(val bookingNumber: Long, val isUserSelfMainBooker: Boolean?) : State()
        object NoBooking : State()
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data class Loaded(val bookingNumber: Long?, val isUserSelfMainBooker: Boolean?) : Action()
        object LoadedNotLogged : Action()
        object Reload : Action()
        data class Error(val error: Exception) : Action()
    }

    /**
     * Only Loading and Error handle actions. The other three states declare no handlers.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        state<State.Loading> {
            on<Action.Loaded> {
                // For example, a null booking number gives NoBooking, and 123 gives Success(123,
                // …).
                if (it.bookingNumber == null)
                    transitionTo(State.NoBooking)
                else
                    transitionTo(State.Success(it.bookingNumber, it.isUserSelfMainBooker))
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
            on<Action.LoadedNotLogged> {
                transitionTo(State.LoginRequired)
            }
        }

        state<State.LoginRequired> {}

        state<State.Success> {}

        state<State.NoBooking> {}

        // Reload is handled only in Error. It starts a fresh load and returns to Loading, where
        // the load's result is accepted.
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // A logged-out user gets LoginRequired without either request being made.
            if (!loginPreferences.isUserLogged) {
                stateMachine.transition(Action.LoadedNotLogged)
                return@launch
            }
            val isUserSelfMainBooker = isUserSelfMainBooker(bookingNumber)
            stateMachine.transition(Action.Loaded(bookingNumber, isUserSelfMainBooker))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope coroutines are cancelled at this same point.
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    // Null when unknown: no booking number, a failed request, or no main booker customer id.
    private suspend fun isUserSelfMainBooker(bookingNumber: Long?): Boolean? {
        bookingNumber ?: return null

        // The two requests run one after the other. A failure in either one gives null instead of
        // an Error state.
        val userSelfResult = getUserSelfUseCase.execute(Unit)
        val bookingResult = bookingUseCase.execute(BookingUseCase.Params(bookingNumber))
        return if (userSelfResult is Result.Success && bookingResult is Result.Success)
            // For example, a customerId of 42 and a user id of 42 give true, 7 gives false, and no
            // main booker gives null.
            bookingResult.data.mainBooker?.customerId?.let { it == userSelfResult.data.id }
        else null
    }
}

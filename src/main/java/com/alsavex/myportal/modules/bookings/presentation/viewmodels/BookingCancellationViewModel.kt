/*
 * Drives the booking-cancellation screen through a state machine with Loading, Success and Error
 * states. On construction it fetches the booking by number, and the result comes back as a Loaded
 * or Error action. Loaded works out which cancellation types the booking permits. The view
 * observes state through getState, picks a type with changeCancellationType, and uses reload after
 * an error to fetch again and return to Loading.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class BookingCancellationViewModel(
    private val bookingNumber: Long,
    private val bookingUseCase: BookingUseCase
) : ViewModel() {

    internal val stateMachine: SundioStateMachine<State, Action, Unit> = SundioStateMachine.createWithoutSideEffect {
        initialState(State.Loading)
        state<State.Loading> {
            on<Action.Loaded> {
                // A booking allowing both kinds yields {FULL, PARTIAL}. A booking allowing neither
                // yields an empty set, so no later selection can stick.
                val cancellationTypes: MutableSet<CancellationType> = mutableSetOf()
                if(it.booking.isFullCancellationEnabled()) { cancellationTypes.add(CancellationType.FULL) }
                if(it.booking.isPartialCancellationEnabled()) { cancellationTypes.add(CancellationType.PARTIAL) }
                // Every successful load starts with nothing selected, even after a reload.
                transitionTo(State.Success(allowedTypes = cancellationTypes, typeSelected = null))
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }
        state<State.Success> {
            on<Action.SelectCancellationType> {
                // Only keep the selection if it is one of the allowed types
                val selectedType = this.allowedTypes.firstOrNull {type -> type == it.typeSelected}
                // For example, choosing PARTIAL when only FULL is allowed, or passing null, leaves
                // typeSelected null.
                transitionTo(
                    this.copy(typeSelected = selectedType)
                )
            }
        }
        state<State.Error> {
            on<Action.Reload> {
                // The fetch is started again and the machine returns to Loading, where the new
                // Loaded or Error action is handled.
                retrieveData()
                transitionTo(State.Loading)
            }
        }
    }

    init {
        retrieveData()
    }

    fun getState() : LiveData<State> = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels any pending fetch on clear, and the machine is switched off as
        // well.
        stateMachine.enabled = false
    }

    // region Retrieve Data
    private fun retrieveData() {
        viewModelScope.launch {
            bookingUseCase.execute(BookingUseCase.Params(bookingNumber)).either(
                { stateMachine.transition(Action.Loaded(it.data)) },
                { stateMachine.transition(Action.Error(it.exception)) }
            )
        }
    }
    // endregion

    // region Public API
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun changeCancellationType(type: CancellationType?) {
        stateMachine.transition(Action.SelectCancellationType(type))
    }
    // endregion

    // region States and Actions
    sealed class State {
        object Loading : State()
        data class Error(val error: Exception) : State()
        /**
         * typeSelected stays null until one of allowedTypes is chosen.
         */
        data class Success(val allowedTypes: Set<CancellationType>, val typeSelected: CancellationType?) : State()
    }

    sealed class Action {
        data class Loaded(val booking: Booking) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
        data class SelectCancellationType(val typeSelected: CancellationType?) : Action()
    }

    enum class CancellationType {
        FULL,
        PARTIAL
    }
    // endregion
}

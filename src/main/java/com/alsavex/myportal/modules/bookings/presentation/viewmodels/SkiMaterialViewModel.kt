/*
 * Drives the ski material screen through Loading, Success and Error states for one booking.
 * Construction starts a fetch through the booking use case. That fetch's coroutine turns the
 * result into a Loaded or Error action for the state machine, whose current state the view
 * observes as LiveData. From Error, reload() fetches again and returns to Loading.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alsavex.myportal.modules.bookings.domain.entities.BookingSkiMaterial
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.domain.statemachine.SundioStateMachine

import kotlinx.coroutines.launch

class SkiMaterialViewModel(private val bookingNumber: Long,
                           private val bookingUseCase: BookingUseCase,
                          ) : ViewModel() {
    /**
     * Only Loading accepts results and only Error accepts Reload; Success defines no transitions,
     * so it has no way out.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        state<State.Loading> {
            on<Action.Loaded>(LoadingToResultTransition(this))
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        state<State.Success> { }
        state<State.Error> {
            on<Action.Reload> {
                // Starts the fetch before moving back to Loading, the only state that accepts the
                // Loaded or Error action that fetch sends.
                loadSkiMaterials()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadSkiMaterials()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    internal fun loadSkiMaterials() {
        viewModelScope.launch {
            when (val result = bookingUseCase.execute(BookingUseCase.Params(bookingNumber))) {
                is Result.Success -> {
                    // Both lists must be present, so missing participants count as unavailable
                    // even when materials exist. A present but empty material list still reaches
                    // Error through LoadingToResultTransition.
                    if (result.data.skiMaterials != null && result.data.participants != null) {
                        stateMachine.transition(Action.Loaded(result.data.skiMaterials ?: emptyList()))
                    } else {
                        stateMachine.transition(Action.Error(UnavailableException()))
                    }
                }
                is Result.Error -> {
                    // Passes the use case's own exception into the Error state.
                    stateMachine.transition(Action.Error(result.exception))
                }
                else -> {
                    // No state transition
                }
            }
        }
    }

    sealed class State {
        object Loading : State()
        data class Success(val skiMaterials: List<BookingSkiMaterial>) : State()
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data class Loaded(val skiMaterials: List<BookingSkiMaterial>) : SkiMaterialViewModel.Action()
        data class Error(val error: Exception) : SkiMaterialViewModel.Action()
        object Reload : Action()
    }
}

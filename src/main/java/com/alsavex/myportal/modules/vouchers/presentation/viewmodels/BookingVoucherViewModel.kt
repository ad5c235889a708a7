/*
 * Loads one voucher by its code, reading cache only, and exposes Loading, Success or Error through
 * a state machine whose LiveData the UI observes. init starts the first load, and each use-case
 * result is turned into an Action for the machine. Loading accepts the result actions, Error
 * accepts only Reload, which starts a new load and returns to Loading, and Success handles no
 * actions.
 */
package com.alsavex.myportal.modules.vouchers.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.domain.usecases.VoucherUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class BookingVoucherViewModel(
    private val voucherCode: String,
    private val voucherUseCase: VoucherUseCase
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Success(val voucher: Voucher) : State()
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data class Loaded(val voucher: Voucher?) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {

        // The machine starts in Loading because init begins a load right away.
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                // A missing voucher is treated as an error
                if (it.voucher != null) {
                    transitionTo(State.Success(it.voucher))
                } else {
                    // A null voucher becomes an Error holding an Exception with an empty message.
                    transitionTo(State.Error(Exception("")))
                }
            }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        // Success declares no handlers, so no action moves the machine out of it.
        state<State.Success> {  }
        state<State.Error> {
            on<Action.Reload> {
                // A new load is started only here, so reload() starts a fetch only while in Error.
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    init {
        loadData()
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    private fun loadData() {
        viewModelScope.launch {
             // The use case is asked with DataPolicy.CACHE_ONLY. Each Result variant maps to
             // exactly one action.
             when (
                val result = voucherUseCase.execute(VoucherUseCase.Params(voucherCode, DataPolicy.CACHE_ONLY))) {
                    is Result.Success -> {
                        stateMachine.transition(Action.Loaded(result.data))
                    }
                    is Result.Error -> {
                        stateMachine.transition(Action.Error(result.exception))
                    }
                }
        }
    }

    fun reload() {
        // This only sends Reload; in Loading or Success no handler exists for it, so no new load
        // starts.
        stateMachine.transition(Action.Reload)
    }
}

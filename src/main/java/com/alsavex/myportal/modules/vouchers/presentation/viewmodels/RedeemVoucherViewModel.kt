/*
 * Drives redeeming part of a voucher against a booking through a state machine whose current state
 * is exposed as LiveData. A redeem call moves Loaded to RedeemingVoucher and launches the use case
 * in viewModelScope. The outcome comes back into the machine as a RedeemSuccess or RedeemError
 * action. An error state can be reset to Loaded, keeping the amount last tried, while the success
 * state accepts no further action. Clearing the ViewModel disables the machine.
 */
package com.alsavex.myportal.modules.vouchers.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.domain.usecases.RedeemVoucherUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import com.tinder.StateMachine
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class RedeemVoucherViewModel(
    private val bookingNumber: Long,
    private val bookingAmount: Double,
    private val voucher: Voucher,
    private val redeemVoucherUseCase: RedeemVoucherUseCase,
) : ViewModel(){

    // The amount suggested initially can never exceed what the booking still needs
    private fun firstTimeAmount(voucher: Voucher, bookingAmount: Double): Double {
        val pending = voucher.amountPending
        // For example, a voucher with 120.0 pending on a 50.0 booking starts at 50.0, while 30.0
        // pending on the same booking starts at 30.0.
        return minOf(pending, bookingAmount)
    }

    /**
     * Every state carries the booking amount and the voucher, so the UI can render from the state
     * alone.
     */
    sealed class State(
        open val bookingAmount: Double,
        open val voucher: Voucher,
        ) {
        data class Loaded(
            override val bookingAmount: Double,
            override val voucher: Voucher,
            val amount: Double
        ) : State(
            bookingAmount = bookingAmount,
            voucher = voucher
        )
        data class RedeemingVoucher(
            override val bookingAmount: Double,
            override val voucher: Voucher,
            val amount: Double
        ) : State(
            bookingAmount = bookingAmount,
            voucher = voucher
        )

        data class RedeemVoucherSuccess(
            override val bookingAmount: Double,
            override val voucher: Voucher,
            val amount: Double,
        ) : State(
            bookingAmount = bookingAmount,
            voucher = voucher
        )

        /**
         * Keeps the amount that was tried, so ResetError can return it to Loaded and the user need
         * not re-enter it.
         */
        data class RedeemVoucherError(
            override val bookingAmount: Double,
            override val voucher: Voucher,
            val amount: Double,
            val error: Event<Exception>
        ) : State(
            bookingAmount = bookingAmount,
            voucher = voucher
        )
    }

    /**
     * Redeem and ResetError come from the public methods, while RedeemSuccess and RedeemError are
     * sent only from the coroutine in redeemVoucher.
     */
    sealed class Action {
        data class Redeem(val amount: Double) : Action()
        data class RedeemError(val error: Exception) : Action()
        object RedeemSuccess : Action()
        object ResetError : Action()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<RedeemVoucherViewModel.State, RedeemVoucherViewModel.Action> {
        initialState(RedeemVoucherViewModel.State.Loaded(bookingAmount, voucher, firstTimeAmount(voucher, bookingAmount)))
        state<RedeemVoucherViewModel.State.Loaded> {
            on<RedeemVoucherViewModel.Action.Redeem> {
                val newState = RedeemVoucherViewModel.State.RedeemingVoucher(
                    bookingAmount = bookingAmount,
                    voucher = voucher,
                    amount = it.amount
                )
                // The request is launched before the transition is returned, and Loaded handles
                // only Redeem. A result action must therefore arrive after the machine has entered
                // RedeemingVoucher to be handled.
                redeemVoucher(voucher, it.amount)
                transitionTo(newState)
            }
        }

        state<RedeemVoucherViewModel.State.RedeemingVoucher> {
            on<RedeemVoucherViewModel.Action.RedeemSuccess> {
                val newState = RedeemVoucherViewModel.State.RedeemVoucherSuccess(
                    bookingAmount = bookingAmount,
                    voucher = voucher,
                    amount = amount
                )
                transitionTo(newState)
            }
            on<RedeemVoucherViewModel.Action.RedeemError> {
                val newState = RedeemVoucherViewModel.State.RedeemVoucherError(
                    bookingAmount = bookingAmount,
                    voucher = voucher,
                    amount = amount,
                    error = Event(it.error)
                )
                transitionTo(newState)
            }
        }

        // Success is terminal because it handles no actions, so a later redeem call finds no
        // handler here.
        state<RedeemVoucherViewModel.State.RedeemVoucherSuccess> {}

        state<RedeemVoucherViewModel.State.RedeemVoucherError> {
            on<RedeemVoucherViewModel.Action.ResetError> {
                val newState = RedeemVoucherViewModel.State.Loaded(
                    bookingAmount = bookingAmount,
                    voucher = voucher,
                    amount = amount
                )
                // Restores Loaded with the failed amount rather than recomputing it with
                // firstTimeAmount.
                transitionTo(newState)
            }
        }
    }

    /**
     * Observers see every state the machine enters, including each error.
     */
    val state: LiveData<RedeemVoucherViewModel.State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        // The viewModelScope coroutine is cancelled on clear, and disabling the machine is a
        // separate step on the machine itself.
        stateMachine.enabled = false
    }

    fun redeem(amount: Double) {
        // This only takes effect from Loaded. For example, a second tap while RedeemingVoucher is
        // active finds no Redeem handler.
        stateMachine.transition(Action.Redeem(amount))
    }

    fun resetError() {
        stateMachine.transition(Action.ResetError)
    }

    private fun redeemVoucher(voucher: Voucher, voucherAmountToUse: Double) {
        viewModelScope.launch {
            val voucherCode = voucher.voucherCode
            // Redeeming needs email and birth date on the voucher; if either is null an error
            // result action is sent instead.
            val email = voucher.email
            val birthDate = voucher.birthDate
            // This branch never calls the use case. The local vals let the compiler treat email
            // and birthDate as non-null in Params below.
            if (email == null || birthDate == null) {
                // Let the pending transition into RedeemingVoucher complete before reporting.
                yield()
                stateMachine.transition(
                    Action.RedeemError(IllegalStateException("Voucher has no email or birth date"))
                )
                return@launch
            }
            // The arguments are positional, so their order must match the Params constructor.
            val params = RedeemVoucherUseCase.Params(
                bookingNumber, voucherCode, voucherAmountToUse, email, birthDate
            )
            // Only the outcome type matters: Success carries no data into the state, and Error
            // passes its exception on into RedeemVoucherError.
            when (val result = redeemVoucherUseCase.execute(params)) {
                is Result.Success -> {
                    stateMachine.transition(Action.RedeemSuccess)
                }
                is Result.Error -> stateMachine.transition(Action.RedeemError(result.exception))
            }
        }
    }
}

/*
 * Handles FinishPayment while in SubmittingPayment and moves to PaymentFinished. The provider,
 * method list and selected amount are copied from the current state, and the result code comes
 * from the action.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class FinishPaymentTransition(
    private val stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.SubmittingPayment>
) : (PaymentMethodsViewModel.State.SubmittingPayment, PaymentMethodsViewModel.Action.FinishPayment) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {

    override fun invoke(
        state: PaymentMethodsViewModel.State.SubmittingPayment,
        event: PaymentMethodsViewModel.Action.FinishPayment
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // The first argument is the state being left and the second is the new state.
        // PaymentFinished receives only the four values named here, so anything else held by
        // SubmittingPayment is not carried over by this call.
        return stateBuilder.transitionTo(
            state,
            PaymentMethodsViewModel.State.PaymentFinished(
                paymentProvider = state.paymentProvider,
                availablePaymentMethods = state.availablePaymentMethods,
                selectedPaymentAmount = state.selectedPaymentAmount,
                paymentResultCode = event.resultCode
            )
        )
    }
}

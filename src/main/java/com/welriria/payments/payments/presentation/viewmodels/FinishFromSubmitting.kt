/*
 * Completes a payment when a FinishPayment action arrives in the
 * PaymentSubmittingAdditionalDetails state. It moves to PaymentFinished, combining data kept from
 * the submitting state with the action's result code.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class FinishFromSubmitting(
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails>
) : (PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails, PaymentMethodsViewModel.Action.FinishPayment) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails,
        action: PaymentMethodsViewModel.Action.FinishPayment
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // From the submitting state, only the provider, the method list and the selected amount
        // carry over. The result code comes from the action, not from the state.
        val newState = PaymentMethodsViewModel.State.PaymentFinished(
            currentState.paymentProvider,
            currentState.availablePaymentMethods,
            currentState.selectedPaymentAmount,
            action.resultCode
        )
        return with(builder) { currentState.transitionTo(newState) }
    }
}

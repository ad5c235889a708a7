/*
 * Handles SubmitAdditionalDetails in the PaymentRedirect state. It starts the submission through
 * the view model with the action's details object, then moves to
 * PaymentSubmittingAdditionalDetails while keeping every piece of the redirect's payment data.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class SubmitFromRedirect(
    private val viewModel: PaymentMethodsViewModel,
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentRedirect>
) : (PaymentMethodsViewModel.State.PaymentRedirect, PaymentMethodsViewModel.Action.SubmitAdditionalDetails) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentRedirect,
        action: PaymentMethodsViewModel.Action.SubmitAdditionalDetails
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // The submission starts as a side call during the transition, before the new state is
        // returned. The submitting state defines no SubmitAdditionalDetails transition, so a
        // repeated submit there is not forwarded again.
        viewModel.submitAdditionalDetails(action.additionalDetailsObject)
        // All six values are copied in the same order. The later FinishPayment path still has the
        // selected amount it reads.
        val newState = PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails(
            currentState.paymentProvider,
            currentState.availablePaymentMethods,
            currentState.selectedPaymentMethod,
            currentState.selectedPaymentAmount,
            currentState.paymentParams,
            currentState.paymentResult
        )
        return with(builder) { currentState.transitionTo(newState) }
    }
}

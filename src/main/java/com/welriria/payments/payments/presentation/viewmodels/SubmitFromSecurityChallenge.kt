/*
 * Handles SubmitAdditionalDetails in the PaymentSecurityChallenge state. It asks the view model to
 * submit the action's details object, then moves to PaymentSubmittingAdditionalDetails with all of
 * the challenge state's payment data.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class SubmitFromSecurityChallenge(
    private val viewModel: PaymentMethodsViewModel,
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSecurityChallenge>
) : (PaymentMethodsViewModel.State.PaymentSecurityChallenge, PaymentMethodsViewModel.Action.SubmitAdditionalDetails) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentSecurityChallenge,
        action: PaymentMethodsViewModel.Action.SubmitAdditionalDetails
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // This call runs before the new state is built and returned. The outcome can only change
        // the state again through a FinishPayment or Error action, the two transitions the
        // submitting state defines.
        viewModel.submitAdditionalDetails(action.additionalDetailsObject)
        // The selected method, amount, params and payment result all carry over unchanged. This
        // matches the state that SubmitFromRedirect builds.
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

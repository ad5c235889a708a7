/*
 * Handles a DeselectPaymentMethod action in the PaymentSecurityChallenge state. It goes back to a
 * PaymentMethods state, keeping only the challenge state's provider and available methods.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class DeselectFromSecurityChallenge(
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSecurityChallenge>
) : (PaymentMethodsViewModel.State.PaymentSecurityChallenge, PaymentMethodsViewModel.Action.DeselectPaymentMethod) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentSecurityChallenge,
        action: PaymentMethodsViewModel.Action.DeselectPaymentMethod
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        val newState = PaymentMethodsViewModel.State.PaymentMethods(currentState.paymentProvider, currentState.availablePaymentMethods)
        // transitionTo is called inside with(builder) because it is defined in the
        // StateDefinitionBuilder scope. No side effect argument is given.
        return with(builder) { currentState.transitionTo(newState) }
    }
}

/*
 * Handles a DeselectPaymentMethod action in the PaymentRedirect state. It builds a PaymentMethods
 * state from the redirect's provider and available methods, then returns the builder's transition
 * to it.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class DeselectFromRedirect(
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentRedirect>
) : (PaymentMethodsViewModel.State.PaymentRedirect, PaymentMethodsViewModel.Action.DeselectPaymentMethod) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentRedirect,
        action: PaymentMethodsViewModel.Action.DeselectPaymentMethod
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // Only the provider and the method list carry over. The selected method, amount, params
        // and result that the redirect state holds are dropped.
        val newState = PaymentMethodsViewModel.State.PaymentMethods(currentState.paymentProvider, currentState.availablePaymentMethods)
        return with(builder) { currentState.transitionTo(newState) }
    }
}

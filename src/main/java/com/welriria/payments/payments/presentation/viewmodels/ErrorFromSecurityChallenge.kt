/*
 * Turns an Error action in the PaymentSecurityChallenge state into a PaymentError state. The new
 * state carries the challenge state's provider and method list plus the reported error.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class ErrorFromSecurityChallenge(
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSecurityChallenge>
) : (PaymentMethodsViewModel.State.PaymentSecurityChallenge, PaymentMethodsViewModel.Action.Error) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentSecurityChallenge,
        action: PaymentMethodsViewModel.Action.Error
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // This builds the same three-field PaymentError as the redirect and submitting paths.
        // Everything else the challenge state held, such as the selected method and amount, is
        // discarded here.
        val newState = PaymentMethodsViewModel.State.PaymentError(
            currentState.paymentProvider,
            currentState.availablePaymentMethods,
            Event(action.error)
        )
        return with(builder) { currentState.transitionTo(newState) }
    }
}

/*
 * Turns an Error action in the PaymentRedirect state into a PaymentError state. It keeps the
 * redirect's provider and method list and attaches the reported error.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class ErrorFromRedirect(
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentRedirect>
) : (PaymentMethodsViewModel.State.PaymentRedirect, PaymentMethodsViewModel.Action.Error) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentRedirect,
        action: PaymentMethodsViewModel.Action.Error
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // The action's error is wrapped in an Event rather than stored bare. The selected method,
        // amount, params and result of the redirect state are not carried into the error state.
        val newState = PaymentMethodsViewModel.State.PaymentError(
            currentState.paymentProvider,
            currentState.availablePaymentMethods,
            Event(action.error)
        )
        return with(builder) { currentState.transitionTo(newState) }
    }
}

/*
 * Handles the Error action while in SubmittingPayment and moves to PaymentError. The provider and
 * method list are kept, and the action's error is wrapped in an Event.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class PaymentErrorTransition(
    private val stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.SubmittingPayment>
) : (PaymentMethodsViewModel.State.SubmittingPayment, PaymentMethodsViewModel.Action.Error) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {

    override fun invoke(
        state: PaymentMethodsViewModel.State.SubmittingPayment,
        action: PaymentMethodsViewModel.Action.Error
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // The selected amount is not copied into PaymentError. The error is wrapped in Event, the
        // same way the network exceptions elsewhere in this graph are stored in a state's
        // exception field.
        return stateBuilder.transitionTo(
            state,
            PaymentMethodsViewModel.State.PaymentError(
                paymentProvider = state.paymentProvider,
                availablePaymentMethods = state.availablePaymentMethods,
                exception = Event(action.error)
            )
        )
    }
}

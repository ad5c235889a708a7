/*
 * Turns an Error action raised while additional details are being submitted into a PaymentError
 * state. The new state holds the provider, the method list and the error wrapped in an Event.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class ErrorFromSubmitting(
    private val builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails>
) : (PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails, PaymentMethodsViewModel.Action.Error) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        currentState: PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails,
        action: PaymentMethodsViewModel.Action.Error
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // This is one of only two exits the submitting state defines, the other being
        // FinishPayment. So any failure reported during submission lands here and drops the
        // selection data.
        val newState = PaymentMethodsViewModel.State.PaymentError(
            currentState.paymentProvider,
            currentState.availablePaymentMethods,
            Event(action.error)
        )
        return with(builder) { currentState.transitionTo(newState) }
    }
}

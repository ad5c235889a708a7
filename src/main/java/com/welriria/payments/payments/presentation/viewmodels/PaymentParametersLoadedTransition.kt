/*
 * Leaves LoadingPayment when PaymentParametersLoaded arrives and moves to Payment. The provider,
 * method list, selected method and amount are copied over, and the loaded parameters are attached.
 * The non-bank-transfer paths of the select and start transitions enter LoadingPayment right after
 * calling loadPaymentParameters.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class PaymentParametersLoadedTransition(
    private val stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.LoadingPayment>
) : (PaymentMethodsViewModel.State.LoadingPayment, PaymentMethodsViewModel.Action.PaymentParametersLoaded) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {

    override fun invoke(
        state: PaymentMethodsViewModel.State.LoadingPayment,
        action: PaymentMethodsViewModel.Action.PaymentParametersLoaded
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // The bank-transfer paths build Payment without paymentParams. This is the shown path that
        // fills them in.
        return stateBuilder.transitionTo(
            state,
            PaymentMethodsViewModel.State.Payment(
                paymentProvider = state.paymentProvider,
                availablePaymentMethods = state.availablePaymentMethods,
                selectedPaymentMethod = state.selectedPaymentMethod,
                selectedPaymentAmount = state.selectedPaymentAmount,
                paymentParams = action.paymentParams
            )
        )
    }
}

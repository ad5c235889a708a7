/*
 * Handles StartPayment from PaymentAmounts, using the method and amount stored in the current
 * state. When online, a bank transfer goes straight to Payment. Any other method asks the view
 * model for payment parameters and enters LoadingPayment. When offline, the state stays
 * PaymentAmounts with a network error. These branches match the single-amount branch of
 * SelectPaymentMethodTransition.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.extensions.isInternetConnectionAvailable
import com.welriria.core.presentation.Event
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.tinder.StateMachine

internal class StartPaymentTransition(
    private val model: PaymentMethodsViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentAmounts>
) : (PaymentMethodsViewModel.State.PaymentAmounts, PaymentMethodsViewModel.Action.StartPayment) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {

    override fun invoke(
        state: PaymentMethodsViewModel.State.PaymentAmounts,
        action: PaymentMethodsViewModel.Action.StartPayment
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> = if (model.application.isInternetConnectionAvailable()) {
        // Bank transfers get a Payment without paymentParams. Other methods receive them later
        // through PaymentParametersLoadedTransition.
        when (state.selectedPaymentMethod) {
            is PaymentMethod.BankTransfer -> stateBuilder.transitionTo(
                state,
                PaymentMethodsViewModel.State.Payment(
                    paymentProvider = state.paymentProvider,
                    availablePaymentMethods = state.availablePaymentMethods,
                    selectedPaymentMethod = state.selectedPaymentMethod,
                    selectedPaymentAmount = state.selectedPaymentAmount
                )
            )
            else -> {
                // The request is made before LoadingPayment is returned, and it uses the same
                // method and amount that the new state stores.
                model.loadPaymentParameters(state.selectedPaymentMethod, state.selectedPaymentAmount)

                stateBuilder.transitionTo(
                    state,
                    PaymentMethodsViewModel.State.LoadingPayment(
                        paymentProvider = state.paymentProvider,
                        availablePaymentMethods = state.availablePaymentMethods,
                        selectedPaymentMethod = state.selectedPaymentMethod,
                        selectedPaymentAmount = state.selectedPaymentAmount
                    )
                )
            }
        }
    } else {
        // Copying the current state keeps the chosen method and amount. Because PaymentAmounts
        // still handles StartPayment, the user can start the payment again with the same
        // selection.
        stateBuilder.transitionTo(
            state,
            state.copy(
                exception = Event(NetworkConnectionException())
            )
        )
    }
}

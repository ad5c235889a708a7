/*
 * Sets up the PaymentMethods state with one handler, for SelectPaymentMethod. That handler needs
 * both the builder and the view model, because it may read payment configuration, check
 * connectivity and request payment parameters.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class PaymentMethodsStateSetup(
    private val model: PaymentMethodsViewModel
) : (StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentMethods>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentMethods>
    ) {
        state.on<PaymentMethodsViewModel.Action.SelectPaymentMethod>(
            selectPaymentMethodTransition(state, model)
        )
    }

    /**
     * Unlike StartPaymentTransition, this constructor takes the builder first and the model
     * second, so keep that order when adding arguments.
     */
    private fun selectPaymentMethodTransition(
        stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentMethods>,
        model: PaymentMethodsViewModel
    ) = SelectPaymentMethodTransition(stateBuilder, model)
}

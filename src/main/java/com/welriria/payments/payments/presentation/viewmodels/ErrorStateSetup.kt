/*
 * Sets up the Error state of the payment-methods state machine. Its only handler is for Reload,
 * which is served by a ReloadErrorTransition built from the view model and this state's builder.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class ErrorStateSetup(
    private val model: PaymentMethodsViewModel
) : (StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.Error>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.Error>
    ) {
        // This state registers no other action, so any other action does not cause a transition
        // out of Error.
        state.on<PaymentMethodsViewModel.Action.Reload>(
            reloadErrorTransition(model, state)
        )
    }

    private fun reloadErrorTransition(
        model: PaymentMethodsViewModel,
        stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.Error>
    ) = ReloadErrorTransition(model, stateBuilder)
}

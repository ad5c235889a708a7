/*
 * Leaves Error on Reload: it asks the view model to load payment methods again, then moves to
 * Loading.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class ReloadErrorTransition(
    private val model: PaymentMethodsViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.Error>
) : (PaymentMethodsViewModel.State.Error, PaymentMethodsViewModel.Action.Reload) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
    override fun invoke(
        state: PaymentMethodsViewModel.State.Error,
        action: PaymentMethodsViewModel.Action.Reload
    ): StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {
        // The load is started inside the handler, before the transition is returned. The
        // transition's side-effect type is Unit, so the request does not pass through the state
        // machine.
        model.loadPaymentMethods()
        return stateBuilder.transitionTo(state, PaymentMethodsViewModel.State.Loading)
    }
}

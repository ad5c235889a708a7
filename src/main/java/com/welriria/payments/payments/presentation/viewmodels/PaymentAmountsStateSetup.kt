/*
 * Sets up the PaymentAmounts state. SelectPaymentMethodTransition enters this state when the
 * chosen method offers more than one amount. The state registers three actions:
 * SelectPaymentAmount, StartPayment and DeselectPaymentMethod. The amount and deselect handlers
 * are built from the state builder alone. StartPayment also receives the view model, because
 * starting a payment checks connectivity and may request payment parameters from it.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

internal class PaymentAmountsStateSetup(
    private val model: PaymentMethodsViewModel
) : (StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentAmounts>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentAmounts>
    ) {
        state.on<PaymentMethodsViewModel.Action.SelectPaymentAmount>(
            selectPaymentAmountTransition(state)
        )
        // This is the only handler in this state that can leave the amount choice toward Payment
        // or LoadingPayment. When offline, it keeps the user in PaymentAmounts with a network
        // error.
        state.on<PaymentMethodsViewModel.Action.StartPayment>(
            startPaymentTransition(model, state)
        )
        state.on<PaymentMethodsViewModel.Action.DeselectPaymentMethod>(
            deselectPaymentMethodTransition(state)
        )
    }

    private fun selectPaymentAmountTransition(
        stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentAmounts>
    ) = SelectPaymentAmountTransition(stateBuilder)

    /**
     * Each call creates a new transition object. Because invoke is run while the graph is being
     * defined, each registered handler keeps the same instance for as long as the graph exists.
     */
    private fun startPaymentTransition(
        model: PaymentMethodsViewModel,
        stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentAmounts>
    ) = StartPaymentTransition(model, stateBuilder)

    private fun deselectPaymentMethodTransition(
        stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentAmounts>
    ) = DeselectPaymentMethodTransition(stateBuilder)
}

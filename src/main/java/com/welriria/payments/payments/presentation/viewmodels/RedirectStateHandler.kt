/*
 * Defines the outgoing transitions of the PaymentRedirect state when the state machine graph is
 * built. It maps three action types to handler objects that share this state's builder.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

/**
 * The view model is held only to pass it to SubmitFromRedirect, the one transition here that
 * starts work outside the state machine.
 */
internal class RedirectStateHandler(
    private val viewModel: PaymentMethodsViewModel
) : (StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentRedirect>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentRedirect>
    ) {
        // Each Matcher.any keys a transition on an action class. Actions of other types have no
        // transition defined from PaymentRedirect.
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.DeselectPaymentMethod::class.java),
            DeselectFromRedirect(builder)
        )
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.SubmitAdditionalDetails::class.java),
            SubmitFromRedirect(viewModel, builder)
        )
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.Error::class.java),
            ErrorFromRedirect(builder)
        )
    }
}

/*
 * Defines the outgoing transitions of the PaymentSecurityChallenge state: deselect, submit
 * additional details and error. It mirrors the redirect handler, with the challenge-specific
 * transition classes bound to this state's builder.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

/**
 * The view model is needed only by SubmitFromSecurityChallenge. The deselect and error transitions
 * use just the builder.
 */
internal class SecurityChallengeStateHandler(
    private val viewModel: PaymentMethodsViewModel
) : (StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSecurityChallenge>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSecurityChallenge>
    ) {
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.DeselectPaymentMethod::class.java),
            DeselectFromSecurityChallenge(builder)
        )
        // Submitting from a challenge leads to the same PaymentSubmittingAdditionalDetails state
        // as submitting from a redirect. After that point, both paths behave the same.
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.SubmitAdditionalDetails::class.java),
            SubmitFromSecurityChallenge(viewModel, builder)
        )
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.Error::class.java),
            ErrorFromSecurityChallenge(builder)
        )
    }
}

/*
 * Defines the outgoing transitions of the PaymentSubmittingAdditionalDetails state. Only
 * FinishPayment, which leads to PaymentFinished, and Error, which leads to PaymentError, are
 * registered.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine

/**
 * An object suffices here because neither transition needs the view model. Each only reads the
 * current state and the action.
 */
internal object SubmittingAdditionalDetailsStateHandler : (StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails>
    ) {
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.FinishPayment::class.java),
            FinishFromSubmitting(builder)
        )
        builder.on(
            StateMachine.Matcher.any(PaymentMethodsViewModel.Action.Error::class.java),
            ErrorFromSubmitting(builder)
        )
    }
}

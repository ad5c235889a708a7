/*
 * Defines how the SubmittingPayment state reacts to the four possible payment outcomes. Errors,
 * finished payments and security challenges are delegated to separately defined handlers, while a
 * required redirect is handled inline.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.Action
import com.tinder.StateMachine

// Transitions available while a payment is being submitted
internal val PaymentMethodsViewModelSubmittingPayment:
    StateMachine.GraphBuilder<PaymentMethodsViewModel.State, Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.SubmittingPayment>.() -> Unit =
    {
        on(any<Action.Error>(),
            PaymentMethodsViewModelSubmittingPaymentErrorHandler
        )
        on(any<Action.FinishPayment>(),
            PaymentMethodsViewModelSubmittingPaymentFinishHandler
        )
        on(any<Action.SecurityChallengeRequired>(),
            PaymentMethodsViewModelSubmittingPaymentChallengeHandler
        )
        on<Action.RedirectRequired> {
            // Copies the provider, method list, selected method, amount and params from the
            // current SubmittingPayment state into PaymentRedirect and adds the paymentResult
            // carried by the action.
            transitionTo(PaymentMethodsViewModel.State.PaymentRedirect(
                paymentProvider = paymentProvider,
                availablePaymentMethods = availablePaymentMethods,
                selectedPaymentMethod = selectedPaymentMethod,
                selectedPaymentAmount = selectedPaymentAmount,
                paymentParams = paymentParams,
                paymentResult = it.paymentResult
            ))
        }
    }

package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.Action
import com.tinder.StateMachine

// Deselecting the payment method after an error returns to the method list without a selection
internal val PaymentMethodsViewModelPaymentError:
    StateMachine.GraphBuilder<PaymentMethodsViewModel.State, Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentError>.() -> Unit =
    {
        on<Action.DeselectPaymentMethod> {
            // The new state is built from the provider and available methods alone, so any earlier
            // selection, amount or result is dropped rather than carried into the method list.
            transitionTo(
                PaymentMethodsViewModel.State
                    .PaymentMethods(
                        paymentProvider = paymentProvider,
                        availablePaymentMethods = availablePaymentMethods
                    )
            )
        }
    }

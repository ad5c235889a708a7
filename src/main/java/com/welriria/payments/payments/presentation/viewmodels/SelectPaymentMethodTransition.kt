/*
 * Decides where choosing a payment method leads, based on how many amounts the method offers. With
 * no amounts it goes to Error. With exactly one amount it skips amount selection: it goes to
 * Payment or LoadingPayment when online, or stays in PaymentMethods with a network error when
 * offline. With more amounts it goes to PaymentAmounts with one amount preselected.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.extensions.isInternetConnectionAvailable
import com.welriria.core.presentation.Event
import com.welriria.payments.payments.domain.entities.PaymentAmount
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.welriria.payments.payments.domain.mappers.ConfigPaymentAmountTypeToPaymentAmountTypeMapper
import com.tinder.StateMachine

internal class SelectPaymentMethodTransition(
    private val stateBuilder: StateMachine.GraphBuilder<PaymentMethodsViewModel.State, PaymentMethodsViewModel.Action, Unit>.StateDefinitionBuilder<PaymentMethodsViewModel.State.PaymentMethods>,
    private val model: PaymentMethodsViewModel
) : (PaymentMethodsViewModel.State.PaymentMethods, PaymentMethodsViewModel.Action.SelectPaymentMethod) -> StateMachine.Graph.State.TransitionTo<PaymentMethodsViewModel.State, Unit> {

    override fun invoke(
        state: PaymentMethodsViewModel.State.PaymentMethods,
        action: PaymentMethodsViewModel.Action.SelectPaymentMethod
    ) = when (action.paymentMethod.amounts.size) {
        // This branch turns an empty amounts list into NotFoundException before any of the first()
        // calls below, which would throw on an empty list.
        0 -> stateBuilder.transitionTo(
            state,
            PaymentMethodsViewModel.State.Error(
                error = NotFoundException()
            )
        )
        // Connectivity is checked only when there is a single amount. With several amounts the
        // check happens later, in StartPaymentTransition.
        1 -> if (model.application.isInternetConnectionAvailable()) {
            when (action.paymentMethod) {
                is PaymentMethod.BankTransfer -> stateBuilder.transitionTo(
                    state,
                    PaymentMethodsViewModel.State.Payment(
                        paymentProvider = state.paymentProvider,
                        availablePaymentMethods = state.availablePaymentMethods,
                        selectedPaymentMethod = action.paymentMethod,
                        selectedPaymentAmount = action.paymentMethod.amounts.first()
                    )
                )
                else -> {
                    // Parameters are requested for the method's only amount. The returned
                    // LoadingPayment is then left by PaymentParametersLoadedTransition.
                    model.loadPaymentParameters(action.paymentMethod, action.paymentMethod.amounts.first())

                    stateBuilder.transitionTo(
                        state,
                        PaymentMethodsViewModel.State.LoadingPayment(
                            paymentProvider = state.paymentProvider,
                            availablePaymentMethods = state.availablePaymentMethods,
                            selectedPaymentMethod = action.paymentMethod,
                            selectedPaymentAmount = action.paymentMethod.amounts.first()
                        )
                    )
                }
            }
        } else {
            // The state stays PaymentMethods as a copy, so the provider and method list are
            // unchanged. Only the exception field is replaced with a new Event.
            stateBuilder.transitionTo(
                state,
                state.copy(
                    exception = Event(NetworkConnectionException())
                )
            )
        }
        else -> {
            // Preselect the configured default amount type, falling back to the first amount
            val defaultAmountType: PaymentAmountType? = model.paymentsConfigurations.getPaymentsAmountsDefault(model.publicationCode)?.let {
                ConfigPaymentAmountTypeToPaymentAmountTypeMapper().map(it)
            }
            // Example: with amounts of types X and Y and a configured default that maps to Y, the
            // Y amount is chosen. If no amount's type equals the mapped default, the first amount
            // is chosen.
            val selectedPaymentAmount: PaymentAmount = action.paymentMethod.amounts.find {
                defaultAmountType == it.type
            } ?: action.paymentMethod.amounts.first()

            stateBuilder.transitionTo(
                state,
                PaymentMethodsViewModel.State.PaymentAmounts(
                    paymentProvider = state.paymentProvider,
                    availablePaymentMethods = state.availablePaymentMethods,
                    selectedPaymentMethod = action.paymentMethod,
                    selectedPaymentAmount = selectedPaymentAmount
                )
            )
        }
    }
}

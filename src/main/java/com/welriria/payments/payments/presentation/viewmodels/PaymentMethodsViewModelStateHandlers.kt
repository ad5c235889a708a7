/*
 * Holds the transition block for each state of the payment-methods state machine. A block is
 * either a lambda on a StateDefinitionBuilder or a setup object. Transitions build the next state
 * from the current state's fields with transitionTo. DeselectPaymentMethod always returns to
 * PaymentMethods and drops the selected method and amount. Among the lambdas, only the Payment
 * block calls the view model, to start the payment.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.tinder.StateMachine
import com.welriria.core.presentation.Event
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.Action
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.State

/**
 * The side-effect type is Unit, so transitions carry no side-effect object; work such as starting
 * a payment is called directly inside the transition lambda.
 */
private typealias StateBuilder<S> = StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<S>

/**
 * The transitions of each state of [PaymentMethodsViewModel], one definition per state.
 */
internal fun loadingHandler(viewModel: PaymentMethodsViewModel): StateBuilder<State.Loading>.() -> Unit = {
    on<Action.Loaded> { transitionTo(State.PaymentMethods(it.paymentProvider, it.paymentMethods)) }
    on<Action.Error> { transitionTo(State.Error(it.error)) }
}

internal fun paymentMethodsHandler(viewModel: PaymentMethodsViewModel) = PaymentMethodsStateSetup(viewModel)

internal fun paymentAmountsHandler(viewModel: PaymentMethodsViewModel) = PaymentAmountsStateSetup(viewModel)

/**
 * Loaded parameters go through PaymentParametersLoadedTransition, which receives this builder
 * because transitionTo can only be called on a StateDefinitionBuilder.
 */
internal fun loadingPaymentHandler(viewModel: PaymentMethodsViewModel): StateBuilder<State.LoadingPayment>.() -> Unit = {
    on(any<Action.PaymentParametersLoaded>(), PaymentParametersLoadedTransition(this))
    on<Action.Error> {
        // The whole selection is carried over, so the error state refers to the same method and
        // amount. Here the error is wrapped in an Event, while the Loading state passes its error
        // to State.Error unwrapped.
        transitionTo(State.LoadingPaymentError(paymentProvider, availablePaymentMethods, selectedPaymentMethod, selectedPaymentAmount, Event(it.error)))
    }
    on<Action.DeselectPaymentMethod> { transitionTo(State.PaymentMethods(paymentProvider, availablePaymentMethods)) }
}

/**
 * Deselecting the method is the only way out of a failed parameter load.
 */
internal fun loadingPaymentErrorHandler(viewModel: PaymentMethodsViewModel): StateBuilder<State.LoadingPaymentError>.() -> Unit = {
    on<Action.DeselectPaymentMethod> { transitionTo(State.PaymentMethods(paymentProvider, availablePaymentMethods)) }
}

/**
 * Submitting starts the payment at the provider with the data of its component, if any.
 */
internal fun paymentHandler(viewModel: PaymentMethodsViewModel): StateBuilder<State.Payment>.() -> Unit = {
    on<Action.SubmitPayment> {
        // The call runs while the transition is being decided, once for each SubmitPayment
        // received in Payment, before the machine is in SubmittingPayment.
        viewModel.submitPayment(selectedPaymentMethod, selectedPaymentAmount, it.paymentObject)
        // paymentParams is carried over; the challenge transition below copies it again into
        // PaymentSecurityChallenge.
        transitionTo(State.SubmittingPayment(paymentProvider, availablePaymentMethods, selectedPaymentMethod, selectedPaymentAmount, paymentParams))
    }
    on<Action.DeselectPaymentMethod> { transitionTo(State.PaymentMethods(paymentProvider, availablePaymentMethods)) }
}

internal fun submittingPaymentHandler(viewModel: PaymentMethodsViewModel) = PaymentMethodsViewModelSubmittingPayment

internal fun paymentFinishedHandler(viewModel: PaymentMethodsViewModel): StateBuilder<State.PaymentFinished>.() -> Unit = {
    on<Action.DeselectPaymentMethod> { transitionTo(State.PaymentMethods(paymentProvider, availablePaymentMethods)) }
}

internal fun paymentErrorHandler(viewModel: PaymentMethodsViewModel) = PaymentMethodsViewModelPaymentError

internal fun paymentSecurityChallengeHandler(viewModel: PaymentMethodsViewModel) = SecurityChallengeStateHandler(viewModel)

internal fun paymentRedirectHandler(viewModel: PaymentMethodsViewModel) = RedirectStateHandler(viewModel)

internal fun paymentSubmittingAdditionalDetailsHandler(viewModel: PaymentMethodsViewModel) = SubmittingAdditionalDetailsStateHandler

internal fun errorHandler(viewModel: PaymentMethodsViewModel) = ErrorStateSetup(viewModel)

/**
 * Moves from [state] to [newState] within this state's definition.
 */
internal fun <S : State> StateBuilder<S>.transitionTo(state: S, newState: State) = state.transitionTo(newState)

/**
 * These getters build a new transition object on every access, bound to the SubmittingPayment
 * builder they are read on.
 */
internal val StateBuilder<State.SubmittingPayment>.PaymentMethodsViewModelSubmittingPaymentErrorHandler
    get() = PaymentErrorTransition(this)

internal val StateBuilder<State.SubmittingPayment>.PaymentMethodsViewModelSubmittingPaymentFinishHandler
    get() = FinishPaymentTransition(this)

/**
 * Keeps the selection and parameters and adds the action's result: SubmittingPayment(p, m, s, a,
 * params) with result r becomes PaymentSecurityChallenge(p, m, s, a, params, r).
 */
internal val StateBuilder<State.SubmittingPayment>.PaymentMethodsViewModelSubmittingPaymentChallengeHandler:
    State.SubmittingPayment.(Action.SecurityChallengeRequired) -> StateMachine.Graph.State.TransitionTo<State, Unit>
    get() = {
        transitionTo(State.PaymentSecurityChallenge(paymentProvider, availablePaymentMethods, selectedPaymentMethod, selectedPaymentAmount, paymentParams, it.paymentResult))
    }

/**
 * Another amount of the selected method.
 */
internal class SelectPaymentAmountTransition(
    private val stateBuilder: StateBuilder<State.PaymentAmounts>
) : (State.PaymentAmounts, Action.SelectPaymentAmount) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * Stays in PaymentAmounts and changes only the amount: with method M and amount A selected,
     * SelectPaymentAmount(B) keeps M and selects B.
     */
    override fun invoke(state: State.PaymentAmounts, action: Action.SelectPaymentAmount) =
        stateBuilder.transitionTo(state, state.copy(selectedPaymentAmount = action.paymentAmount))
}

/**
 * Back to the list of methods, without a selection.
 */
internal class DeselectPaymentMethodTransition(
    private val stateBuilder: StateBuilder<State.PaymentAmounts>
) : (State.PaymentAmounts, Action.DeselectPaymentMethod) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * Only the provider and the available methods survive, so the selection and amount are lost.
     */
    override fun invoke(state: State.PaymentAmounts, action: Action.DeselectPaymentMethod) =
        stateBuilder.transitionTo(state, State.PaymentMethods(state.paymentProvider, state.availablePaymentMethods))
}

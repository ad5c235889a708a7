/*
 * Connects each state of the ancillaries state machine to its handler. Loading registers its two
 * transitions inline, and the other states hand their builder to a definition object. Success and
 * Error also need the view model, so their definitions are built with it first and then applied to
 * the builder.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.Action
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.State
import com.tinder.StateMachine.GraphBuilder

/**
 * The state blocks of the ancillaries graph; each hands its builder to the definition of that
 * state.
 */
internal fun GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>.loadingStateHandler() {
    // Loading reacts only to Loaded and Error. Each transition object gets this builder so it can
    // call transitionTo on the Loading state.
    on<Action.Loaded>(LoadingToLoadedTransition(this))
    on<Action.Error>(LoadingToErrorTransition(this))
}

internal fun GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Reloading>.reloadingStateHandler() =
    ReloadingStateDefinition(this)

internal fun GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SelfServiceNotAvailable>.selfServiceNotAvailableStateHandler() =
    SelfServiceNotAvailableStateDefinition(this)

/**
 * Unlike the builder-only definitions, SuccessStateDefinition is constructed with the view model
 * and then invoked on this builder.
 */
internal fun GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>.successStateHandler(viewModel: SelfServiceAncillariesViewModel) =
    SuccessStateDefinition(viewModel)(this)

internal fun GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RenewingBookingDraft>.renewingBookingDraftStateHandler() =
    RenewingStateDefinition(this)

internal fun GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>.errorStateHandler(viewModel: SelfServiceAncillariesViewModel) =
    ReloadOnErrorState(viewModel)(this)

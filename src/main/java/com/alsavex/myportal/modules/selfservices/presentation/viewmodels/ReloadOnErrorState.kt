/*
 * Supplies the Error-state block of the view model's state machine graph, attaching a Reload
 * handler built from the view model and the state builder.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

internal class ReloadOnErrorState(private val model: SelfServiceAncillariesViewModel) :
    (StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Error>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Error>) {
        val function = ErrorReloadTransition(this@ReloadOnErrorState.model, state)
        // Only Reload is bound in this block, so any other action arriving in Error gets no
        // transition from here.
        state.on<SelfServiceAncillariesViewModel.Action.Reload>(function)
    }
}

/*
 * Picks the next state of the ski material screen's state machine once materials have loaded,
 * going from Loading to Success with a non-empty list or to Error otherwise.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.welriria.core.data.exception.UnavailableException
import com.tinder.StateMachine

/**
 * Holds the Loading state's definition builder, whose scope provides transitionTo, so the graph
 * can register an instance as its Loaded handler.
 */
internal class LoadingToResultTransition(private val stateBuilder: StateMachine.GraphBuilder<SkiMaterialViewModel.State, SkiMaterialViewModel.Action, Unit>.StateDefinitionBuilder<SkiMaterialViewModel.State.Loading>) :
    (SkiMaterialViewModel.State.Loading, SkiMaterialViewModel.Action.Loaded) -> StateMachine.Graph.State.TransitionTo<SkiMaterialViewModel.State, Unit> {
    // An empty material list is treated as unavailable
    override fun invoke(
        loading: SkiMaterialViewModel.State.Loading,
        action: SkiMaterialViewModel.Action.Loaded
    ): StateMachine.Graph.State.TransitionTo<SkiMaterialViewModel.State, Unit> = with(stateBuilder) {
        if (action.skiMaterials.isNotEmpty()) {
            loading.transitionTo(SkiMaterialViewModel.State.Success(action.skiMaterials))
        } else {
            loading.transitionTo(SkiMaterialViewModel.State.Error(UnavailableException()))
        }
    }
}

/*
 * Registers the one transition out of the UpdateSelectedOptionError state: a RollbackError action
 * handled by RollbackErrorTransition, which returns the screen to a success state. No other action
 * is registered here.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

/**
 * Used to define the transitions from UpdateSelectedOption Error State
 */
internal class UpdateSelectedOptionErrorStateConfigurer(private val model: SelfServiceAncillaryOptionsViewModel) :
    (StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError>,
    ) {
        // rollbackAction
        val rollbackError = RollbackErrorTransition(builder, model)
        // The transition needs both this state's builder, to call transitionTo, and the model, to
        // build the target state.
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.RollbackError>(rollbackError)
    }

}

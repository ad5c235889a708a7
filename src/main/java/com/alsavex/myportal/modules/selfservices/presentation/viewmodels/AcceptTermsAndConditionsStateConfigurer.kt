/*
 * Registers the outgoing transitions of the
 * AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant state. A RollbackSelectOption
 * action and a ConfirmSelectOption action are each routed to their own transition object, built
 * from this state's builder and the shared view model.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

/**
 * Used to define the transitions from the AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant State
 */
internal class AcceptTermsAndConditionsStateConfigurer(private val model: SelfServiceAncillaryOptionsViewModel) : (StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant>) -> Unit {

    /**
     * Runs once while the state graph is defined, and receives the builder scoped to this single
     * state.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant>,
    ) {
        // rollbackAction
        val rollbackAction = AcceptTermsParticipantRollbackTransition(builder, model)
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.RollbackSelectOption>(rollbackAction)

        // confirmAction
        val confirmAction = AcceptTermsParticipantConfirmTransition(model, builder)
        // The confirm transition takes the model first and the builder second, the reverse of the
        // rollback transition's argument order.
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.ConfirmSelectOption>(confirmAction)
    }

}

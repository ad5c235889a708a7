/*
 * Supplies the state-definition block for the DraftDeleted state of the checkout state machine;
 * invoking it registers no transitions or handlers, so this block gives DraftDeleted nothing to
 * react to.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

object DraftDeletedStateDefinition :
    (StateMachine.GraphBuilder<SelfServiceCheckoutViewModel.State, SelfServiceCheckoutViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceCheckoutViewModel.State.DraftDeleted>) -> Unit {

    override fun invoke(
        stateDefinitionBuilder: StateMachine.GraphBuilder<SelfServiceCheckoutViewModel.State,
                SelfServiceCheckoutViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceCheckoutViewModel.State.DraftDeleted>
    ) {
        // DraftDeleted defines no transitions
    }
}

/*
 * Defines which transitions the Tinder state machine allows out of the Loading state of the
 * ancillary options screen. The class acts as a function that receives the state's builder and
 * registers two handlers. A Loaded action becomes a success state built by the view model, and an
 * Error action becomes an error state.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModel.Action
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModel.State
import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class LoadingStateDefinition(
    private val model: SelfServiceAncillaryOptionsViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) {
        with(stateBuilder) {
            stateBuilder.on<Action.Loaded> { action ->
                val currentState = this
                // Each ancillary gets the view model's initial terms-and-conditions value before
                // use, so the success state and its filters both see the same adjusted list.
                val ancillaries = action.ancillaries.map { ancillary -> ancillary.acceptTermsAndConditions(model.termsAndConditionsAcceptedInitialValue) }
                // The success state starts with bookingDraftUpdated set to Event(false).
                currentState.transitionTo(
                    model.generateSuccessState(
                        bookingDraftId = action.bookingDraftId,
                        participants = action.participants,
                        ancillaries = ancillaries,
                        bookingDraftUpdated = Event(false),
                        filters = model.getFilters(
                            participants = action.participants,
                            ancillaries = ancillaries
                        )
                    )
                )
            }
            stateBuilder.on<Action.Error> {
                // The failure is wrapped in an Event.
                transitionTo(State.Error(Event(it.error)))
            }
        }
    }

}

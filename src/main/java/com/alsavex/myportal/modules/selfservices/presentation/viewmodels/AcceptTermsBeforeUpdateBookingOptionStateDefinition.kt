/*
 * Wires the booking-level terms-acceptance state into the state machine. RollbackSelectOption
 * returns to a success state built from the pre-change ancillaries. ConfirmSelectOption starts the
 * booking option update and moves to UpdatingSelectedOption.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class AcceptTermsBeforeUpdateBookingOptionStateDefinition(
    private val viewModel: SelfServiceAncillaryOptionsViewModel
) :
    ((StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking>) -> Unit) {
    override fun invoke(builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking>) {
        // The builder itself is passed to each transition because transitionTo is a member
        // extension of this builder and can only be called within its scope.
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.RollbackSelectOption>(
            AcceptTermsRollbackTransition(
                builder,
                viewModel
            )
        )
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.ConfirmSelectOption>(
            AcceptTermsConfirmTransition(
                viewModel,
                builder
            )
        )
    }
}

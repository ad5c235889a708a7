/*
 * Registers how UpdatingSelectedOption reacts to the outcome of an option update.
 * BookingDraftUpdated leads to a success state and BookingDraftUpdateError to
 * UpdateSelectedOptionError. BookingDraftExpired is handed to its own transition class.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class UpdatingSelectedOptionStateDefinition(
    private val viewModel: SelfServiceAncillaryOptionsViewModel,
) : ((StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption>) -> Unit) {
    override fun invoke(builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption>) {
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdated>(
            UpdatingSelectedOptionBookingDraftUpdatedTransition(
                viewModel,
                builder
            )
        )
        // The error and expiry transitions receive just the builder. The success transition also
        // needs the view model to group ancillaries and build the success state.
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdateError>(
            UpdatingSelectedOptionBookingDraftUpdateErrorTransition(
                builder
            )
        )
        builder.on<SelfServiceAncillaryOptionsViewModel.Action.BookingDraftExpired>(
            UpdatingSelectedOptionBookingDraftExpiredTransition(
                builder
            )
        )
    }
}

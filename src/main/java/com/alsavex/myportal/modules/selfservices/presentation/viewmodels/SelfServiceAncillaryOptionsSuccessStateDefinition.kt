/*
 * Registers the actions that the Success state of the ancillary options screen reacts to.
 * Selecting a booking or per-participant option has three outcomes. If nothing changes, the state
 * stays as it is. If terms are shown but not accepted, the change waits in an acceptance state.
 * Otherwise the view model is asked to save it and the screen moves to UpdatingSelectedOption,
 * carrying both the old and the new ancillary list. Checking the terms and changing filters
 * rebuild Success in place through copy. The shared view model sends the update requests and
 * computes the new filter set.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModel.Action
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModel.State
import com.tinder.StateMachine

/**
 * Builds the Success part of the graph: option selection, terms acceptance and filter changes.
 */
internal class SelfServiceAncillaryOptionsSuccessStateDefinition(
    private val model: SelfServiceAncillaryOptionsViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) -> Unit {

    /**
     * Each handler runs with the Success state as its receiver, so this is the state being left.
     * The with(stateBuilder) scope is what brings transitionTo into reach.
     */
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) {
        with(stateBuilder) {
            stateBuilder.on<Action.SelectBookingOption> { action ->
                val currentState = this
                // Throws ClassCastException if the action carries a non per-booking ancillary;
                // null means nothing is selected yet.
                val currentOption = (action.ancillary as Ancillary.PerBooking).options.find { option -> option.selected }
                // Selecting the already selected option keeps the current state
                if (action.newOption.optionCode == currentOption?.optionCode) {
                    // Transitioning to the same state instance avoids a second update request for
                    // an unchanged choice.
                    currentState.transitionTo(currentState)
                } else {
                    // The updated ancillary reaches the new list only through the group code swap
                    // below. The state's own ancillaries are passed on unchanged as the earlier
                    // list.
                    val updateAncillary: Ancillary = (action.ancillary as Ancillary.PerBooking).selectOption(action.newOption.optionCode)
                    // Replaces the ancillary with a matching groupCode; this assumes group codes
                    // are unique within the list.
                    val ancillaries = currentState.ancillaries.toMutableList().map { ancillary ->
                        if (ancillary.groupCode == updateAncillary.groupCode) updateAncillary else ancillary
                    }
                    // Uses the ancillary from the action, not from the state, so its acceptance
                    // flag must be current when dispatched.
                    if (action.ancillary.showTermsAndConditions && !action.ancillary.termsAndConditionsAccepted) {
                        // The acceptance state holds the same bookingDraftId, newOption and
                        // currentOption that the else branch passes to
                        // updateSelectedBookingOption, plus both lists. currentOption is null here
                        // when the ancillary had no selection before.
                        currentState.transitionTo(
                            State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking(
                                currentState.bookingDraftId,
                                currentState.participants,
                                currentState.ancillaries,
                                ancillaries,
                                currentState.warning,
                                currentState.filters,
                                action.newOption,
                                currentOption
                            )
                        )
                    } else {
                        // The update request is only sent when terms need no acceptance; otherwise
                        // it waits until they are accepted.
                        model.updateSelectedBookingOption(currentState.bookingDraftId, action.newOption, currentOption)
                        // Example: option A is selected, the user taps B and terms are already
                        // accepted. The request goes out with B and A. The state keeps the old
                        // list in its third slot and the list with B selected in its fourth.
                        currentState.transitionTo(
                            State.UpdatingSelectedOption(
                                currentState.bookingDraftId,
                                currentState.participants,
                                currentState.ancillaries,
                                ancillaries,
                                currentState.warning,
                                currentState.filters
                            )
                        )
                    }
                }
            }
            // Mirrors the booking handler, but casts to a per-participant ancillary and carries
            // action.participant through every step. The request and the acceptance state
            // therefore know whose option changed.
            stateBuilder.on<Action.SelectParticipantOption> { action ->
                val currentState = this
                // Looks up the option selected for this participant only; other participants'
                // selections are ignored.
                val currentOption = (action.ancillary as Ancillary.PerParticipant).options.find { option -> option.selected(action.participant.participantId) }
                // Selecting the already selected option keeps the current state
                if (action.newOption.optionCode == currentOption?.optionCode) {
                    // Example: one participant already has option B and taps B again. No request
                    // is sent and this state is kept, whatever options other participants hold.
                    currentState.transitionTo(currentState)
                } else {
                    // Only this participant's choice changes inside the per-participant ancillary.
                    val updateAncillary: Ancillary = (action.ancillary as Ancillary.PerParticipant).selectOption(action.participant.participantId, action.newOption.optionCode)
                    // The list keeps its order and length; only the entry whose groupCode matches
                    // the updated ancillary is swapped.
                    val ancillaries = currentState.ancillaries.toMutableList().map { ancillary ->
                        if (ancillary.groupCode == updateAncillary.groupCode) updateAncillary else ancillary
                    }
                    // Terms that are shown but not accepted divert to the participant acceptance
                    // state. Besides the options, it also stores the participant.
                    if (action.ancillary.showTermsAndConditions && !action.ancillary.termsAndConditionsAccepted) {
                        currentState.transitionTo(
                            State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant(
                                currentState.bookingDraftId,
                                currentState.participants,
                                currentState.ancillaries,
                                ancillaries,
                                currentState.warning,
                                currentState.filters,
                                action.newOption,
                                currentOption,
                                participant = action.participant
                            )
                        )
                    } else {
                        // Both the old and new lists go into UpdatingSelectedOption so the earlier
                        // list is still available after the request.
                        model.updateSelectedParticipantOption(currentState.bookingDraftId, action.participant, action.newOption, currentOption)
                        currentState.transitionTo(
                            State.UpdatingSelectedOption(
                                currentState.bookingDraftId,
                                currentState.participants,
                                currentState.ancillaries,
                                ancillaries,
                                currentState.warning,
                                currentState.filters
                            )
                        )
                    }
                }
            }
            // Because every ancillary gets the same flag, one tick satisfies the
            // termsAndConditionsAccepted check in both select handlers for all ancillaries.
            stateBuilder.on<Action.CheckTermsAndConditions> { action ->
                val currentState = this
                // One check or uncheck applies to every ancillary at once, not just the one on
                // screen.
                val checkAncillaries = currentState.ancillaries.map { ancillary -> ancillary.acceptTermsAndConditions(action.checked) }
                // No request is sent. The copy keeps bookingDraftId, participants, warning and
                // filters and replaces only the ancillaries.
                currentState.transitionTo(
                    currentState.copy(
                        ancillaries = checkAncillaries
                    )
                )
            }
            // Only the filters change; ancillaries and selections stay as they are.
            stateBuilder.on<Action.SelectFilter> { action ->
                val currentState = this
                // The view model decides how action.selectedFilter combines with the current
                // filters. Its result replaces the whole filter set in the copied state.
                val selectedFilters = model.selectFilter(currentState.filters, action.selectedFilter)
                currentState.transitionTo(
                    currentState.copy(
                        filters = selectedFilters
                    )
                )
            }
        }
    }

}

/*
 * Defines how the state machine reacts to actions in the Success state. Reload restarts loading,
 * while draft updates and terms acceptance rebuild Success around a changed booking draft. An
 * expired draft starts a renewal through the view model and moves to RenewingBookingDraft. Actions
 * that cannot apply keep the current state.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.Action
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.State
import com.tinder.StateMachine.GraphBuilder

internal class SuccessStateDefinition(
  private val model: SelfServiceAncillariesViewModel,
) : (GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) -> Unit {


  override fun invoke(
    state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>,
  ) {
    with(state) {
      on<Action.Reload> {
        model.loadData()
        transitionTo(State.Loading)
      }
      on<Action.BookingDraftUpdated> { action ->
        if (areAncillariesEnabled && ancillariesInfo != null) {
          val ancillariesInfo = this.ancillariesInfo
          // The view model combines the current draft with the incoming one; the result and the
          // action's diff are passed positionally as the first two parameters of copy.
          val updatedBookingDraft = model.updateTermsAndConditionsStates(
            ancillariesInfo.bookingDraft, action.newBookingDraft
          )
          transitionTo(
            State.Success(
              bookingInfo, areAncillariesEnabled, ancillariesInfo.copy(
                updatedBookingDraft, action.newBookingDraftDiff
              ), areExcursionsEnabled, accommodationExcursion
            )
          )
        } else {
          // With ancillaries disabled or no ancillaries info there is no draft to change, so the
          // action is ignored.
          dontTransition()
        }
      }
      on<Action.BookingDraftTermsAndConditionsUpdated> { action ->
        if (areAncillariesEnabled && ancillariesInfo != null) {
          val bookingDraft = ancillariesInfo.bookingDraft
          // Looks up the ancillary by group code; with duplicate codes only the first match is
          // changed, and -1 means no match.
          val ancillaryIndex =
            bookingDraft.ancillaries.indexOfFirst { it.groupCode == action.ancillaryGroupCode }
          if (ancillaryIndex != -1) {
            val bookingDraftUpdated = bookingDraft.updateAncillary(
              bookingDraft.ancillaries[ancillaryIndex].acceptTermsAndConditions(action.accepted)
            )
            transitionTo(
              State.Success(
                bookingInfo,
                areAncillariesEnabled,
                ancillariesInfo.copy(bookingDraft = bookingDraftUpdated),
                areExcursionsEnabled,
                accommodationExcursion
              )
            )
          } else {
            dontTransition()
          }
        } else {
          dontTransition()
        }
      }
      on<Action.BookingDraftExpired> {
        // Unlike CheckBookingDraft, this branch does not check ancillariesInfo for null, so
        // renewal can start with null info.
        if (!areAncillariesEnabled) {
          dontTransition()
        } else {
          // Renewal is requested before the state changes; RenewingBookingDraft then waits for
          // BookingDraftRenewed or Error.
          model.renewBookingDraft()
          transitionTo(
            State.RenewingBookingDraft(
              bookingInfo,
              areAncillariesEnabled,
              ancillariesInfo,
              areExcursionsEnabled,
              accommodationExcursion
            )
          )
        }
      }
      on<Action.CheckBookingDraft> {
        if (areAncillariesEnabled && ancillariesInfo != null) {
          // Only an expired draft is renewed; a valid one leaves Success unchanged.
          if (ancillariesInfo.bookingDraft.isExpired()) {
            model.renewBookingDraft()
            transitionTo(
              State.RenewingBookingDraft(
                bookingInfo,
                areAncillariesEnabled,
                ancillariesInfo,
                areExcursionsEnabled,
                accommodationExcursion
              )
            )
          } else {
            dontTransition()
          }
        } else {
          dontTransition()
        }
      }
    }
  }
}

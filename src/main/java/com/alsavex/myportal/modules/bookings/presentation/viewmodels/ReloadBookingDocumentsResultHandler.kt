/*
 * Turns a successful documents reload into an UpdatedBookingDocuments action on the view model's
 * state machine. It accepts only Result.Success, so failures are left to another callback.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.welriria.core.classes.Result

/**
 * A callback that sends the reloaded documents to the state machine as [Action.UpdatedBookingDocuments].
 */
internal class ReloadBookingDocumentsResultHandler(
    private val viewModel: BookingOverviewViewModel,
    ) : (Result.Success<List<BookingDocument>>) -> Unit {
    override fun invoke(result: Result.Success<List<BookingDocument>>) {
        // The list is sent as received, empty included, and replaces the documents in Success.
        viewModel.stateMachine.transition(Action.UpdatedBookingDocuments(result.data))
    }
}

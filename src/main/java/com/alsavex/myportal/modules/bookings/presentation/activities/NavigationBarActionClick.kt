/*
 * Toggles the bottom sheet for a navigation-bar action: a visible sheet is hidden, otherwise it
 * opens with the multi-accommodation list. The view-model state is fixed when this object is
 * built.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.material3.SheetState
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel

private class NavigationBarActionClick(
    private val bottomSheetState: SheetState,
    private val hideBottomSheet: () -> Unit,
    private val openBottomSheet: (ExcursionsActivity.BottomSheetContent) -> Unit,
    private val viewModelState: ExcursionsViewModel.State
) :
    () -> Unit {
    override fun invoke() {
        if (bottomSheetState.isVisible) {
            hideBottomSheet()
        } else {
            // The cast requires the captured state to be Success; any other state throws
            // ClassCastException here.
            openBottomSheet(
                ExcursionsActivity.BottomSheetContent.MultiAccommodation(
                    accommodations = (viewModelState as ExcursionsViewModel.State.Success).accommodations
                )
            )
        }
    }
}

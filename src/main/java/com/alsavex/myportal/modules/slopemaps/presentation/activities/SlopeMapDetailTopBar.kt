/*
 * Fills the top bar slot by calling the activity's NavigationBar with its view model, the sheet
 * state and the open and hide callbacks it was given. Holding them as fields lets this object be
 * passed where a plain composable lambda is expected.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.slopemaps.presentation.activities.SlopeMapDetailActivity.BottomSheetContent

/**
 * The top bar slot of [SlopeMapDetailContent]: the activity's navigation bar, whose accommodation
 * selector opens and hides the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SlopeMapDetailTopBar(
    private val activity: SlopeMapDetailActivity,
    private val bottomSheetState: SheetState,
    private val openBottomSheet: (BottomSheetContent) -> Unit,
    private val hideBottomSheet: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        activity.NavigationBar(
            viewModel = activity.viewModel,
            bottomSheetState = bottomSheetState,
            openBottomSheet = openBottomSheet,
            hideBottomSheet = hideBottomSheet
        )
    }
}

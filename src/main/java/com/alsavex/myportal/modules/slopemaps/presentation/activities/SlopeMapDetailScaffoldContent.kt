/*
 * Renders the body slot of the slope map detail scaffold. It passes the activity's view model,
 * navigator, sheet state and hide callback to ScreenContent, inset by the scaffold padding. The
 * sheet flag and the chosen sheet content are MutableStates owned by the caller. Reading their
 * values here makes the body recompose when either changes.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.alsavex.myportal.modules.slopemaps.presentation.activities.SlopeMapDetailActivity.BottomSheetContent
import com.alsavex.myportal.modules.slopemaps.presentation.viewmodels.SlopeMapDetailViewModel

/**
 * The content slot of [SlopeMapDetailContent]: the activity's screen content below the top bar.
 * The bottom sheet shows only while it is marked shown and the region has loaded.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SlopeMapDetailScaffoldContent(
    private val activity: SlopeMapDetailActivity,
    private val bottomSheetState: SheetState,
    private val hideBottomSheet: () -> Unit,
    private val bottomSheetShown: MutableState<Boolean>,
    private val currentBottomSheetContent: MutableState<BottomSheetContent?>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // This is null until the LiveData first emits. Until a Success state arrives the sheet
        // stays hidden, even when bottomSheetShown is already true.
        val state = activity.viewModel.state.observeAsState().value
        // The scaffold's padding keeps the content clear of the top bar slot.
        Box(modifier = Modifier.padding(paddingValues)) {
            activity.ScreenContent(
                viewModel = activity.viewModel,
                navigator = activity.navigator,
                showBottomSheet = bottomSheetShown.value && state is SlopeMapDetailViewModel.State.Success,
                bottomSheetState = bottomSheetState,
                currentBottomSheetContent = currentBottomSheetContent.value,
                hideBottomSheet = hideBottomSheet
            )
        }
    }
}

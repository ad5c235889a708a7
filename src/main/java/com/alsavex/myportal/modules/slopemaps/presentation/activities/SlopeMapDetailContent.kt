/*
 * Builds the detail screen's Compose UI: a Scaffold whose top bar and body share one modal bottom
 * sheet. invoke holds the sheet's visibility flag, its current content and its animation state.
 * The top bar only receives the open and hide actions, while the body also receives the two state
 * holders.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.alsavex.myportal.modules.slopemaps.presentation.activities.SlopeMapDetailActivity.BottomSheetContent
import kotlinx.coroutines.launch

class SlopeMapDetailContent(private val activity: SlopeMapDetailActivity) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // rememberSaveable keeps this flag after the activity is recreated, whereas plain
        // remember, used for the content below, survives only recomposition.
        var bottomSheetShown = rememberSaveable { mutableStateOf(false) }
        // With skipPartiallyExpanded false, the sheet may rest in a partially expanded state as
        // well as fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        var currentBottomSheetContent = remember { mutableStateOf<BottomSheetContent?>(null) }
        val coroutineScope = rememberCoroutineScope()

        // Hides the sheet in a coroutine because bottomSheetState.hide suspends until its
        // animation ends.
        fun hideBottomSheet() {
            coroutineScope.launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                // Mark the sheet as closed once hiding has finished or was cancelled
                bottomSheetShown.value = false
            }
        }

        // Records the content first, then the visibility flag; unlike hideBottomSheet it launches
        // nothing on bottomSheetState.
        fun openBottomSheet(content: BottomSheetContent) {
            currentBottomSheetContent.value = content
            bottomSheetShown.value = true
        }


        Scaffold(
            topBar = SlopeMapDetailTopBar(activity, bottomSheetState, ::openBottomSheet, ::hideBottomSheet),
            content = SlopeMapDetailScaffoldContent(activity, bottomSheetState, ::hideBottomSheet, bottomSheetShown, currentBottomSheetContent),
        )
    }
}

/*
 * Lays out a Scaffold whose top bar and body share one modal bottom sheet state, plus a flag for
 * whether the sheet is shown and the BottomSheetContent it holds. Both children get the same open
 * and hide callbacks, so either one can switch the sheet's content or close it. Only the body
 * receives the flag and the current content. The class implements a composable function type, so
 * an instance can be passed wherever a composable lambda is expected.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.alsavex.myportal.modules.bookings.presentation.activities.AccommodationDetailActivity.BottomSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class AccommodationDetailContent(
    private val activity: AccommodationDetailActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Uses plain remember like the content below, so both are reset together on recreation and
        // the sheet is never restored without its content.
        var bottomSheetShown by remember { mutableStateOf(false) }
        // Passed to both the top bar and the body so they act on the same sheet; it is kept across
        // recompositions.
        val bottomSheetState: SheetState = rememberModalBottomSheetState()
        var currentBottomSheetContent: BottomSheetContent? by remember { mutableStateOf(null) }
        val scope: CoroutineScope = rememberCoroutineScope()

        // The flag is cleared in invokeOnCompletion, which runs after hide() finishes or is
        // cancelled, so it stays true while the sheet animates out.
        val hideBottomSheet: () -> Unit = {
            scope.launch { bottomSheetState.hide() }.invokeOnCompletion { bottomSheetShown = false }
        }
        // Sets the content before the flag and calls nothing on the sheet state; both writes go to
        // Compose state, so the body recomposes with the new pair.
        val openBottomSheet: (BottomSheetContent) -> Unit = { content ->
            currentBottomSheetContent = content
            bottomSheetShown = true
        }

        Scaffold(
            topBar = {
                AccommodationDetailTopBar(
                    activity = activity,
                    state = bottomSheetState,
                    openBottomSheet = openBottomSheet,
                    hideBottomSheet = hideBottomSheet,
                )
            },
            content = { paddingValues ->
                AccommodationDetailBody(
                    paddingValues = paddingValues,
                    activity = activity,
                    state = bottomSheetState,
                    openBottomSheet = openBottomSheet,
                    hideBottomSheet = hideBottomSheet,
                    bottomSheetShown = bottomSheetShown,
                    currentBottomSheetContent = currentBottomSheetContent,
                )
            }
        )
    }
}

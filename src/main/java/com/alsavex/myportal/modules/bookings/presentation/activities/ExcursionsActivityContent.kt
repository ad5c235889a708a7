/*
 * Builds the excursions screen as a Scaffold with NavigationBar on top and ScreenContent below,
 * both sharing one modal bottom sheet. The sheet's shown flag, sheet state and current content
 * live here. NavigationBar receives callbacks to open and hide the sheet, while ScreenContent
 * renders it from the flag, the content and the hide callback. Opening stores the content before
 * raising the flag, and hiding runs the sheet animation first and clears the flag afterward.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.Modifier
import com.alsavex.myportal.modules.bookings.presentation.activities.ExcursionsActivity.BottomSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExcursionsActivity.ExcursionsActivityContent() {
    // Saveable list state, so ScreenContent's scroll position persists across recompositions.
    val listState: LazyListState = rememberLazyListState()
    // Uses plain remember like the content below, so both are reset together on recreation and
    // the sheet is never restored without its content.
    var bottomSheetShown: Boolean by remember {
        mutableStateOf(false)
    }
    val bottomSheetState: SheetState = rememberModalBottomSheetState()
    var bottomSheetContent: BottomSheetContent? by remember {
        mutableStateOf<BottomSheetContent?>(null)
    }
    // Tied to this composition, so a running hide animation is cancelled when the content leaves.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Animates the sheet away, then marks it as no longer shown
    val hideBottomSheet: () -> Unit = {
        coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
            // The completion handler also runs if the hide coroutine is cancelled; a sheet that is
            // still visible then keeps the flag true.
            if (!bottomSheetState.isVisible) {
                bottomSheetShown = false
            }
        }
    }
    // Keyed on the shown flag, so a fresh callback instance is made each time the flag flips;
    // every instance writes the same state delegates.
    val openBottomSheet: (BottomSheetContent) -> Unit = remember(bottomSheetShown) {
        { content ->
            bottomSheetContent = content
            bottomSheetShown = true
        }
    }
    Scaffold(
        topBar = {
            NavigationBar(
                viewModel = viewModel,
                bottomSheetState = bottomSheetState,
                openBottomSheet = openBottomSheet,
                hideBottomSheet = hideBottomSheet
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                ScreenContent(
                    viewModel = viewModel,
                    listState = listState,
                    showBottomSheet = bottomSheetShown,
                    bottomSheetState = bottomSheetState,
                    // The sheet is only shown after openBottomSheet has set the content.
                    currentBottomSheetContent = bottomSheetContent
                        ?: BottomSheetContent.MultiAccommodation(emptyList()),
                    hideBottomSheet = hideBottomSheet
                )
            }
        }
    )

}

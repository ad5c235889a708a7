/*
 * Wraps Material 3's ModalBottomSheet with Bento styling: shape and container color come from
 * BtoBottomSheetDefaults unless overridden, and the drag handle is either a theme-colored one or
 * omitted entirely.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import com.welriria.bento.theme.BentoTheme

/**
 * Opt-in is needed for the experimental SheetState API; the default state is remembered here, so
 * callers must pass their own state to open or hide the sheet programmatically.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BtoBottomSheet(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    modifier: Modifier = Modifier,
    showHandler: Boolean = true,
    shape: Shape = BtoBottomSheetDefaults.shape,
    colors: BtoBottomSheetColors = BtoBottomSheetDefaults.colors(),
    content: @Composable ColumnScope.() -> Unit,
) {

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = shape,
        containerColor = colors.backgroundColor(),
        dragHandle = if (showHandler) {
            @Composable {
                // Tints the handle with the theme's disabled icon color instead of Material's
                // default.
                BottomSheetDefaults.DragHandle(color = BentoTheme.materialColor.iconDisabled)
            }
        } else {
            // A null handle makes ModalBottomSheet draw no handle at all.
            null
        },
        content = content
    )
}

/*
 * The file-wide opt-in lets this code call BottomSheetDefaults, part of Material 3's experimental
 * API, without annotating each use.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.welriria.bento.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

import com.welriria.bento.theme.BentoTheme

// Drag handle styled with the Bento spacing and colors.
object ComposableSingletonsBtoBottomSheetKt {
  /**
   * Theme values passed here replace the default size and color of Material's handle.
   */
  internal val lambda_1: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(width = BentoTheme.foundationSpacing.xl, height = BentoTheme.foundationSpacing.xxs, color = BentoTheme.materialColor.iconTertiary)
  }
}

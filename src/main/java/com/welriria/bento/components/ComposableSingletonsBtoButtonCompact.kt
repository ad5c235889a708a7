/*
 * Stores two composable lambdas drawing the same BtoButtonCompact, differing only in the color set
 * taken from BentoTheme.componentsParams.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

import com.welriria.bento.theme.BentoTheme

// Sample compact buttons with filled and outlined colors.
object ComposableSingletonsBtoButtonCompactKt {
  /**
   * Reads filledColors from the params.
   */
  internal val lambda_1: @Composable () -> Unit = {
    BtoButtonCompact(onClick = {}, text = "Button", colors = BentoTheme.componentsParams.btoButtonCompact().filledColors)
  }

  /**
   * Reads outlinedColors instead.
   */
  internal val lambda_2: @Composable () -> Unit = {
    BtoButtonCompact(onClick = {}, text = "Button", colors = BentoTheme.componentsParams.btoButtonCompact().outlinedColors)
  }
}

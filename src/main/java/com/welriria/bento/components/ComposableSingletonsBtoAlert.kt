/*
 * Holds two stored composable lambdas, each drawing a BtoAlert with fixed title and text and empty
 * callbacks, so the alert can be shown with no real handlers wired up.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.theme.BentoTheme

// Sample alerts with two and three buttons.
object ComposableSingletonsBtoAlertKt {
  /**
   * Buttons appear in list order, Proceed then Cancel, and neither has a leading icon.
   */
  internal val lambda_1: @Composable () -> Unit = {
    BtoAlert(
      title = "This is the title of the alert",
      text = "Content text",
      onDismissRequest = {},
      buttons = listOf(BtoAlertButton.Proceed(onClick = {}), BtoAlertButton.Cancel(onClick = {})),
      modifier = Modifier
    )
  }

  /**
   * Proceed and Understood take icons from BentoTheme.materialIcon, looked up each time the lambda
   * runs; Cancel stays without an icon.
   */
  internal val lambda_2: @Composable () -> Unit = {
    BtoAlert(
      title = "This is the title of the alert",
      text = "Content text",
      onDismissRequest = {},
      buttons = listOf(BtoAlertButton.Proceed(leadingIcon = BentoTheme.materialIcon.backpack, onClick = {}),
        BtoAlertButton.Understood(leadingIcon = BentoTheme.materialIcon.train, onClick = {}),
        BtoAlertButton.Cancel(onClick = {})),
      modifier = Modifier
    )
  }
}

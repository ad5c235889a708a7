/*
 * Stores one BtoBanner call as a composable lambda, with placeholder text and an empty action
 * handler.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Sample full-width banner with an action button.
object ComposableSingletonsBtoBannerKt {
  /**
   * fillMaxWidth stretches the banner across its parent's width.
   */
  internal val lambda_1: @Composable () -> Unit = {
    BtoBanner(title = "Title", message = "Lorem ipsum dolor sit amet, consectetur", modifier = Modifier.fillMaxWidth(), actionText = "Action button", onActionClick = {})
  }
}

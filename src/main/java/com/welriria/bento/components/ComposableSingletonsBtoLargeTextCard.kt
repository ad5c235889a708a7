/*
 * Three full-width BtoLargeTextCard lambdas, each with the suitcase icon and a no-op click
 * handler. The first two use the brandColors set from
 * BentoTheme.componentsParams.btoLargeTextCard(). The third uses themeColors.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsBtoLargeTextCard {

  val lambda1: @Composable () -> Unit =
    BtoLargeTextCardLambda1@{
      val suitcase = BentoTheme.materialIcon.suitcase
      BtoLargeTextCard(
        modifier = Modifier.fillMaxWidth(),
        title = "Title of the card",
        text = "Text content of the card",
        leadingIcon = suitcase,
        colors = BentoTheme.componentsParams.btoLargeTextCard().brandColors,
        onClick = {},
      )
    }

  /**
   * Same as lambda1, but the title and text repeat their phrases so that they are longer.
   */
  val lambda2: @Composable () -> Unit =
    BtoLargeTextCardLambda2@{
      val suitcase = BentoTheme.materialIcon.suitcase
      BtoLargeTextCard(
        modifier = Modifier.fillMaxWidth(),
        title = "Title of the card Title of the card Title of the card ",
        text =
          "Text content of the card Text content of the card Text content of the card Text content of the card",
        leadingIcon = suitcase,
        colors = BentoTheme.componentsParams.btoLargeTextCard().brandColors,
        onClick = {},
      )
    }

  /**
   * Same short text as lambda1; only the color set changes, from brandColors to themeColors.
   */
  val lambda3: @Composable () -> Unit =
    BtoLargeTextCardLambda3@{
      val suitcase = BentoTheme.materialIcon.suitcase
      BtoLargeTextCard(
        modifier = Modifier.fillMaxWidth(),
        title = "Title of the card",
        text = "Text content of the card",
        leadingIcon = suitcase,
        colors = BentoTheme.componentsParams.btoLargeTextCard().themeColors,
        onClick = {},
      )
    }
}

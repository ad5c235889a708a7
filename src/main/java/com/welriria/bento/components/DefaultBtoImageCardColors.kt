package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default implementation of [BtoImageCardColors].
 *
 * This is an immutable data holder that contains the color configuration for
 * the [BtoImageCard] component.
 *
 * @see BtoImageCardColors for usage documentation.
 */
data class DefaultBtoImageCardColors(
  private val titleColor: Color,
  private val subtitleColor: Color,
  private val subtitleIconColor: Color
) : BtoImageCardColors {

  /**
   * Returns the color of the title text.
   */
  @Composable
  override fun titleColor(): Color = titleColor

  /**
   * Returns the color of the subtitle text.
   */
  @Composable
  override fun subtitleColor(): Color = subtitleColor

  /**
   * Returns the color of the icon in the subtitle row.
   */
  @Composable
  override fun subtitleIconColor(): Color = subtitleIconColor
}

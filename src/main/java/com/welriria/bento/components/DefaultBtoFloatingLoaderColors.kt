package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default [BtoFloatingLoaderColors] implementation.
 *
 * @property backgroundColor The background color of the floating loader
 * @property progressColor The color of the progress indicator
 * @property contentColor The color of the text content
 */
internal data class DefaultBtoFloatingLoaderColors(
  private val backgroundColor: Color,
  private val progressColor: Color,
  private val contentColor: Color
) : BtoFloatingLoaderColors {

  /**
   * The color is fixed when the instance is built and ignores composition state. The Composable
   * marker only follows the interface signature.
   */
  @Composable
  override fun backgroundColor(): Color = backgroundColor

  /**
   * Like the background, this returns the stored value unchanged on every recomposition.
   */
  @Composable
  override fun progressColor(): Color = progressColor

  @Composable
  override fun contentColor(): Color = contentColor
}

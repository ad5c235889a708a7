package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Default [BtoFloatingSizes] implementation.
 *
 * @property width The width of the floating loader
 * @property minHeight The minimum height of the floating loader
 */
internal data class DefaultBtoFloatingSizes(
  private val width: Dp,
  private val minHeight: Dp
) : BtoFloatingSizes {

  /**
   * The width is a fixed Dp taken at construction. The Composable marker only follows the
   * interface signature.
   */
  @Composable
  override fun width(): Dp = width

  /**
   * This is a lower bound only. The loader may grow taller than this to fit its content.
   */
  @Composable
  override fun minHeight(): Dp = minHeight
}

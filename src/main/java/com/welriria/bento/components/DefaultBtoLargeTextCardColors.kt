package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default implementation of [BtoLargeTextCardColors].
 *
 * This is an immutable data holder that contains the color configuration for
 * the [BtoLargeTextCard] component.
 *
 * @see BtoLargeTextCardColors for usage documentation.
 */
internal data class DefaultBtoLargeTextCardColors(
  private val background: Color,
  private val backgroundDisabled: Color,
  private val title: Color,
  private val text: Color,
  private val leadingIcon: Color,
  private val disclosureIcon: Color,
  private val disclosureBackground: Color
) : BtoLargeTextCardColors {

  /**
   * Returns the background color based on enabled state.
   */
  @Composable
  override fun background(enabled: Boolean): Color {
    // Only the background reacts to the enabled flag. Title, text, icon and disclosure colors stay
    // the same when disabled, so a disabled card keeps its content colors over backgroundDisabled.
    return if (enabled) background else backgroundDisabled
  }

  /**
   * Returns the color of the title text.
   */
  @Composable
  override fun title(): Color = title

  /**
   * Returns the color of the body text.
   */
  @Composable
  override fun text(): Color = text

  /**
   * Returns the color of the leading icon.
   */
  @Composable
  override fun leadingIcon(): Color = leadingIcon

  /**
   * Returns the color of the disclosure icon.
   */
  @Composable
  override fun disclosureIcon(): Color = disclosureIcon

  /**
   * Returns the background color of the disclosure indicator.
   */
  @Composable
  override fun disclosureBackground(): Color = disclosureBackground
}

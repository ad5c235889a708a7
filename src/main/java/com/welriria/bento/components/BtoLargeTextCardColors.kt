/*
 * Color contract for a large text card, where only the background takes the enabled flag. Each
 * getter is composable, so it must be read during composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

public interface BtoLargeTextCardColors {
    @Composable
    public fun background(isEnabled: Boolean): Color

    @Composable
    public fun title(): Color

    @Composable
    public fun text(): Color

    @Composable
    public fun leadingIcon(): Color

    @Composable
    public fun disclosureIcon(): Color

    @Composable
    public fun disclosureBackground(): Color
}

/*
 * Color contract for a list item: the background is fixed, while the icon box, title and subtitle
 * colors each depend on the enabled flag.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

public interface BtoListItemColors {
    @Composable
    public fun backgroundColor(): Color

    @Composable
    public fun iconBoxColor(isEnabled: Boolean): Color

    @Composable
    public fun titleColor(isEnabled: Boolean): Color

    @Composable
    public fun subtitleColor(isEnabled: Boolean): Color
}

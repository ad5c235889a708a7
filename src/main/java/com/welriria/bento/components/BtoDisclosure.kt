/*
 * Draws the theme's small right chevron as a decorative icon with no content description. It is
 * tinted iconPrimary unless the caller passes another tint.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.BentoTheme

/**
 * The chevron at the end of a list item telling that tapping it opens more.
 */
@Composable
fun BtoDisclosure(
    modifier: Modifier = Modifier,
    tint: Color = BentoTheme.materialColor.iconPrimary,
) {
    BtoIcon(
        imageVector = BentoTheme.materialIcon.chevronRightSmall,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

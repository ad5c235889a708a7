/*
 * Offers two overloads that wrap Material3 Icon with the design system's default size and tint.
 * One takes a vector image and the other a drawable resource id. Both append the size after the
 * caller's modifier, so a size constraint already in that modifier limits it.
 */
package com.welriria.bento.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.welriria.bento.theme.BentoTheme

/**
 * An icon of the design system, [size] square (the theme's medium icon size by default) and
 * tinted with [tint] (the primary icon colour by default).
 */
@Composable
fun BtoIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = BentoTheme.materialColor.iconPrimary,
    size: Dp = BentoTheme.foundationIconSize.medium,
) {
    // A null contentDescription marks the icon as decorative to accessibility services.
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier.size(size), tint = tint)
}

/**
 * The same for a drawable resource.
 */
@Composable
fun BtoIcon(
    @DrawableRes resourceId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = BentoTheme.materialColor.iconPrimary,
    size: Dp = BentoTheme.foundationIconSize.medium,
) {
    // painterResource loads the drawable for resourceId during composition, so the id must name a
    // drawable, as the DrawableRes annotation requires.
    Icon(painter = painterResource(resourceId), contentDescription = contentDescription, modifier = modifier.size(size), tint = tint)
}

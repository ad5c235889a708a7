/*
 * Groups an image card's text styles, sizes, corner radius and colors into one value; showIcons
 * defaults to true.
 */
package com.welriria.bento.components

import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.materials.BentoTextStyle

public data class BtoImageCardParams(
    val titleTextStyle: BentoTextStyle,
    val subtitleTextStyle: BentoTextStyle,
    val subtitleIconSize: Dp,
    val colors: BtoImageCardColors,
    val imageHeight: Dp,
    val textContainerMinHeight: Dp,
    val cardCornerRadius: Dp,
    val showIcons: Boolean = true
)

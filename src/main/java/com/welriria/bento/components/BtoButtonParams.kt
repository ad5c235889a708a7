/*
 * Bundles a text style with the primary, secondary, secondary grey, tertiary and tertiary grey
 * button color sets into one immutable value with data-class equality and copy.
 */
package com.welriria.bento.components

import com.welriria.bento.theme.materials.BentoTextStyle

data class BtoButtonParams(
    val textFontStyle: BentoTextStyle,
    val primaryColors: BtoButtonColors,
    val secondaryColors: BtoButtonColors,
    val secondaryGreyColors: BtoButtonColors,
    val tertiaryColors: BtoButtonColors,
    val tertiaryGreyColors: BtoButtonColors,
)

/*
 * Holds both the theme and brand color sets for a large text card.
 */
package com.welriria.bento.components

public data class BtoLargeTextCardParams(
    val themeColors: BtoLargeTextCardColors,
    val brandColors: BtoLargeTextCardColors
)

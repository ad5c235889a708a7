/*
 * Bundles the calendar's four text styles and its color set into one value, with data-class
 * equality and copy.
 */
package com.welriria.bento.components

import com.welriria.bento.theme.materials.BentoTextStyle

data class BtoCalendarParams constructor(
    val weekTextStyle: BentoTextStyle,
    val monthTextStyle: BentoTextStyle,
    val dayTextStyle: BentoTextStyle,
    val daySelectedTextStyle: BentoTextStyle,
    val colors: BtoCalendarColors,
)

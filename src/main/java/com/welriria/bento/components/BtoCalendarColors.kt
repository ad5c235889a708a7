/*
 * Declares the colors a calendar needs for the week header, the month title and day cells, with
 * separate day colors for selected, in-range, disabled and ordinary days.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoCalendarColors {
    @Composable
    fun weekBackgroundColor(): Color

    @Composable
    fun weekTextColor(): Color

    @Composable
    fun monthTextColor(): Color

    @Composable
    fun dayTextBackgroundColorSelected(): Color

    @Composable
    fun dayTextBackgroundColorRange(): Color

    @Composable
    fun dayTextColor(): Color

    @Composable
    fun dayTextColorSelected(): Color

    @Composable
    fun dayTextColorRange(): Color

    @Composable
    fun dayTextColorDisabled(): Color
}

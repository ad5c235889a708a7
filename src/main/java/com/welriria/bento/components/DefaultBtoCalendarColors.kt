/*
 * Holds a fixed calendar palette for week headers, month titles and day cells, including the
 * disabled, selected and range variants of the day text. Each getter returns its constructor value
 * unchanged, so the result depends neither on call order nor on composition state.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * As a data class, two palettes built from equal colors compare equal and share a hash code, so
 * callers can treat them as the same value.
 */
data class DefaultBtoCalendarColors(
    private val weekTextColor: Color,
    private val weekBackgroundColor: Color,
    private val monthTextColor: Color,
    private val dayTextColor: Color,
    private val dayTextColorDisabled: Color,
    private val dayTextColorSelected: Color,
    private val dayTextColorRange: Color,
    private val dayTextBackgroundColor: Color,
    private val dayTextBackgroundColorDisabled: Color,
    private val dayTextBackgroundColorSelected: Color,
    private val dayTextBackgroundColorRange: Color,
) : BtoCalendarColors {

    @Composable
    override fun weekTextColor(): Color {
        return weekTextColor
    }

    @Composable
    override fun weekBackgroundColor(): Color {
        return weekBackgroundColor
    }

    @Composable
    override fun monthTextColor(): Color {
        return monthTextColor
    }

    @Composable
    override fun dayTextColor(): Color {
        return dayTextColor
    }

    @Composable
    override fun dayTextColorDisabled(): Color {
        return dayTextColorDisabled
    }

    @Composable
    override fun dayTextColorSelected(): Color {
        return dayTextColorSelected
    }

    @Composable
    override fun dayTextColorRange(): Color {
        return dayTextColorRange
    }

    @Composable
    override fun dayTextBackgroundColorSelected(): Color {
        return dayTextBackgroundColorSelected
    }

    @Composable
    override fun dayTextBackgroundColorRange(): Color {
        return dayTextBackgroundColorRange
    }
}

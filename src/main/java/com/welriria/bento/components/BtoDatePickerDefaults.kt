/*
 * Builds BtoDatePicker's default DatePickerColors by mapping BentoTheme colours onto Material 3's
 * DatePickerDefaults.colors. Any colour not named here keeps Material's own default.
 */
package com.welriria.bento.components

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.welriria.bento.theme.BentoTheme

/**
 * Defaults for [BtoDatePicker]: the dialog and the picker take the theme's content background,
 * the selected day the brand colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
object BtoDatePickerDefaults {
    /**
     * This is a getter rather than a stored value, so the colours are read from the current theme
     * on every access inside a composition. For example, today's date shows in textLink with a
     * borderBrand border, while a selected day uses textContrast on contentBackgroundBrand.
     */
    val colors: DatePickerColors
        @Composable get() = DatePickerDefaults.colors(
            containerColor = BentoTheme.materialColor.contentBackground,
            titleContentColor = BentoTheme.materialColor.text,
            headlineContentColor = BentoTheme.materialColor.text,
            weekdayContentColor = BentoTheme.materialColor.textSecondary,
            dayContentColor = BentoTheme.materialColor.text,
            disabledDayContentColor = BentoTheme.materialColor.textDisabled,
            selectedDayContainerColor = BentoTheme.materialColor.contentBackgroundBrand,
            selectedDayContentColor = BentoTheme.materialColor.textContrast,
            todayContentColor = BentoTheme.materialColor.textLink,
            todayDateBorderColor = BentoTheme.materialColor.borderBrand,
        )
}

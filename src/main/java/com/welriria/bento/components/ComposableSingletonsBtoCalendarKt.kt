/*
 * Holds two composable lambdas for calendar headers, both taking colors from
 * BentoTheme.componentsParams.btoCalendar() and text styles from BtoCalendarDefaults. One draws
 * the weekday header, the other the month header, and both read Locale.getDefault() when they
 * compose.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.kizitonwose.calendar.core.daysOfWeek
import com.welriria.bento.theme.BentoTheme
import java.time.YearMonth
import java.util.Locale

// Shared composable lambda instances for the calendar headers in BtoCalendar.kt.
object ComposableSingletonsBtoCalendarKt {

    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1268375314,
        /* tracked = */ false
    ) @Composable { ->
        val colors = BentoTheme.componentsParams.btoCalendar().colors
        // daysOfWeek() gets no argument, so the first day comes from the library's default, and
        // both text and background colors come from the theme.
        DaysOfWeekHeader(
            locale = Locale.getDefault(),
            daysOfWeek = daysOfWeek(),
            textColor = colors.weekTextColor(),
            textStyle = BtoCalendarDefaults.weekTextStyle,
            backgroundColor = colors.weekBackgroundColor()
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1530683574,
        /* tracked = */ false
    ) @Composable { ->
        val colors = BentoTheme.componentsParams.btoCalendar().colors
        // YearMonth.now() reads the clock on each composition, and unlike the week header this one
        // passes no background color.
        MonthHeader(
            locale = Locale.getDefault(),
            month = YearMonth.now(),
            textColor = colors.monthTextColor(),
            textStyle = BtoCalendarDefaults.monthTextStyle
        )
    } as Function2<Composer, Int, Unit>
}

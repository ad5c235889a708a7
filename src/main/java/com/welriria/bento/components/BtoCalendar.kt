package com.welriria.bento.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.yearMonth
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.core.classes.LocalDateRange

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Renders a vertical Bento-themed calendar with weekday and month headers and inline day cells.
 *
 * @param locale Locale used for month and weekday naming.
 * @param startDate Inclusive first date of the calendar bounds.
 * @param endDate Inclusive last date of the calendar bounds.
 * @param month Month displayed initially in the scrollable calendar.
 * @param week First weekday displayed by the calendar header.
 * @param date Optional selected date; the highlighted range is computed around it.
 * @param selectionType Strategy used to calculate highlighted dates around [date].
 * @param disabledDates Additional dates that should not be selectable.
 * @param weekTextStyle Text style used for weekday labels.
 * @param monthTextStyle Text style used for month headers.
 * @param dayTextStyle Text style used for unselected day numbers.
 * @param daySelectedTextStyle Text style used for selected or highlighted day numbers.
 * @param colors Color set used for calendar surfaces, disabled, and highlighted dates.
 * @param onDayClick Callback invoked when the user taps an enabled day cell.
 */
@Composable
fun BtoCalendar(
    locale: Locale,
    startDate: LocalDate,
    endDate: LocalDate,
    month: YearMonth = startDate.yearMonth,
    week: DayOfWeek = remember { firstDayOfWeekFromLocale() },
    date: LocalDate?,
    selectionType: BtoCalendarSelectionType,
    disabledDates: List<LocalDate> = emptyList(),
    weekTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().weekTextStyle,
    monthTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().monthTextStyle,
    dayTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().dayTextStyle,
    daySelectedTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().daySelectedTextStyle,
    colors: BtoCalendarColors = BentoTheme.componentsParams.btoCalendar().colors,
    onDayClick: (CalendarDay) -> Unit
) {
    // With no date there is no highlighted range; a null rangeDates makes no day match the range
    // branch in Day.
    val rangeDates: LocalDateRange? = date?.let {
        when (selectionType) {
            BtoCalendarSelectionType.Single -> LocalDateRange(date, date)

            // AllMonth covers the whole calendar month of date, so 2024-02-13 gives February 1 to
            // February 29.
            BtoCalendarSelectionType.RangeFlexibleDate.AllMonth -> LocalDateRange(
                date.withDayOfMonth(1),
                date.withDayOfMonth(date.lengthOfMonth())
            )

            is BtoCalendarSelectionType.RangeFlexibleDate.NumDays -> LocalDateRange(
                date.minusDays(
                    selectionType.numDays
                ), date.plusDays(selectionType.numDays)
            )
        }
    }
    // Days of the first and last month that fall outside [startDate, endDate] are disabled
    val extraDisabledDatesBefore = if (startDate == startDate.yearMonth.atStartOfMonth()) {
        // When startDate is the 1st no earlier days of that month need disabling.
        emptyList()
    } else {
        // Example: startDate 2024-03-10 disables March 1 to March 9, which are days the library
        // still lays out in the start month.
        LocalDateRange(startDate.yearMonth.atStartOfMonth(), startDate.minusDays(1)).toList()
    }

    // When endDate is already the month's last day there is nothing to disable after it.
    val extraDisabledDatesAfter = if (endDate == endDate.yearMonth.atEndOfMonth()) {
        emptyList()
    } else {
        // Example: endDate 2024-05-20 disables May 21 to May 31 in the last month.
        LocalDateRange(endDate.plusDays(1), endDate.yearMonth.atEndOfMonth()).toList()
    }

    // distinct() removes dates given both by the caller and by the month edges, and the list is
    // then searched once per day cell.
    val allDisabledDates =
        (disabledDates + extraDisabledDatesBefore + extraDisabledDatesAfter).distinct()

    // Calendar bounds are whole months, which is why the partial first and last months are
    // restricted through disabled dates instead.
    BtoCalendar(
        locale = locale,
        startMonth = startDate.yearMonth,
        endMonth = endDate.yearMonth,
        firstVisibleMonth = month,
        firstDayOfWeek = week,
        selectedDates = listOfNotNull(date),
        disabledDates = allDisabledDates,
        rangeDates = rangeDates,
        weekTextStyle = weekTextStyle,
        monthTextStyle = monthTextStyle,
        dayTextStyle = dayTextStyle,
        daySelectedTextStyle = daySelectedTextStyle,
        colors = colors,
        onDayClick = onDayClick
    )
}

/**
 * Renders a vertical Bento-themed calendar with month and weekday headers.
 *
 * @param locale Locale used for month and weekday labels.
 * @param startMonth First selectable month.
 * @param endMonth Last selectable month.
 * @param firstVisibleMonth Month shown first when the calendar is composed.
 * @param firstDayOfWeek First weekday column.
 * @param selectedDates Dates rendered as selected.
 * @param disabledDates Dates rendered with muted colors and not clickable.
 * @param rangeDates Optional inclusive date range rendered as highlighted dates. [selectedDates] take precedence over it.
 * @param weekTextStyle Text style used for weekday labels.
 * @param monthTextStyle Text style used for month headers.
 * @param dayTextStyle Text style used for unselected day numbers.
 * @param daySelectedTextStyle Text style used for selected or highlighted day numbers.
 * @param colors Colors used for headers, days, and selection states.
 * @param onDayClick Called when an enabled day is tapped.
 */
@Composable
fun BtoCalendar(
    locale: Locale,
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstVisibleMonth: YearMonth = startMonth,
    firstDayOfWeek: DayOfWeek = remember { firstDayOfWeekFromLocale() },
    selectedDates: List<LocalDate> = emptyList(),
    disabledDates: List<LocalDate> = emptyList(),
    rangeDates: LocalDateRange? = null,
    weekTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().weekTextStyle,
    monthTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().monthTextStyle,
    dayTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().dayTextStyle,
    daySelectedTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoCalendar().daySelectedTextStyle,
    colors: BtoCalendarColors = BentoTheme.componentsParams.btoCalendar().colors,
    onDayClick: (CalendarDay) -> Unit
) {
    // remembered with no key, so a later change to firstDayOfWeek does not reorder the header,
    // while the calendar state below receives the new value.
    val daysOfWeek = remember { daysOfWeek(firstDayOfWeek = firstDayOfWeek) }
    // This state is created and then dropped; only the state below is passed to VerticalCalendar.
    rememberCalendarState()
    val state: CalendarState = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = firstVisibleMonth,
        firstDayOfWeek = firstDayOfWeek
    )

    DaysOfWeekHeader(
        locale,
        daysOfWeek,
        colors.weekTextColor(),
        weekTextStyle,
        colors.weekBackgroundColor()
    )
    // disabledDates.contains runs for every rendered day, so a long list costs a linear scan per
    // cell.
    VerticalCalendar(state = state,
        dayContent = { day ->
            Day(
                day = day,
                enabled = disabledDates.contains(day.date).not(),
                selectedDates = selectedDates,
                rangeDates = rangeDates,
                colors = colors,
                unselectedTextStyle = dayTextStyle,
                selectedTextStyle = daySelectedTextStyle,
                onClick = onDayClick
            )
        },
        monthHeader = { month ->
            MonthHeader(locale, month.yearMonth, colors.monthTextColor(), monthTextStyle)
        })
}

@Composable
internal fun DaysOfWeekHeader(
    locale: Locale,
    daysOfWeek: List<DayOfWeek>,
    textColor: Color,
    textStyle: BentoTextStyle,
    backgroundColor: Color
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            for (dayOfWeek in daysOfWeek) {
                // Only the first character of the short weekday name is shown, so some locales
                // show the same letter for two days, as English does for Tuesday and Thursday.
                BtoText(
                    text = dayOfWeek.getDisplayName(
                        TextStyle.SHORT, locale
                    ).first().toString()
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() },
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        BtoDivider(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
internal fun MonthHeader(
    locale: Locale,
    month: YearMonth,
    textColor: Color,
    textStyle: BentoTextStyle
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        // The month name is title-cased with the locale's rules, since some locales such as French
        // return it in lower case.
        BtoText(
            text = "${
                month.month.getDisplayName(TextStyle.FULL, locale)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
            } ${month.year}",
            style = textStyle,
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
            color = textColor
        )
    }
}

@Composable
private fun Day(
    day: CalendarDay,
    enabled: Boolean,
    selectedDates: List<LocalDate>,
    rangeDates: LocalDateRange?,
    colors: BtoCalendarColors,
    unselectedTextStyle: BentoTextStyle,
    selectedTextStyle: BentoTextStyle,
    onClick: (CalendarDay) -> Unit
) {
    // In-date and out-date cells padding the first and last week belong to a neighbouring month;
    // they keep their square space but draw nothing and take no taps.
    val containsDate: Boolean = day.position == DayPosition.MonthDate
    // Disabled wins over selected and range, and selected wins over range, so a date that is both
    // disabled and selected is drawn muted with no background.
    val (textColor, backgroundColor, textStyle) = when {
        enabled.not() -> Triple(
            colors.dayTextColorDisabled(), BentoTheme.foundationColor.clear, unselectedTextStyle
        )

        selectedDates.contains(day.date) -> Triple(
            colors.dayTextColorSelected(),
            colors.dayTextBackgroundColorSelected(),
            selectedTextStyle
        )

        rangeDates?.contains(day.date) == true -> Triple(
            colors.dayTextColorRange(),
            colors.dayTextBackgroundColorRange(),
            selectedTextStyle
        )

        else -> Triple(colors.dayTextColor(), BentoTheme.foundationColor.clear, unselectedTextStyle)
    }
    // A 1:1 ratio makes each cell square, sized by the column width that VerticalCalendar gives
    // it.
    val modifier = Modifier.aspectRatio(1f)
    // indication is null, so a tap shows no ripple; the circle animation is the only visual
    // feedback.
    Box(
        modifier = modifier.clickable(indication = null,
            interactionSource = remember { MutableInteractionSource() },
            enabled = containsDate && enabled,
            onClick = { onClick(day) }),
        contentAlignment = Alignment.Center,
    ) {
        if (containsDate) {
            // The circle is shown only when the chosen background is not clear, which holds for
            // the selected and range states only.
            AnimatedVisibility(
                visible = backgroundColor != BentoTheme.foundationColor.clear,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(BentoTheme.foundationSpacing.xs)
                        .background(backgroundColor, CircleShape)
                )
            }

            BtoText(
                text = day.date.dayOfMonth.toString(), style = textStyle, color = textColor
            )
        }
    }
}

@Composable
private fun DaysOfWeekHeaderPreview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
    BentoTheme(brand = brand) {
        BtoCalendar(
            locale = Locale.FRENCH,
            startDate = LocalDate.now(),
            endDate = LocalDate.now().plusMonths(13),
            date = LocalDate.now().plusDays(13),
            selectionType = BtoCalendarSelectionType.RangeFlexibleDate.AllMonth,
            month = YearMonth.now().plusYears(1),
            disabledDates = (1..18).map { LocalDate.now().plusDays(it.toLong()) },
            week = DayOfWeek.WEDNESDAY,
            onDayClick = {}
        )
    }
}

@Composable
private fun MonthHeaderPreview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
    BentoTheme(brand = brand) {
        BtoCalendar(
            locale = Locale.ENGLISH,
            startMonth = YearMonth.now(),
            endMonth = YearMonth.now().plusYears(5),
            firstVisibleMonth = YearMonth.now().plusYears(1),
            selectedDates = (1..15).map { LocalDate.now().plusDays(it.toLong()) },
            disabledDates = (1..18).map { LocalDate.now().plusDays(it.toLong()) },
            rangeDates = LocalDateRange(LocalDate.now(), LocalDate.now().plusDays(5)),
            firstDayOfWeek = DayOfWeek.FRIDAY,
            onDayClick = {}
        )
    }
}

/*
 * Drives the calendar controller through onDayOfMonthSelected for each selection type and checks
 * the resulting range and how each day would be drawn. Every controller spans 2027 with "now"
 * fixed at its first day, so results do not depend on the real date. Single selection marks one
 * day, flexible selection widens around the tap, and start-end selection is a small state machine
 * driven by successive taps.
 */
package com.welriria.uicommon

import com.welriria.uicommon.mds.components.calendar.model.CalendarRange.DrawType
import com.welriria.uicommon.mds.components.calendar.model.SingleSelectionRange
import com.welriria.uicommon.mds.components.calendar.model.StartEndSelectionRange
import com.welriria.uicommon.mds.components.calendar.presenter.MdsCalendarController
import com.welriria.uicommon.mds.components.calendar.presenter.RangeFlexibility
import com.welriria.uicommon.mds.components.calendar.presenter.SelectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MdsCalendarControllerTest {

    private val start = LocalDate.of(2027, 1, 1)
    private val end = LocalDate.of(2027, 12, 31)
    /**
     * Passing now keeps today's date fixed, so any limits based on today stay the same on every
     * run.
     */
    private fun controller(type: SelectionType) = MdsCalendarController(start, end, type, now = start)

    @Test
    fun singleSelectionSelectsTheTappedDayOnly() {
        val calendar = controller(SelectionType.Single)
        val reported = mutableListOf<Any>()
        calendar.onSelectionChangedListener = { reported += it }

        calendar.onDayOfMonthSelected(LocalDate.of(2027, 3, 10))

        val range = calendar.selectedRange as SingleSelectionRange
        assertEquals(LocalDate.of(2027, 3, 10), range.selectedDay)
        assertEquals(DrawType.SELECTED, range.getDrawType(LocalDate.of(2027, 3, 10)))
        assertEquals(DrawType.NONE, range.getDrawType(LocalDate.of(2027, 3, 11)))
        // The listener fires once per tap and receives the same range object exposed by
        // selectedRange.
        assertEquals(listOf<Any>(range), reported)
    }

    @Test
    fun flexibleSelectionSpansTheFlexibleDaysOrTheWholeMonth() {
        val threeDays = controller(SelectionType.RangeFlexibleDate(RangeFlexibility.NumDays(3)))
        threeDays.onDayOfMonthSelected(LocalDate.of(2027, 3, 1))
        val range = threeDays.selectedRange
        // NumDays(3) extends three days each way: 1 March minus 3 crosses into February (28 days
        // in 2027) and lands on 26 February, and plus 3 gives 4 March.
        assertEquals(LocalDate.of(2027, 2, 26), range.start)
        assertEquals(LocalDate.of(2027, 3, 4), range.end)
        assertEquals(DrawType.SELECTED, range.getDrawType(LocalDate.of(2027, 3, 1)))
        // Only the tapped day draws as SELECTED; the rest of the span draws as RANGE.
        assertEquals(DrawType.RANGE, range.getDrawType(LocalDate.of(2027, 2, 26)))
        assertEquals(DrawType.NONE, range.getDrawType(LocalDate.of(2027, 3, 5)))
        assertFalse(range.isOnTheSameDate)

        val month = controller(SelectionType.RangeFlexibleDate(RangeFlexibility.AllMonth))
        month.onDayOfMonthSelected(LocalDate.of(2028, 2, 10).minusYears(1))
        // The tapped date is 10 February 2027; AllMonth covers the whole month, which ends on the
        // 28th in that year.
        assertEquals(LocalDate.of(2027, 2, 1), month.selectedRange.start)
        assertEquals(LocalDate.of(2027, 2, 28), month.selectedRange.end)
    }

    @Test
    fun startEndSelectionTakesTwoTapsAndRestartsAfterwardsOrBeforeTheStart() {
        val calendar = controller(SelectionType.RangeStartEndDates)
        val tap = { day: Int -> calendar.onDayOfMonthSelected(LocalDate.of(2027, 6, day)) }

        tap(10)
        assertEquals(StartEndSelectionRange(LocalDate.of(2027, 6, 10), null), calendar.selectedRange)
        // With only a start the range has a null end and does not yet count as a range.
        assertFalse(calendar.selectedRange.isRange)

        tap(5) // before the start: starts again there
        assertEquals(StartEndSelectionRange(LocalDate.of(2027, 6, 5), null), calendar.selectedRange)

        tap(12)
        val range = calendar.selectedRange
        assertTrue(range.isRange)
        assertEquals(DrawType.SELECTED, range.getDrawType(LocalDate.of(2027, 6, 12)))
        // After two taps the end draws as SELECTED and days in between as RANGE.
        assertEquals(DrawType.RANGE, range.getDrawType(LocalDate.of(2027, 6, 8)))

        tap(20) // a complete range is replaced by a new start
        assertEquals(StartEndSelectionRange(LocalDate.of(2027, 6, 20), null), calendar.selectedRange)

        tap(20) // the same day ends it: a one-day range
        // Tapping the start day again completes a one-day range instead of restarting.
        assertTrue(calendar.selectedRange.isOnTheSameDate)
    }
}

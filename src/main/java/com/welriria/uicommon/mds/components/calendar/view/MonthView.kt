/*
 * Draws one calendar month as a custom Android view: a title with a dashed divider, then a
 * seven-column grid of day numbers with circles and bands for the controller's selection, and
 * turns taps back into dates. The controller setter loads style values into MonthViewParams and
 * must run before measuring or drawing, because onMeasure and the lazy paints read those params.
 * setMonthParams then fixes the month, the column of its first drawn day and its row count. onDraw
 * lays out days in left-to-right logical coordinates and every drawing helper mirrors x against
 * viewWidth when isRtl is set, while onTouchEvent mirrors a tap the same way before mapping it to
 * a day. Several paints are shared and changed per cell, and a ValueAnimator advances
 * currentAnimationIteration to reveal range circles outward from a single selected day.
 */
package com.welriria.uicommon.mds.components.calendar.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.res.getColorOrThrow

import com.welriria.uicommon.extensions.getTextSizeOrThrow
import com.welriria.uicommon.extensions.getTypefaceOrThrow
import com.welriria.uicommon.mds.components.calendar.model.CalendarDrawingParams
import com.welriria.uicommon.mds.components.calendar.model.CalendarRange
import com.welriria.uicommon.mds.components.calendar.model.SingleSelectionRange
import com.welriria.uicommon.mds.components.calendar.model.StartEndSelectionRange
import com.welriria.uicommon.mds.components.calendar.presenter.MdsCalendarController

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Period
import java.time.temporal.WeekFields

class MonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * Fired by onDayClick only for tapped dates that pass isOutOfRange; receives this view and the
     * tapped LocalDate.
     */
    interface OnDayClickListener {
        fun onDayClick(view: MonthView, day: LocalDate)
    }

    /**
     * Assigning null is ignored and the previous controller stays. A non-null controller supplies
     * the RTL flag and the calendarStyle from which viewParams is rebuilt. The lazy paints read
     * viewParams only on first access, so they keep the style that was in effect at that moment.
     */
    var controller: MdsCalendarController? = null
        set(value) {
            value?.let {
                field = it
                isRtl = it.isRtl
                viewParams = MonthViewParams.createMonthViewParams(this.context, it.calendarStyle)
            }
        }

    /**
     * Resolved style values for one month view: pixel sizes, typefaces and colors read by drawing,
     * measuring and the lazy paints.
     */
    data class MonthViewParams(
        val miniDayNumberTextSize: Int,
        val miniDayNumberTypeface: Typeface,
        val monthLabelTextSize: Int,
        val monthLabelTypeface: Typeface,
        val selectedDayCircleRadius: Int,
        val monthHeaderSize: Int,
        val monthBottomPadding: Int,
        val monthHeaderDividerPaddingTop: Float,
        val monthHeaderDividerHeight: Float,
        val dividerStyle: Int,
        val rowHeight: Int,
        val monthTextColor: Int,
        val defaultTextColor: Int,
        val disabledTextColor: Int,
        val selectedTextColor: Int,
        val selectedRangeTextColor: Int,
        val selectedDayCircleFillColor: Int,
        val selectedDayCircleFillColorSecondary: Int,
        val selectedDaySameDayCircleFillColor: Int,
        val rangeBackgroundColor: Int
    ) {
        companion object {
            /**
             * Reads colors and nested text-style ids from the MonthView styleable of styleRes, and
             * fixed sizes from dimension resources. Each getColorOrThrow throws
             * IllegalArgumentException when the style leaves that color undefined, so a calendar
             * style must define all nine colors.
             */
            fun createMonthViewParams(context: Context, styleRes: Int): MonthViewParams {
                val typedArray = context.obtainStyledAttributes(styleRes, com.welriria.uicommon.R.styleable.MDSCalendar_MonthView)

                // Falls back to the heading and body text styles when the style names none; text
                // size and typeface are then read from the chosen style id.
                val monthTextStyleResId = typedArray.getResourceId(
                    com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_monthTextStyle,
                    com.welriria.uicommon.R.style.AppTheme_Material_Text_Heading_Medium
                )
                val dayNumberTextStyleResId = typedArray.getResourceId(
                    com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberTextStyle,
                    com.welriria.uicommon.R.style.AppTheme_Material_Text_Body_Medium
                )
                val monthTextColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_monthTextColor)
                val dayNumberTextColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberTextColor)
                val dayNumberSelectedTextColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberSelectedTextColor)
                val dayNumberSelectedRangeTextColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberSelectedRangeTextColor)
                val dayNumberDisabledTextColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberDisabledTextColor)
                val dayNumberSelectedBackgroundColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberSelectedBackgroundColor)
                val dayNumberSelectedSecondaryBackgroundColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberSelectedSecondaryBackgroundColor)
                val dayNumberSelectedSameDayBackgroundColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberSelectedSameDayBackgroundColor)
                val dayNumberSelectedRangeBackgroundColor: Int =
                    typedArray.getColorOrThrow(com.welriria.uicommon.R.styleable.MDSCalendar_MonthView_dayNumberSelectedRangeBackgroundColor)

                val selectedDayCircleRadius: Int =
                    context.resources.getDimensionPixelSize(com.welriria.uicommon.R.dimen.c_dimen__mds_calendar__day_number_selected_circle_radius)
                val monthHeaderSize: Int =
                    context.resources.getDimensionPixelSize(com.welriria.uicommon.R.dimen.c_dimen__mds_calendar__month_header_size)
                val monthBottomPadding: Int =
                    context.resources.getDimensionPixelSize(com.welriria.uicommon.R.dimen.c_dimen__mds_calendar__month_bottom_padding)
                val monthHeaderDividerPaddingTop: Float =
                    context.resources.getDimensionPixelSize(com.welriria.uicommon.R.dimen.c_dimen__mds_calendar__header_divider_padding_top)
                        .toFloat()
                val monthHeaderDividerHeight: Float =
                    context.resources.getDimensionPixelSize(com.welriria.uicommon.R.dimen.c_dimen__mds_calendar__header_divider_height)
                        .toFloat()
                val rowHeight =
                    context.resources.getDimensionPixelSize(com.welriria.uicommon.R.dimen.c_dimen__mds_calendar__row_height)

                val miniDayNumberTextSize: Int = dayNumberTextStyleResId.getTextSizeOrThrow(context)

                val miniDayNumberTypeface: Typeface = dayNumberTextStyleResId.getTypefaceOrThrow(context)
                val monthLabelTextSize: Int = monthTextStyleResId.getTextSizeOrThrow(context)
                val monthLabelTypeface: Typeface = monthTextStyleResId.getTypefaceOrThrow(context)

                // Always the default divider style; the styleable is not consulted for it.
                val dividerStyle = com.welriria.uicommon.R.style.AppTheme_Component_MDSDivider_Default

                // Every read from typedArray happens before this point; the text style lookups
                // above use only the resource ids.
                typedArray.recycle()

                return MonthViewParams(
                    miniDayNumberTextSize,
                    miniDayNumberTypeface,
                    monthLabelTextSize,
                    monthLabelTypeface,
                    selectedDayCircleRadius,
                    monthHeaderSize,
                    monthBottomPadding,
                    monthHeaderDividerPaddingTop,
                    monthHeaderDividerHeight,
                    dividerStyle,
                    rowHeight,
                    monthTextColor,
                    dayNumberTextColor,
                    dayNumberDisabledTextColor,
                    dayNumberSelectedTextColor,
                    dayNumberSelectedRangeTextColor,
                    dayNumberSelectedBackgroundColor,
                    dayNumberSelectedSecondaryBackgroundColor,
                    dayNumberSelectedSameDayBackgroundColor,
                    dayNumberSelectedRangeBackgroundColor
                )
            }
        }
    }

    var onDayClickListener: OnDayClickListener? = null
    /**
     * Set only through the controller setter; onMeasure and the lazy paints throw if they read it
     * before a controller is assigned.
     */
    private lateinit var viewParams: MonthViewParams

    /**
     * Copied from the controller when it is assigned; drawText, drawCircle, drawRect and
     * onTouchEvent all mirror x by it.
     */
    private var isRtl = false
    /**
     * Updated only in onSizeChanged, so it stays 0 until the first layout; column math and RTL
     * mirroring depend on it.
     */
    private var viewWidth = 0

    /**
     * Set by setMonthParams; drawing with a controller before setMonthParams fails on this
     * uninitialized property.
     */
    internal lateinit var calendarDrawingParams: CalendarDrawingParams

    /**
     * Per-date paints built from CalendarDrawingParams; a date found here gets an extra circle
     * when the selection gives it no draw type.
     */
    private var coloredCirclePaints: Map<LocalDate, Paint> = emptyMap()
    private var coloredSelectedPaints: Map<LocalDate, Paint> = emptyMap()
    private var today = DEFAULT_SELECTED_DAY
    /**
     * ISO day-of-week of the first of the month, 1 for Monday through 7 for Sunday.
     */
    private var dayOfWeekStart = 0
    /**
     * ISO value of the locale's first day of the week, compared with dayOfWeekStart in
     * findDayOffset.
     */
    private var weekStart = DEFAULT_WEEK_START
    /**
     * Never reassigned, so every grid calculation uses seven columns.
     */
    private var numberOfDaysInAWeek = DEFAULT_NUM_DAYS
    private var numberOfDaysInMonth = DEFAULT_NUM_DAYS
    /**
     * Sets the height in onMeasure; reuse puts it back to the six-row default until setMonthParams
     * recalculates it.
     */
    private var numberOfRows = DEFAULT_NUM_ROWS
    private var monthHeaderString = ""
    private var circleAnimator: ValueAnimator? = null
    /**
     * Latest value published by circleAnimator; getAnimationStatus reveals days whose distance
     * from the selected day does not exceed it.
     */
    private var currentAnimationIteration: Int = 0

    // Sets all the required fields for drawing the month
    fun setMonthParams(params: CalendarDrawingParams) {
        today = DEFAULT_SELECTED_DAY
        calendarDrawingParams = params

        coloredCirclePaints = params.toDrawingPaintMap(false)
        coloredSelectedPaints = params.toDrawingPaintMap(true)

        // The first of the month gives the weekday that decides how many empty columns precede day
        // 1.
        val currentDate = LocalDate.of(params.year, params.month, 1)
        dayOfWeekStart = currentDate.dayOfWeek.value
        // Needs a controller: with none, WeekFields.of receives a null locale and throws, so
        // assign the controller before calling this.
        weekStart = WeekFields.of(controller?.locale).firstDayOfWeek.value

        monthHeaderString =
            controller?.getLocalizedDate(currentDate, MONTH_HEADLINE_PATTERN)?.capitalize() ?: ""

        // calculateNumRows reads this count, so it is set before that call.
        numberOfDaysInMonth = getDaysInMonth(params.month, params.year)

        val i = numberOfDaysInMonth - getNonDrawnDaysOffset()

        for (day in 1..i) {
            if (controller?.isToday(params.year, params.month, day) == true) {
                today = day
            }
        }

        // Uses the day count, weekday values and params set above; this method itself requests no
        // layout or redraw.
        numberOfRows = calculateNumRows()
        // Cancels any running reveal and zeroes the iteration, so the next draw of a RANGE cell
        // starts a fresh animation for this month.
        resetCirclesAnimation()
    }

    /**
     * Counts the leading days of the controller's start month that are not drawn; any other month
     * gives 0.
     */
    internal fun getNonDrawnDaysOffset(): Int {
        val nonDrawnDaysOffset: Int

        // in the start month, skip the full weeks that lie before the start date
        if (controller != null
            && calendarDrawingParams.year == controller?.startDate?.year
            && calendarDrawingParams.month == controller?.startDate?.monthValue
            && controller!!.startDate.dayOfMonth > numberOfDaysInAWeek
        ) {
            // Moves back to the first day of the locale week holding the start date. Example: a
            // start date on Wednesday the 17th with Monday-first weeks gives Monday the 15th, so
            // 14 days are skipped and drawing begins at day 15. Because this branch needs a start
            // day above 7, that week start stays inside the month and the result is at least 1.
            nonDrawnDaysOffset = controller!!.startDate.with(
                WeekFields.of(controller!!.locale).dayOfWeek(), 1
            ).dayOfMonth - 1
        } else {
            nonDrawnDaysOffset = 0
        }

        return nonDrawnDaysOffset
    }

    /**
     * Resets the row count to the six-row default and requests a layout, for a view about to be
     * bound to another month.
     */
    fun reuse() {
        numberOfRows = DEFAULT_NUM_ROWS
        requestLayout()
    }

    // Returns the year of this view
    val year: Int
        get() = calendarDrawingParams.year

    // Draws the month title at the top and a divider line below it
    private fun drawMonthTitle(canvas: Canvas) {
        // The title starts one third of a column in from the leading edge; with viewWidth 1050
        // this is 1050 / 21 = 50 px in integer division.
        val x = (viewWidth / (numberOfDaysInAWeek * 3)).toFloat()
        // The baseline sits a third of the text size below the header's middle, e.g. header 150
        // and text 48 give 75 + 16 = 91.
        val y = (viewParams.monthHeaderSize / 2 + (viewParams.monthLabelTextSize / 3)).toFloat()

        drawText(canvas, monthHeaderString, x, y, monthTitlePaint)

        // The divider spans the full display width from 0, not viewWidth, and is not mirrored for
        // RTL.
        val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        val lineY = y + viewParams.monthHeaderDividerPaddingTop

        canvas.drawLine(0f, lineY, screenWidth, lineY, monthDividerPaint)
    }

    // Draws the day cells of this month row by row.
    private fun drawDaysInMonth(controller: MdsCalendarController, canvas: Canvas) {

        var cellSize = viewParams.rowHeight
        var textSize = viewParams.miniDayNumberTextSize

        // Baseline within a row, halfway between row height and text size, e.g. row 120 and text
        // 42 give 81, which centres the digits vertically.
        var textHeight = (cellSize + textSize) / 2

        var y: Int = textHeight + viewParams.monthHeaderSize

        // Half a column width; column c is centred at (2c + 1) times this value, e.g. viewWidth
        // 1400 gives 100 and column 3 is centred at 700.
        val dayWidthHalf: Float = viewWidth / (numberOfDaysInAWeek * 2.0f)

        var x: Int
        var startX: Int
        var stopX: Int
        // Column of the first drawn day; 0 when leading weeks are skipped.
        var dayOffset: Int = findDayOffset()

        // Starts after any skipped leading days and runs to the month's last day.
        for (day in 1 + getNonDrawnDaysOffset()..numberOfDaysInMonth) {
            x = ((1 + dayOffset * 2) * dayWidthHalf).toInt()
            var calendarDay = LocalDate.of(calendarDrawingParams.year, calendarDrawingParams.month, day)
            // Out-of-range days get no selection shapes in drawDayCellForRange, only disabled
            // text.
            val outOfRange = isOutOfRange(calendarDay)

            // Cell bounds, e.g. centre 700 with half width 100 give 600 to 800.
            startX = (x - dayWidthHalf).toInt()
            stopX = (x + dayWidthHalf).toInt()


            drawDayCellForRange(controller, canvas, calendarDay, x, y, startX, stopX, outOfRange)
            
            // After the seventh column the next day wraps to column 0 one row lower.
            dayOffset++
            if (dayOffset == numberOfDaysInAWeek) {
                dayOffset = 0
                y += viewParams.rowHeight
            }
        }
    }


    /**
     * Draws the selection background for one day cell, then its number. The shape follows the draw
     * type from the controller's selectedRange: SELECTED gets a circle, plus a half band for a
     * multi-day start/end range; RANGE gets a full band or an animated circle; other days may get
     * a per-date colored circle. The shared selectedCirclePaint and monthNumberPaint are recolored
     * on every call.
     */
    private fun drawDayCellForRange(
        controller: MdsCalendarController,
        canvas: Canvas,
        calendarDay: LocalDate,
        x: Int,
        y: Int,
        startX: Int,
        stopX: Int,
        isOutOfRange: Boolean
    ) {
        var textColorForDay: Int? = null

        if (!isOutOfRange) {
            val drawType = controller.selectedRange.getDrawType(calendarDay)
            // Vertical centre of circles and bands, a third of the text size above the baseline.
            val centerY = y - viewParams.miniDayNumberTextSize / 3
            when (drawType) {
                CalendarRange.DrawType.SELECTED -> {
                    // Setting the color also resets alpha to the color's own, clearing any alpha
                    // an earlier RANGE cell left on this shared paint.
                    selectedCirclePaint.color = viewParams.selectedDayCircleFillColor

                    if ( controller.selectedRange is StartEndSelectionRange && controller.selectedRange.isRange && !controller.selectedRange.isOnTheSameDate) {
                        // Half the cell width, e.g. 100 for a 200 px cell.
                        val cutLength = (stopX - startX) / 2

                        drawEdgeCircles(canvas, calendarDay, controller.selectedRange, cutLength, x, y)

                        val nextDate = calendarDay.plusDays(1)
                        // the next day is drawn too, so square off towards it
                        if (controller.selectedRange.getDrawType(nextDate) != CalendarRange.DrawType.NONE
                        ) {
                            // Half band from about the cell centre to one pixel past the right
                            // edge, toward the next day; the endpoint circle drawn below covers
                            // its inner end.
                            drawRect(
                                canvas,
                                (startX - 1) + cutLength,
                                centerY - viewParams.selectedDayCircleRadius,
                                stopX + 1,
                                centerY + viewParams.selectedDayCircleRadius
                            )

                        } else {
                            // Half band from one pixel before the left edge to about the centre,
                            // for an endpoint whose next day has no draw type.
                            drawRect(
                                canvas,
                                startX - 1,
                                centerY - viewParams.selectedDayCircleRadius - 0,
                                stopX - cutLength + 1,
                                centerY + viewParams.selectedDayCircleRadius
                            )
                        }
                    }

                    textColorForDay = viewParams.selectedTextColor

                    // A start/end selection on a single date gets two offset circles instead of
                    // one; alpha is forced to 255 around the call because selectedCirclePaint is
                    // shared.
                    if (controller.selectedRange.isOnTheSameDate) {
                        selectedCirclePaint.alpha = 255
                        val padding = viewParams.miniDayNumberTextSize / 3

                        drawSameDayCircles(
                            canvas, padding, x, y, viewParams.selectedDayCircleRadius
                        )
                        selectedCirclePaint.alpha = 255
                    } else {
                        selectedCirclePaint.style = Paint.Style.FILL
                        drawCircle(
                            canvas,
                            x,
                            centerY,
                            viewParams.selectedDayCircleRadius,
                            selectedCirclePaint
                        )
                    }

                }
                CalendarRange.DrawType.RANGE -> {
                    // A start/end range gets a full-width band; any other range type gets circles
                    // revealed by the animation.
                    if (controller.selectedRange is StartEndSelectionRange) {
                        val cutLength = (stopX - startX) / 2

                        textColorForDay = viewParams.selectedRangeTextColor

                        // Widened by one pixel on each side, so the bands of neighbouring cells
                        // overlap by two pixels.
                        drawRect(
                            canvas,
                            startX - 1,
                            centerY - viewParams.selectedDayCircleRadius,
                            stopX + 1,
                            centerY + viewParams.selectedDayCircleRadius
                        )

                        drawEdgeCircles(canvas, calendarDay, controller.selectedRange, cutLength, x, y)
                    } else {
                        // Starts the reveal when no animator exists, or when resetCirclesAnimation
                        // cancelled one and the iteration is still 0; a running or finished
                        // animator is left alone.
                        if (circleAnimator == null || (circleAnimator?.isStarted == false && currentAnimationIteration == 0)) {
                            startCirclesAnimation()
                        }
                        selectedCirclePaint.color = viewParams.selectedDayCircleFillColorSecondary
                        selectedCirclePaint.style = Paint.Style.FILL
                        // WAITING draws the circle fully transparent and keeps the default text
                        // color; FINISHED draws it opaque with the range text color.
                        when (getAnimationStatus(calendarDay)) {
                            AnimationStatus.FINISHED -> {
                                textColorForDay = viewParams.selectedRangeTextColor
                                selectedCirclePaint.alpha = 255
                            }
                            AnimationStatus.WAITING -> {
                                selectedCirclePaint.alpha = 0
                            }
                        }
                        drawCircle(canvas, x, centerY, viewParams.selectedDayCircleRadius, selectedCirclePaint)
                    }
                }
                else -> {
                    // Days without a selection draw type can still get a circle from the per-date
                    // paint map.
                    if (coloredCirclePaints.keys.contains(calendarDay)) {
                        val drawColor = coloredCirclePaints.getValue(calendarDay)
                        drawCircle(
                            canvas, x, centerY, viewParams.selectedDayCircleRadius, drawColor
                        )
                    }
                }
            }

        }

        // Out-of-range days always use the disabled color, whatever their draw type.
        val colorForDay =
            if (isOutOfRange) viewParams.disabledTextColor else textColorForDay ?: viewParams.defaultTextColor

        monthNumberPaint.color = colorForDay
        // Formatting with the controller's locale makes the digits follow that locale.
        val localizedText = String.format(controller.locale, "%d", calendarDay.dayOfMonth)
        drawText(canvas, localizedText, x.toFloat(), y.toFloat(), monthNumberPaint)
    }

    /**
     * Shared by every day number: drawDayCellForRange sets its color per cell and drawText flips
     * its alignment for the duration of one call.
     */
    private val monthNumberPaint: Paint by lazy {
        Paint().also {
            with(it) {
                isAntiAlias = true
                isFakeBoldText = false
                style = Paint.Style.FILL
                textAlign = Paint.Align.CENTER
                typeface = viewParams.miniDayNumberTypeface
                textSize = viewParams.miniDayNumberTextSize.toFloat()
            }
        }
    }

    private val monthTitlePaint: Paint by lazy {
        Paint().also {
            with(it) {
                isAntiAlias = true
                isFakeBoldText = false
                color = viewParams.monthTextColor
                style = Paint.Style.FILL
                textAlign = Paint.Align.LEFT
                typeface = viewParams.monthLabelTypeface
                textSize = viewParams.monthLabelTextSize.toFloat()
            }
        }
    }

    /**
     * Reads color and dash sizes from the divider style, defaulting to black and zero dash
     * lengths; stroke width is the header divider height.
     */
    private val monthDividerPaint: Paint by lazy {
        with(context.obtainStyledAttributes(
                viewParams.dividerStyle,
                com.welriria.uicommon.R.styleable.MDSDivider
            )) {
            val color =
                getColor(com.welriria.uicommon.R.styleable.MDSDivider_color, Color.BLACK)
            val spaceDash = getDimensionPixelSize(com.welriria.uicommon.R.styleable.MDSDivider_dashGap, 0)
            val dashPart = getDimensionPixelSize(com.welriria.uicommon.R.styleable.MDSDivider_dashWidth, 0)
            recycle()
            Paint().also {
                with(it) {
                    isAntiAlias = true
                    isFakeBoldText = false
                    this.color = color
                    style = Paint.Style.STROKE
                    strokeWidth = viewParams.monthHeaderDividerHeight
                    pathEffect = DashPathEffect(floatArrayOf(dashPart.toFloat(), spaceDash.toFloat()), 0f)
                }
            }
        }
    }

    /**
     * Shared and changed per cell: color, alpha and style are set before each use, so a new caller
     * must set them as well.
     */
    private val selectedCirclePaint: Paint by lazy {
        Paint().also {
            with(it) {
                isFakeBoldText = true
                isAntiAlias = true
                color = viewParams.selectedDayCircleFillColor
                textAlign = Paint.Align.CENTER
                style = Paint.Style.FILL
            }
        }
    }

    private val selectedSameDayCirclePaint: Paint by lazy {
        Paint().also {
            with(it) {
                isFakeBoldText = true
                isAntiAlias = true
                color = viewParams.selectedDaySameDayCircleFillColor
                textAlign = Paint.Align.CENTER
                style = Paint.Style.FILL
            }
        }
    }

    /**
     * Fills the range bands in drawRect and the edge circles at month boundaries.
     */
    private val rangeBackPaint: Paint by lazy {
        Paint().also {
            with(it) {
                isFakeBoldText = true
                isAntiAlias = true
                color = viewParams.rangeBackgroundColor
                style = Paint.Style.FILL
            }
        }
    }

    /**
     * Draws the same-day marker: a secondary-color circle behind the primary one at the cell
     * centre, both raised by textPadding. drawCircle mirrors x, so the RTL branch's cX + 1.5 ×
     * padding also lands 1.5 × padding to the left on screen, e.g. 19 px for padding 13.
     */
    private fun drawSameDayCircles(
        canvas: Canvas, textPadding: Int, cX: Int, cY: Int, cSize: Int
    ) {
        if (!isRtl) {
            val centerY = cY - textPadding
            val centerX1 = (cX - textPadding * 1.5).toInt()

            drawCircle(canvas, centerX1, centerY, cSize, selectedSameDayCirclePaint)
            drawCircle(canvas, cX, centerY, cSize, selectedCirclePaint)

        } else {
            val centerY = cY - textPadding
            val centerX2 = (cX + textPadding * 1.5).toInt()

            drawCircle(canvas, centerX2, centerY, cSize, selectedSameDayCirclePaint)
            drawCircle(canvas, cX, centerY, cSize, selectedCirclePaint)
        }
    }

    /**
     * Rounds the open end of a band where a range crosses a month boundary. Day 1 that is not the
     * range start gets a band-color circle on the cell's left border, and a last day that is not
     * the range end gets one on its right border, since halfLength is half the cell width.
     */
    private fun drawEdgeCircles(
        canvas: Canvas, day: LocalDate, selectionRange: CalendarRange,  halfLength: Int, cX: Int, cY: Int
    ) {
        val dayNum = day.dayOfMonth

        if (dayNum == 1
            && day != selectionRange.start) {

            val edgeX1 = cX - halfLength
            val edgeY1 = cY - viewParams.miniDayNumberTextSize / 3

            drawCircle(canvas, edgeX1, edgeY1, viewParams.selectedDayCircleRadius, rangeBackPaint)
        }

        if (day.dayOfMonth == getDaysInMonth(day.monthValue, day.year)
                && day != selectionRange.end
            ) {
            val edgeX2 = cX + halfLength
            val edgeY2 = cY - viewParams.miniDayNumberTextSize / 3

            drawCircle(canvas, edgeX2, edgeY2, viewParams.selectedDayCircleRadius, rangeBackPaint)
        }

    }


    // Draws text with the provided paints, accommodating RTL if enabled.
    private fun drawText(canvas: Canvas, localizedText: String, x: Float, y: Float, paint: Paint) {

        // Saved so the shared paint's alignment can be put back; LEFT and RIGHT are swapped only
        // for this one RTL draw, and CENTER stays as it is.
        val textAlign = paint.textAlign

        if (isRtl) {
            paint.textAlign = when (textAlign) {
                Paint.Align.RIGHT -> Paint.Align.LEFT
                Paint.Align.LEFT -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
        }

        canvas.drawText(
            localizedText,
            if (isRtl) (viewWidth - x) else x,
            y,
            paint
        )

        if (isRtl) {
            paint.textAlign = textAlign
        }
    }

    /**
     * Mirrors only the centre x in RTL; radius and y stay unchanged.
     */
    private fun drawCircle(canvas: Canvas, cX: Int, cY: Int, cSize: Int, paint: Paint) {
        canvas.drawCircle(
            if (isRtl) (viewWidth - cX.toFloat()) else cX.toFloat(),
            cY.toFloat(),
            cSize.toFloat(),
            paint
        )
    }
    /**
     * In RTL both edges are mirrored and swapped so left stays below right, e.g. 0 to 200 in a
     * 1400 px view becomes 1200 to 1400; always fills with rangeBackPaint.
     */
    private fun drawRect(
        canvas: Canvas,
        startX: Int,
        startY: Int,
        stopX: Int,
        stopY: Int
    ) {
        canvas.drawRect(
            if (isRtl) (viewWidth - stopX.toFloat()) else startX.toFloat(),
            startY.toFloat(),
            if (isRtl) (viewWidth - startX.toFloat()) else stopX.toFloat(),
            stopY.toFloat(),
            rangeBackPaint
        )
    }

    /**
     * Empty columns before day 1, wrapping ISO weekday values. Example: a month starting on Sunday
     * (7) with Monday-first weeks (1) gives 6; starting on Monday (1) with Sunday-first weeks (7)
     * gives 1 + 7 - 7 = 1.
     */
    private fun findDayOffset(): Int {

        // With skipped weeks the first drawn day begins a locale week, so it sits in column 0.
        if (getNonDrawnDaysOffset() > 0) {
            return 0
        }

        return when {
            dayOfWeekStart < weekStart -> dayOfWeekStart + numberOfDaysInAWeek - weekStart
            else -> dayOfWeekStart - weekStart
        }

    }

    /**
     * Returns DEFAULT_SELECTED_DAY (-1) for points outside the month's days, which the day >= 0
     * check in onTouchEvent rejects.
     */
    private fun getDayFromLocation(x: Float, y: Float): Int {

        val internalDay = getInternalDayFromLocation(x, y)


        return if (internalDay < 1 || internalDay > numberOfDaysInMonth) {
            DEFAULT_SELECTED_DAY
        } else internalDay
    }

    /**
     * Maps a logical point, already mirrored for RTL, to a day number that may fall outside the
     * month. Example: viewWidth 1400, x 750, header 150, row 120, y 300, offset 2: column 750 × 7
     * / 1400 = 3 minus 2 = 1, row 150 / 120 = 1, so day 1 + 7 + 1 = 9.
     */
    private fun getInternalDayFromLocation(x: Float, y: Float): Int {
        val adjX = x

        if (adjX < 0 || adjX > viewWidth) {
            return -1
        }

        val adjY: Int = (y - viewParams.monthHeaderSize).toInt()

        val row: Int = adjY / viewParams.rowHeight

        val column: Int = ((adjX * numberOfDaysInAWeek) / viewWidth).toInt() - findDayOffset()

        val day: Int = column + row * numberOfDaysInAWeek + 1 + getNonDrawnDaysOffset()

        return day

    }

    /**
     * Dates that are out of range are ignored; otherwise the reveal animation is reset before the
     * listener is told.
     */
    private fun onDayClick(day: Int) {
        val dateSelected: LocalDate = LocalDate.of(
            calendarDrawingParams.year,
            calendarDrawingParams.month,
            day
        )

        if (isOutOfRange(dateSelected)) return
        resetCirclesAnimation()
        onDayClickListener?.onDayClick(this, dateSelected)
    }

    /**
     * A day is out of range if it is before the controller's start date, after its end date,
     * before its current date, or among its disabled dates.
     */
    private fun isOutOfRange(calendarDay: LocalDate): Boolean {
        return isBeforeMin(
            calendarDay.year,
            calendarDay.monthValue,
            calendarDay.dayOfMonth
        ) || isAfterMax(
            calendarDay.year,
            calendarDay.monthValue,
            calendarDay.dayOfMonth
        ) || isNotAvailable(
            calendarDay.year,
            calendarDay.monthValue,
            calendarDay.dayOfMonth
        )
    }

    private fun isBeforeMin(year: Int, month: Int, day: Int): Boolean {
        val isBeforeMin: Boolean
        if (controller != null && controller?.startDate != null) {
            val date = LocalDate.of(year, month, day)
            isBeforeMin = date.isBefore(controller?.startDate)
        } else {
            isBeforeMin = false
        }
        return isBeforeMin
    }

    private fun isAfterMax(year: Int, month: Int, day: Int): Boolean {
        val isAfterMax: Boolean

        if (controller != null && controller?.endDate != null) {
            val date = LocalDate.of(year, month, day)
            isAfterMax = date.isAfter(controller?.endDate)
        } else {
            isAfterMax = false
        }

        return isAfterMax
    }

    /**
     * Dates that controller.now is after are unavailable, so the date equal to now stays
     * available.
     */
    private fun isNotAvailable(year: Int, month: Int, day: Int): Boolean {
        val date = LocalDate.of(year, month, day)

        return if (controller?.now?.isAfter(date) ?: false) {
            true
        } else controller?.disabledDates?.any { it == date } ?: false
    }


    /**
     * Always returns true so the view keeps getting the gesture up to ACTION_UP, where the tap is
     * handled; in RTL x is mirrored into the logical space used for drawing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val day: Int
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                day = getDayFromLocation(if (isRtl) viewWidth - event.x else event.x, event.y)
                if (day >= 0) {
                    onDayClick(day)
                }
            }
        }
        return true
    }

    /**
     * Draws nothing until a controller is set.
     */
    override fun onDraw(canvas: Canvas) {
        controller?.let {
            drawMonthTitle(canvas)
            drawDaysInMonth(it, canvas)
        }
    }

    /**
     * Takes the spec's width whatever its mode and ignores the height spec: height is rows × row
     * height plus header and bottom padding, e.g. 6 × 120 + 150 + 40 = 910.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        val viewHeight: Int = (viewParams.rowHeight * numberOfRows) + (viewParams.monthHeaderSize)
        setMeasuredDimension(width, viewHeight + viewParams.monthBottomPadding)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
    }

    // Returns number of days in the given month
    private fun getDaysInMonth(month: Int, year: Int): Int {
        return LocalDate.of(year, month, 1).lengthOfMonth()
    }

    // Returns number of weeks needed to fit this month in a grid
    private fun calculateNumRows(): Int {
        val offset = findDayOffset()

        // With at least a week skipped, e.g. 31 days and 14 skipped give 17 / 7 + 1 = 3 rows
        // (15–21, 22–28, 29–31). Otherwise leading empty columns plus days round up to whole
        // weeks, e.g. offset 6 and 31 days give 37, five weeks and remainder 2, so 6 rows.
        if (getNonDrawnDaysOffset() >= numberOfDaysInAWeek) {
            return ((numberOfDaysInMonth - getNonDrawnDaysOffset()) / numberOfDaysInAWeek) + 1
        } else {
            val dividend = (offset + numberOfDaysInMonth) / numberOfDaysInAWeek
            val remainder = (offset + numberOfDaysInMonth) % numberOfDaysInAWeek
            return dividend + if (remainder > 0) 1 else 0
        }
    }

    /**
     * Animates an integer from 0 to the larger distance from the selected day to the range's start
     * or end, linearly over 70 ms for one step and 140 ms otherwise. Each update stores the value
     * and invalidates, so the cells re-check their AnimationStatus.
     */
    private fun startCirclesAnimation() {
        val iterationsCount = calculateNumAnimationIterations()
        val duration = if (iterationsCount == 1) 70L
            else 140L
        circleAnimator = ValueAnimator.ofInt(0, iterationsCount).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            addUpdateListener { animation ->
                currentAnimationIteration = animation.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    /**
     * Leaves circleAnimator set but not started, which the RANGE branch, together with iteration
     * 0, treats as the signal to start again.
     */
    private fun resetCirclesAnimation() {
        circleAnimator?.cancel()
        currentAnimationIteration = 0
    }

    /**
     * 0 unless the selection is a SingleSelectionRange; otherwise the larger of the start and end
     * distances.
     */
    private fun calculateNumAnimationIterations(): Int {
        var iterationsCount = 0
        if (controller != null && controller?.selectedRange is SingleSelectionRange) {
            with(controller?.selectedRange as SingleSelectionRange) {
                iterationsCount = distanceToSelectedDate(this.start)
                val iterationsCountToEnd = distanceToSelectedDate(this.end)
                if (iterationsCount < iterationsCountToEnd) {
                    iterationsCount = iterationsCountToEnd
                }
            }
        }
        return iterationsCount
    }

    /**
     * Uses only the days field of the Period, so whole months and years between the dates are not
     * counted: 15 January to 20 February gives P1M5D and thus 5. A null date gives 0.
     */
    private fun SingleSelectionRange.distanceToSelectedDate(currentDate: LocalDate?): Int {
        val period: Period? = currentDate?.until(this.selectedDay)
        return Math.abs(period?.days ?: 0)
    }

    /**
     * A day is WAITING while its distance from the selected day exceeds the current iteration,
     * e.g. at iteration 2 the days up to 2 away are FINISHED. Other selection types are always
     * FINISHED.
     */
    private fun getAnimationStatus(calendarDay: LocalDate): AnimationStatus {
        return if(controller != null && controller?.selectedRange is SingleSelectionRange) {
            with(controller?.selectedRange as SingleSelectionRange) {
                when {
                    this.distanceToSelectedDate(calendarDay) >= currentAnimationIteration + 1 -> {
                        AnimationStatus.WAITING
                    }
                    else -> AnimationStatus.FINISHED
                }
            }
        } else {
            AnimationStatus.FINISHED
        }
    }

    private companion object {

        /**
         * Seven columns per week; also the day count before setMonthParams runs.
         */
        const val DEFAULT_NUM_DAYS = 7
        const val DEFAULT_NUM_ROWS = 6
        /**
         * Marks "no day" for the today field and for taps that miss the month.
         */
        const val DEFAULT_SELECTED_DAY = -1
        const val MONTH_HEADLINE_PATTERN = "MMMM yyyy"
        val DEFAULT_WEEK_START = DayOfWeek.MONDAY.value
    }

    enum class AnimationStatus {
        FINISHED, WAITING
    }
}

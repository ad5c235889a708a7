package com.welriria.uicommon.mds.components.calendar.model

import androidx.annotation.ColorInt
import java.time.LocalDate

/**
 * Days drawn with a coloured circle, in buckets sharing one colour (and one colour while the
 * day is selected).
 */
data class CalendarColoring(val coloredBuckets: List<ColoredBucket>) {

    data class ColoredBucket(
        val days: List<LocalDate>,
        @ColorInt val color: Int?,
        @ColorInt val selectedColor: Int? = color
    )
}

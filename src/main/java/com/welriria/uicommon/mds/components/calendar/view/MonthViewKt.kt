/*
 * Builds a per-day Paint map from the drawing params' colored buckets. For each bucket it takes
 * either the selected or the normal color, and it skips buckets where that color is null. Each
 * bucket's days share one anti-aliased, fake-bold fill paint.
 */
@file:JvmName("MonthViewKt")

package com.welriria.uicommon.mds.components.calendar.view

import android.graphics.Paint
import com.welriria.uicommon.mds.components.calendar.model.CalendarDrawingParams
import java.time.LocalDate

internal fun CalendarDrawingParams.toDrawingPaintMap(isSelectedColor: Boolean): Map<LocalDate, Paint> =
    buildMap {
        calendarColoring?.coloredBuckets?.forEach { bucket ->
            val color = if (isSelectedColor) {
                bucket.selectedColor
            } else {
                bucket.color
            }
            color?.let {
                val paint = Paint().apply {
                    isAntiAlias = true
                    isFakeBoldText = true
                    style = Paint.Style.FILL
                    this.color = it
                }
                // If a day is in several buckets, the later bucket's paint replaces the earlier
                // one.
                bucket.days.forEach { day ->
                    put(day, paint)
                }
            }
        }
    }

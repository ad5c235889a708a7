/*
 * Room calls these two annotated methods for Date fields, and the round trip keeps the millisecond
 * value, so toDate(fromDate(d)) equals d.
 */
package com.alsavex.myportal.modules.data.datasource.db.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores a [Date] as its epoch milliseconds in an INTEGER column; a null date is stored as NULL
 * and read back as null.
 */
class DateConverter
{
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }
}

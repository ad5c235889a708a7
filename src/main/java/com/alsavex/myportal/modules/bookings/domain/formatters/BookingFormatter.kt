package com.alsavex.myportal.modules.bookings.domain.formatters

import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.welriria.core.extensions.isSameYear
import com.welriria.core.presentation.formatters.DateFormatter
import java.util.Date
import java.util.Locale

/**
 * Stateless helpers that turn a booking's departure and return dates into one display string,
 * joined by a separator. Every function returns an empty string instead of failing when the
 * booking is null.
 */
object BookingFormatter {
    const val SEPARATOR = " - "

    /**
     * Provide a date period presentation of a booking
     *
     * @param locale Locale
     * @param booking Booking
     * @param separator String
     * @return String
     */
    @JvmOverloads
    fun toDatePeriod(locale: Locale, booking: Booking?, separator: String = SEPARATOR): String {
        // A null booking gives "", so callers can bind the result straight to a text view.
        return booking?.let {
            "${DateFormatter.toShort(it.departureDate, locale)}$separator${DateFormatter.toShort(it.returnDate, locale)}"
        } ?: ""
    }

    /**
     * Provide a date period presentation of a booking.
     * The month in the date is provided in text, without the year.
     *
     * @param locale Locale
     * @param booking Booking
     * @param separator String
     * @return String
     */
    @JvmOverloads
    fun toDatePeriodMonthWithoutYearText(locale: Locale, booking: Booking?, separator: String = SEPARATOR): String {
        // Neither date shows a year, whatever the holiday status is.
        return booking?.let {
            val departure = DateFormatter.toShortText(it.departureDate, locale, false)
            val arrival = DateFormatter.toShortText(it.returnDate, locale, false)
            "$departure$separator$arrival"
        } ?: ""
    }

    /**
     * Provide a date period presentation of a booking.
     * The month in the date is provided in text.
     * When isPastBooking is not given, the holiday status of the booking decides whether it is in the past.
     *
     * @param locale Locale
     * @param booking Booking
     * @param separator String
     * @param isPastBooking Boolean?
     * @return String
     */
    @JvmOverloads
    fun toDatePeriodMonthText(locale: Locale, booking: Booking?, separator: String = SEPARATOR, isPastBooking: Boolean? = null): String {
        return booking?.let {
            // An explicit isPastBooking always wins. Only when it is null does a PAST holiday
            // status mark the booking as past.
            val isPast = isPastBooking ?: (it.holidayStatus == BookingHolidayStatus.PAST)
            toDatePeriodMonthText(locale, it.departureDate, it.returnDate, isPast, separator)
        } ?: ""
    }

    /**
     * Provide a date period presentation of a booking.
     * The month in the date is provided in text.
     * Returns an empty string when one of the dates is missing.
     *
     * @param locale Locale
     * @param departureDate Date?
     * @param returnDate Date?
     * @param isPastBooking Boolean
     * @param separator String
     * @return String
     */
    @JvmOverloads
    fun toDatePeriodMonthText(locale: Locale, departureDate: Date?, returnDate: Date?, isPastBooking: Boolean, separator: String = SEPARATOR): String {
        // If either date is null the result is "", even when the other date is present.
        return if (departureDate != null && returnDate != null) {
            if (isPastBooking) {
                // For a past trip within one year, only the return date carries the year, so the
                // year is not repeated.
                if (departureDate.isSameYear(returnDate)) {
                    val departure = DateFormatter.toShortText(departureDate, locale, false)
                    val arrival = DateFormatter.toShortText(returnDate, locale, true)
                    "$departure$separator$arrival"
                } else {
                    // When a past trip crosses a year boundary, both ends show their year so the
                    // period stays clear.
                    val departure = DateFormatter.toShortText(departureDate, locale, true)
                    val arrival = DateFormatter.toShortText(returnDate, locale, true)
                    "$departure$separator$arrival"
                }
            } else {
                // Upcoming or current bookings never show a year on either date.
                val departure = DateFormatter.toShortText(departureDate, locale, false)
                val arrival = DateFormatter.toShortText(returnDate, locale, false)
                "$departure$separator$arrival"
            }
        } else {
            ""
        }
    }
}

/*
 * Turns a Booking into text and image URLs for display, using the given locale to format the
 * departure period. Image URLs go through the media server at two sizes, and both image methods
 * return null when the booking has no image URL.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPermissionType
import com.alsavex.myportal.modules.bookings.domain.formatters.BookingFormatter
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer
import java.util.Locale

class BookingDecorator(
    private val booking: Booking,
    private val locale: Locale,
) {
    val title get() = booking.packageName.getOrDefault()

    /**
     * A null argument is passed on unchanged, leaving BookingFormatter to decide whether to use
     * the past-booking format.
     */
    fun getDepartureDate(forcePastBookingFormat: Boolean? = null): String {
        return BookingFormatter.toDatePeriodMonthText(locale, booking, isPastBooking = forcePastBookingFormat)
    }

    /**
     * True only for the PARTICIPANT and NON_PARTICIPANT permission types; every other type hides
     * the marker.
     */
    fun showAddedByYou(): Boolean = booking.permissionType == BookingPermissionType.PARTICIPANT ||
        booking.permissionType == BookingPermissionType.NON_PARTICIPANT

    fun getBigImageUrl(context: Context): String? = booking.bookingImageUrl?.let {
        ImageLoaderUtils.getImageUrlMediaServer(
            context = context,
            url = it,
            imageSize = ImageSizeMediaServer.BIG,
            false,
        )
    }

    /**
     * Same as getBigImageUrl, but asks the media server for the THUMB size.
     */
    fun getSmallImageUrl(context: Context): String? = booking.bookingImageUrl?.let {
        ImageLoaderUtils.getImageUrlMediaServer(
            context = context,
            url = it,
            imageSize = ImageSizeMediaServer.THUMB,
            false,
        )
    }
}

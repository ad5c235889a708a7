/*
 * Orders Booking objects by departure date, ascending or descending, and the static helper sorts a
 * list in place. Bookings that are null or have no departure date always sort ahead of dated ones,
 * in both orders.
 */
package com.alsavex.myportal.modules.bookings.domain.comparators;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.alsavex.myportal.modules.bookings.domain.entities.Booking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookingDepartureDateComparator implements Comparator<Booking> {

    // region Fields

    public static final int ASC = 0;

    public static final int DESC = 1;

    /**
     * Source-only marker, so lint checks that order arguments are ASC or DESC; nothing checks the
     * value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ASC, DESC})
    public @interface Order {
    }

    @Order
    private final int order;

    // endregion

    // region Static Methods

    public static void sort(@NonNull List<Booking> list, @Order int order) {
        Collections.sort(list, new BookingDepartureDateComparator(order));
    }

    // endregion

    // region Constructors

    public BookingDepartureDateComparator(@Order int order) {
        this.order = order;
    }

    // endregion

    // region Public Methods

    @Override
    public int compare(Booking booking1, Booking booking2) {
        // Two undated or null bookings compare equal, so the stable Collections.sort keeps their
        // relative position.
        if (!isValidForCompare(booking1) && !isValidForCompare(booking2)) return 0;
        if (!isValidForCompare(booking1)) return -1;
        if (!isValidForCompare(booking2)) return 1;
        // Any order value other than ASC gives descending, because the operands are swapped rather
        // than the result negated.
        return order == ASC ? booking1.getDepartureDate().compareTo(booking2.getDepartureDate()) : booking2.getDepartureDate().compareTo(booking1.getDepartureDate());
    }

    // endregion

    // region Private Methods

    private boolean isValidForCompare(Booking booking) {
        return booking != null && booking.getDepartureDate() != null;
    }

    // endregion

}

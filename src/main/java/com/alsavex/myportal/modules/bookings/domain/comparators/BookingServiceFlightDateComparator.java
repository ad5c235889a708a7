/*
 * Orders ServiceFlight items by departure local time, ascending or descending, using the same
 * rules as the bus comparator. The static sort builds an instance and sorts the list in place.
 * Null flights and flights without a departure time sort first.
 */
package com.alsavex.myportal.modules.bookings.domain.comparators;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookingServiceFlightDateComparator implements Comparator<ServiceFlight> {

    // region Fields

    public static final int ASC = 0;

    public static final int DESC = 1;

    /**
     * IntDef restricts callers to ASC or DESC at lint time only, and the retention keeps the
     * annotation out of the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ASC, DESC})
    public @interface Order {
    }

    @Order
    private final int order;

    // endregion

    // region Static Methods

    public static void sort(@NonNull List<ServiceFlight> list, @Order int order) {
        Collections.sort(list, new BookingServiceFlightDateComparator(order));
    }

    // endregion

    // region Constructors

    public BookingServiceFlightDateComparator(@Order int order) {
        this.order = order;
    }

    // endregion

    // region Public Methods

    @Override
    public int compare(ServiceFlight flight1, ServiceFlight flight2) {
        // Invalid entries compare equal to each other and less than any valid entry, which keeps
        // compare consistent during a sort.
        if (!isValidForCompare(flight1) && !isValidForCompare(flight2)) return 0;
        if (!isValidForCompare(flight1)) return -1;
        if (!isValidForCompare(flight2)) return 1;
        return order == ASC ? flight1.getDepartureLocalTime().compareTo(flight2.getDepartureLocalTime()) :
                flight2.getDepartureLocalTime().compareTo(flight1.getDepartureLocalTime());
    }

    // endregion

    // region Private Methods

    private boolean isValidForCompare(ServiceFlight flight) {
        // Guards the getDepartureLocalTime calls in compare against both null flights and null
        // times.
        return flight != null && flight.getDepartureLocalTime() != null;
    }

    // endregion


}

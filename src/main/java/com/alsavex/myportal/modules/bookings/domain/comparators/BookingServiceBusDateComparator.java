/*
 * Orders ServiceBus items by departure local time, ascending or descending, and the static sort
 * helper sorts a list in place with a new instance. Buses that are null or lack a departure time
 * go first in either order, so they never mix in among the timed ones.
 */
package com.alsavex.myportal.modules.bookings.domain.comparators;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookingServiceBusDateComparator implements Comparator<ServiceBus> {

    // region Fields

    public static final int ASC = 0;

    public static final int DESC = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ASC, DESC})
    public @interface Order {
    }

    @Order
    private final int order;

    // endregion

    // region Static Methods

    public static void sort(@NonNull List<ServiceBus> list, @Order int order) {
        Collections.sort(list, new BookingServiceBusDateComparator(order));
    }

    // endregion

    // region Constructors

    public BookingServiceBusDateComparator(@Order int order) {
        this.order = order;
    }

    // endregion

    // region Public Methods

    @Override
    public int compare(ServiceBus bus1, ServiceBus bus2) {
        // Two buses without a time count as equal, and the next two checks put the one without a
        // time first: (null, 10:00) gives -1.
        if (!isValidForCompare(bus1) && !isValidForCompare(bus2)) return 0;
        if (!isValidForCompare(bus1)) return -1;
        if (!isValidForCompare(bus2)) return 1;
        // With DESC the operands are swapped, so comparing 10:00 with 08:00 yields a negative
        // result and 10:00 comes first.
        return order == ASC ? bus1.getDepartureLocalTime().compareTo(bus2.getDepartureLocalTime()) :
                bus2.getDepartureLocalTime().compareTo(bus1.getDepartureLocalTime());
    }

    // endregion

    // region Private Methods

    private boolean isValidForCompare(ServiceBus bus) {
        return bus != null && bus.getDepartureLocalTime() != null;
    }

    // endregion


}

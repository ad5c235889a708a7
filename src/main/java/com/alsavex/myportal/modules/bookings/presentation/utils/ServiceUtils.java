/*
 * Decides whether a bus or flight carries real clock times. Both the arrival and departure local
 * times must be present, and at least one of them must be something other than exactly 00:00. A
 * null service gives false.
 */
package com.alsavex.myportal.modules.bookings.presentation.utils;

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus;
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight;

import java.util.Calendar;
import java.util.Date;

public final class ServiceUtils {

    /**
     * Throws so that even reflective instantiation fails, because the class holds only static
     * helpers.
     */
    private ServiceUtils() {
        throw new AssertionError();
    }

    public static boolean hasValidArrivalAndDepartureTimes(ServiceBus serviceBus) {
        return serviceBus != null && areArrivalAndDepartureTimesValid(serviceBus.getArrivalLocalTime(), serviceBus.getDepartureLocalTime());
    }

    public static boolean hasValidArrivalAndDepartureTimes(ServiceFlight serviceFlight) {
        return serviceFlight != null && areArrivalAndDepartureTimesValid(serviceFlight.getArrivalLocalTime(), serviceFlight.getDepartureLocalTime());
    }

    private static boolean areArrivalAndDepartureTimesValid(Date arrivalDate, Date departureDate) {
        boolean areTimesValid = false;
        if (arrivalDate != null && departureDate != null) {
            // Calendar.getInstance uses the default time zone, so hour and minute are read in the
            // device's zone.
            Calendar arrivalTime = Calendar.getInstance();
            arrivalTime.setTime(arrivalDate);

            Calendar departureTime = Calendar.getInstance();
            departureTime.setTime(departureDate);

            int arrivalTimeHour = arrivalTime.get(Calendar.HOUR_OF_DAY);
            int arrivalTimeMinute = arrivalTime.get(Calendar.MINUTE);

            int departureTimeHour = departureTime.get(Calendar.HOUR_OF_DAY);
            int departureTimeMinute = departureTime.get(Calendar.MINUTE);

            // For example, arrival 00:00 with departure 00:00 gives false, while departure 00:05
            // gives true; seconds are ignored.
            areTimesValid = arrivalTimeHour != 0 || arrivalTimeMinute != 0 || departureTimeHour != 0 || departureTimeMinute != 0;
        }
        return areTimesValid;
    }

}

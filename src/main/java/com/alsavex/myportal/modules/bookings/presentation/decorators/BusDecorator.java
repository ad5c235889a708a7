/*
 * Turns a ServiceBus into display strings for a bus card, using the Context for localized fallback
 * texts and the Locale for date and time formatting. Missing cities give an empty string, while
 * missing locations and times give a "not available" resource string. The departure time is shown
 * only when ServiceUtils finds the times usable and the bus reports its information as available.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alsavex.myportal.R;
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus;
import com.alsavex.myportal.modules.bookings.presentation.utils.ServiceUtils;
import com.welriria.core.presentation.formatters.DateFormatter;
import com.welriria.core.presentation.formatters.TimeFormatter;

import java.util.Date;
import java.util.Locale;

public class BusDecorator {

    private ServiceBus serviceBus;

    private Context context;

    private Locale locale;

    public BusDecorator(@NonNull Context context, Locale locale, @NonNull ServiceBus serviceBus) {
        this.context = context;
        this.serviceBus = serviceBus;
        this.locale = locale;
    }

    public Context getContext() {
        return context;
    }

    public String getCities() {
        String departureCity = serviceBus.getDepartureCity();
        String arrivalCity = serviceBus.getArrivalCity();
        // Both cities must be non-empty; with only one present the result is "" rather than a half
        // route.
        return !TextUtils.isEmpty(departureCity) && !TextUtils.isEmpty(arrivalCity) ? departureCity + " - " + arrivalCity : "";
    }

    public String getDepartureLocation() {
        return TextUtils.isEmpty(serviceBus.getDepartureLocation()) ?
                context.getString(R.string.bookings_travel_info_bus_card_location_not_available) : serviceBus.getDepartureLocation();
    }

    public String getArrivalLocation() {
        return TextUtils.isEmpty(serviceBus.getArrivalLocation()) ?
                context.getString(R.string.bookings_travel_info_bus_card_location_not_available) : serviceBus.getArrivalLocation();
    }

    public String getDate() {
        // A missing departure time yields "", not the not-available text that the location and
        // time getters use.
        return serviceBus.getDepartureLocalTime() != null ? DateFormatter.INSTANCE.toShortTextWithWeekDay(serviceBus.getDepartureLocalTime(), locale) : "";
    }

    public String getDepartureTime() {
        String departureTime;
        // Both conditions are needed: missing times, or times that are both exactly midnight, fail
        // the ServiceUtils check even when the information is flagged as available.
        if (ServiceUtils.hasValidArrivalAndDepartureTimes(serviceBus) && serviceBus.isInformationAvailable()) {
            Date localDepartureTime = serviceBus.getDepartureLocalTime();
            departureTime = TimeFormatter.INSTANCE.to24h(localDepartureTime, locale) + " (" + context.getString(R.string.generic_local_time) + ")";
        } else {
            departureTime = context.getString(R.string.bookings_travel_info_bus_card_time_not_available);
        }
        return departureTime;
    }

}

/*
 * Reads booking settings for one publication code. Each getter asks configurationsManager for that
 * publication's string map, wraps it in a new BookingsConfigurationsAdapter and returns one typed
 * value from it. Nothing is cached here, so every call repeats the lookup and reflects whatever
 * the manager returns at that moment. Nullable getters return null when the key is absent, and for
 * the day limit also when the value is not an integer. Boolean getters return false in those
 * cases.
 */
package com.alsavex.myportal.modules.bookings.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations

class BookingsConfigurations(context: Context) : BaseConfigurations(context) {

    fun getTransaviaCheckInLink(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).transaviaCheckInLink

    /**
     * Null covers both a missing key and a non-numeric value such as "abc", so callers cannot tell
     * these apart.
     */
    fun getTimelineDownpaymentDaysLimit(publicationCode: String): Int? =
        configurationsManagerAdapter(publicationCode).timelineDownpaymentDaysLimit

    /**
     * The return type is inferred as the adapter's non-null Boolean, the same as the explicitly
     * typed flag getters.
     */
    fun getSkiRegionEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).skiRegionEnabled

    fun getDestinationCityEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).destinationCityEnabled

    fun getDestinationRegionEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).destinationRegionEnabled

    fun getDestinationCountryEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).destinationCountryEnabled

    fun getVoucherFaqKeyword(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).voucherFaqKeyword

    fun getVoucherFaqEnabled(publicationCode: String): Boolean =
        configurationsManagerAdapter(publicationCode).voucherFaqEnabled

    fun getEmergencyFaqTitle(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).emergencyFaqTitle

    fun getEmergencyFaqSubtitle(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).emergencyFaqSubtitle

    fun getEmergencyFaqKeyword(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).emergencyFaqKeyword

    fun getExcursionsEnabled(publicationCode: String): Boolean =
        configurationsManagerAdapter(publicationCode).excursionsEnabled

    fun getHealthAndSafetyEnabled(publicationCode: String): Boolean =
        configurationsManagerAdapter(publicationCode).healthAndSafetyEnabled

    fun getRemoveBookingEnabled(publicationCode: String): Boolean =
        configurationsManagerAdapter(publicationCode).removeBookingEnabled

    fun getTransfersFromAgenciesEnabled(publicationCode: String): Boolean =
        configurationsManagerAdapter(publicationCode).transfersFromAgenciesEnabled

    /**
     * A fresh adapter is built on every call, so reading several settings in a row fetches the map
     * once per setting.
     */
    private fun configurationsManagerAdapter(publicationCode: String): BookingsConfigurationsAdapter =
        configurationsManager.getConfigurations(publicationCode)
            .let { BookingsConfigurationsAdapter(it) }
}

/*
 * Formats a ServiceBusTransfer's pickup date, time and location and its remarks for display. A
 * missing pickup time or a null or blank location becomes an empty string instead of null. The
 * time carries a localized label from string resources, which is why a Context is held.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.presentation.formatters.TimeFormatter
import java.util.Locale

class TransferDecorator(
    val context: Context,
    val locale: Locale,
    val transfer: ServiceBusTransfer
) {

    val pickUpDate: String
        get() {
            return if (transfer.pickupTime != null) {
                DateFormatter.toShortTextWithWeekDay(transfer.pickupTime!!, locale)
            } else ""
        }

    val pickUpTime: String
        get() {
            // The result is the 24-hour time followed by the resource label in parentheses, e.g.
            // "14:30 (label)".
            return if (transfer.pickupTime != null) {
                "${
                    TimeFormatter.to24h(transfer.pickupTime!!, locale)
                } (${
                    context.getString(R.string.generic_local_time)
                })"
            } else ""
        }

    val pickUpLocation: String?
        get() {
            // A null or blank location returns "", even though the declared type allows null.
            return if (transfer.pickupLocation.isNullOrBlank()) ""
            else transfer.pickupLocation
        }

    val remarks: String
        get() {
            return transfer.remarks.getOrDefault()
        }
}

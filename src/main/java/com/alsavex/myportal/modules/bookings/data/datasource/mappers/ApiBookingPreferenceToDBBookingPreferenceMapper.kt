/*
 * Copies one API booking preference (id, code, description) into a database row for the booking
 * number given to the constructor.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingPreference
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPreference
import com.welriria.core.classes.Mapper

class ApiBookingPreferenceToDBBookingPreferenceMapper(
    val bookingNumber: Long
) : Mapper<ApiBookingPreference, DBBookingPreference>() {
    /**
     * No fields are checked or transformed, so whatever the API sends is stored as is.
     */
    override fun map(value: ApiBookingPreference): DBBookingPreference {
        return DBBookingPreference(
            bookingNumber = bookingNumber,
            preferenceId = value.preferenceId,
            code = value.code,
            description = value.description
        )
    }
}

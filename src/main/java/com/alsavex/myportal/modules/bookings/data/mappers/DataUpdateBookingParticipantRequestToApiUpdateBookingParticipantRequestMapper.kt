/*
 * Converts a participant-update request from the data layer into the API request shape, copying
 * each field one to one.
 */
package com.alsavex.myportal.modules.bookings.data.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiAddressRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiPhoneRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiUpdateBookingParticipantRequest
import com.alsavex.myportal.modules.bookings.data.entities.DataUpdateBookingParticipantRequest
import com.welriria.core.classes.Mapper

class DataUpdateBookingParticipantRequestToApiUpdateBookingParticipantRequestMapper : Mapper<DataUpdateBookingParticipantRequest, ApiUpdateBookingParticipantRequest>() {
    /**
     * Title, names and birth date pass through unchanged; a null phone list or address stays null
     * rather than becoming empty, and each phone is rebuilt from its type and number, keeping list
     * order.
     */
    override fun map(request: DataUpdateBookingParticipantRequest): ApiUpdateBookingParticipantRequest = ApiUpdateBookingParticipantRequest(
        title = request.title,
        firstName = request.firstName,
        lastName = request.lastName,
        dateOfBirth = request.dateOfBirth,
        phones = request.phones?.map { ApiPhoneRequest(type = it.type, number = it.number) },
        address = request.address?.let {
            // The country code is copied with the five address parts, so all six address fields
            // reach the API object.
            ApiAddressRequest(
                street = it.street,
                houseNumber = it.houseNumber,
                houseNumberAddition = it.houseNumberAddition,
                postalCode = it.postalCode,
                city = it.city,
                countryCode = it.countryCode
            )
        }
    )
}

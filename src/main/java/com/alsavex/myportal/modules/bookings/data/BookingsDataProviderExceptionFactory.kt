/*
 * Turns failures from booking API calls into booking-specific domain exceptions. Each function
 * reads the error codes carried by an ApiException and matches them case-insensitively against
 * known errors, dropping codes it does not recognise. When at least one error remains, it returns
 * a dedicated exception listing them. Otherwise it hands the original exception to
 * DataProviderExceptionFactory.create, so unrelated failures keep their generic mapping.
 */
package com.alsavex.myportal.modules.bookings.data

import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException
import com.alsavex.myportal.modules.bookings.data.exception.UpdateBookingParticipantException
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiNotFoundException
import com.welriria.core.data.exception.DataProviderException
import com.welriria.core.extensions.getOrDefault
import java.util.regex.Pattern

object BookingsDataProviderExceptionFactory {

    fun getAddBookingException(exception: Exception): DataProviderException {
        // A non-API exception or a null error list gives an empty list. The list is mutable so the
        // not-found case below can append to it.
        val errors: MutableList<AddBookingException.Error> = (exception as? ApiException)?.errors
            ?.mapNotNull {
    	         val error = when {
			  it.code.getOrDefault().equals("None", true) -> AddBookingException.Error.None
			  it.code.getOrDefault().equals("LastNameDoesNotMatch", true) -> AddBookingException.Error.LastNameDoesNotMatch
			  it.code.getOrDefault().equals("DepartureDateDoesNotMatch", true) -> AddBookingException.Error.DepartureDateDoesNotMatch
			  it.code.getOrDefault().equals("CustomerAlreadyLinked", true) -> AddBookingException.Error.CustomerAlreadyLinked
			  it.code.getOrDefault().equals("MainBookerNotLinked", true) -> AddBookingException.Error.MainBookerNotLinked
			  else -> null
		}
            error
            }
            ?.toMutableList() ?: mutableListOf()

        // This check is separate from the code mapping. For example, a not-found exception whose
        // codes are all unrecognised still yields AddBookingException with just
        // BookingNumberNotFound.
        if (exception is ApiNotFoundException) {
            errors.add(AddBookingException.Error.BookingNumberNotFound)
        }
        // The generic path is taken only when no code matched and the exception was not a
        // not-found.
        return if (errors.isEmpty()) {
            DataProviderExceptionFactory.create(exception)
        } else {
            AddBookingException(errors.toList())
        }
    }

    fun getUpdateBookingParticipantException(exception: Exception): DataProviderException {
        return exception
            .run {
                if (this is ApiException) {
                    errors.mapNotNull {
                        // Lowercasing makes the match case-insensitive: "Address.PostalCode" maps
                        // to PostalCode. Nested address codes must match in full, and "address"
                        // alone maps to Address.
                        val error = when (it.code.getOrDefault().lowercase()) {
                            "title" -> UpdateBookingParticipantException.Error.Title
                            "firstname" -> UpdateBookingParticipantException.Error.FirstName
                            "lastname" -> UpdateBookingParticipantException.Error.LastName
                            "dateofbirth" -> UpdateBookingParticipantException.Error.DateOfBirth

                            "address" -> UpdateBookingParticipantException.Error.Address
                            "address.city" -> UpdateBookingParticipantException.Error.City
                            "address.postalcode" -> UpdateBookingParticipantException.Error.PostalCode
                            "address.street" -> UpdateBookingParticipantException.Error.Street
                            "address.housenumber" -> UpdateBookingParticipantException.Error.HouseNumber
                            "address.housenumberaddition" -> UpdateBookingParticipantException.Error.HouseNumberAddition
                            else -> null
                        }

                        // Exact field matches win, so only codes outside the table above reach the
                        // phone check.
                        if (error != null) {
                            error
                        } else if (it.code.getOrDefault().lowercase().contains("phones")) {
                            // the first number in the code is the index of the phone
                            val m = Pattern.compile("(\\d+)").matcher(it.code.getOrDefault())
                            // A phone code with no digits, such as "phones", is dropped instead of
                            // producing a Phone error. "phones[2].number" gives Phone(2).
                            if (m.find()) {
                                UpdateBookingParticipantException.Error.Phone(m.group(0).toInt())
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    // Without an ApiException there are no codes, so the empty list sends the
                    // exception down the generic path below.
                    emptyList<UpdateBookingParticipantException.Error>()
                }
            }
            .let {
                // The same empty-list rule as in getAddBookingException applies: only recognised
                // field or phone errors produce UpdateBookingParticipantException.
                if (it.isEmpty()) {
                    DataProviderExceptionFactory.create(exception)
                } else {
                    UpdateBookingParticipantException(it)
                }
            }
    }
}

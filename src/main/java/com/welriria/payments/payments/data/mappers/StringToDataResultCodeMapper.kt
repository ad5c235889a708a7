/*
 * Converts a result code string into a DataResultCode by matching it against a fixed set of
 * lowercase words.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataResultCode

/**
 * Adyen's result codes ("Authorised", "RedirectShopper"…), ignoring case; anything else is UNKNOWN.
 */
class StringToDataResultCodeMapper : Mapper<String, DataResultCode>() {
    /**
     * The input is lowercased first, so "RedirectShopper" and "REDIRECTSHOPPER" both give
     * REDIRECT_SHOPPER. A misspelled or unexpected string gives UNKNOWN rather than throwing.
     */
    override fun map(value: String) = when (value.lowercase()) {
        "authorised" -> DataResultCode.AUTHORISED
        "cancelled" -> DataResultCode.CANCELLED
        "error" -> DataResultCode.ERROR
        "refused" -> DataResultCode.REFUSED
        "identifyshopper" -> DataResultCode.IDENTIFY_SHOPPER
        "challengeshopper" -> DataResultCode.CHALLENGE_SHOPPER
        "redirectshopper" -> DataResultCode.REDIRECT_SHOPPER
        "pending" -> DataResultCode.PENDING
        "received" -> DataResultCode.RECEIVED
        else -> DataResultCode.UNKNOWN
    }
}

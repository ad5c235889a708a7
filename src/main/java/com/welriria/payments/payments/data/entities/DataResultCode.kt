/*
 * Enumerates the result codes a payment attempt can end with, including UNKNOWN.
 */
package com.welriria.payments.payments.data.entities

enum class DataResultCode {
    AUTHORISED,
    CANCELLED,
    ERROR,
    REFUSED,
    IDENTIFY_SHOPPER,
    CHALLENGE_SHOPPER,
    REDIRECT_SHOPPER,
    PENDING,
    RECEIVED,
    UNKNOWN
}

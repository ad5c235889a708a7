/*
 * Enumerates ten possible payment result states, including a separate UNKNOWN constant.
 */
package com.welriria.payments.payments.domain.entities

enum class ResultCode {
    AUTHORISED,
    CANCELLED,
    ERROR,
    REFUSED,
    IDENTIFY_SHOPPER,
    CHALLENGE_SHOPPER,
    REDIRECT_SHOPPER,
    PENDING,
    RECEIVED,
    UNKNOWN,
}

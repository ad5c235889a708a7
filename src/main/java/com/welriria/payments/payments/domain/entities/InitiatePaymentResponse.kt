/*
 * Immutable result holding a success flag, a result code and an optional JSON action.
 */
package com.welriria.payments.payments.domain.entities

import org.json.JSONObject

data class InitiatePaymentResponse(
    val isSuccess: Boolean,
    val resultCode: ResultCode,
    val action: JSONObject?
)

/*
 * Gson model of a response body whose "data" JSON object is read into an ApiRedeemVoucherResult,
 * extending BasicApiResponse.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.vouchers.data.datasource.api.entities.ApiRedeemVoucherResult
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class RedeemVoucherApiResponse(
        @Expose @SerializedName("data") val data: ApiRedeemVoucherResult
) : BasicApiResponse()

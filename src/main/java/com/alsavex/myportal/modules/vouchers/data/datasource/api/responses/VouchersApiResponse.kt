/*
 * Gson model of a response body whose "data" JSON array is read into the vouchers list of
 * ApiVoucher, extending BasicApiResponse.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.vouchers.data.datasource.api.entities.ApiVoucher
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class VouchersApiResponse(
        @Expose @SerializedName("data") val vouchers: List<ApiVoucher>
) : BasicApiResponse()

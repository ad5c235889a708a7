package com.alsavex.myportal.modules.vouchers.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether the redeemed amount was applied to the booking.
 */
data class ApiRedeemVoucherResult(
    @Expose @SerializedName("isWellApplied") val isWellApplied: Boolean
)

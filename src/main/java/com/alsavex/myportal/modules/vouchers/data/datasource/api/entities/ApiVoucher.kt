/*
 * Holds one voucher as Gson reads it from the vouchers endpoints. Every field carries @Expose and
 * a SerializedName equal to its property name, so renaming a property keeps the JSON key. Most
 * fields are nullable, and only hasUsages and canBeUsed are plain Booleans. Each amount nests a
 * value and a currency, described by the nested classes.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A voucher as the vouchers endpoints return it. canBeUsed is false when the voucher is cancelled,
 * blocked, spent or expired, with the reasons in cannotBeUsedReasons.
 */
data class ApiVoucher(
    @Expose @SerializedName("voucherCode") val voucherCode: String?,
    @Expose @SerializedName("expirationDate") val expirationDate: Date?,
    @Expose @SerializedName("initialAmount") val initialAmount: ApiVoucherAmount?,
    @Expose @SerializedName("amountPending") val amountPending: ApiVoucherAmount?,
    @Expose @SerializedName("voucherType") val voucherType: String?,
    @Expose @SerializedName("companyOrigin") val companyOrigin: String?,
    @Expose @SerializedName("email") val email: String?,
    @Expose @SerializedName("birthDate") val birthDate: Date?,
    @Expose @SerializedName("bonusAmountExtra") val bonusAmountExtra: Double?,
    @Expose @SerializedName("bonusPercentage") val bonusPercentage: Double?,
    @Expose @SerializedName("hasUsages") val hasUsages: Boolean,
    @Expose @SerializedName("canBeUsed") val canBeUsed: Boolean,
    @Expose @SerializedName("cannotBeUsedReasons") val cannotBeUsedReasons: List<String>?
) {
    /**
     * The amount itself is a non-null Double, while its currency may be null.
     */
    data class ApiVoucherAmount(
        @Expose @SerializedName("amount") val amount: Double,
        @Expose @SerializedName("currency") val currency: ApiVoucherCurrency?
    )

    /**
     * The code and symbol of a currency; either may be null.
     */
    data class ApiVoucherCurrency(
        @Expose @SerializedName("code") val code: String?,
        @Expose @SerializedName("symbol") val symbol: String?
    )
}

/*
 * Describes how each participant field of a booking may be edited, as classes mapped from JSON.
 * Every variant passes its fieldName and editionType up to the sealed base. The variants differ
 * only in the shape of their current value: text with optional allowed values, a date of birth
 * with an optional range, a list of phone entries, or one address.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

sealed class ApiBookingParticipantRule(
    open val fieldName: String,
    open val editionType: String,
) {
    data class ApiBookingParticipantRuleString(
        @Expose @SerializedName("fieldName") override val fieldName: String,
        @Expose @SerializedName("editionType") override val editionType: String,
        @Expose @SerializedName("currentValue") val currentValue: String? = null,
        @Expose @SerializedName("allowedValues") val allowedValues: List<String>? = null,
    ) : ApiBookingParticipantRule(
        fieldName = fieldName,
        editionType = editionType,
    )

    /**
     * Unlike the string variant, limits for a date of birth come as one range rule rather than a
     * list of allowed values.
     */
    data class ApiBookingParticipantRuleDateOfBirth(
        @Expose @SerializedName("fieldName") override val fieldName: String,
        @Expose @SerializedName("editionType") override val editionType: String,
        @Expose @SerializedName("currentValue") val currentValue: Date? = null,
        @Expose @SerializedName("range") val range: ApiRangeRule? = null,
    ) : ApiBookingParticipantRule(
        fieldName = fieldName,
        editionType = editionType,
    )

    data class ApiBookingParticipantRulePhone(
        @Expose @SerializedName("fieldName") override val fieldName: String,
        @Expose @SerializedName("editionType") override val editionType: String,
        @Expose @SerializedName("currentValue") val currentValue: List<ApiPhoneRule>? = null,
    ) : ApiBookingParticipantRule(
        fieldName = fieldName,
        editionType = editionType,
    )

    /**
     * This is the only variant whose current value is non-nullable with no default. Its JSON key
     * currentValue fills the property named address.
     */
    data class ApiBookingParticipantRuleAddress(
        @Expose @SerializedName("fieldName") override val fieldName: String,
        @Expose @SerializedName("editionType") override val editionType: String,
        @Expose @SerializedName("currentValue") val address: ApiAddressRule,
    ) : ApiBookingParticipantRule(
        fieldName = fieldName,
        editionType = editionType,
    )
}

/*
 * Turns ancillary settings from a string-keyed configuration map into typed values. Each getter
 * reads the map again on every access, with no caching. The enabled flag becomes a boolean, the
 * available list is parsed as JSON with Gson into AvailableAncillary records, and the grouped list
 * goes through toListOrEmpty. A missing key gives false or an empty list.
 */
package com.alsavex.myportal.modules.selfservices.configurations

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.welriria.core.extensions.toListOrEmpty

class SelfServiceConfigurationsAdapter(val configurations: Map<String, String>) {

    companion object {
        private const val ANCILLARIES_AVAILABLE_ANCILLARIES =
            "selfService.ancillaries.availableAncillaries"

        private const val ANCILLARIES_ENABLED = "selfService.ancillaries.enabled"

        private const val ANCILLARIES_GROUPED_ANCILLARIES =
            "selfService.ancillaries.groupedAncillaries"
    }

    /**
     * toBoolean is true only for "true" in any letter case, so "yes", "1" or a missing key all
     * give false.
     */
    val ancillariesEnabled: Boolean
        get() = configurations[ANCILLARIES_ENABLED]?.toBoolean() ?: false

    val ancillariesAvailableAncillaries: List<AvailableAncillary>
        get() {
            // Missing or malformed configuration yields an empty list
            return try {
                // The anonymous TypeToken keeps the generic list type that is otherwise erased at
                // runtime, so Gson builds AvailableAncillary elements.
                val type = object : TypeToken<List<AvailableAncillary>>() {}.type
                // Gson returns null for a null input string, such as a missing key, so the elvis
                // turns that into an empty list.
                Gson().fromJson<List<AvailableAncillary>>(configurations[ANCILLARIES_AVAILABLE_ANCILLARIES], type)
                    ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

    /**
     * A missing key gives an empty list; otherwise toListOrEmpty does the parsing.
     */
    val ancillariesGroupedAncillaries: List<List<String>>
        get() = configurations[ANCILLARIES_GROUPED_ANCILLARIES]?.toListOrEmpty() ?: emptyList()

    /**
     * Some JSON keys differ from the property names: "serviceLevel" fills level and "image" fills
     * imageUrl.
     */
    data class AvailableAncillary(
        @Expose @SerializedName(value = "groupCode") val groupCode: String,
        @Expose @SerializedName(value = "enabled") val enabled: Boolean,
        @Expose @SerializedName(value = "serviceLevel") val level: AvailableAncillaryLevel?,
        @Expose @SerializedName(value = "customService") val customService: String?,
        @Expose @SerializedName(value = "image") val imageUrl: String?,
        @Expose @SerializedName(value = "title") val title: String?,
        @Expose @SerializedName(value = "description") val description: String?,
        @Expose @SerializedName(value = "showTermsAndConditions") val showTermsAndConditions: Boolean?,
        @Expose @SerializedName(value = "termsAndConditionsHtmlText") val termsAndConditionsHtmlText: String?,
        @Expose @SerializedName(value = "termsAndConditionsAlertHtmlText") val termsAndConditionsAlertHtmlText: String?,
        @Expose @SerializedName(value = "disclaimerHtmlText") val disclaimerHtmlText: String?,
        @Expose @SerializedName(value = "link") val link: String?
    )

    enum class AvailableAncillaryLevel {
        // Gson matches enum constants by these serialized names, so the JSON must hold
        // "PerParticipant" or "PerBooking".
        @SerializedName(value = "PerParticipant") PER_PARTICIPANT,
        @SerializedName(value = "PerBooking") PER_BOOKING,
    }
}

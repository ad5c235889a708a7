package com.welriria.packages.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations
import org.kodein.di.instance

/**
 * Configurations for Packages bundle, resolved per publication code.
 * @property transportTypeDefault [String] get configuration value for key [TRANSPORT_TYPE_DEFAULT_KEY]
 * @property quickSearchIsSelectedDefault [Boolean] get configuration value for key [QUICK_SEARCH_IS_SELECTED_DEFAULT]
 * @property participantsAdultsDefault [Int] get configuration value for key [PARTICIPANTS_ADULTS_DEFAULT_KEY]
 * @property participantsChildrenDefault [Int] get configuration value for key [PARTICIPANTS_CHILDREN_DEFAULT_KEY]
 * @property participantsBabiesDefault [Int] get configuration value for key [PARTICIPANTS_BABIES_DEFAULT_KEY]
 * @property participantsAdultsMinimum [Int] get configuration value for key [PARTICIPANTS_ADULTS_MINIMUM_KEY]
 * @property participantsChildrenMinimum [Int] get configuration value for key [PARTICIPANTS_CHILDREN_MINIMUM_KEY]
 * @property participantsBabiesMinimum [Int] get configuration value for key [PARTICIPANTS_BABIES_MINIMUM_KEY]
 * @property participantsAdultsMaximum [Int] get configuration value for key [PARTICIPANTS_ADULTS_MAXIMUM_KEY]
 * @property participantsChildrenMaximum [Int] get configuration value for key [PARTICIPANTS_CHILDREN_MAXIMUM_KEY]
 * @property participantsBabiesMaximum [Int] get configuration value for key [PARTICIPANTS_BABIES_MAXIMUM_KEY]
 * @property participantsChildrenEnabled [Boolean] get configuration value for key [PARTICIPANTS_CHILDREN_ENABLED_KEY]
 * @property participantsBabiesEnabled [Boolean] get configuration value for key [PARTICIPANTS_BABIES_ENABLED_KEY]
 * @property participantGroupPax [Int] get configuration value for key [PARTICIPANTS_GROUP_PAX_KEY]
 * @property participantGroupLink [String] get configuration value for key [PARTICIPANTS_GROUP_LINK_KEY]
 * @property departureFlexibilityValues [List] get configuration value for key [DEPARTURE_FLEXIBILITY_VALUES_KEY]. If configuration value is NULL or
 *                                            not valid JSON, will be converted to empty list: [emptyList]
 * @property departureFlexibilityDefault [String] get configuration value for key [DEPARTURE_FLEXIBILITY_DEFAULT_KEY]
 */
class PackagesConfigurations(context: Context) : BaseConfigurations(context = context) {

    // tags

    private val utmSource: String by instance(tag = "DI_PACKAGES_ANALYTICS_PARAMS")

    // analytics params

    val quickSearchResultAnalyticsParams: String
        get() = utmSource

    // functions

    fun getQuickSearchIsSelectedDefault(publicationCode: String): Boolean {
        // Absent key or any text other than "true" (case ignored) yields false, so this never
        // returns null.
        return configurationsManagerAdapter(publicationCode).quickSearchIsSelectedDefault
    }

    /**
     * Null when the publication has no base URL key; callers must handle a missing value.
     */
    fun getQuickSearchResultBaseUrl(publicationCode: String): String? {
        return configurationsManagerAdapter(publicationCode).quickSearchResultBaseUrl
    }

    /**
     * Null when the path key is absent, independently of whether a base URL exists.
     */
    fun getQuickSearchResultPathUrl(publicationCode: String): String? {
        return configurationsManagerAdapter(publicationCode).quickSearchResultPathUrl
    }

    /**
     * Null when no alternative result link is configured for this publication.
     */
    fun getQuickSearchAlternativeResultLink(publicationCode: String): String? {
        return configurationsManagerAdapter(publicationCode).quickSearchAlternativeResultLink
    }

    /**
     * Returned as the raw configured text, with no check against known transport types.
     */
    fun getTransportTypeDefault(publicationCode: String): String? {
        return configurationsManagerAdapter(publicationCode).transportTypeDefault
    }

    /**
     * Null both when the key is absent and when its value is not a valid integer, e.g. "two" or
     * "2.0".
     */
    fun getParticipantsAdultsDefault(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsAdultsDefault
    }

    fun getParticipantsChildrenDefault(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsChildrenDefault
    }

    fun getParticipantsBabiesDefault(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsBabiesDefault
    }

    /**
     * Minimums and maximums are read separately, so nothing here keeps minimum at or below maximum
     * or the default within range.
     */
    fun getParticipantsAdultsMinimum(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsAdultsMinimum
    }

    fun getParticipantsChildrenMinimum(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsChildrenMinimum
    }

    fun getParticipantsBabiesMinimum(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsBabiesMinimum
    }

    fun getParticipantsAdultsMaximum(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsAdultsMaximum
    }

    fun getParticipantsChildrenMaximum(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsChildrenMaximum
    }

    fun getParticipantsBabiesMaximum(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantsBabiesMaximum
    }

    /**
     * Missing or non-"true" values disable children, so a publication must set the key to enable
     * them.
     */
    fun getParticipantsChildrenEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).participantsChildrenEnabled
    }

    /**
     * As with children, babies stay disabled unless the value is "true".
     */
    fun getParticipantsBabiesEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).participantsBabiesEnabled
    }

    /**
     * Null for an absent or non-integer value, so a threshold cannot be told apart from an
     * unconfigured one.
     */
    fun getParticipantGroupPax(publicationCode: String): Int? {
        return configurationsManagerAdapter(publicationCode).participantGroupPax
    }

    fun getParticipantGroupLink(publicationCode: String): String? {
        return configurationsManagerAdapter(publicationCode).participantGroupLink
    }

    /**
     * Never null; an absent key or unparsable value gives an empty list.
     */
    fun getDepartureFlexibilityValues(publicationCode: String): List<String> {
        return configurationsManagerAdapter(publicationCode).departureFlexibilityValues
    }

    /**
     * Not checked against the flexibility values list, so it may name an entry that list lacks.
     */
    fun getDepartureFlexibilityDefault(publicationCode: String): String? {
        return configurationsManagerAdapter(publicationCode).departureFlexibilityDefault
    }

    // helpers

    /**
     * Publication configurations manager adapter
     */
    private fun configurationsManagerAdapter(publicationCode: String): PackagesConfigurationsAdapter {
        // The map is fetched again and a new adapter built on every getter call, so each value
        // reflects the current configurations for that publication code.
        val configurations = configurationsManager.getConfigurations(publicationCode = publicationCode)
        return PackagesConfigurationsAdapter(configurations = configurations)
    }
}

/*
 * Wraps a raw string-to-string configuration map and turns each packages key into a typed value
 * every time a property is read. Each getter looks up a fixed key from the companion object and
 * converts it: flags with toBoolean, counts with toIntOrNull, the flexibility list from JSON
 * through Gson, and everything else returned as the raw string. Nothing is cached, so every access
 * reads the map again and parses again. A missing key gives null, false or an empty list instead
 * of throwing.
 */
package com.welriria.packages.configurations

import com.google.gson.Gson
import com.welriria.core.extensions.toListOrEmpty

/**
 * Configuration adapter for publication configuration values.
 *
 * @property configurations [Map]<[String], [String]> Provides access to raw Map configurations storage.
 */
class PackagesConfigurationsAdapter(
    val configurations: Map<String, String>,
) {
    // implementation

    val quickSearchIsSelectedDefault: Boolean
        get() = configurations[QUICK_SEARCH_IS_SELECTED_DEFAULT].toBoolean()

    /**
     * Base and path come from separate keys and are returned untrimmed and unvalidated; this
     * adapter never joins them.
     */
    val quickSearchResultBaseUrl: String?
        get() = configurations[QUICK_SEARCH_RESULT_BASE_URL_KEY]

    val quickSearchResultPathUrl: String?
        get() = configurations[QUICK_SEARCH_RESULT_PATH_URL_KEY]

    val quickSearchAlternativeResultLink: String?
        get() = configurations[QUICK_SEARCH_ALTERNATIVE_RESULT_LINK_KEY]

    val transportTypeDefault: String?
        get() = configurations[TRANSPORT_TYPE_DEFAULT_KEY]

    /**
     * toIntOrNull returns null both for a missing key and for text such as "2.5" or " 2", so a
     * caller cannot tell an absent value from a malformed one.
     */
    val participantsAdultsDefault: Int?
        get() = configurations[PARTICIPANTS_ADULTS_DEFAULT_KEY]?.toIntOrNull()

    val participantsChildrenDefault: Int?
        get() = configurations[PARTICIPANTS_CHILDREN_DEFAULT_KEY]?.toIntOrNull()

    val participantsBabiesDefault: Int?
        get() = configurations[PARTICIPANTS_BABIES_DEFAULT_KEY]?.toIntOrNull()

    /**
     * Minimum, maximum and default are each read on their own; nothing here checks that minimum ≤
     * default ≤ maximum.
     */
    val participantsAdultsMinimum: Int?
        get() = configurations[PARTICIPANTS_ADULTS_MINIMUM_KEY]?.toIntOrNull()

    val participantsChildrenMinimum: Int?
        get() = configurations[PARTICIPANTS_CHILDREN_MINIMUM_KEY]?.toIntOrNull()

    val participantsBabiesMinimum: Int?
        get() = configurations[PARTICIPANTS_BABIES_MINIMUM_KEY]?.toIntOrNull()

    val participantsAdultsMaximum: Int?
        get() = configurations[PARTICIPANTS_ADULTS_MAXIMUM_KEY]?.toIntOrNull()

    val participantsChildrenMaximum: Int?
        get() = configurations[PARTICIPANTS_CHILDREN_MAXIMUM_KEY]?.toIntOrNull()

    val participantsBabiesMaximum: Int?
        get() = configurations[PARTICIPANTS_BABIES_MAXIMUM_KEY]?.toIntOrNull()

    /**
     * Kotlin's String?.toBoolean is true only for "true" in any letter case, so a missing key, "1"
     * or "yes" all give false.
     */
    val participantsChildrenEnabled: Boolean
        get() = configurations[PARTICIPANTS_CHILDREN_ENABLED_KEY].toBoolean()

    val participantsBabiesEnabled: Boolean
        get() = configurations[PARTICIPANTS_BABIES_ENABLED_KEY].toBoolean()

    val participantGroupPax: Int?
        get() = configurations[PARTICIPANTS_GROUP_PAX_KEY]?.toIntOrNull()

    val participantGroupLink: String?
        get() = configurations[PARTICIPANTS_GROUP_LINK_KEY]

    /**
     * A new Gson is built on each read; the ?: listOf() covers only a missing key, and what
     * happens with malformed JSON depends on toListOrEmpty.
     */
    val departureFlexibilityValues: List<String>
        get() = configurations[DEPARTURE_FLEXIBILITY_VALUES_KEY]?.toListOrEmpty(Gson())
            ?: listOf()

    /**
     * Not checked to be one of departureFlexibilityValues.
     */
    val departureFlexibilityDefault: String?
        get() = configurations[DEPARTURE_FLEXIBILITY_DEFAULT_KEY]

    // helpers

    internal companion object { // module access only

        /**
         * Each string must match the key in the configuration map exactly; a typo silently yields
         * the missing-key fallback.
         */
        private const val QUICK_SEARCH_IS_SELECTED_DEFAULT = "packages.isSelectedDefault"
        private const val QUICK_SEARCH_RESULT_BASE_URL_KEY = "packages.quickSearchResult.baseUrl"
        private const val QUICK_SEARCH_RESULT_PATH_URL_KEY = "packages.quickSearchResult.pathUrl"
        private const val QUICK_SEARCH_ALTERNATIVE_RESULT_LINK_KEY = "packages.quickSearchAlternative.link"
        private const val TRANSPORT_TYPE_DEFAULT_KEY = "packages.transportType.default"
        private const val PARTICIPANTS_ADULTS_DEFAULT_KEY = "packages.participants.adults.default"
        private const val PARTICIPANTS_CHILDREN_DEFAULT_KEY = "packages.participants.children.default"
        private const val PARTICIPANTS_BABIES_DEFAULT_KEY = "packages.participants.babies.default"
        private const val PARTICIPANTS_ADULTS_MINIMUM_KEY = "packages.participants.adults.minimum"
        private const val PARTICIPANTS_CHILDREN_MINIMUM_KEY = "packages.participants.children.minimum"
        private const val PARTICIPANTS_BABIES_MINIMUM_KEY = "packages.participants.babies.minimum"
        private const val PARTICIPANTS_ADULTS_MAXIMUM_KEY = "packages.participants.adults.maximum"
        private const val PARTICIPANTS_CHILDREN_MAXIMUM_KEY = "packages.participants.children.maximum"
        private const val PARTICIPANTS_BABIES_MAXIMUM_KEY = "packages.participants.babies.maximum"
        private const val PARTICIPANTS_CHILDREN_ENABLED_KEY = "packages.participants.children.enabled"
        private const val PARTICIPANTS_BABIES_ENABLED_KEY = "packages.participants.babies.enabled"
        private const val PARTICIPANTS_GROUP_PAX_KEY = "packages.participants.group.pax"
        private const val PARTICIPANTS_GROUP_LINK_KEY = "packages.participants.group.link"
        private const val DEPARTURE_FLEXIBILITY_VALUES_KEY = "packages.departureFlexibility.values"
        private const val DEPARTURE_FLEXIBILITY_DEFAULT_KEY = "packages.departureFlexibility.default"
    }
}

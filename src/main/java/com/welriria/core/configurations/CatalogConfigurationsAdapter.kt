/*
 * Exposes typed, nullable views over one raw configuration map, each property reading a single
 * fixed catalog key on every access, and defines the catalog type values that the type key may
 * hold.
 */
package com.welriria.core.configurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welriria.core.extensions.toEnumOrNull
import com.welriria.core.extensions.toLocaleOrNull
import java.util.Locale

class CatalogConfigurationsAdapter(val configurations: Map<String, String>) {

    val publicationCode: String?
        get() = configurations[PUBLICATION_CODE_KEY]

    val contactDomain: String?
        get() = configurations[CONTACT_DOMAIN_CODE_KEY]

    /**
     * Null when the key is absent; otherwise the result of toLocaleOrNull on the stored
     * identifier.
     */
    val locale: Locale?
        get() = configurations[LOCALE_IDENTIFIER_KEY]?.toLocaleOrNull()

    val catalogType: CatalogType?
        get() {
            // A new Gson instance is created on each read of this property.
            val gson = Gson()

            return configurations[CATALOG_TYPE_KEY]?.toEnumOrNull(CatalogType::class.java, gson)
        }

    val siteHost: String?
        get() = configurations[SITE_HOST_KEY]

    val siteCulturePath: String?
        get() = configurations[SITE_CULTURE_PATH_KEY]

    val siteLink: String?
        get() = configurations[SITE_LINK_KEY]

    val privacyLink: String?
        get() = configurations[PRIVACY_LINK_KEY]

    val termsAndConditionsLink: String?
        get() = configurations[TERMS_CONDITIONS_LINK_KEY]

    val healthAndSafetyLink: String?
        get() = configurations[HEALTH_AND_SAFETY_LINK_KEY]

    /**
     * Gson uses these lowercase names, not the constant names, when the stored type is read
     * through it.
     */
    enum class CatalogType {
        @SerializedName("summer")
        SUMMER,

        @SerializedName("winter")
        WINTER,

        @SerializedName("cars")
        CARS,
    }

    companion object {
        /**
         * Keys of the flat map; a map lacking one makes the matching property null.
         */
        private const val PUBLICATION_CODE_KEY = "catalog.publicationCode"
        private const val CONTACT_DOMAIN_CODE_KEY = "catalog.contactDomain"
        private const val LOCALE_IDENTIFIER_KEY = "catalog.localeIdentifier"
        private const val CATALOG_TYPE_KEY = "catalog.type"
        private const val SITE_HOST_KEY = "catalog.site.host"
        private const val SITE_CULTURE_PATH_KEY = "catalog.site.culturePath"
        private const val SITE_LINK_KEY = "catalog.site.link"
        private const val PRIVACY_LINK_KEY = "catalog.privacy.link"
        private const val TERMS_CONDITIONS_LINK_KEY = "catalog.termsAndConditions.link"
        private const val HEALTH_AND_SAFETY_LINK_KEY = "catalog.healthAndSafety.link"
    }
}

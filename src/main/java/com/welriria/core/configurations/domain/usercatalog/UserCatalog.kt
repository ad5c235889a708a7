/*
 * Resolves and stores the user's catalog selection as a publication code kept in
 * UserCatalogPreferences, and derives locale and contact domain from it through
 * CatalogConfigurations. getCurrentPublicationCode tries the stored code first, then the device
 * locale, then nl_NL, then the first catalog code. It can therefore return a code even when
 * nothing is stored. Setters work through contact domains, mapping each back to a publication code
 * before saving it and mirroring the domain to analytics. Dependencies are fetched lazily from the
 * closest Kodein DI container by tag.
 */
package com.welriria.core.configurations.domain.usercatalog

import android.content.Context
import android.net.Uri

import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.data.exception.InvalidArgumentsException

import java.util.Locale

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class UserCatalog(context: Context) : DIAware {

    companion object {
        /**
         * Third step in getCurrentPublicationCode, tried after the device locale.
         */
        private val defaultLocale = Locale("nl", "NL")
    }

    override val di: DI by closestDI(context)
    private val catalogConfigurationsHelper: CatalogConfigurations by instance("DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    private val deviceLocale: Locale by instance("DI_CONFIGURATIONS_DEVICE_LOCALE")
    private val preferences: UserCatalogPreferences by instance("DI_CONFIGURATIONS_USER_CATALOG_PREFERENCES")

    /**
     * Checks only the stored value, so it can be false while getCurrentPublicationCode still
     * returns a code found through a fallback.
     */
    fun hasCurrentPublicationCode(): Boolean {
        return !preferences.getCurrentPublicationCode().isNullOrBlank()
    }

    fun getCurrentPublicationCode(): String {
        // 1. first try with the currentPublicationCode in preferences
        val currentPreferencesPublicationCode = preferences.getCurrentPublicationCode()
        if (!currentPreferencesPublicationCode.isNullOrEmpty()) {
            return currentPreferencesPublicationCode
        }

        // 2. try with the publication code by the user device locale
        val publicationCodeByDeviceLocale = getPublicationCodeByDeviceLocale()
        if (!publicationCodeByDeviceLocale.isNullOrEmpty()) {
            return publicationCodeByDeviceLocale
        }

        // 3. try with the publication code by the default locale (nl_NL)
        val publicationCodeByDefaultLocale = getPublicationCodeByLocale(defaultLocale)
        if (!publicationCodeByDefaultLocale.isNullOrEmpty()) {
            return publicationCodeByDefaultLocale
        }

        // 4. default host & locale by priority
        val publicationCodeByPriority = getPublicationCodeByPriority()
        if (!publicationCodeByPriority.isNullOrEmpty()) {
            return publicationCodeByPriority
        }

        // Reached when even the first catalog code is missing or empty; the OrNull variants turn
        // this into null.
        throw NullPointerException("There aren't publication codes available")
    }

    fun getCurrentPublicationCodeOrNull(): String? {
        return try {
            getCurrentPublicationCode()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Property forms of [getCurrentPublicationCode], [getCurrentContactDomain], [getCurrentLocale]
     * and [getCurrentAppVersion], for callers reading them as properties.
     */
    val currentPublicationCode: String
        @JvmName("currentPublicationCode") get() = getCurrentPublicationCode()

    var currentContactDomain: String
        @JvmName("currentContactDomain") get() = getCurrentContactDomain()
        @JvmName("currentContactDomain") set(value) = setCurrentContactDomain(value)

    val currentLocale: Locale
        @JvmName("currentLocale") get() = getCurrentLocale()

    val currentAppVersion: String?
        @JvmName("currentAppVersion") get() = getCurrentAppVersion()

    /**
     * Language code of the current locale, e.g. "nl".
     */
    fun getLanguage(): String = getCurrentLocale().language

    /**
     * Falls back to deviceLocale both when no publication code resolves and when the catalog has
     * no locale for the code.
     */
    fun getCurrentLocale(): Locale {
        val currentPublicationCode = getCurrentPublicationCodeOrNull()

        return if (currentPublicationCode == null) {
            deviceLocale
        } else {
            catalogConfigurationsHelper.getLocale(currentPublicationCode) ?: deviceLocale
        }
    }

    fun getCurrentContactDomain(): String {
        val currentPublicationCode = getCurrentPublicationCode()

        // The !! throws when the catalog has no contact domain for the code;
        // getCurrentContactDomainOrNull maps that and the missing-code exception to null.
        return catalogConfigurationsHelper.getContactDomain(currentPublicationCode)!!
    }

    fun getCurrentContactDomainOrNull(): String? {
        return try {
            getCurrentContactDomain()
        } catch (e: Exception) {
            null
        }
    }

    fun setCurrentContactDomain(contactDomain: String) {
        val contactDomainToPublicationCode = catalogConfigurationsHelper.allContactDomains
        // allContactDomains maps contact domain to publication code; an unknown domain throws
        // before anything is stored or reported.
        val publicationCode = contactDomainToPublicationCode[contactDomain] ?: throw InvalidArgumentsException("publication code not found for the contact domain [$contactDomain]")

        preferences.setCurrentPublicationCode(publicationCode)

        // Set up Contact domain for Analytics
        SundioAnalytics.setContactDomainProperty(contactDomain)
    }

    @Throws(InvalidArgumentsException::class)
    fun setCurrentContactDomainByUri(uri: Uri) {
        val hostOnUri = uri.host
        val firstSegmentOnUri = uri.pathSegments.firstOrNull()

        // A code matches when its site host equals the URI host and its culture path is blank or
        // equals the first path segment. Example: for host/be/… with codes A (path "nl") and B
        // (path "be"), only B matches. The contact domain is taken only from the first match in
        // allPublicationCodes order.
        val contactDomain = catalogConfigurationsHelper.allPublicationCodes.filter {
            catalogConfigurationsHelper.getSiteHost(it) == hostOnUri
        }.filter {
            val codeCulturePath = catalogConfigurationsHelper.getSiteCulturePath(it)
            codeCulturePath.isNullOrBlank() || firstSegmentOnUri == codeCulturePath
        }.map {
            catalogConfigurationsHelper.getContactDomain(it)
        }.firstOrNull()

        if (contactDomain.isNullOrBlank()) {
            throw InvalidArgumentsException("contact domain not found for the URI [$uri]")
        } else {
            setCurrentContactDomain(contactDomain)
        }
    }

    fun clearCurrentContactDomain() {
        // After the reset, getCurrentPublicationCode falls back to the locale and priority steps.
        preferences.resetCurrentPublicationCode()

        // Set up Contact domain for Analytics
        SundioAnalytics.setContactDomainProperty(null)
    }

    fun getCurrentAppVersion(): String? {
        return preferences.getCurrentAppVersion()
    }

    fun setCurrentAppVersion(appVersion: String) {
        preferences.setCurrentAppVersion(appVersion)
    }

    private fun getPublicationCodeByDeviceLocale(): String? {
        return getPublicationCodeByLocale(deviceLocale)
    }

    private fun getPublicationCodeByLocale(locale: Locale): String? {
        val allLocales = catalogConfigurationsHelper.allLocales
        // Locale equality compares language, country and variant, so nl_BE does not match an nl_NL
        // entry. The first matching key in the map's iteration order wins.
        val publicationCodesByLocale = allLocales.filter { (_, catalogLocale) ->
            locale == catalogLocale
        }

        return publicationCodesByLocale.keys.firstOrNull()
    }

    /**
     * Last fallback: the first code in allPublicationCodes, or null when the catalog is empty.
     */
    private fun getPublicationCodeByPriority(): String? {
        val allPublicationCodes = catalogConfigurationsHelper.allPublicationCodes

        return allPublicationCodes.firstOrNull()
    }

}

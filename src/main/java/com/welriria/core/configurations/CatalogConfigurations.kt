/*
 * Reads per-publication catalog settings from the injected configurations manager, wrapping each
 * raw key-value map in a CatalogConfigurationsAdapter to expose typed fields, and builds lookup
 * maps across all publications. It also observes configuration changes: when the user's current
 * contact domain is missing, had no publications, or loses any of them, it clears that domain and
 * asks for a forced logout and restart.
 */
package com.welriria.core.configurations

import android.content.Context
import com.welriria.core.configurations.domain.manager.ConfigurationObserver
import com.welriria.core.configurations.domain.manager.OnConfigurationChangedResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.di.instance
import java.util.Locale

class CatalogConfigurations(context: Context) : BaseConfigurations(context), ConfigurationObserver {

    /**
     * Holds the user's current contact domain, which is read and cleared when configurations
     * change.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    /**
     * Recomputed on every access; nothing here is cached.
     */
    val allPublicationCodes: List<String>
        get() = configurationsManager.getAllPublicationCodes()

    /**
     * Maps each contact domain to a publication code, dropping entries that miss either value;
     * distinctBy keeps the first code per domain, so codes A and B both under domain X give {X:
     * A}.
     */
    val allContactDomains: Map<String, String>
        get() =
            allPublicationCodes
                .map { configurationsManagerAdapter(it) }
                .mapNotNull {
                    val contactDomain = it.contactDomain
                    val publicationCode = it.publicationCode

                    return@mapNotNull if (contactDomain != null && publicationCode != null) {
                        Pair(contactDomain, publicationCode)
                    } else {
                        null
                    }
                }
                .distinctBy { it.first }
                .toMap()

    /**
     * Maps publication code to locale, dropping entries with no code or no readable locale; the
     * first entry wins for a repeated code.
     */
    val allLocales: Map<String, Locale>
        get() =
            allPublicationCodes
                .map { configurationsManagerAdapter(it) }
                .mapNotNull {
                    val publicationCode = it.publicationCode
                    val locale = it.locale

                    return@mapNotNull if (publicationCode != null && locale != null) {
                        Pair(publicationCode, locale)
                    } else {
                        null
                    }
                }
                .distinctBy { it.first }
                .toMap()

    /**
     * Each getter fetches a fresh configuration map and returns null when its key is absent.
     */
    fun getPublicationCode(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).publicationCode

    fun getContactDomain(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).contactDomain

    fun getLocale(publicationCode: String): Locale? =
        configurationsManagerAdapter(publicationCode).locale

    fun getCatalogType(publicationCode: String): CatalogConfigurationsAdapter.CatalogType? =
        configurationsManagerAdapter(publicationCode).catalogType

    fun getSiteHost(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).siteHost

    fun getSiteCulturePath(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).siteCulturePath

    fun getSiteLink(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).siteLink

    fun getPrivacyLink(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).privacyLink

    fun getTermsAndConditionsLink(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).termsAndConditionsLink

    fun getHealthAndSafetyLink(publicationCode: String): String? =
        configurationsManagerAdapter(publicationCode).healthAndSafetyLink

    /**
     * Wraps the manager's raw map for one code, built anew on every call.
     */
    private fun configurationsManagerAdapter(publicationCode: String): CatalogConfigurationsAdapter =
        CatalogConfigurationsAdapter(
            configurations = configurationsManager.getConfigurations(publicationCode),
        )

    override fun onConfigurationChanged(
        oldConfigurations: List<Map<String, String>>,
        newConfigurations: List<Map<String, String>>,
    ): OnConfigurationChangedResult {
        // A null or blank value here leads to the restart branch below.
        val currentContactDomain = userCatalog.getCurrentContactDomainOrNull()
        val publicationCodesFromOldConfigurations =
            oldConfigurations
                .map { CatalogConfigurationsAdapter(it) }
                .filter { it.contactDomain == currentContactDomain }
                .mapNotNull { it.publicationCode }
        val publicationCodesFromNewConfigurations =
            newConfigurations
                .map { CatalogConfigurationsAdapter(it) }
                .filter { it.contactDomain == currentContactDomain }
                .mapNotNull { it.publicationCode }
        // List subtraction drops every code still present in the new list, so old [A, B] and new
        // [A] leave [B] and trigger a restart, while added codes never do.
        val areRemovedPublicationCodesFromConfiguration = (publicationCodesFromOldConfigurations - publicationCodesFromNewConfigurations).isNotEmpty()

        // The user has to start over when the current contact domain is unknown or lost publication codes
        return when {
            currentContactDomain.isNullOrBlank() || publicationCodesFromOldConfigurations.isEmpty() -> {
                userCatalog.clearCurrentContactDomain()

                OnConfigurationChangedResult.FORCE_LOGOUT_AND_RESTART
            }
            // Codes were removed for this domain, so the stored domain is cleared as well.
            areRemovedPublicationCodesFromConfiguration -> {
                userCatalog.clearCurrentContactDomain()

                OnConfigurationChangedResult.FORCE_LOGOUT_AND_RESTART
            }
            else -> {
                // All old codes survive, possibly with new ones added, so nothing is cleared.
                OnConfigurationChangedResult.NOTHING
            }
        }
    }
}

/*
 * Fetches app configurations for one contact domain from the API and caches each one in
 * SharedPreferences under its publication code, then serves lookups from that cache. A master
 * preferences file holds the list of known codes joined into one string. Each code has its own
 * preferences file holding that configuration's key/value map. Writes go through
 * updateConfigurations, which reports any exception as false; an exception after the reset step
 * leaves the cache cleared or partly written.
 */
package com.welriria.core.configurations.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.configurations.data.datasource.api.ConfigurationsApiManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig

class ConfigurationsDataProvider(
    context: Context,
    private val appContactDomain: String,
    userCatalog: UserCatalog
) : DataProvider(context, userCatalog) {

    private val api = ConfigurationsApiManager(
        context,
        ApiConfig.getInstance(context, apiParams),
        apiParams,
        userCatalog
    )
    private val preferences = ConfigurationsDataProviderPreferences(context)

    suspend fun updateConfigurations(): Boolean {
        return try {
            val response = api.getAppConfigurations(appContactDomain)
            // String primitives keep their raw value, everything else is stored as its JSON text
            val configurations = response.appConfigurations.map { configuration ->
                configuration.mapValues { (_, value) ->
                    if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                        value.asJsonPrimitive.asString
                    } else {
                        value.toString()
                    }
                }
            }
            // Clearing before writing removes cached configurations whose codes are absent from
            // the new response.
            resetConfigurations()
            val configurationsPairs = configurations.mapNotNull { configuration ->
                val adapter = CatalogConfigurationsAdapter(configuration)
                // Configurations without a publication code are dropped and never stored, so 3
                // fetched entries with one lacking a code leave 2 cached.
                adapter.publicationCode?.let { Pair(it, configuration) }
            }
            configurationsPairs.map { "[${it.second.size}][${it.first}]" }
            configurationsPairs.forEach { pair ->
                ConfigurationPublicationCodePreferences(context, pair.first).setValues(pair.second)
            }
            // The master list is written after the per-code files, so a code only becomes listed
            // once its values are stored.
            setAvailablePublicationCodes(configurationsPairs.map { it.first })
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getAllConfigurations(): List<Map<String, String>> {
        // The result follows the master list's order, one map per listed code.
        return getAllPublicationCodes().map {
            ConfigurationPublicationCodePreferences(context, it).getAllValues()
        }
    }

    fun getConfigurations(publicationCode: String): Map<String, String> {
        return ConfigurationPublicationCodePreferences(context, publicationCode).getAllValues()
    }

    fun getAllPublicationCodes(): List<String> {
        return preferences.getAvailablePublicationCodes()
    }

    fun getPublicationCodesByContactDomain(contactDomain: String): List<String> {
        return getAllConfigurations().mapNotNull { configurations ->
            val adapter = CatalogConfigurationsAdapter(configurations)
            val publicationCode = adapter.publicationCode
            // Entries with a null or empty publication code are skipped even when their contact
            // domain matches.
            if (adapter.contactDomain.equals(contactDomain) && !publicationCode.isNullOrEmpty()) {
                publicationCode
            } else {
                null
            }
        }
    }

    fun resetConfigurations() {
        // The codes must be read before resetPreferences empties the master list; otherwise the
        // per-code files could no longer be found and cleared.
        val codes = getAllPublicationCodes()
        preferences.resetPreferences()
        codes.forEach {
            ConfigurationPublicationCodePreferences(context, it).clear()
        }
    }

    private fun setAvailablePublicationCodes(availablePublicationCodes: List<String>) {
        preferences.setAvailablePublicationCodes(availablePublicationCodes)
    }

    private class ConfigurationsDataProviderPreferences(context: Context) {
        private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        fun resetPreferences() {
            setAvailablePublicationCodes(listOf())
        }

        fun getAvailablePublicationCodes(): List<String> {
            // Blank pieces are filtered out, so the empty string written by resetPreferences reads
            // back as an empty list, and "A|$$|B" reads back as [A, B].
            return preferences.getString(PREF_AVAILABLE_PUBLICATION_CODES, null)?.let { stringToManagedPublicationCodes ->
                val list = stringToManagedPublicationCodes.split(PUBLICATION_CODE_SEPARATOR)
                list.filter { it.isNotBlank() }
            } ?: listOf()
        }

        fun setAvailablePublicationCodes(publicationCodes: List<String>) {
            val managedPublicationCodesToString = publicationCodes.joinToString(PUBLICATION_CODE_SEPARATOR)
            preferences.edit { putString(PREF_AVAILABLE_PUBLICATION_CODES, managedPublicationCodesToString) }
        }

        companion object {
            private const val PREFS_NAME = "configurationsDataProviderPreferences"
            private const val PREF_AVAILABLE_PUBLICATION_CODES = "availablePublicationCodes"
            /**
             * A publication code containing this separator would be split into several codes when
             * read back.
             */
            private const val PUBLICATION_CODE_SEPARATOR = "|$$|"
        }
    }

    private class ConfigurationPublicationCodePreferences(context: Context, publicationCode: String) {
        private val preferences: SharedPreferences =
            context.getSharedPreferences("${PREFS_NAME_PREFIX}$publicationCode", Context.MODE_PRIVATE)

        fun clear() {
            // This empties the file's entries but does not delete the file itself.
            preferences.edit { clear() }
        }

        fun setValues(entries: Map<String, String>) {
            preferences.edit {
                entries.forEach { (key, value) ->
                    putString(key, value)
                }
            }
        }

        fun getValues(keys: List<String>): Map<String, String?> {
            return keys.associateWith { key -> getValue(key) }
        }

        fun setValue(key: String, value: String?) {
            preferences.edit { putString(key, value) }
        }

        fun getValue(key: String): String? {
            return preferences.getString(key, null)
        }

        @Suppress("UNCHECKED_CAST")
        fun getAllValues(): Map<String, String> {
            // The cast relies on every stored value being a String, which holds as long as values
            // are only written through setValues and setValue.
            return preferences.all.keys.associateWith { getValue(it) } as Map<String, String>
        }

        companion object {
            private const val PREFS_NAME_PREFIX = "configurationPublicationCodePreferences"
        }
    }
}

package com.welriria.core.configurations.domain.manager

import com.welriria.core.configurations.data.ConfigurationsDataProvider

object ConfigurationsManager {

    /**
     * init must run before any other call, or lateinit access throws.
     */
    private lateinit var dataProvider: ConfigurationsDataProvider
    private val observers: MutableSet<ConfigurationObserver> = mutableSetOf()
    private val configurationsCache = mutableMapOf<String, Map<String, String>>()

    fun init(dataProvider: ConfigurationsDataProvider) {
        this.dataProvider = dataProvider
    }

    /**
     * Gets all the configuration for a specified publication code.
     */
    fun getConfigurations(publicationCode: String): Map<String, String> {
        // An empty map from the provider is cached too, so later calls for that code never reach
        // the provider until the cache is cleared.
        return configurationsCache[publicationCode] ?: dataProvider.getConfigurations(publicationCode)
            .also { configurations -> configurationsCache[publicationCode] = configurations }
    }

    /**
     * Retrieves a list of all available publication codes.
     */
    fun getAllPublicationCodes(): List<String> {
        return dataProvider.getAllPublicationCodes()
    }

    /**
     * Retrieves a list of all publication codes assigned to a contact domain.
     */
    fun getPublicationCodesByContactDomain(contactDomain: String): List<String> {
        return dataProvider.getPublicationCodesByContactDomain(contactDomain)
    }

    /**
     * Removes the cached configurations and resets the data provider's configurations.
     */
    fun clearConfigurations() {
        // Cache goes first so no stale entry outlives the provider reset.
        configurationsCache.clear()
        dataProvider.resetConfigurations()
    }

    /**
     * Subscribes an observer to changes in the configurations.
     */
    fun observe(configurationObserver: ConfigurationObserver) {
        observers.add(configurationObserver)
    }

    /**
     * Removes a configuration changes observer.
     */
    fun removeObserver(configurationObserver: ConfigurationObserver) {
        observers.remove(configurationObserver)
    }

    /**
     * Updates the configurations and, if they changed, returns the observers' result with the lowest priority value.
     */
    suspend fun updateConfigurations(): Pair<Boolean, OnConfigurationChangedResult> {
        // Cleared before updating so getConfigurations reads fresh values afterwards even if the
        // update fails.
        configurationsCache.clear()
        val previousConfigurations = dataProvider.getAllConfigurations()
        val updateConfigurationsResult = dataProvider.updateConfigurations()
        var onConfigurationChangedResult = OnConfigurationChangedResult.NOTHING
        if (updateConfigurationsResult) {
            val newConfigurations = dataProvider.getAllConfigurations()
            // An empty previous set means a first load, which is not treated as a change and does
            // not notify observers.
            if (previousConfigurations.isNotEmpty() && previousConfigurations != newConfigurations) {
                // Every observer is notified; results are not short-circuited.
                val onConfigurationChangedResults = observers.map { observer ->
                    observer.onConfigurationChanged(previousConfigurations, newConfigurations)
                }
                // Lowest priority wins, e.g. RESTART and NOTHING give RESTART; with no observers
                // the result stays NOTHING.
                onConfigurationChangedResults
                    .minByOrNull { it.priority() }
                    ?.also { result -> onConfigurationChangedResult = result }
            }
        }
        return updateConfigurationsResult to onConfigurationChangedResult
    }
}

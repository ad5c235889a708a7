/*
 * Called with the stored configurations from before and after an update, each one a list of string
 * maps, and returns what the app must do.
 */
package com.welriria.core.configurations.domain.manager

/**
 * Told by [ConfigurationsManager] when an update changed the stored configurations; the answer says
 * what the app has to do about it.
 */
interface ConfigurationObserver {

    fun onConfigurationChanged(
        oldConfigurations: List<Map<String, String>>,
        newConfigurations: List<Map<String, String>>,
    ): OnConfigurationChangedResult
}

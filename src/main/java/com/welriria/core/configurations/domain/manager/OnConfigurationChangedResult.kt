/*
 * Change outcomes ranked by priority(); ConfigurationsManager keeps the lowest, so
 * FORCE_LOGOUT_AND_RESTART (0) beats RESTART (1) and NOTHING (2).
 */
package com.welriria.core.configurations.domain.manager

enum class OnConfigurationChangedResult {
    NOTHING {
        override fun priority() = 2
    },
    RESTART {
        override fun priority() = 1
    },
    FORCE_LOGOUT_AND_RESTART {
        override fun priority() = 0
    };
    abstract fun priority(): Int
}

/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings of Firebase Remote
 * Config (com.google.firebase:firebase-config), which no registry serves.
 */
package com.google.firebase.remoteconfig

/**
 * How often [FirebaseRemoteConfig.fetchAndActivate] may reach the console, and how long it waits.
 */
class FirebaseRemoteConfigSettings private constructor(builder: Builder) {

    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds
    /**
     * Nothing in this stub reads the timeout, while the real SDK applies it to the fetch's network
     * connection.
     */
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds

    class Builder {
        internal var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        internal var fetchTimeoutInSeconds: Long = DEFAULT_FETCH_TIMEOUT_IN_SECONDS

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply {
            require(duration >= 0) { "Minimum interval between fetches must be non-negative: $duration" }
            minimumFetchIntervalInSeconds = duration
        }

        fun setFetchTimeoutInSeconds(duration: Long): Builder = apply {
            require(duration >= 0) { "Fetch connection timeout must be non-negative: $duration" }
            fetchTimeoutInSeconds = duration
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }

    companion object {
        /** 12 hours, as in the real SDK. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12L * 60 * 60
        const val DEFAULT_FETCH_TIMEOUT_IN_SECONDS = 60L
    }
}

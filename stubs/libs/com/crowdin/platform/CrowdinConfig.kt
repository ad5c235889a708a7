/*
 * Stand-in for com.crowdin.platform.CrowdinConfig of the Crowdin Android SDK
 * (com.crowdin.platform:sdk), which no registry serves.
 */
package com.crowdin.platform

/**
 * Settings for [Crowdin.init]: the distribution to load translations from.
 */
class CrowdinConfig private constructor(val distributionHash: String) {

    class Builder {
        private var distributionHash: String = ""

        fun withDistributionHash(distributionHash: String): Builder = apply {
            this.distributionHash = distributionHash
        }

        fun build(): CrowdinConfig {
            require(distributionHash.isNotBlank()) { "Crowdin: distribution hash is empty" }
            return CrowdinConfig(distributionHash)
        }
    }
}

/*
 * Enumerates material categories, with distinct NONE and UNKNOWN members alongside four named
 * tiers.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

enum class MaterialCategory {
    NONE,
    UNKNOWN,
    GOLD,
    SILVER,
    BRONZE,
    DIAMOND
}

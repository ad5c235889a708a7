/*
 * Enum of the two price kinds an option can carry: ABSOLUTE or PERCENTAGE.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

enum class PriceType {
    ABSOLUTE,
    PERCENTAGE
}

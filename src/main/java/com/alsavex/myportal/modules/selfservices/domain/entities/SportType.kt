/*
 * Sport kinds for an option, with NONE and UNKNOWN kept as separate values.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

enum class SportType {
    NONE,
    SKI,
    SNOWBOARD,
    UNKNOWN
}

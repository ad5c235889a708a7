/*
 * Lists the two ancillary levels; DataAncillary.level stays null when neither is given.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataAncillaryLevel {
    PER_PARTICIPANT,
    PER_BOOKING
}

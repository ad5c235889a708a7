/*
 * Age group of a participant; Participant parcels it by constant name.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

enum class ParticipantAgeCategory {
    ADULT,
    CHILD,
    BABY,
    NONE
}

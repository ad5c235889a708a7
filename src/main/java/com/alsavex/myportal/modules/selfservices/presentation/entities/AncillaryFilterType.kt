/*
 * Decides when two filters belong to one option group. Per-booking filters share a group by group
 * code alone. Per-participant filters need both the group code and the participant id, so each
 * participant keeps a separate choice.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

/**
 * Filter type interface
 */
sealed interface AncillaryFilterType {
    val ancillaryGroupCode: String
    fun areSameOptionGroup(selectedFilter: AncillaryFilter): Boolean

    interface PerBooking : AncillaryFilterType {

        /**
         * Throws unless otherFilter also implements PerBooking; selectFilter only calls this for
         * filters of the same class.
         */
        override fun areSameOptionGroup(otherFilter: AncillaryFilter): Boolean {
            otherFilter as PerBooking
            return areSameBookingOptionGroup(otherFilter.ancillaryGroupCode)
        }

        fun areSameBookingOptionGroup(otherGroupCode: String): Boolean {
            return ancillaryGroupCode == otherGroupCode
        }
    }

    interface PerParticipant : AncillaryFilterType {

        override fun areSameOptionGroup(otherFilter: AncillaryFilter): Boolean {
            otherFilter as PerParticipant
            return areSameParticipantOptionGroup(
                otherFilter.ancillaryGroupCode,
                otherFilter.participantId
            )
        }

        val participantId: Long
        fun areSameParticipantOptionGroup(otherGroupCode: String, otherParticipantId: Long): Boolean {
            return ancillaryGroupCode == otherGroupCode &&
                participantId == otherParticipantId
        }
    }
}

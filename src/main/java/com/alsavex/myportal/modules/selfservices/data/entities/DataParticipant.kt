/*
 * Participant identified by a required numeric id, with optional first and last names.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataParticipant(
        val participantId: Long,
        val firstName: String? = null,
        val lastName: String? = null
)

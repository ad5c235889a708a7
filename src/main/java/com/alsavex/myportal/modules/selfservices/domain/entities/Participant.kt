/*
 * Identifies a participant by numeric id, with both name parts optional.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

data class Participant(
    val participantId: Long,
    val firstName: String?,
    val lastName: String?
)

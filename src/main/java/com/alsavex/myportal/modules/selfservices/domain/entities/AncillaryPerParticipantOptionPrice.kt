/*
 * Groups participants who share one price for an ancillary option.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

data class AncillaryPerParticipantOptionPrice(
    val price: Price,
    val participantIds: List<Long>,
)

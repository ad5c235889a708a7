/*
 * Pairs an ancillary option id with the participant ids that cannot be assigned it, or null when
 * no such list is given.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataAncillaryRule(
        val optionId : String,
        val participantIdsNotAssignable: List<Long>? = null
)

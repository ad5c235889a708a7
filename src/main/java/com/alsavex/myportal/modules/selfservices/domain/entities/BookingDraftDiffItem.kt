/*
 * Describes one change to a draft: an operation on a service within an option group.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

data class BookingDraftDiffItem(
    val operation: BookingDraftDiffOperation,
    val serviceId: String,
    val optionGroup: String,
)

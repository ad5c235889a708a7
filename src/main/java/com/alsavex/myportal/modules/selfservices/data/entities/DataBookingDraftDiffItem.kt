/*
 * Pairs a diff operation with the service id and option group it applies to.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataBookingDraftDiffItem(
        val operation: DataBookingDraftDiffOperation,
        val serviceId: String,
        val optionGroup: String
)

/*
 * Lists the kinds of change a diff item records, including an UNKNOWN member.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

enum class BookingDraftDiffOperation {
    ADD,
    REMOVE,
    UNKNOWN
}

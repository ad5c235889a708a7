/*
 * Operation kinds for a draft diff item, with UNKNOWN alongside ADD and REMOVE.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataBookingDraftDiffOperation {
    ADD, REMOVE, UNKNOWN
}

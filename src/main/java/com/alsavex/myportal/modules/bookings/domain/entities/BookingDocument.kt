/*
 * Describes a document attached to a booking and derives from its type string one flag per known
 * kind.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import com.welriria.core.utils.FileUtils

data class BookingDocument(
    val bookingNumber: Long?,
    val filename: String?,
    val url: String?,
    val displayName: String?,
    val accountName: String?,
    val type: String?,
    val isNew: Boolean,
    val position: Int?
) {
    /**
     * Computed on first access and then kept; null when filename is null.
     */
    val name: String? by lazy { filename?.let { FileUtils.getName(it) } }
    /**
     * Each flag is set once at construction by exact, case-sensitive match on type, so a null or
     * unlisted type leaves every flag false and at most one is true.
     */
    val isStaticFile = type == "StaticFile"
    val isInvoice = type == "Invoice"
    val isVoucher = type == "Voucher"
    val isRoute = type == "Route"
    val isTravelSheet = type == "TravelSheet"
    val isATOLCertificate = type == "AtolCertificate"
    val isCondition = type == "Condition"
}

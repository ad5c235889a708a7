/*
 * Models a booking draft as an immutable value and derives figures from it: the amount still due,
 * the time left counted from requestTime, and whether that time has fallen to a threshold. Changes
 * to ancillaries return new copies instead of altering the list.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

import java.time.Duration
import java.time.LocalDateTime
import java.util.Date

data class BookingDraft(
    val bookingDraftId: String,
    val bookingNumber: Long,
    val publicationCode: String,
    val dueDatePayment: Date?,
    val hasMandatoryPayment: Boolean?,
    val averagePrice: Price?,
    val totalPrice: Price?,
    val paidAmount: Price?,
    val downPaymentAmount: Price?,
    val participants: List<Participant>,
    val ancillaries: List<Ancillary>,
    val ttl: Duration,
    val requestTime: LocalDateTime
) {
    /**
     * Null without a total; otherwise subtracts any paid amount, keeping the total's symbol and
     * code, e.g. 100 minus 30 gives 70.
     */
    fun getDueAmount(): Price? {
        return when {
            totalPrice == null -> {
                null
            }
            paidAmount != null -> {
                Price(totalPrice.amount - paidAmount.amount, totalPrice.symbol, totalPrice.code)
            }
            else -> {
                totalPrice
            }
        }
    }

    /**
     * Replaces only the first ancillary sharing the groupCode; with no match an unchanged copy is
     * returned.
     */
    fun updateAncillary(ancillary: Ancillary): BookingDraft {
        val index = ancillaries.indexOfFirst { it.groupCode == ancillary.groupCode }
        return if (index != -1) {
            val updatedAncillaries = ancillaries.toMutableList()
            updatedAncillaries[index] = ancillary
            val draft = this.copy(ancillaries = updatedAncillaries)
            draft
        } else {
            this.copy()
        }
    }

    /**
     * Elapsed time is subtracted from ttl, so the result turns negative once ttl has passed.
     */
    fun getTtlByCurrentTime(currentTime: LocalDateTime = LocalDateTime.now()) : Duration {
        val countdown: Duration = Duration.between(requestTime, currentTime)
        return ttl - countdown
    }

    /**
     * True once at most maxTtl remains, e.g. ttl 20 minutes requested 16 minutes ago leaves 4.
     */
    fun isExpired(currentTime: LocalDateTime = LocalDateTime.now(), maxTtl: Duration = MAX_TTL): Boolean {
        return getTtlByCurrentTime(currentTime) <= maxTtl
    }

    /**
     * Each pass moves the kept member to the end, and later groups filter the previous result.
     */
    fun getGroupedAncillaries(ancillariesGroups: List<List<String>>): List<Ancillary> {
        var result = ancillaries
         ancillariesGroups.forEach { ancillariesIds ->
            val split = result.partition {
                ancillariesIds.contains(it.groupCode)
            }
            // keep only the first ancillary of each group
            result = (split.second + split.first.firstOrNull()).filterNotNull()
        }
        return result
    }

    companion object {
        val MAX_TTL = Duration.ofMinutes(5)
    }
}

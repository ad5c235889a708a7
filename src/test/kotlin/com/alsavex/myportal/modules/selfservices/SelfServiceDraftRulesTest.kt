/*
 * Checks the pure rules behind the extras screens, with no Android involved. These are the draft's
 * remaining time and amount due, how AncillariesInfo sorts extras into changed, booked and to add,
 * how a per-participant choice moves between options, and how the mapper filters a backend draft
 * against the catalog's settings. The private builders fill every constructor argument the tests
 * don't care about with null, false or empty values. Only the group code, the selected and
 * assignable participants, and the draft's total, paid, time to live and request time vary between
 * tests.
 */
package com.alsavex.myportal.modules.selfservices

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurationsAdapter.AvailableAncillary
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurationsAdapter.AvailableAncillaryLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillary
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOption
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryRule
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraft
import com.alsavex.myportal.modules.selfservices.data.entities.DataSelectedAncillaryOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraftDiffOperation
import com.alsavex.myportal.modules.selfservices.domain.entities.Price
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftToFilteredBookingDraftMapper
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.AncillariesInfo
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the extras screens rest on: the draft's time left and amount due, and how its extras are sorted into changed, booked and to add. */
class SelfServiceDraftRulesTest {

    /**
     * The draft's request time. Every time check below is measured from it.
     */
    private val requested = LocalDateTime.of(2026, 12, 14, 12, 0)

    /**
     * A draft of booking 4711001 with a 15-minute time to live counted from the request time. Only
     * the extras, total and paid amount vary.
     */
    private fun draft(ancillaries: List<Ancillary> = emptyList(), total: Price? = null, paid: Price? = null) = BookingDraft(
        "D1", 4711001L, "JRNLNL", null, null, null, total, paid, null, emptyList(), ancillaries, Duration.ofMinutes(15), requested,
    )

    /**
     * A per-booking extra whose group code doubles as its name. Its single option is selected or
     * not and is assignable to participant 1.
     */
    private fun perBooking(groupCode: String, selected: Boolean) = Ancillary.PerBooking(
        groupCode, false, null, groupCode, null, null, false, null, null, false, null, null,
        listOf(AncillaryPerBookingOption("$groupCode-1", "ONE", selected, true, null, null, null, null, null, null, listOf(1L), null, null)),
    )

    /**
     * An option whose code doubles as its id. selected lists the participants who hold it, and
     * assignable lists those allowed to take it.
     */
    private fun participantOption(code: String, selected: List<Long>, assignable: List<Long>) =
        AncillaryPerParticipantOption(code, code, null, null, null, null, null, selected, assignable, null, emptyList(), null, null)

    private fun perParticipant(groupCode: String, vararg options: AncillaryPerParticipantOption) = Ancillary.PerParticipant(
        groupCode, false, null, groupCode, null, null, false, null, null, false, null, null, options.toList(),
    )

    @Test
    fun aDraftIsRenewedFromFiveMinutesLeftAndItsDueAmountIsTheTotalLessThePaid() {
        val draft = draft(total = Price(1802.0, "€", "EUR"), paid = Price(354.0, "€", "EUR"))
        // Fifteen minutes from 12:00, less the six minutes gone by 12:06, leaves nine.
        assertEquals(Duration.ofMinutes(9), draft.getTtlByCurrentTime(requested.plusMinutes(6)))
        // At 12:08:59 a little over six minutes remain and the draft is still valid. At 12:10 five
        // remain and it counts as expired, so from five minutes left it is due for renewal.
        assertFalse(draft.isExpired(requested.plusMinutes(9).minusSeconds(1)))
        assertTrue(draft.isExpired(requested.plusMinutes(10)))

        // The amount due is total less paid, keeping the currency: 1802 − 354 = 1448.
        assertEquals(Price(1448.0, "€", "EUR"), draft.getDueAmount())
        // When nothing has been paid, the whole total is due.
        assertEquals(Price(1802.0, "€", "EUR"), draft(total = Price(1802.0, "€", "EUR")).getDueAmount())
        // Without a total there is nothing to subtract from, so the amount due is null.
        assertNull(draft(paid = Price(354.0, "€", "EUR")).getDueAmount())
    }

    @Test
    fun changedGroupsLeaveTheBookedListAndOnlyTheFirstExtraOfAGroupShows() {
        val ancillaries = listOf(
            perBooking("Insurance", selected = true),
            perParticipant("Luggage", participantOption("LUG-15", listOf(3L), listOf(1L, 2L, 3L))),
            perParticipant("SkiPass", participantOption("SP-3D", emptyList(), listOf(1L))),
            perBooking("SkiPassKids", selected = true),
        )
        // Both diff items are in the Luggage group, an add of LUG-15 and a remove of LUG-NONE. So
        // exactly one group counts as changed.
        val diff = listOf(
            BookingDraftDiffItem(BookingDraftDiffOperation.ADD, "LUG-15", "Luggage"),
            BookingDraftDiffItem(BookingDraftDiffOperation.REMOVE, "LUG-NONE", "Luggage"),
        )
        // The last argument lists extras that are shown as one group, here SkiPass and
        // SkiPassKids.
        val info = AncillariesInfo(draft(ancillaries), diff, listOf(listOf("SkiPass", "SkiPassKids")))

        // Luggage counts as changed because the diff names it, even though participant 3 already
        // holds LUG-15.
        assertEquals(listOf("Luggage"), info.changedAncillaries.map { it.groupCode })
        // Insurance has a selected option and no diff item, so it is booked. SkiPassKids is
        // selected too but does not appear here.
        assertEquals(listOf("Insurance"), info.bookedAncillaries.map { it.groupCode })
        // SkiPassKids shares a group with SkiPass and only the first of the group shows.
        assertEquals(listOf("SkiPass"), info.nonBookedAncillaries.map { it.groupCode })
        // With an empty diff, no group counts as changed.
        assertFalse(AncillariesInfo(draft(ancillaries), emptyList(), emptyList()).hasChangedAncillaries)
    }

    @Test
    fun aParticipantsChoiceMovesToTheNewOptionButNeverOntoOneBarredToThem() {
        val luggage = perParticipant(
            "Luggage",
            participantOption("LUG-NONE", listOf(1L, 3L), listOf(1L, 2L, 3L)),
            participantOption("LUG-15", emptyList(), listOf(1L, 2L, 3L)),
            participantOption("LUG-23", emptyList(), listOf(1L, 2L)),
        )
        // Participant 1 moves from LUG-NONE to LUG-23, which they may take, while participant 3
        // stays on LUG-NONE.
        val moved = luggage.selectOption(participantId = 1L, selectedOptionCode = "LUG-23")
        assertEquals("LUG-23", moved.getSelectedOptionForParticipant(1L)?.optionCode)
        assertEquals("LUG-NONE", moved.getSelectedOptionForParticipant(3L)?.optionCode)

        // LUG-23 is assignable only to participants 1 and 2. Participant 3 is taken off LUG-NONE
        // but not put on LUG-23, so they end with no option, and only participant 1 remains on
        // LUG-NONE.
        val barred = luggage.selectOption(participantId = 3L, selectedOptionCode = "LUG-23")
        assertNull(barred.getSelectedOptionForParticipant(3L))
        assertEquals(listOf(1L), barred.options.first { it.optionCode == "LUG-NONE" }.selectedParticipants)
    }

    @Test
    fun onlyExtrasTheCatalogEnablesAndTheAppSupportsShowWithTheDraftsRulesAndChoices() {
        // A catalog entry that is enabled and per participant unless the test says otherwise. Its
        // other fields are left null.
        fun config(groupCode: String, enabled: Boolean = true, level: AvailableAncillaryLevel? = AvailableAncillaryLevel.PER_PARTICIPANT, customService: String? = null) =
            AvailableAncillary(groupCode, enabled, level, customService, null, groupCode, null, null, null, null, null, null)
        // Every extra in the draft gets the same two options, both assignable to participants 1, 2
        // and 3.
        val options = listOf(
            DataAncillaryOption("LUG-15", "15KG", assignableToParticipants = listOf(1L, 2L, 3L)),
            DataAncillaryOption("LUG-23", "23KG", assignableToParticipants = listOf(1L, 2L, 3L)),
        )
        val data = DataBookingDraft(
            "D1", 4711001L, "JRNLNL",
            ancillaryRules = listOf(DataAncillaryRule("LUG-23", listOf(3L))),
            selectedAncillaryOptions = listOf(DataSelectedAncillaryOption("Luggage", "LUG-15", "15KG", listOf(1L))),
            availableAncillaries = listOf("Luggage", "Insurance", "Parking", "Bikes", "Transfer", "Unlisted").map { DataAncillary(it, options = options) },
            ttl = Duration.ofMinutes(30), requestTime = requested,
        )
        // Parking is disabled and Transfer has no level. Bikes has a custom service set, as
        // Luggage has, but with a different value.
        val configs = listOf(
            config("Luggage", customService = "luggage"), config("Insurance", level = AvailableAncillaryLevel.PER_BOOKING),
            config("Parking", enabled = false), config("Bikes", customService = "Bikes"), config("Transfer", level = null),
        )
        val shown = DataBookingDraftToFilteredBookingDraftMapper(configs).map(data).ancillaries

        // Only Luggage and Insurance remain, in the draft's order. Parking, Bikes, Transfer and
        // Unlisted are all dropped.
        assertEquals(listOf("Luggage", "Insurance"), shown.map { it.groupCode })
        // Luggage comes through as per participant and Insurance as per booking, matching the
        // levels in their catalog entries.
        val luggage = shown[0] as Ancillary.PerParticipant
        assertEquals("LUG-15", luggage.getSelectedOptionForParticipant(1L)?.optionId)
        assertFalse(luggage.options.first { it.optionId == "LUG-23" }.availableForParticipant(3L))
        // A choice belongs to its own group: the same option code elsewhere is not chosen.
        assertFalse((shown[1] as Ancillary.PerBooking).hasAnySelectedOption())
    }
}

/*
 * Turns a data ancillary group into one of three domain variants, chosen by its level: per
 * booking, per participant, or unknown when the level is null. Display texts, the image, the terms
 * flag and the custom service id come from the configuration entry given at construction, not from
 * the data. The link also comes from that entry; for car rental it is filled with the booking
 * number and the draft id. Options are mapped by the per-booking or per-participant option mapper
 * built for the group's code, and both share the same rules and selections.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.configurations.LocalSelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurationsAdapter
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillary
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryRule
import com.alsavex.myportal.modules.selfservices.data.entities.DataSelectedAncillaryOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.welriria.core.classes.Mapper
import com.welriria.core.log.SundioLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class DataAncillaryToAncillaryMapper(
    private val ancillaryRules: List<DataAncillaryRule>,
    private val selectedAncillaryOptions: List<DataSelectedAncillaryOption>,
    private val configAvailableAncillary: SelfServiceConfigurationsAdapter.AvailableAncillary,
    private val bookingDraftId: String,
    private val bookingNumber: Long
) : Mapper<DataAncillary, Ancillary>() {
    override fun map(value: DataAncillary): Ancillary {
        // Both option mappers are built on every call so each one sees this group's code, but only
        // the one that matches the level is used.
        val perBookingAncillaryMapper = DataAncillaryOptionToPerBookingAncillaryOptionMapper(value.groupCode, ancillaryRules, selectedAncillaryOptions)
        val perParticipantAncillaryMapper = DataAncillaryOptionToPerParticipantAncillaryOptionMapper(value.groupCode, ancillaryRules, selectedAncillaryOptions)

        val imageUrl = configAvailableAncillary.imageUrl
        val title = configAvailableAncillary.title
        val description = configAvailableAncillary.description
        // A configuration without the flag shows no terms.
        val showTermsAndConditions = configAvailableAncillary.showTermsAndConditions ?: false
        val termsAndConditionsHtmlText = configAvailableAncillary.termsAndConditionsHtmlText
        val disclaimerHtmlText = configAvailableAncillary.disclaimerHtmlText
        val termsAndConditionsAlertHtmlText = configAvailableAncillary.termsAndConditionsAlertHtmlText
        val customService = configAvailableAncillary.customService
        // With no configured link, link stays null. Otherwise its placeholders are filled
        // according to customService.
        val link = configAvailableAncillary.link?.let { formatAncillaryLink(it, customService, bookingDraftId, bookingNumber) }

        // Each branch copies the same configuration fields and sets termsAndConditionsAccepted to
        // false. A missing options list maps to an empty list.
        return when (value.level) {
            DataAncillaryLevel.PER_BOOKING -> {
                Ancillary.PerBooking(
                    groupCode = value.groupCode,
                    isDurationBased = value.isDurationBased,
                    customService = customService,
                    title = title,
                    description = description,
                    imageUrl = imageUrl,
                    showTermsAndConditions = showTermsAndConditions,
                    termsAndConditionsHtmlText = termsAndConditionsHtmlText,
                    termsAndConditionsAlertHtmlText = termsAndConditionsAlertHtmlText,
                    termsAndConditionsAccepted = false,
                    disclaimerHtmlText = disclaimerHtmlText,
                    link = link,
                    options = value.options?.let { perBookingAncillaryMapper.map(it) }.orEmpty()
                )
            }
            DataAncillaryLevel.PER_PARTICIPANT -> {
                Ancillary.PerParticipant(
                    groupCode = value.groupCode,
                    isDurationBased = value.isDurationBased,
                    customService = customService,
                    title = title,
                    description = description,
                    imageUrl = imageUrl,
                    showTermsAndConditions = showTermsAndConditions,
                    termsAndConditionsHtmlText = termsAndConditionsHtmlText,
                    termsAndConditionsAlertHtmlText = termsAndConditionsAlertHtmlText,
                    termsAndConditionsAccepted = false,
                    disclaimerHtmlText = disclaimerHtmlText,
                    link = link,
                    options = value.options?.let { perParticipantAncillaryMapper.map(it) }.orEmpty()
                )
            }
            // A null level still yields an Ancillary, but the Unknown variant has no options, so
            // the group's options are dropped.
            null -> {
                Ancillary.Unknown(
                    groupCode = value.groupCode,
                    isDurationBased = value.isDurationBased,
                    customService = customService,
                    title = title,
                    description = description,
                    imageUrl = imageUrl,
                    showTermsAndConditions = showTermsAndConditions,
                    termsAndConditionsHtmlText = termsAndConditionsHtmlText,
                    termsAndConditionsAlertHtmlText = termsAndConditionsAlertHtmlText,
                    termsAndConditionsAccepted = false,
                    disclaimerHtmlText = disclaimerHtmlText,
                    link = link
                )
            }
        }
    }

    // Only car rental links carry booking placeholders to fill in.
    private fun formatAncillaryLink(link: String, customService: String?, bookingDraftId: String, bookingNumber: Long): String {
        // Links for any other service, or for no service, are returned unchanged.
        var formattedLink = link
        when (customService) {
            LocalSelfServiceConfigurations.CustomService.CAR_RENTAL.id -> {
                // Every occurrence of [BOOKING_NR] is replaced with the number in decimal, so
                // 12345 becomes "12345".
                formattedLink = formattedLink.replace("[BOOKING_NR]", bookingNumber.toString())

                try {
                    // The draft id is URL-encoded as UTF-8 before it is inserted, so spaces or &
                    // cannot break the link's query. For example, a space becomes +.
                    val escapedBookingDraftId = URLEncoder.encode(bookingDraftId, "UTF-8")
                    formattedLink = formattedLink.replace("[BOOKING_DRAFT_ID]", escapedBookingDraftId)
                } catch (exception: UnsupportedEncodingException) {
                    // If encoding fails, the error is logged and [BOOKING_DRAFT_ID] stays in the
                    // link, while the booking number is already filled in.
                    SundioLog.e("MyPortal", exception)
                }
            }
        }
        return formattedLink
    }
}

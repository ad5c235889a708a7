/*
 * Supplies the leading icons drawn on a booking overview's buttons, as Compose content for
 * BookingOverviewIconsDecorator. Each call emits at most one Material icon from BentoTheme, at the
 * large foundation size and primary icon tint. The content description is null, so the icon is
 * decorative and the button's own text must carry its meaning. The travel icon is the only one
 * that depends on input, the booking's main transport; every other method always draws the same
 * icon.
 */
package com.alsavex.gogo.modules.bookings.presentation.decorators

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.welriria.bento.theme.BentoTheme

class GogoBookingOverviewIconsDecorator : BookingOverviewIconsDecorator {

    @Composable
    override fun getBookingInfoButtonLeadingIcon() {
        // Not wrapped in a clickable or padding, so the calling button controls touch area and
        // spacing.
        Icon(
            imageVector = BentoTheme.materialIcon.checklistInfo,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

    @Composable
    override fun getTravelInfoButtonLeadingIcon(mainTransport: Booking.Transport?) {
        // The icon follows the transport: FLIGHT draws the airplane, BUS the bus front. A branch
        // that emits nothing leaves the leading slot empty, so the caller's layout must still look
        // right without an icon.
        when (mainTransport) {
            Booking.Transport.FLIGHT -> Icon(
                imageVector = BentoTheme.materialIcon.airplane,
                contentDescription = null,
                modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                tint = BentoTheme.materialColor.iconPrimary
            )

            Booking.Transport.BUS -> Icon(
                imageVector = BentoTheme.materialIcon.busFront,
                contentDescription = null,
                modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                tint = BentoTheme.materialColor.iconPrimary
            )

            // Own transport, or no known transport, shows no icon
            Booking.Transport.OWN_TRANSPORT, null -> {}
        }
    }

    @Composable
    override fun getDocumentsButtonLeadingIcon() {
        // The same size and tint as the other buttons keep the row of icons uniform.
        Icon(
            imageVector = BentoTheme.materialIcon.document,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

    @Composable
    override fun getAccommodationButtonLeadingIcon() {
        Icon(
            imageVector = BentoTheme.materialIcon.building,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

    @Composable
    override fun getDestinationButtonLeadingIcon() {
        Icon(
            imageVector = BentoTheme.materialIcon.map,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

    @Composable
    override fun getDoctorLeadingIcon() {
        // The stethoscope is the only symbol here for the doctor entry.
        Icon(
            imageVector = BentoTheme.materialIcon.stethoscope,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

}

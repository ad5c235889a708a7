/*
 * Builds the Compose pieces of the participant info screen: a scaffold with a top bar, a back
 * arrow button, a retry hook and three card bodies for personal data, booked services and personal
 * price. Each card body reads a domain object, shows the activity's InfoNotAvailable placeholder
 * for missing data and renders text through the activity's TitleItem and ListItem. The locale
 * passed in drives date and price formatting.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ParticipantInfoViewModel
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import java.text.DateFormat
import java.util.Locale

/** Top bar with the given title and navigation icon above the screen content. */
@Composable
internal fun ScreenScaffold(
    title: String,
    navigationIcon: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The scaffold's padding values go to the Box so the content starts below the top bar instead
    // of under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { BtoText(title, style = BentoTheme.materialFontStyle.title) },
                navigationIcon = navigationIcon
            )
        }
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues)) { content() }
    }
}

/**
 * Shows the theme's back arrow, and onClick is passed straight through, so the caller decides what
 * the tap does.
 */
@Composable
internal fun GoBackArrowIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // contentDescription is null, so this icon carries no accessibility label.
        Icon(BentoTheme.componentsParams.btoNavigationBar().navigationIconArrowBack, contentDescription = null)
    }
}

/** Retries loading; the view model only acts on it from its error state. */
internal fun ParticipantInfoActivity.screenContentRetry(model: ParticipantInfoViewModel) {
    model.reload()
}

/**
 * Rows are emitted in a fixed order: name, birth date, email, phones, address, then the edit
 * button when self service is on.
 */
@Composable
internal fun PersonalDataCardContent(
    participant: Participant?,
    activity: ParticipantInfoActivity,
    locale: Locale,
    isSelfServiceEnabled: Boolean,
) {
    if (participant == null) {
        activity.InfoNotAvailable()
        return
    }
    Column {
        // Null name parts are dropped before joining, so a null title with first name A and last
        // name B gives "A B".
        activity.TitleItem(listOfNotNull(participant.title, participant.firstName, participant.lastName).joinToString(" "))
        participant.birthDate?.let {
            activity.ListItem(
                stringResource(R.string.bookings_edit_participant_birthdate_title) + ": " +
                    DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(it)
            )
        }
        participant.email?.takeIf { it.isNotBlank() }?.let { activity.ListItem(it) }
        // Phones with a null or blank number are skipped, and each remaining number gets its own
        // row.
        participant.phoneNumbers.mapNotNull { it.number }.filter { it.isNotBlank() }.forEach {
            activity.ListItem(stringResource(R.string.bookings_edit_participant_phone_title) + ": " + it)
        }
        // Each part is joined and kept only if not blank, so street "Main" with no house number
        // gives "Main", while a missing postal code and city drop that part.
        val address = listOfNotNull(
            listOfNotNull(participant.street, participant.houseNumber).joinToString(" ").takeIf { it.isNotBlank() },
            listOfNotNull(participant.postalCode, participant.cityName).joinToString(" ").takeIf { it.isNotBlank() },
            participant.countryCode?.takeIf { it.isNotBlank() }
        )
        // Parts are separated by commas, as in "Main 4, 1234 Town, NL", and with no parts the row
        // is left out.
        if (address.isNotEmpty()) activity.ListItem(address.joinToString(", "))
        // With self service the participant's details can be changed
        if (isSelfServiceEnabled) {
            // The click throws if participantId is null, since it is unwrapped with !!.
            BtoButton(
                onClick = { activity.navigator.navigateToEditPersonalDetails(activity, participant.participantId!!, activity.retrieveBookingNumber()) },
                text = stringResource(R.string.bookings_participant_info_edit_button),
                colors = BentoTheme.componentsParams.btoButton().tertiaryColors,
            )
        }
    }
}

/** Lists the booking's services that include the participant. */
@Composable
internal fun ExtrasCardContent(booking: Booking, participantId: Long, activity: ParticipantInfoActivity) {
    // Null service or participant lists count as empty. A service is kept if any participant has
    // the id, and is shown by typeDescription, falling back to name, or dropped if both are null.
    val services = booking.services.orEmpty()
        .filter { service -> service.participants.orEmpty().any { it.participantId == participantId } }
        .mapNotNull { it.typeDescription ?: it.name }
    if (services.isEmpty()) {
        activity.InfoNotAvailable()
    } else {
        Column { services.forEach { activity.ListItem(it) } }
    }
}

@Composable
internal fun PersonalPriceCardContent(participant: Participant?, activity: ParticipantInfoActivity, locale: Locale) {
    val amount = participant?.bookingPriceAmount
    if (amount == null) {
        activity.InfoNotAvailable()
    } else {
        // The symbol wins over the code, and with neither the leading space is trimmed away, so
        // amount 12.5 prints "12.50", or "€ 12.50" with a symbol, using the locale's decimal
        // separator.
        activity.TitleItem(
            String.format(locale, "%s %.2f", participant.bookingPriceSymbol ?: participant.bookingPriceCode.orEmpty(), amount).trim()
        )
    }
}

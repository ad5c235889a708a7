package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.alsavex.myportal.modules.bookings.presentation.decorators.ParticipantDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.TransferDecorator
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import java.util.Locale

class TravelInfoActivity : BaseActivity() {
    companion object

    @Composable
    private fun TransferFromAgenciesCard(
        transfers: List<ServiceBusTransfer>,
        emptyMessage: String,
        locale: Locale,
        onPickUpLocationClicked: (pickUpLocationName: String, latitude: Double, longitude: Double) -> Unit
    ) {
        BtoCard(
            title = stringResource(id = R.string.bookings_travel_info_transfer_card_title),
            rightIcon = {
                TransferFromAgenciesCardIcon(transfers = transfers)
            },
            bodyContent = {
                TransferFromAgenciesCardContent(
                    transfers = transfers,
                    emptyMessage = emptyMessage,
                    locale = locale,
                    onPickUpLocationClicked = onPickUpLocationClicked
                )
            }
        )
    }

    @Composable
    private fun TransferFromAgenciesCardIcon(transfers: List<ServiceBusTransfer>) {
        // The car icon is shown only when every transfer is private
        val icon = if (transfers.isNotEmpty() && transfers.all { it.transferType == ServiceBusTransfer.TransferType.PRIVATE })
            BentoTheme.materialIcon.carSide else BentoTheme.materialIcon.busRight
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

    @Composable
    private fun TransferFromAgencyInfoItem(
        transfer: ServiceBusTransfer,
        locale: Locale,
        onPickUpLocationClicked: (pickUpLocationName: String, latitude: Double, longitude: Double) -> Unit
    ) {
        val context = LocalContext.current

        // A new decorator is built on every recomposition. All the strings below are read from it,
        // so their formatting follows the passed locale.
        val transferDecorator = TransferDecorator(
            context,
            locale,
            transfer
        )

        val isCancelled: Boolean = transfer.status == ServiceBusTransfer.Status.CANCELED

        // Only the first character is title-cased, using the default locale rather than the passed
        // one; for example "monday 3 june" becomes "Monday 3 june".
        val pickUpDate = transferDecorator.pickUpDate.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        val pickUpTime: String =  transferDecorator.pickUpTime

        // The departure row appears if either the date or the time is present, so one of them may
        // be blank inside it. It is shown even for cancelled transfers.
        if( pickUpDate.isNotBlank() || pickUpTime.isNotBlank() )
            ItemWithIcon(
                vector = BentoTheme.materialIcon.busFront,
                title = stringResource(R.string.bookings_travel_info_transfer_card_departure_time_title),
                content = {
                    TransferFromAgencyInfoItemDate(pickUpDate, pickUpTime)
                }
            )

        val pickUpLocation: String = transferDecorator.pickUpLocation
        // A cancelled transfer hides its pick-up location, but its remarks and departure time stay
        // visible.
        if (!isCancelled && pickUpLocation.isNotBlank()) {
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                vector = BentoTheme.materialIcon.pin,
                title = stringResource(R.string.bookings_travel_info_transfer_card_pick_up_location_title),
                content = {
                    TransferFromAgencyInfoItemLocation(pickUpLocation)
                }
            )
        }
        
        val remarks: String = transferDecorator.remarks
        if(remarks.isNotBlank()){
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                vector = BentoTheme.materialIcon.chatBubble,
                title = stringResource(R.string.bookings_travel_info_transfer_card_remarks_title),
                content = {
                    TransferFromAgencyInfoItemRemarks(remarks)
                }
            )
        }


        // The cancelled notice uses a smaller spacer than the other rows, so it sits close to the
        // item above it.
        if(isCancelled){
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
            BtoText(
                text = stringResource(R.string.bookings_travel_info_transfer_card_cancelled),
                fontStyle = BentoTheme.materialFontStyle.body,
                color = BentoTheme.foundationColor.yellow700
            )
        }

        // The map button needs both coordinates to be non-null and is hidden for cancelled
        // transfers, so the click handler never receives a missing latitude or longitude.
        if (!isCancelled && transfer.pickupLocationLatitude != null && transfer.pickupLocationLongitude != null) {
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            val buttonTitle = stringResource(R.string.bookings_travel_info_transfer_card_show_pick_up_location_label)
            BtoButton(
                title = buttonTitle,
                buttonStyle = BentoTheme.componentsParams.btoButton().secondaryGreyColors,
                modifier = Modifier.fillMaxWidth(),
                onClick = { TransferFromAgencyInfoItemShowLocation(onPickUpLocationClicked, buttonTitle, transfer) }
            )
        }

        // An empty or null participant list shows neither the divider nor the participants title,
        // so the card ends at the last transfer row.
        transfer.participants.let{ list ->
            if(!list.isNullOrEmpty()){
                DividerItem()

                BtoText(
                    text = stringResource(R.string.bookings_travel_info_transfer_card_travel_participants_title),
                    fontStyle = BentoTheme.materialFontStyle.label
                )

                list.forEach { participant ->
                    val participantDecorator = ParticipantDecorator(
                        locale,
                        participant
                    )

                    // Every participant, including the first, gets a spacer above it, which
                    // separates the list from its title.
                    Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
                    ItemWithIcon(
                        vector = BentoTheme.materialIcon.person,
                        title = participantDecorator.fullName
                    )
                }
            }
        }
    }


    @Composable
    private fun DividerItem(){
        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
        BtoDivider(modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
    }
}

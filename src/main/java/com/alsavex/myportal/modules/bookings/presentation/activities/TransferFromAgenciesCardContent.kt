/*
 * Renders the transfers card body as a composable object. An empty list shows the given message;
 * otherwise each transfer is drawn in its given order by the activity's item composable, with
 * dividers between items. The locale and pick-up callback go unchanged to each item.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

import java.util.Locale

internal class TransferFromAgenciesCardContent(
    private val transfers: List<ServiceBusTransfer>,
    private val emptyMessage: String,
    private val activity: TravelInfoActivity,
    private val locale: Locale,
    private val onPickUpLocationClicked: (locationName: String, latitude: Double, longitude: Double) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            if (transfers.isEmpty())
                BtoText(text = emptyMessage, style = BentoTheme.materialFontStyle.body)
            else {
                // Unlike the flights card, this list is not sorted and has no trailing divider or
                // info text; two transfers give one divider.
                transfers.forEachIndexed { index, transfer ->
                    if (index > 0)
                        activity.DividerItem()

                    activity.TransferFromAgencyInfoItem(transfer = transfer, locale = locale, onPickUpLocationClicked)
                }
            }
        }
    }
}

package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.BookingCancellationConditions
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.presentation.formatters.PriceFormatter

import java.util.Locale

/**
 * Shows the cancellation price overview. Each of the three price rows appears only when its
 * currency code is non-null, while the due date row always shows.
 */
@Composable
private fun CancellationConditionsContent(
    conditions: BookingCancellationConditions,
    locale: Locale,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer, divider, spacer group sits inside each conditional block, so a hidden row
        // leaves no stray divider behind. Keep any new row in the same pattern.
        if (conditions.costCode != null) {
            // Each half of the row has weight 1f, so the label and the value split the width
            // equally. Long text wraps within its own half rather than pushing the other half
            // aside.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BtoText(
                    text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_cancellation_costs_description),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
                // A row whose code is present but whose amount is null shows a zero price in that
                // currency, not a blank. For example, a null costAmount with a non-null costCode
                // renders the currency symbol with 0.
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        currencyCode = conditions.costCode,
                        amount = conditions.costAmount ?: 0.0
                    ),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoDivider(
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }

        if (conditions.paidCode != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BtoText(
                    text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_paid_amount_description),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        currencyCode = conditions.paidCode,
                        amount = conditions.paidAmount ?: 0.0
                    ),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoDivider(
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
        // The amount to pay is highlighted in theme600, and unlike the rows above it has no
        // divider after it. Only a small spacer separates it from the due date.
        if (conditions.toPayCode != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BtoText(
                    text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_total_price_description),
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.foundationColor.theme600,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        currencyCode = conditions.toPayCode,
                        amount = conditions.toPayAmount ?: 0.0
                    ),
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.foundationColor.theme600,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        }

        // This row is outside every null check, so conditions.dueDate is formatted even when all
        // price rows are hidden. The short date form depends on the locale passed in.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BtoText(
                text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_due_date_description),
                style = BentoTheme.materialFontStyle.label,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
            )
            BtoText(
                text = DateFormatter.toShort(conditions.dueDate, locale = locale),
                style = BentoTheme.materialFontStyle.label,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
            )
        }
    }
}

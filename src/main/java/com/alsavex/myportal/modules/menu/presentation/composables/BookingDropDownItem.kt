/*
 * Renders one selectable booking row for a dropdown menu: a remotely loaded thumbnail on the left
 * and a title, subtitle and optional stamp label on the right. The caller owns all state and
 * passes it in as plain values. isSelected decides the highlight border and blocks repeat clicks.
 * showAddedByYou decides whether the stamp appears. A click calls onBookingSelected.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * imageSize sets the thumbnail width and its minimum height, 64dp by default. The function keeps
 * no state of its own, so the caller must flip isSelected after onBookingSelected for the border
 * and click lock to change.
 */
@Composable
fun BookingDropDownItem(
    title: String,
    subtitle: String,
    imageUrl: String?,
    isSelected: Boolean,
    showAddedByYou: Boolean,
    imageSize: Dp = 64.dp,
    onBookingSelected: () -> Unit
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, which is what lets the image
    // box below fill that height. The border is always present, but its width drops to the theme's
    // "none" value when the row is not selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .border(
                width = if (isSelected) BentoTheme.foundationBorder.medium else BentoTheme.foundationBorder.none,
                color = BentoTheme.materialColor.contentBackgroundHighlighted,
                shape = RoundedCornerShape(BentoTheme.foundationRadius.medium)
            )
            // The already selected booking cannot be selected again
            .clickable(enabled = !isSelected, onClick = {
                onBookingSelected()
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is exactly imageSize wide and at least imageSize tall, then stretches to the row
        // height. With 64dp and a text column that needs 80dp, the thumbnail becomes 64 by 80.
        Box(modifier = Modifier
            .width(imageSize)
            .heightIn(min = imageSize)
            .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The same placeholder drawable is used while loading and on error. Crop scales the
            // image to cover the box, and the clip rounds its corners to match the border radius.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(id = R.drawable.placeholder__generic__booking_small),
                error = painterResource(id = R.drawable.placeholder__generic__booking_small),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(BentoTheme.foundationRadius.medium)),
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m, vertical = BentoTheme.foundationSpacing.xs),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is held to one line so every row keeps a predictable height.
            BtoText(modifier = Modifier.fillMaxWidth(), text = title, style = BentoTheme.materialFontStyle.bodySemiBold, maxLines = 1)
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the subtitle only the width left after the stamp label, so a
                // long subtitle cannot push the label off the row.
                BtoText(
                    modifier = Modifier.weight(1f),
                    text = subtitle,
                    style = BentoTheme.materialFontStyle.bodySmall,
                    color = BentoTheme.materialColor.textSecondary,
                    maxLines = 1
                )
                // The stamp label's text comes from a string resource rather than from the caller.
                if (showAddedByYou) {
                    BtoStampLabel(text = stringResource(id = R.string.menu_dashboard_booking_added_manually))
                }
            }
        }
    }
}

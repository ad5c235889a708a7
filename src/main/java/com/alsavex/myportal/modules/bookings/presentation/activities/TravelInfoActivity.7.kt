package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity

class TravelInfoActivity : BaseActivity() {
    companion object {
        enum class TravelDirection {
            INBOUND,
            OUTBOUND
        }

        /**
         * The booking number is passed under the key "EXTRA_BOOKING_NUMBER", so the reading side
         * must use this exact key and read it as a Long.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long): Intent {
            return Intent(context, TravelInfoActivity::class.java).putExtra("EXTRA_BOOKING_NUMBER", bookingNumber)
        }
    }

    /**
     * Shows an icon followed by a title; optional content is placed below,
     * indented so that it lines up with the title.
     */
    @Composable
    private fun ItemWithIcon(
        icon: ImageVector,
        title: String,
        content: @Composable (() -> Unit)? = null
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // An empty content description leaves the icon without a spoken label, so the
                // title carries the meaning for accessibility services.
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
                )
                Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.m))
                BtoText(
                    title,
                    BentoTheme.materialFontStyle.label,
                    Modifier.align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
            }
            // With no content only the icon-and-title row is drawn, with no extra indented row
            // below it.
            if (content != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Placeholder the same size as the title-row icon, so that with the spacer
                    // below the content starts exactly where the title text starts; changing the
                    // icon size in one row but not the other breaks the alignment.
                    Box(Modifier.size(BentoTheme.foundationIconSize.medium))
                    Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.m))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

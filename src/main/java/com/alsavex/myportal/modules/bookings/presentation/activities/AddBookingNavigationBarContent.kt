/*
 * Draws the add-booking screen's navigation bar in Compose, with its title read from a string
 * resource and the theme's close icon used as the back icon. The wrapped activity is only used to
 * reach its back-press dispatcher.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.alsavex.myportal.R
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.theme.BentoTheme

class AddBookingNavigationBarContent(private val activity: AddBookingActivity) {

    @Composable
    operator fun invoke() {
        // A tap on the icon goes through the activity's OnBackPressedDispatcher rather than
        // finishing the activity directly, so any enabled registered back callbacks run first.
        BtoNavigationBar(
            title = stringResource(id = R.string.add_booking_navigation_title),
            backIcon = BentoTheme.componentsParams.btoNavigationBar().navigationIconClose,
            backIconOnClick = { activity.onBackPressedDispatcher.onBackPressed() }
        )
    }
}

/*
 * Lays out the bought tickets screen as a full-size column on the theme's screen background. A
 * navigation bar sits on top, showing the activity's event name, and its back icon goes through
 * the activity's back dispatcher. The activity's own screen content follows below it.
 */
package com.alsavex.myportal.modules.ticketing.presentation.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.theme.BentoTheme

/**
 * The bought tickets screen: the event name in the navigation bar over the view model's content,
 * shown in the user's locale.
 */
@Composable
internal fun EventTicketsContent(activity: EventTicketsDetailActivity) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BentoTheme.materialColor.screenBackground)
    ) {
        BtoNavigationBar(
            title = activity.retrieveEventName(),
            backIconOnClick = activity.onBackPressedDispatcher::onBackPressed,
        )
        // ScreenContent receives the activity's view model together with the user catalog's
        // current locale.
        activity.ScreenContent(activity.viewModel, activity.userCatalog.currentLocale)
    }
}

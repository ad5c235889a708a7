package com.alsavex.myportal.modules.menu.presentation.composables

import android.app.Activity
import androidx.compose.runtime.Composable
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.ticketing.presentation.composables.TicketsScreen
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.TicketsViewModel
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.presentation.classes.ScreenToOpen

/**
 * Public menu entry point for tickets; it adds nothing itself and always calls TicketsScreen
 * without a scaffold of its own, as the menu hosts it.
 */
@Composable
public fun MenuTicketsScreen(
    activity: Activity,
    ticketsViewModel: TicketsViewModel,
    myPortalNavigator: MyPortalNavigator,
    userCatalog: UserCatalog,
    myPortalPreferences: MyPortalPreferences,
    composableResources: MyPortalComposableResources,
    open: ScreenToOpen?
) {
    TicketsScreen(
        activity,
        ticketsViewModel,
        myPortalNavigator,
        userCatalog,
        myPortalPreferences,
        composableResources,
        open,
        useScaffold = false
    )
}

/*
 * Shows the bookings overview screen for when there is no active booking. Based on the view
 * model's state it draws a loading screen, an empty screen with a button to past bookings, or a
 * login prompt. The public composable puts the shared content either inside a Scaffold with a top
 * bar or inside a plain Column that starts with a navigation bar. ScreenContent watches the view
 * model's LiveData state and picks what to draw. A login tap goes through navigateToLogin, which
 * records an analytics action and then calls the navigator.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModel.State
import com.alsavex.myportal.modules.login.presentation.composables.LoginRequired
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics

@Composable
fun BookingOverviewNoBookingScreen(
    viewModel: BookingOverviewNoBookingViewModel,
    contentParams: BookingOverviewNoBookingScreenParams,
    useScaffold: Boolean = true,
) {
    // SideEffect runs after every successful recomposition. The screen-visit event is therefore
    // sent each time this composable recomposes, not just once per visit.
    SideEffect {
        SundioAnalytics.trackScreenVisited("BookingOverview")
    }

    // With the Scaffold, innerPadding is applied to the Column so the content starts below the top
    // bar. Without it, the navigation bar is the Column's first child, uses a larger title style,
    // and gets zero window insets so it adds no system-bar padding of its own.
    if (useScaffold) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(R.string.bookings_booking_overview_title),
                    backIconOnClick = contentParams.onNavigationBackClick,
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BentoTheme.materialColor.screenBackground)
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ScreenContent(viewModel, contentParams)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BtoNavigationBar(
                title = stringResource(R.string.bookings_booking_overview_title),
                titleFontStyle = BentoTheme.materialFontStyle.titleExtraLarge,
                backIconOnClick = contentParams.onNavigationBackClick,
                windowInsets = WindowInsets(0),
            )
            ScreenContent(viewModel, contentParams)
        }
    }
}

@Composable
private fun ScreenContent(
    viewModel: BookingOverviewNoBookingViewModel,
    contentParams: BookingOverviewNoBookingScreenParams,
) {
    // The context is read here, during composition, because the click lambdas below run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // observeAsState is called without an initial value, so it gives null until the LiveData
    // emits. The early return draws nothing until then.
    val state = viewModel.state.observeAsState().value ?: return

    // Any State other than Loading, Empty or LoginRequired reaches the empty else branch and draws
    // nothing.
    when (state) {
        State.Loading -> {
            LoadingScreen()
        }

        State.Empty -> {
            // The action slot places a spacer above the button. The button sends the user to the
            // past bookings list through the navigator from contentParams.
            EmptyScreen(
                title = stringResource(R.string.bookings_booking_overview_empty_no_active_booking),
                image = contentParams.composableResources.ImageEmptyStateScreen(),
                action = {
                    Spacer(Modifier.height(BentoTheme.foundationSpacing.xxl))
                    BtoButton(
                        onClick = { contentParams.navigator.navigateToPastBookingsList(context) },
                        text = stringResource(R.string.bookings_booking_overview_empty_view_old_bookings_button),
                        modifier = Modifier
                            .padding(BentoTheme.foundationSpacing.m)
                            .fillMaxWidth(),
                    )
                },
                modifier = Modifier.fillMaxSize(),
            )
        }

        State.LoginRequired -> {
            LoginRequired(
                title = stringResource(R.string.booking_login_screen_title),
                subtitle = stringResource(R.string.booking_login_screen_message),
                onLoginButtonClick = {
                    navigateToLogin(
                        context = context,
                        myPortalNavigator = contentParams.navigator,
                    )
                },
            )
        }

        else -> {}
    }
}

private fun navigateToLogin(
    context: Context,
    myPortalNavigator: MyPortalNavigator,
) {
    // The tap is recorded in analytics before navigation starts.
    SundioAnalytics.trackPerformAction(
        identifier = "LoginFromBookingOverview",
        label = "Login button tapped from Booking Overview screen",
    )
    myPortalNavigator.navigateToLogin(context)
}

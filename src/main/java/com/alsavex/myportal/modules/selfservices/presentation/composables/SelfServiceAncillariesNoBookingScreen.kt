/*
 * Renders a self-service ancillaries screen made of a navigation bar with a title and back action
 * above content chosen by the view model's observed state. That content is a loading indicator, a
 * login prompt or an empty-state message with a button to past bookings. Layout depends on whether
 * the caller asks for a Scaffold or a plain Column. A screen-visit analytics event is sent from a
 * SideEffect. Tapping login records an analytics action before handing off to the navigator.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.alsavex.myportal.modules.login.presentation.composables.LoginRequired
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModel
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics

/**
 * The caller passes useScaffold = false when the screen sits inside another container. The bar is
 * then drawn inline and no Scaffold insets are applied.
 */
@Composable
internal fun SelfServiceAncillariesNoBookingScreen(
    viewModel: SelfServiceAncillariesNoBookingViewModel,
    contentParams: SelfServiceAncillariesNoBookingScreenParams,
    useScaffold: Boolean = true
) {

    // SideEffect runs after every successful composition of this function, so the visit event is
    // sent on first display and again on each recomposition of this composable.
    SideEffect {
        SundioAnalytics.trackScreenVisited("SelfServiceAncillaries")
    }

    // In the Scaffold branch, the paddingValues it supplies are applied to the Column so the
    // content starts below the top bar.
    if (useScaffold) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(R.string.selfservice_ancillaries_title),
                    backIconOnClick = contentParams.onNavigationBackClick,
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ScreenContent(viewModel, contentParams)
                }
            }
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Zero window insets stop the bar from adding system-bar padding in this embedded
            // layout. It also uses the larger titleExtraLarge font, unlike the Scaffold variant.
            BtoNavigationBar(
                title = stringResource(R.string.selfservice_ancillaries_title),
                titleFontStyle = BentoTheme.materialFontStyle.titleExtraLarge,
                backIconOnClick = contentParams.onNavigationBackClick,
                windowInsets = WindowInsets(0, 0, 0, 0),
            )
            ScreenContent(viewModel, contentParams)
        }
    }
}

/**
 * Both layout branches call this function to pick what to draw from the view model state.
 * Navigation callbacks go through params.navigator.
 */
@Composable
private fun ScreenContent(
    model: SelfServiceAncillariesNoBookingViewModel,
    params: SelfServiceAncillariesNoBookingScreenParams
) {
    val context = LocalContext.current
    // observeAsState starts from the LiveData's current value, which is null before any value has
    // been posted. In that case the function returns early and draws nothing until a state
    // arrives.
    val state = model.state.observeAsState().value ?: return

    // Only Loading, LoginRequired and Empty are drawn here. Any other state hits the empty else
    // branch and leaves the content area blank.
    when (state) {
        SelfServiceAncillariesNoBookingViewModel.State.Loading -> LoadingScreen()
        SelfServiceAncillariesNoBookingViewModel.State.LoginRequired -> {
            LoginRequired(
                title = stringResource(R.string.selfservice_ancillaries_login_screen_title),
                subtitle = stringResource(R.string.selfservice_ancillaries_login_screen_message),
                onLoginButtonClick = {
                    navigateToLogin(context, params.navigator)
                }
            )
        }

        // The empty state shows the image supplied by params.composableResources, with a
        // full-width button below it that opens the past bookings list.
        SelfServiceAncillariesNoBookingViewModel.State.Empty -> {
            EmptyScreen(
                title = stringResource(R.string.selfservice_ancillaries_empty_no_active_booking),
                image = params.composableResources.ImageEmptyStateScreen(),
                modifier = Modifier.fillMaxSize(),
                action = {
                    Spacer(Modifier.height(BentoTheme.foundationSpacing.xxl))
                    BtoButton(
                        text = stringResource(R.string.selfservice_ancillaries_empty_view_old_bookings_button),
                        onClick = { params.navigator.navigateToPastBookingsList(context) },
                        modifier = Modifier
                            .padding(BentoTheme.foundationSpacing.m)
                            .fillMaxWidth()
                    )
                }
            )
        }

        else -> {}
    }
}

/**
 * The analytics action is recorded before navigation, so the tap is tracked even if
 * navigateToLogin moves the user away from this screen.
 */
private fun navigateToLogin(context: Context, myPortalNavigator: MyPortalNavigator) {
    SundioAnalytics.trackPerformAction(
        "LoginFromSelfServiceAncillaries",
        "Login button tapped from SelfServiceAncillaries screen"
    )
    myPortalNavigator.navigateToLogin(context)
}

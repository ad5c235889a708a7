/*
 * Shows a booking's excursions as a carousel that cross-fades between loading, error, empty and
 * populated views, driven by the state an ExcursionsViewModel exposes as LiveData. The view-model
 * overload observes that state. On success it builds click handlers around the booking number and
 * publication code. Two of them open a page in the web browser and log an analytics open action,
 * and the third hands off to MyPortalNavigator for the full excursions list. Loading, error and
 * empty views go through ContentWrapper, which keeps the carousel title and sizes its single slot
 * like a real excursion card.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.common.composables.EmptyState
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.alsavex.myportal.modules.bookings.domain.entities.Excursion
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel
import com.welriria.bento.components.BtoCarousel
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.utils.IntentUtils

/**
 * Shows at most limit cards, in list order, and each card passes its own excursion to onItemClick.
 * With six excursions and the default limit of 4, the first four appear. The see-all action is
 * shown whether or not any were cut off.
 */
@Composable
fun ExcursionsCarousel(
    excursions: List<Excursion>,
    limit: Int = 4,
    modifier: Modifier = Modifier,
    screenHorizontalSpacing: Dp = 0.dp,
    onItemClick: (Excursion) -> Unit,
    onSeeAllClick: () -> Unit,
) {
    BtoCarousel(
        title = stringResource(R.string.excursions_carousel_title),
        modifier = modifier,
        actionText = stringResource(R.string.generic_see_all),
        onActionClick = onSeeAllClick,
        contentPaddingHorizontal = screenHorizontalSpacing,
        items = excursions.take(limit).map { excursion ->
            @Composable { ExcursionCard(excursion = excursion, onClick = { onItemClick(excursion) }) }
        },
    )
}

@Composable
fun ExcursionsCarousel(
    viewModel: ExcursionsViewModel,
    screenHorizontalSpacing: Dp = 0.dp,
    myPortalNavigator: MyPortalNavigator,
) {
    val context = LocalContext.current
    // Returns before drawing anything while the LiveData has no value yet, so not even the
    // carousel title appears until the first state arrives.
    val state = viewModel.state.observeAsState().value ?: return
    // On each state change the new content fades in over 200 ms at once, while the old content
    // starts fading out 50 ms later, also over 200 ms. Inside the lambda, state is the state being
    // rendered, which during a transition may be the outgoing one. Any State subtype not matched
    // below renders nothing.
    AnimatedContent(
        targetState = state,
        label = "ExcursionsCarousel AnimatedContent",
        transitionSpec = {
            fadeIn(animationSpec = tween(200, 0)) togetherWith
                    fadeOut(animationSpec = tween(200, 50))
        },
    ) { state ->
        when (state) {
            is ExcursionsViewModel.State.Error -> Error(
                screenHorizontalSpacing = screenHorizontalSpacing,
                error = state.error,
                onReloadClick = viewModel::reload,
            )

            is ExcursionsViewModel.State.Loading -> Loading(screenHorizontalSpacing = screenHorizontalSpacing)
            is ExcursionsViewModel.State.Success -> {
                // Read once per success state, so the detail, see-all and more-excursions
                // callbacks all report the same booking.
                val bookingNumber = state.booking.bookingNumber
                val publicationCode = state.booking.publicationCode
                Success(
                    excursion = state.currentExcursion,
                    screenHorizontalSpacing = screenHorizontalSpacing,
                    onExcursionClick = { excursion ->
                        navigateToExcursionDetail(
                            context = context,
                            bookingNumber = bookingNumber,
                            publicationCode = publicationCode,
                            excursion = excursion,
                        )
                    },
                    onSeeAllExcursionsClick = {
                        myPortalNavigator.navigateToBookingExcursions(
                            viewContext = context,
                            bookingNumber = bookingNumber,
                            publicationCode = publicationCode,
                        )
                    },
                    onMoreExcursionsClick = { url ->
                        navigateToMoreExcursions(
                            context = context,
                            bookingNumber = bookingNumber,
                            publicationCode = publicationCode,
                            url = url,
                        )
                    },
                )
            }

            else -> {}
        }
    }
}

/**
 * Chooses the empty view when the accommodation has no excursions and the carousel otherwise. The
 * carousel keeps its default limit of 4.
 */
@Composable
private fun Success(
    excursion: AccommodationExcursion,
    screenHorizontalSpacing: Dp,
    onExcursionClick: (Excursion) -> Unit,
    onSeeAllExcursionsClick: () -> Unit,
    onMoreExcursionsClick: (String) -> Unit,
) {
    if (excursion.excursions.isEmpty()) {
        // The empty view's button passes the accommodation link on to navigateToMoreExcursions,
        // using an empty string when the link is null.
        Empty(
            screenHorizontalSpacing = screenHorizontalSpacing,
            onMoreExcursionsClick = { onMoreExcursionsClick(excursion.link.orEmpty()) },
        )
    } else {
        ExcursionsCarousel(
            excursions = excursion.excursions,
            screenHorizontalSpacing = screenHorizontalSpacing,
            onItemClick = onExcursionClick,
            onSeeAllClick = onSeeAllExcursionsClick,
        )
    }
}

/**
 * Puts EmptyState under the carousel title in the same card-sized slot used by the loading and
 * error views.
 */
@Composable
private fun Empty(
    screenHorizontalSpacing: Dp,
    onMoreExcursionsClick: () -> Unit,
) {
    ContentWrapper(screenHorizontalSpacing = screenHorizontalSpacing) {
        EmptyState(
            icon = BentoTheme.materialIcon.ticketStar,
            titleText = stringResource(R.string.bookings_excursions_no_excursions_intro_title),
            subtitleText = stringResource(R.string.bookings_excursions_no_excursions_intro_subtitle),
            buttonText = stringResource(R.string.bookings_excursions_browse_more_action),
            buttonColors = BentoTheme.componentsParams.btoButton().secondaryColors,
            onButtonClick = onMoreExcursionsClick,
        )
    }
}

/**
 * Shows a spinner centred in the card-sized slot, so the loading view takes the height of a real
 * card.
 */
@Composable
private fun Loading(
    screenHorizontalSpacing: Dp,
) {
    ContentWrapper(
        screenHorizontalSpacing = screenHorizontalSpacing,
        content = {
            CircularProgressIndicator()
        },
    )
}

/**
 * The reload button calls back into the view model's reload.
 */
@Composable
private fun Error(
    screenHorizontalSpacing: Dp,
    error: Exception,
    onReloadClick: () -> Unit,
) {
    ContentWrapper(screenHorizontalSpacing = screenHorizontalSpacing) {
        ErrorScreen(
            throwable = error,
            onReloadClick = onReloadClick,
        )
    }
}

/**
 * Builds a one-item BtoCarousel with the usual title and no action text. The modifier and
 * contentAlignment apply to the Box inside that item, not to the carousel itself.
 */
@Composable
private fun ContentWrapper(
    modifier: Modifier = Modifier,
    screenHorizontalSpacing: Dp = 0.dp,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    BtoCarousel(
        title = stringResource(R.string.excursions_carousel_title),
        actionText = null,
        contentPaddingHorizontal = screenHorizontalSpacing,
        items = listOf(
            @Composable {
                // Placeholder data used only to give the hidden card its measured size. It is
                // never visible.
                val ad = Excursion(
                    excursionId = "a98ase",
                    name = "Lorem ipsum",
                    description = "Lorem ipsum",
                    imageUrl = null,
                    excursionUrl = "",
                    position = 0,
                )
                // The fully transparent card is measured and laid out like a visible one, so this
                // Box takes at least a real card's size.
                Box(
                    modifier = modifier,
                    contentAlignment = contentAlignment,
                ) {
                    // Invisible placeholder card gives the wrapper the size of a real card
                    Box(
                        modifier = Modifier.alpha(0f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The empty onClick makes taps on the invisible card do nothing.
                        ExcursionCard(excursion = ad, onClick = {})
                    }
                    // Drawn after the hidden card so that it lies on top, placed by
                    // contentAlignment, which defaults to centre.
                    content()
                }
            },
        ),
    )
}

/**
 * Opens the excursion's own URL in the browser, then logs an ExcursionDetail open action with the
 * excursion id, publication code and booking number.
 */
private fun navigateToExcursionDetail(
    context: Context,
    bookingNumber: Long,
    publicationCode: String,
    excursion: Excursion,
) {
    IntentUtils.openWebBrowser(context, excursion.excursionUrl)
    SundioAnalytics.trackOpenAction(
        "ExcursionDetail",
        excursion.excursionId,
        publicationCode,
        bookingNumber,
    )
}

/**
 * Opens the given URL in the browser, even when it is empty. It then logs an ExcursionMore open
 * action with the publication code and booking number but no excursion id.
 */
private fun navigateToMoreExcursions(
    context: Context,
    bookingNumber: Long,
    publicationCode: String,
    url: String,
) {
    IntentUtils.openWebBrowser(context, url)
    SundioAnalytics.trackOpenAction(
        "ExcursionMore",
        publicationCode = publicationCode,
        bookingNumber = bookingNumber,
    )
}

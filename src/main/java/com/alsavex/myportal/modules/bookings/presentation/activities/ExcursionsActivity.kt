/*
 * Shows a booking's excursions in Compose, reading the booking number and publication code from
 * the launch intent. onCreate keeps the bottom-sheet state (a visibility flag, the sheet content
 * and the Material sheet animation state) and passes it to NavigationBar and ScreenContent, which
 * each observe the view model's state LiveData on their own. In the Success state, Success shows
 * either a scrolling list of excursions or an empty state. Tapping an excursion or the "more"
 * action opens the link in a web browser and then records an analytics open action. The
 * navigation-bar accommodation selector opens the sheet, and picking an accommodation calls
 * changeAccommodation and animates the sheet closed.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.WindowCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.common.composables.EmptyState
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Excursion
import com.alsavex.myportal.modules.bookings.presentation.composables.ExcursionCard
import com.alsavex.myportal.modules.bookings.presentation.composables.MultiAccommodationSelectorBottomSheetContent
import com.alsavex.myportal.modules.bookings.presentation.composables.MultiAccommodationSelectorItem
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModelFactory
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ExcursionsActivity : BaseActivity() {
    /**
     * The factory lambda runs lazily on the first access of viewModel, so the booking-number extra
     * is read at that point and must already be in the intent. The ViewModel instance is retained
     * across configuration changes, so the factory is not called again on rotation.
     */
    internal val viewModel: ExcursionsViewModel by viewModels {
        ExcursionsViewModelFactory(application, retrieveBookingNumber())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars (edge-to-edge), so insets are left to the
        // composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BentoTheme {
                // These states are remembered at this level so that NavigationBar and
                // ScreenContent share one sheet state, one flag and one content value. Keeping
                // listState here also preserves the scroll position when a new Success state
                // recomposes the list.
                val listState = rememberLazyListState()
                val bottomSheetState = rememberModalBottomSheetState()
                val coroutineScope = rememberCoroutineScope()
                // This flag decides whether BtoBottomSheet is in the composition at all. It is
                // separate from bottomSheetState.isVisible, which follows the sheet's animation.
                var showBottomSheet by remember { mutableStateOf(false) }
                var currentBottomSheetContent by remember {
                    // This is a placeholder with an empty list. openBottomSheet always replaces it
                    // before setting showBottomSheet to true.
                    mutableStateOf<BottomSheetContent>(BottomSheetContent.MultiAccommodation(emptyList()))
                }
                // Animate the sheet away before removing it from the composition
                val hideBottomSheet: () -> Unit = {
                    coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion also runs when the hide is cancelled, for example if
                        // the sheet is reopened mid-animation. The isVisible check keeps the sheet
                        // composed in that case and removes it only once it has actually finished
                        // hiding.
                        if (!bottomSheetState.isVisible) showBottomSheet = false
                    }
                }

                Column(modifier = Modifier.fillMaxSize()) {
                    // The open path sets the content first and then the flag, so the sheet never
                    // composes with stale content from an earlier opening.
                    NavigationBar(
                        viewModel = viewModel,
                        bottomSheetState = bottomSheetState,
                        openBottomSheet = { content ->
                            currentBottomSheetContent = content
                            showBottomSheet = true
                        },
                        hideBottomSheet = hideBottomSheet
                    )
                    ScreenContent(
                        viewModel = viewModel,
                        listState = listState,
                        showBottomSheet = showBottomSheet,
                        bottomSheetState = bottomSheetState,
                        currentBottomSheetContent = currentBottomSheetContent,
                        hideBottomSheet = hideBottomSheet
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, so coming back from the browser opened by a tap records another screen
     * visit.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(SCREEN_NAME, bookingNumber = retrieveBookingNumber())
    }

    @Composable
    internal fun ScreenContent(
        viewModel: ExcursionsViewModel,
        listState: LazyListState,
        showBottomSheet: Boolean,
        bottomSheetState: SheetState,
        currentBottomSheetContent: BottomSheetContent,
        hideBottomSheet: () -> Unit,
    ) {
        // Before the LiveData emits its first value, the early return draws nothing. It also skips
        // the bottom sheet below, not just the main content.
        val viewModelState = viewModel.state.observeAsState().value ?: return
        when (viewModelState) {
            is ExcursionsViewModel.State.Success -> {
                Success(
                    state = viewModelState,
                    listState = listState,
                    onExcursionClick = this::navigateToExcursionDetail,
                    onMoreExcursionsClick = this::navigateToMoreExcursions,
                )
            }
            is ExcursionsViewModel.State.Error -> {
                // The reload action asks the view model to fetch again. The state observed above
                // then moves on, and this screen is replaced.
                ErrorScreen(
                    throwable = viewModelState.error,
                    onReloadClick = { viewModel.reload() }
                )
            }
            is ExcursionsViewModel.State.Loading -> {
                LoadingScreen()
            }
            else -> Unit
        }

        // The sheet is drawn on top of whichever state screen is showing. Both dismissal by
        // gesture and picking an accommodation go through hideBottomSheet, so the flag is cleared
        // only after the closing animation.
        if(showBottomSheet) BtoBottomSheet(
            state = bottomSheetState,
            onDismissRequest = hideBottomSheet,
            content = {
                when (currentBottomSheetContent) {
                    is BottomSheetContent.MultiAccommodation -> BottomSheetMultiAccommodationContent(
                        accommodations = currentBottomSheetContent.accommodations,
                        onAccommodationSelected = { accommodation ->
                            viewModel.changeAccommodation(accommodation)
                            hideBottomSheet()
                        }
                    )
                }
            }
        )
    }

    @Composable
    internal fun NavigationBar(
        viewModel: ExcursionsViewModel,
        bottomSheetState: SheetState,
        openBottomSheet: (BottomSheetContent) -> Unit,
        hideBottomSheet: () -> Unit,
    ) {
        // Observes the same LiveData as ScreenContent. While it is null, no navigation bar is
        // drawn, not even the title or the back button.
        val viewModelState = viewModel.state.observeAsState().value ?: return

        val actions: List<NavigationBarActionItem> = when(viewModelState) {
            is ExcursionsViewModel.State.Success -> {
                // The selector is enabled only with more than one accommodation. With a size of 1
                // it is disabled, since there is nothing to switch to. In Error and Loading states
                // the bar has no actions.
                MultiAccommodationSelectorItem(
                    isEnabled = viewModelState.accommodations.size>1,
                    onMultiAccommodationSelected = remember(bottomSheetState, hideBottomSheet, openBottomSheet, viewModelState) {
                        {
                            // Acts as a toggle: a tap while the sheet is visible closes it with
                            // the animation, and otherwise opens it with this state's
                            // accommodations.
                            if (bottomSheetState.isVisible) {
                                hideBottomSheet()
                            } else {
                                openBottomSheet(BottomSheetContent.MultiAccommodation(viewModelState.accommodations))
                            }
                        }
                    }
                )
            }
            is ExcursionsViewModel.State.Error -> listOf()
            is ExcursionsViewModel.State.Loading -> listOf()
        }

        // Back goes through onBackPressedDispatcher, so any registered back callbacks run before
        // the default behaviour of finishing the activity.
        BtoNavigationBar(
            title = stringResource(R.string.bookings_booking_excursions_title),
            backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
            actions = actions
        )
    }

    @Composable
    internal fun BottomSheetMultiAccommodationContent(
        accommodations: List<Accommodation>,
        onAccommodationSelected: (Accommodation) -> Unit
    ) {
        // Wraps the callback in a lambda remembered per callback instance, giving the child a
        // stable function until onAccommodationSelected changes.
        MultiAccommodationSelectorBottomSheetContent(
            accommodations = accommodations,
            onAccommodationSelected = remember(onAccommodationSelected) {
                { accommodation -> onAccommodationSelected(accommodation) }
            }
        )
    }

    @Composable
    fun Success(
        state: ExcursionsViewModel.State.Success,
        listState: LazyListState,
        onExcursionClick: (String, String) -> Unit,
        onMoreExcursionsClick: (String) -> Unit,
    ) {
        // With no excursions for the current accommodation, the empty state is shown. Its button
        // still opens the "more excursions" link, the same as the button at the end of the list.
        if (state.currentExcursion.excursions.isNotEmpty()) {
            ExcursionsList(
                excursions = state.currentExcursion.excursions,
                moreExcursionsUrl = state.currentExcursion.link.orEmpty(),
                listState = listState,
                onExcursionClick = onExcursionClick,
                onMoreExcursionClick = onMoreExcursionsClick
            )
        } else {
            EmptyState(
                icon = BentoTheme.materialIcon.ticketStar,
                titleText = stringResource(R.string.bookings_excursions_no_excursions_intro_title),
                subtitleText = stringResource(R.string.bookings_excursions_no_excursions_intro_subtitle),
                buttonText = stringResource(R.string.bookings_excursions_browse_more_action),
                onButtonClick = { onMoreExcursionsClick(state.currentExcursion.link.orEmpty()) },
            )
        }
    }

    @Composable
    internal fun Header(textAlign: TextAlign? = null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Large top space before the title and a small gap between the title and the intro
            // body text.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
            BtoText(
                text = stringResource(R.string.bookings_excursions_intro_title),
                style = BentoTheme.materialFontStyle.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlign
            )
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
            BtoText(
                text = stringResource(R.string.bookings_excursions_intro),
                style = BentoTheme.materialFontStyle.body,
                textAlign = textAlign
            )
        }
    }

    @Composable
    private fun ExcursionsList(
        excursions: List<Excursion>,
        moreExcursionsUrl: String,
        listState: LazyListState,
        onExcursionClick: (String, String) -> Unit,
        onMoreExcursionClick: (String) -> Unit,
    ) {
        // One scroll container holds, in order, the header, one card per excursion and the "more"
        // button, so all three scroll together. The horizontal padding applies to every item.
        LazyColumn(
            state = listState,
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
            content = {
                item { Header() }
                items(excursions) { excursion ->
                    ExcursionCard(
                        excursion = excursion,
                        onClick = { onExcursionClick(excursion.excursionUrl, excursion.excursionId.orEmpty()) }
                    )
                }
                item { MoreExcursionsButton(moreExcursionsUrl, onMoreExcursionClick) }
            }
        )
    }

    @Composable
    internal fun MoreExcursionsButton(moreExcursionsLink: String, onMoreExcursionClick: (String) -> Unit) {
        val moreLabel = stringResource(R.string.bookings_excursions_browse_more_action)
        // The click lambda is remembered per link and callback pair, so a new link after an
        // accommodation change yields a new lambda.
        BtoButton(
            text = moreLabel,
            onClick = remember(onMoreExcursionClick, moreExcursionsLink) {
                { onMoreExcursionClick(moreExcursionsLink) }
            },
            modifier = Modifier.fillMaxWidth()
        )
        // Leaves space under the button as the list's last item.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    }

    /**
     * Opens the browser first and then records the event, labelled with the excursion id. Reading
     * the publication code here throws if that extra is missing.
     */
    internal fun navigateToExcursionDetail(linkUrl: String, excursionId: String) {
        IntentUtils.openWebBrowser(this, linkUrl)
        val bookingNumber = retrieveBookingNumber()
        SundioAnalytics.trackOpenAction("ExcursionDetail", label = excursionId,
                                        publicationCode = retrievePublicationCode(), bookingNumber = bookingNumber)
    }

    /**
     * Same flow as navigateToExcursionDetail, but the event has no label.
     */
    internal fun navigateToMoreExcursions(linkUrl: String) {
        IntentUtils.openWebBrowser(this, linkUrl)
        val bookingNumber = retrieveBookingNumber()
        SundioAnalytics.trackOpenAction("ExcursionMore",
                                        publicationCode = retrievePublicationCode(), bookingNumber = bookingNumber)
    }

    /**
     * The !! throws NullPointerException whenever the lookup yields null, so callers must launch
     * through getCallingIntent.
     */
    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    /**
     * Has one case, matched by the when inside ScreenContent's sheet. A new case would need a
     * branch there.
     */
    sealed class BottomSheetContent {
        data class MultiAccommodation(val accommodations: List<Accommodation>): BottomSheetContent()
    }

    companion object {
        /**
         * These keys are shared by getCallingIntent and the two retrieve functions, so they must
         * stay in step.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        /**
         * Screen name sent with each screen-visit event from onResume.
         */
        private const val SCREEN_NAME = "Excursions"

        /**
         * Puts both extras that retrieveBookingNumber and retrievePublicationCode assert as
         * non-null. The booking number is stored as a Long, which matches the getLongOrNull read.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String): Intent {
            return Intent(context, ExcursionsActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
        }
    }
}

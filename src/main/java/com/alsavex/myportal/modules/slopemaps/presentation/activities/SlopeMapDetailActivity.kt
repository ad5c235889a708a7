/*
 * Shows the slope map and ski statistics for the ski region tied to a booking, with a selector for
 * switching between the booking's accommodations. The booking number travels in an intent extra
 * built by getCallingIntent. It is read both by the view model factory and by the screen-visit
 * analytics in onResume. onCreate composes a navigation bar and a content area; both observe the
 * same view model state and render Loading, Error or Success. The bottom sheet's content is a
 * single remembered state in onCreate. The navigation bar action fills it, and ScreenContent shows
 * the sheet only while that content is set and the state is Success, clearing it on dismiss or
 * selection.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.presentation.composables.MultiAccommodationSelectorBottomSheetContent
import com.alsavex.myportal.modules.bookings.presentation.composables.MultiAccommodationSelectorItem
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiRegion
import com.alsavex.myportal.modules.slopemaps.presentation.composables.SlopesBar
import com.alsavex.myportal.modules.slopemaps.presentation.decorators.SkiRegionDecorator
import com.alsavex.myportal.modules.slopemaps.presentation.viewmodels.SlopeMapDetailViewModel
import com.alsavex.myportal.modules.slopemaps.presentation.viewmodels.SlopeMapDetailViewModelFactory
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoSlideShow
import com.welriria.bento.components.BtoSlideShowPageIndicator
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

/**
 * Activity hosting the slope map screen. Composables are member functions rather than top-level
 * ones so they can reach activity members such as getString and onBackPressedDispatcher.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
class SlopeMapDetailActivity : BaseActivity() {

    // region Variables

    internal val viewModel by viewModels<SlopeMapDetailViewModel> {
        // The factory lambda runs lazily, on the first access to viewModel inside setContent. By
        // then the intent is available, so the booking number can be read from its extras.
        SlopeMapDetailViewModelFactory(
            application,
            retrieveBookingNumber()
        )
    }

    /**
     * Resolved from the dependency container by the tag string. That tag must match the binding of
     * MyPortalNavigator, or the lookup fails when the property is first used.
     */
    internal val navigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    // endregion

    // region Activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars instead of the window insetting it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            BentoTheme {
                // Created here, above both NavigationBar and ScreenContent. The navigation bar
                // action then reads the same isVisible flag that the modal sheet in ScreenContent
                // drives.
                val bottomSheetState = rememberModalBottomSheetState()
                // Holds the single source of truth for what the bottom sheet shows; null means no
                // sheet. It survives recomposition but not configuration changes, since it uses
                // remember rather than rememberSaveable.
                val (currentBottomSheetContent, setBottomSheetContent) = remember {
                    mutableStateOf<BottomSheetContent?>(
                        null
                    )
                }
                // Opening only stores the content. The sheet appears because the next
                // recomposition sees a non-null value and ScreenContent composes BtoBottomSheet.
                val openBottomSheet = { content: BottomSheetContent ->
                    setBottomSheetContent(content)
                }
                // Clearing the content removes BtoBottomSheet from composition on the next pass,
                // which is how both dismissal and selection close the sheet.
                val hideBottomSheet = {
                    setBottomSheetContent(null)
                }

                // Before the LiveData emits its first value, observeAsState yields null, and the
                // whole screen is skipped for that composition.
                val state = viewModel.state.observeAsState().value ?: return@BentoTheme

                // Requiring Success keeps a sheet opened earlier from reappearing over the loading
                // or error screen. For example, if the state goes back to Loading, the sheet hides
                // while the stored content is kept. It shows again if Success returns before the
                // content is cleared.
                val showBottomSheet = state is SlopeMapDetailViewModel.State.Success &&
                    currentBottomSheetContent != null

                // The navigation bar sits above the content. Both children observe the view model
                // state themselves instead of receiving the already unwrapped state.
                Column {
                    NavigationBar(
                        viewModel = viewModel,
                        bottomSheetState = bottomSheetState,
                        openBottomSheet = openBottomSheet,
                        hideBottomSheet = hideBottomSheet
                    )
                    ScreenContent(
                        viewModel = viewModel,
                        navigator = navigator,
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
     * Runs on every resume, so returning from a screen opened here, such as the image gallery,
     * records the visit again.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(
            screenId = SCREEN_NAME,
            bookingNumber = retrieveBookingNumber()
        )
    }

    // endregion

    // region Private functions

    private fun retrieveBookingNumber(): Long {
        // The extra is required. getCallingIntent always sets it, and if an intent without it
        // starts this activity, the !! throws when the view model or analytics first asks for the
        // number.
        return intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
    }

    // endregion

    // region Composables

    @Composable
    fun NavigationBar(
        viewModel: SlopeMapDetailViewModel,
        bottomSheetState: SheetState,
        openBottomSheet: (BottomSheetContent) -> Unit,
        hideBottomSheet: () -> Unit
    ) {
        // The navigation bar renders nothing until the state has a value, matching the early
        // return in onCreate.
        val state = viewModel.state.observeAsState()
            .value ?: return

        // Only Success carries accommodations, so Loading and Error show no actions. On Success a
        // single selector action is built; it stays disabled unless there are at least two
        // accommodations, so with one accommodation there is nothing to switch to.
        val navigationBarActionItems: List<NavigationBarActionItem> = when (state) {
            SlopeMapDetailViewModel.State.Loading,
            is SlopeMapDetailViewModel.State.Error -> listOf()
            is SlopeMapDetailViewModel.State.Success -> MultiAccommodationSelectorItem(
                isEnabled = state.accommodations.size > 1
            ) {
                // The action toggles the sheet. If the sheet is visible it is closed; otherwise it
                // opens with the accommodations captured from the current Success state.
                if (bottomSheetState.isVisible) {
                    hideBottomSheet()
                } else {
                    openBottomSheet(BottomSheetContent.MultiAccommodation(state.accommodations))
                }
            }
        }

        // The back icon goes through the dispatcher, so any registered back callbacks run before
        // the activity finishes.
        BtoNavigationBar(
            title = stringResource(R.string.slopemaps_slope_map_title),
            backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
            actions = navigationBarActionItems
        )
    }

    /**
     * Renders the main area for the current state and, on top of it, the accommodation bottom
     * sheet when showBottomSheet is true. The sheet is composed after the screen content, so it
     * draws above it.
     */
    @Composable
    internal fun ScreenContent(
        viewModel: SlopeMapDetailViewModel,
        navigator: MyPortalNavigator,
        showBottomSheet: Boolean,
        bottomSheetState: SheetState,
        currentBottomSheetContent: BottomSheetContent?,
        hideBottomSheet: () -> Unit
    ) {
        val state = viewModel.state.observeAsState().value ?: return

        when (state) {
            // Error offers a reload that asks the view model to fetch again. The new result
            // arrives through the same state LiveData and recomposes this when block.
            SlopeMapDetailViewModel.State.Loading -> LoadingScreen()
            is SlopeMapDetailViewModel.State.Error -> ErrorScreen(
                throwable = state.error,
                onReloadClick = { viewModel.reload() }
            )
            is SlopeMapDetailViewModel.State.Success -> Success(
                region = state.skiRegion,
                navigator = navigator
            )
        }

        // The caller has already checked both conditions. Inside, currentBottomSheetContent is
        // still matched, including null, because the sealed type is nullable here.
        if (showBottomSheet) {
            BtoBottomSheet(
                onDismissRequest = hideBottomSheet,
                state = bottomSheetState,
                content = {
                    when (currentBottomSheetContent) {
                        is BottomSheetContent.MultiAccommodation -> BottomSheetMultiAccommodationContent(
                            accommodations = currentBottomSheetContent.accommodations,
                            onAccommodationSelected = {
                                viewModel.changeAccommodation(it)
                                hideBottomSheet()
                            }
                        )
                        // Not reached while showBottomSheet is true, but needed for the when to
                        // cover every case of the nullable sealed type.
                        null -> {}
                    }
                }
            )
        }
    }

    /**
     * Lays out the Success screen as one vertically scrolling column: the map slideshow at full
     * width, then a padded section with the title, slopes and lifts, a divider, and the extra
     * facts.
     */
    @Composable
    private fun Success(region: SkiRegion, navigator: MyPortalNavigator) {
        // The decorator wraps the domain region to expose display values such as icons, colours,
        // percentages and map images. It is rebuilt on every recomposition of Success.
        val decoratedRegion = SkiRegionDecorator(region)
        Column(
            Modifier.verticalScroll(rememberScrollState())
        ) {
            SlopeMapsSlideShow(decoratedRegion, navigator)
            Column(modifier = Modifier.padding(BentoTheme.foundationSpacing.m)) {
                BtoText(
                    text = stringResource(R.string.slopemaps_slope_map_ski_information_title),
                    style = BentoTheme.materialFontStyle.title
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                SlopesAndLiftsInfo(decoratedRegion)
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoDivider(
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                ExtraInfo(decoratedRegion)
            }
        }
    }

    /**
     * Shows the region's ski maps in a pager with a caption strip along the bottom edge naming the
     * map on the current page. Tapping a map opens the image gallery with the same image list.
     */
    @Composable
    private fun SlopeMapsSlideShow(decoratedRegion: SkiRegionDecorator, navigator: MyPortalNavigator) {
        val slideMaps = decoratedRegion.skiMaps
        val slideMapNames = decoratedRegion.getSkiMapsNames()
        val slideMapImages = decoratedRegion.getSkiMapsImages(LocalContext.current)
        val context = LocalContext.current
        // Created before the early return below, so it is registered on every composition no
        // matter whether maps exist.
        val skiMapIndex = remember { mutableIntStateOf(0) }

        // With no maps, null or empty, the whole 230dp slideshow area is left out, and the text
        // sections start at the top.
        if (slideMaps.isNullOrEmpty()) {
            return
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(230.dp)
        ) {
            BtoSlideShow(
                images = slideMapImages,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(
                    R.drawable.placeholder__generic__slopes
                ),
                onClick = { navigator.navigateToImageGallery(context, it, slideMapImages) }
            ) { pagerState ->
                skiMapIndex.intValue = pagerState.currentPage
                BtoSlideShowPageIndicator(pagerState)
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .background(
                        color = BentoTheme.foundationColor.grey900.copy(
                            alpha = BentoTheme.foundationAlpha.opacity70
                        )
                    )
                    .padding(BentoTheme.foundationSpacing.xs)
            ) {
                // Indexed by the pager's page, so the names list must have at least as many
                // entries as there are slide images, or this lookup goes out of bounds.
                BtoText(
                    text = slideMapNames[skiMapIndex.intValue],
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.materialColor.textContrast
                )
            }
        }
    }

    /**
     * Splits the row into two equal halves with weight 1f each: slope figures on the left and the
     * three lift types on the right.
     */
    @Composable
    private fun SlopesAndLiftsInfo(decoratedRegion: SkiRegionDecorator) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                BtoText(
                    text = stringResource(R.string.slopemaps_slope_map_slopes_title),
                    style = BentoTheme.materialFontStyle.lead
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                Slopes(decoratedRegion)
            }
            Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
            Column(modifier = Modifier.weight(1f)) {
                BtoText(
                    text = stringResource(R.string.slopemaps_slope_map_lifts_title),
                    style = BentoTheme.materialFontStyle.lead
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                // FlowRow wraps the lift items onto further lines when the half-width column is
                // too narrow to hold all three side by side.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m),
                    verticalArrangement = Arrangement.Center

                ) {
                    LiftItem(
                        decoratedRegion.gondolasNumber.toString(),
                        icon = decoratedRegion.gondolasIcon,
                        iconTint = decoratedRegion.gondolasIconColor
                    )
                    LiftItem(
                        decoratedRegion.chairliftsNumber.toString(),
                        icon = decoratedRegion.chairliftsIcon,
                        iconTint = decoratedRegion.chairliftsIconColor
                    )
                    LiftItem(
                        decoratedRegion.dragliftsNumber.toString(),
                        icon = decoratedRegion.dragliftsIcon,
                        iconTint = decoratedRegion.dragliftsIconColor
                    )
                }
            }
        }
    }

    /**
     * Lists the black, red, blue and green slopes plus a total, each with a proportional bar. It
     * works in kilometres when the region has length data and in slope counts otherwise.
     */
    @Composable
    private fun Slopes(
        decoratedRegion: SkiRegionDecorator
    ) {
        // Kilometres are used only when slopeMaxKm is above zero. For example, slopeMaxKm 0 with
        // slopesBlackNr 5 shows "5" and uses slopesBlackNrPercent for the bar. With lengths
        // present, a slopesBlackKm of 12 shows 12 followed by the kilometre abbreviation and uses
        // slopesBlackKmPercent.
        val isMetered = decoratedRegion.slopeMaxKm > 0
        val blackString = if (isMetered) {
            getKmString(decoratedRegion.slopesBlackKm)
        } else {
            decoratedRegion.slopesBlackNr.toString()
        }
        val redString = if (isMetered) {
            getKmString(decoratedRegion.slopesRedKm)
        } else {
            decoratedRegion.slopesRedNr.toString()
        }
        val blueString = if (isMetered) {
            getKmString(decoratedRegion.slopesBlueKm)
        } else {
            decoratedRegion.slopesBlueNr.toString()
        }
        val greenString = if (isMetered) {
            getKmString(decoratedRegion.slopesGreenKm)
        } else {
            decoratedRegion.slopesGreenNr.toString()
        }
        val totalString = if (isMetered) {
            getKmString(decoratedRegion.slopesTotalKm)
        } else {
            decoratedRegion.slopesTotalNr.toString()
        }
        val blackPercentage = if (isMetered) {
            decoratedRegion.slopesBlackKmPercent
        } else {
            decoratedRegion.slopesBlackNrPercent
        }
        val redPercentage = if (isMetered) {
            decoratedRegion.slopesRedKmPercent
        } else {
            decoratedRegion.slopesRedNrPercent
        }
        val bluePercentage = if (isMetered) {
            decoratedRegion.slopesBlueKmPercent
        } else {
            decoratedRegion.slopesBlueNrPercent
        }
        val greenPercentage = if (isMetered) {
            decoratedRegion.slopesGreenKmPercent
        } else {
            decoratedRegion.slopesGreenNrPercent
        }
        // The first column has no weight and takes the width of its widest value text. The second
        // column takes the remaining width for the bars and the total value.
        Row(modifier = Modifier) {
            Column() {
                // The left column has five rows, each line's value, then the localized "total"
                // label. The total's own value sits under the bars in the right column.
                BtoText(
                    text = blackString,
                    style = BentoTheme.materialFontStyle.body
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(
                    text = redString,
                    style = BentoTheme.materialFontStyle.body
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(
                    text = blueString,
                    style = BentoTheme.materialFontStyle.body
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(
                    text = greenString,
                    style = BentoTheme.materialFontStyle.body
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(
                    text = stringResource(R.string.slopemaps_slope_map_total),
                    style = BentoTheme.materialFontStyle.body
                )
            }
            // The bars and their spacers are offset so each bar lines up with the matching text
            // row on the left. The fixed 6dp, 10dp and 8dp gaps depend on the body text height and
            // the bar height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = BentoTheme.foundationSpacing.l),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Pushes the first bar down so it sits beside the black slope text rather than at
                // its top edge.
                Spacer(modifier = Modifier.height(6.dp))
                SlopesBar(
                    color = BentoTheme.foundationColor.grey950,
                    percentage = blackPercentage,
                    modifier = Modifier
                        .height(BentoTheme.foundationSpacing.s)
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(10.dp))
                SlopesBar(
                    color = BentoTheme.foundationColor.red500,
                    percentage = redPercentage,
                    modifier = Modifier
                        .height(BentoTheme.foundationSpacing.s)
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(10.dp))
                SlopesBar(
                    color = BentoTheme.foundationColor.blue500,
                    percentage = bluePercentage,
                    modifier = Modifier
                        .height(BentoTheme.foundationSpacing.s)
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(10.dp))
                SlopesBar(
                    color = BentoTheme.foundationColor.green500,
                    percentage = greenPercentage,
                    modifier = Modifier
                        .height(BentoTheme.foundationSpacing.s)
                        .fillMaxWidth()
                )
                // After the last bar, the total value lands opposite the "total" label in the left
                // column.
                Spacer(modifier = Modifier.height(8.dp))
                BtoText(
                    text = totalString,
                    style = BentoTheme.materialFontStyle.body
                )
            }
        }
    }

    /**
     * One lift type: an icon tinted with the decorator's colour above its count. The icon has no
     * content description, so the count text carries the information.
     */
    @Composable
    private fun LiftItem(number: String, icon: ImageVector, iconTint: Color) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = icon,
                modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                contentDescription = null,
                tint = iconTint
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
            BtoText(
                text = number,
                style = BentoTheme.materialFontStyle.body
            )
        }
    }

    /**
     * Four facts in a wrapping row with even spacing: height range, fun parks, glaciers and
     * cross-country length.
     */
    @Composable
    private fun ExtraInfo(
        decoratedRegion: SkiRegionDecorator
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ExtraInfoItem(
                stringResource(R.string.slopemaps_slope_map_height_title),
                "${getMetersString(decoratedRegion.heightTop)}\n${getMetersString(decoratedRegion.heightBottom)}",
                decoratedRegion.heightsIcon,
                decoratedRegion.heightsIconColor
            )
            ExtraInfoItem(
                stringResource(R.string.slopemaps_slope_map_funpark_title),
                decoratedRegion.funparksNumber.toString(),
                decoratedRegion.funparksIcon,
                decoratedRegion.funparksIconColor
            )
            ExtraInfoItem(
                stringResource(R.string.slopemaps_slope_map_glacier_title),
                null,
                decoratedRegion.glaciersIcon,
                decoratedRegion.glaciersIconColor
            )
            ExtraInfoItem(
                stringResource(R.string.slopemaps_slope_map_country_skiing_title),
                getKmString(decoratedRegion.countrySkiingKm),
                decoratedRegion.countrySkiingIcon,
                decoratedRegion.countrySkiingIconColor
            )
        }
    }

    /**
     * Uses the activity's getString rather than stringResource, so it can be called outside
     * composition. A null value goes through getOrDefault before the unit is appended.
     */
    private fun getMetersString(value: Int?) =
        "${value?.toString().getOrDefault()} ${getString(R.string.generic_meter_abbreviation)}"

    /**
     * Same as getMetersString but with the kilometre abbreviation. It serves both the slope
     * figures and the cross-country length.
     */
    private fun getKmString(value: Int?) =
        "${value?.toString().getOrDefault()} ${getString(R.string.generic_kilometer_abbreviation)}"

    /**
     * Centred column with the title, a huge tinted icon and an optional value. When the value is
     * null, the text is left out, but the spacer above it still takes its height.
     */
    @Composable
    private fun ExtraInfoItem(title: String, value: String?, icon: ImageVector, iconTint: Color) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
        ) {
            BtoText(
                text = title,
                style = BentoTheme.materialFontStyle.lead,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
            Icon(
                imageVector = icon,
                modifier = Modifier.size(BentoTheme.foundationIconSize.huge),
                contentDescription = null,
                tint = iconTint
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
            value?.let {
                BtoText(
                    text = value,
                    style = BentoTheme.materialFontStyle.body
                )
            }
        }
    }

    /**
     * Thin adapter that forwards each selection to the caller's callback. In ScreenContent, that
     * callback changes the view model's accommodation and then clears the sheet content.
     */
    @Composable
    private fun BottomSheetMultiAccommodationContent(
        accommodations: List<Accommodation>,
        onAccommodationSelected: (Accommodation) -> Unit
    ) {
        return MultiAccommodationSelectorBottomSheetContent(
            accommodations = accommodations,
            onAccommodationSelected = { onAccommodationSelected(it) }
        )
    }

    // endregion

    // region Bottom sheet

    sealed class BottomSheetContent {
        /**
         * The only kind of sheet content so far. It carries the accommodation list captured when
         * the action was tapped, so the sheet keeps showing that list until it is reopened.
         */
        data class MultiAccommodation(val accommodations: List<Accommodation>) : BottomSheetContent()
    }

    // endregion

    companion object {
        /**
         * Key shared by getCallingIntent and retrieveBookingNumber; both must use this same
         * constant for the number to round-trip.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        /**
         * Screen identifier sent to analytics on every resume.
         */
        private const val SCREEN_NAME = "SlopeMapDetail"

        /**
         * The entry point for starting this screen. It stores the booking number as a Long extra,
         * which retrieveBookingNumber reads back with getLongOrNull.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long) =
            Intent(context, SlopeMapDetailActivity::class.java)
                .putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
    }
}

/*
 * Shows one accommodation of a booking and lets the user switch between the booking's
 * accommodations. The activity reads a booking number and a publication code from its intent
 * extras, passes the number to the view model factory, and offers navigation helpers that the
 * top-level composables call back into. AccommodationDetailTopBar and AccommodationDetailBody both
 * observe the same view model state. The caller owns the sheet state and passes open and hide
 * callbacks to both. Choosing an accommodation in the sheet calls changeAccommodation and hides
 * the sheet, and Success then redraws with the new current accommodation.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.presentation.composables.MultiAccommodationSelectorBottomSheetContent
import com.alsavex.myportal.modules.bookings.presentation.composables.MultiAccommodationSelectorItem
import com.alsavex.myportal.modules.bookings.presentation.decorators.AccommodationPreviewDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AccommodationDetailViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AccommodationDetailViewModelFactory
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoSlideShow
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.BtoTextBullet
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance

/**
 * The booking's accommodation: photos, description, address on the map and its main facilities,
 * with a link to all facilities. A booking with several accommodations offers a selector in the
 * navigation bar.
 */
class AccommodationDetailActivity : BaseActivity() {
    /**
     * Resolved from the Kodein container under this tag; the delegate resolves it on its first use
     * by a navigation helper.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * The factory runs lazily on first access, so the booking number is read from the intent
     * then.
     */
    internal val viewModel: AccommodationDetailViewModel by viewModels {
        AccommodationDetailViewModelFactory(application, retrieveBookingNumber())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                // Calls AccommodationDetailContent with the activity and invokes its result at
                // once inside the theme.
                AccommodationDetailContent(activity = this)()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume is reported as a visit tagged with the booking number, so the intent must
        // carry that number.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME, bookingNumber = retrieveBookingNumber())
    }

    internal fun openImageGallery(position: Int, images: List<String>) {
        myPortalNavigator.navigateToImageGallery(this, position, images)
    }

    internal fun openAllFacilities(accommodationId: Long) {
        // The only place that reads the publication code extra.
        myPortalNavigator.navigateToAllFacilities(this, retrievePublicationCode(), accommodationId)
    }

    internal fun openMap(accommodation: Accommodation) {
        // Latitude and longitude are forced non-null here. The only caller is the map button,
        // which the Success screen shows only when areCoordinatesValid is true. A missing name
        // becomes an empty label.
        IntentUtils.openMaps(
            context = this,
            label = accommodation.name.orEmpty(),
            latitude = accommodation.latitude!!,
            longitude = accommodation.longitude!!,
        )
    }

    /**
     * The !! turns a missing value into an exception, so the activity relies on getCallingIntent
     * having put the number in.
     */
    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    /**
     * Same rule applies to the publication code.
     */
    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    /**
     * What the bottom sheet shows; sealed so the when that draws it stays exhaustive.
     */
    sealed class BottomSheetContent {
        /**
         * Holds the accommodation list captured when the sheet was opened, so the sheet shows that
         * snapshot even if the state changes later.
         */
        data class MultiAccommodation(val accommodations: List<Accommodation>) : BottomSheetContent()
    }

    companion object {
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val SCREEN_NAME = "AccommodationDetail"

        /**
         * Sets both extras that the retrieve helpers force non-null, so an intent built here
         * always satisfies them.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String): Intent =
            Intent(context, AccommodationDetailActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
    }
}

/**
 * Navigation bar with the accommodation's name; in Success with more than one accommodation it
 * toggles the accommodation selector.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccommodationDetailTopBar(
    activity: AccommodationDetailActivity,
    state: SheetState,
    openBottomSheet: (AccommodationDetailActivity.BottomSheetContent) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    // Observes the same LiveData as the body. Until a Success arrives, the title falls back to the
    // generic string and the bar has no actions.
    val viewModelState = activity.viewModel.state.observeAsState().value
    val success = viewModelState as? AccommodationDetailViewModel.State.Success

    val actions = if (success != null) {
        // The flag is true only for two or more accommodations; the click handler toggles the
        // sheet.
        MultiAccommodationSelectorItem(success.accommodations.size > 1) {
            // The toggle checks the sheet state's visibility rather than the shown flag: a tap
            // while the sheet is visible hides it, and otherwise opens it with the current list.
            if (state.isVisible) {
                hideBottomSheet()
            } else {
                openBottomSheet(AccommodationDetailActivity.BottomSheetContent.MultiAccommodation(success.accommodations))
            }
        }
    } else {
        // No actions outside Success, so the selector cannot open before the accommodations are
        // known.
        listOf()
    }

    // Falls back to the resource string when there is no Success or the current accommodation has
    // no name.
    BtoNavigationBar(
        title = success?.currentAccommodation?.name
            ?: stringResource(R.string.bookings_booking_overview_accommodation_title),
        backIconOnClick = { activity.onBackPressedDispatcher.onBackPressed() },
        actions = actions,
    )
}

/**
 * The screen body for the view model's state, and the bottom sheet while it is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccommodationDetailBody(
    paddingValues: PaddingValues,
    activity: AccommodationDetailActivity,
    state: SheetState,
    openBottomSheet: (AccommodationDetailActivity.BottomSheetContent) -> Unit,
    hideBottomSheet: () -> Unit,
    bottomSheetShown: Boolean,
    currentBottomSheetContent: AccommodationDetailActivity.BottomSheetContent?,
) {
    val viewModel = activity.viewModel
    Column(modifier = Modifier.padding(paddingValues)) {
        // Reads the same LiveData as the top bar, so both change together when the state changes.
        when (val viewModelState = viewModel.state.observeAsState().value) {
            is AccommodationDetailViewModel.State.Loading -> LoadingScreen()
            is AccommodationDetailViewModel.State.Error -> ErrorScreen(
                throwable = viewModelState.error,
                onReloadClick = { viewModel.reload() },
            )
            is AccommodationDetailViewModel.State.Success -> AccommodationDetailSuccess(
                accommodation = viewModelState.currentAccommodation,
                activity = activity,
            )
            // Null only before the LiveData's first emission; the padded column stays empty until
            // then.
            null -> Unit
        }
    }

    // The sheet is composed only while the caller's shown flag is true, and dismissing it goes
    // through hideBottomSheet.
    if (bottomSheetShown) {
        BtoBottomSheet(
            onDismissRequest = hideBottomSheet,
            state = state,
        ) {
            // A selection switches the view model first and then hides the sheet.
            when (currentBottomSheetContent) {
                is AccommodationDetailActivity.BottomSheetContent.MultiAccommodation ->
                    MultiAccommodationSelectorBottomSheetContent(
                        accommodations = currentBottomSheetContent.accommodations,
                        onAccommodationSelected = { accommodation ->
                            viewModel.changeAccommodation(accommodation)
                            hideBottomSheet()
                        },
                    )
                // No content: the sheet stays empty.
                null -> Unit
            }
        }
    }
}

@Composable
private fun AccommodationDetailSuccess(
    accommodation: Accommodation,
    activity: AccommodationDetailActivity,
) {
    val context = LocalContext.current
    // The decorator is rebuilt on each recomposition from the accommodation passed in, so
    // switching accommodations refreshes every text and image below.
    val decorator = AccommodationPreviewDecorator(accommodation)
    // The slide show uses this list. A tap opens the gallery with the separate getAllUrlImages
    // list instead.
    val images = decorator.getUrlImages(context)

    // Scrolls as one column. The slide show spans the full width at a fixed 230 dp height, and the
    // text below sits inside medium padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BtoSlideShow(
            images = images,
            modifier = Modifier
                .fillMaxWidth()
                .height(230.dp),
            placeholder = painterResource(R.drawable.placeholder__generic__destination),
            onClick = { position -> activity.openImageGallery(position, decorator.getAllUrlImages(context)) },
        )
        Column(modifier = Modifier.padding(BentoTheme.foundationSpacing.m)) {
            BtoText(
                text = decorator.name,
                style = BentoTheme.materialFontStyle.title,
            )
            // The destination line and its spacer are both skipped when the decorator gives an
            // empty string.
            if (decorator.fullDestination.isNotEmpty()) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                BtoText(
                    text = decorator.fullDestination,
                    style = BentoTheme.materialFontStyle.body,
                    color = BentoTheme.materialColor.textSecondary,
                )
            }
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            // The description is built with the theme's body font size and link colour, so its
            // styled parts match the surrounding text.
            BtoText(
                text = decorator.getDescription(
                    BentoTheme.materialFontStyle.body.textStyle.fontSize,
                    BentoTheme.materialColor.textLink,
                ),
                style = BentoTheme.materialFontStyle.body,
            )

            // The address block (divider, text and optional map button) appears only for a
            // non-empty address, so valid coordinates without an address show no map button.
            if (decorator.address.isNotEmpty()) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoDivider(modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoText(
                    text = decorator.address,
                    style = BentoTheme.materialFontStyle.body,
                )
                // The map opens only for coordinates that point somewhere.
                if (accommodation.areCoordinatesValid()) {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                    BtoButton(
                        onClick = { activity.openMap(accommodation) },
                        text = stringResource(R.string.bookings_accommodation_detail_show_on_map_button),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // An empty list hides the whole general-facilities section, divider included.
            val facilities = decorator.generalFacilityTexts
            if (facilities.isNotEmpty()) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoDivider(modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoText(
                    text = stringResource(R.string.bookings_all_facilities_general_facilities),
                    style = BentoTheme.materialFontStyle.title,
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                facilities.forEach { facility ->
                    BtoTextBullet(
                        text = facility,
                        style = BentoTheme.materialFontStyle.body,
                    )
                }
            }
            // The preview caps the general facilities; the full list and the other groups are on
            // the all-facilities screen.
            if (decorator.hasMoreGeneralFacilitiesThanMax() || decorator.hasOtherFacilities()) {
                // Shows when the preview is capped or other facility groups exist, even if the
                // general list above is empty.
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoButton(
                    onClick = { activity.openAllFacilities(accommodation.accommodationId) },
                    text = stringResource(R.string.bookings_accommodation_detail_all_facilities_button),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

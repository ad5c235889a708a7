/*
 * Shows an accommodation's facilities, grouped by category, on a scrolling Compose screen. The
 * publication code and accommodation id come from intent extras and are passed to the view model
 * factory. The view model exposes a state that ScreenContent observes and turns into a loading,
 * error or success view. On error, the retry action calls reload, and the new state reaches the UI
 * through the same observed state. On success, a decorator supplies one text list per category,
 * and each non-empty list becomes a titled, bulleted section.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.presentation.decorators.AccommodationFullDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AllFacilitiesViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AllFacilitiesViewModelFactory
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.BtoTextBullet
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity

class AllFacilitiesActivity : BaseActivity() {

    /**
     * The delegate is lazy, so the factory runs on first access, inside the composition started in
     * onCreate. At that point both intent extras are read, and a missing one throws. The factory
     * only runs when the ViewModelStore has no existing instance, so after a configuration change
     * the extras are not read again.
     */
    private val viewModel: AllFacilitiesViewModel by viewModels {
        AllFacilitiesViewModelFactory(
            application,
            retrievePublicationCode(),
            retrieveAccommodationId(),
            DefaultDispatcherProvider
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Referencing viewModel here is what triggers its creation.
        setContent { BentoTheme { ScreenContent(viewModel) } }
    }

    override fun onResume() {
        super.onResume()
        // Tracking is done in onResume, so the visit is recorded again each time the user returns
        // to this screen, not only on first creation.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME)
    }

    @Composable
    private fun ScreenContent(viewModel: AllFacilitiesViewModel) {
        // Nothing is shown until the view model has emitted a state
        val state = viewModel.state.observeAsState().value ?: return

        when (state) {
            is AllFacilitiesViewModel.State.Success -> {
                Success(accommodation = (state as AllFacilitiesViewModel.State.Success).accommodation)
            }
            is AllFacilitiesViewModel.State.Error -> {
                ErrorScreen(throwable = (state as AllFacilitiesViewModel.State.Error).error) {
                    // The retry action only asks for a reload. The screen then shows whatever
                    // state the view model emits next.
                    viewModel.reload()
                }
            }
            // Loading is matched without a type check, so the when compares it by equality rather
            // than by type.
            AllFacilitiesViewModel.State.Loading -> {
                LoadingScreen()
            }
        }
    }

    @Composable
    private fun Success(accommodation: Accommodation) {
        // The decorator is rebuilt from the accommodation whenever Success recomposes.
        val decorator = AccommodationFullDecorator(accommodation)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The sections follow a fixed order: general, deposit, kids, pools, wellness,
                // restaurant, sports. A list that is null or empty drops its whole section, title
                // included.
                decorator.generalFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_general_facilities),
                            facilities = it
                        )
                    }
                }
                decorator.depositFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        // Every section except general gets a leading spacer. If the general list
                        // is null or empty, the first visible section still starts with this m
                        // gap, which adds to the column padding above it.
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_deposit),
                            facilities = it
                        )
                    }
                }
                decorator.kidsFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_kids),
                            facilities = it
                        )
                    }
                }
                decorator.poolsFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_pools),
                            facilities = it
                        )
                    }
                }
                decorator.wellnessFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_wellness),
                            facilities = it
                        )
                    }
                }
                decorator.restaurantFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_restaurant),
                            facilities = it
                        )
                    }
                }
                decorator.sportsFacilityTexts?.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                        FacilitiesList(
                            title = stringResource(id = R.string.bookings_all_facilities_sports),
                            facilities = it
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun FacilitiesList(title: String, facilities: List<String>) {
        // The title comes first, then an s-sized gap, then one bullet per entry in list order.
        // Repeated entries appear as repeated bullets.
        Column {
            BtoText(
                text = title,
                style = BentoTheme.materialFontStyle.title
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))

            facilities.forEach { facility ->
                BtoTextBullet(
                    text = facility,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
    }

    private fun retrievePublicationCode(): String {
        // If the extra is absent, getStringOrNull gives null and the !! throws a
        // NullPointerException. Start the activity with the intent from getCallingIntent.
        return intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!
    }

    private fun retrieveAccommodationId(): Long {
        // The value is read as a Long, which matches the Long that getCallingIntent stores under
        // the same key. An absent extra makes the !! throw.
        return intent.extras.getLongOrNull(EXTRA_ACCOMMODATION_ID)!!
    }

    companion object {
        /**
         * This name identifies the screen in the analytics visit event sent from onResume.
         */
        private const val SCREEN_NAME = "AllFacilities"
        private const val EXTRA_ACCOMMODATION_ID = "EXTRA_ACCOMMODATION_ID"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        /**
         * Builds an explicit intent that carries both extras under the private keys that the
         * retrieve functions read back. For example, publicationCode "X" and accommodationId 42L
         * are stored as a String and a Long, and they reach the view model factory unchanged.
         */
        fun getCallingIntent(context: Context, publicationCode: String, accommodationId: Long) =
            Intent(context, AllFacilitiesActivity::class.java).apply {
                putExtra(EXTRA_ACCOMMODATION_ID, accommodationId)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
    }
}

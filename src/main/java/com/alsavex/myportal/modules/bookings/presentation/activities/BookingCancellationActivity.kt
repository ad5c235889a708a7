/*
 * Shows a screen where the user chooses between a partial and a full cancellation of a booking,
 * then opens the matching cancellation flow. The booking number and publication code arrive as
 * intent extras written by getCallingIntent. The booking number is used by the view model factory,
 * the analytics call and both navigation calls. The view model's state LiveData drives the Compose
 * tree through Loading, Error or Success; a tap on a radio item goes back to the view model, and
 * the enabled continue button goes through onContinueClick to the navigator.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingCancellationViewModel.CancellationType
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingCancellationViewModel.State
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingCancellationViewModelFactory
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoControlItem
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.paddingOutOfBounds
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class BookingCancellationActivity : BaseActivity() {

    /**
     * The factory lambda runs only when the view model is first created, and it reads the booking
     * number from the intent at that point. A launch without EXTRA_BOOKING_NUMBER therefore fails
     * here with a null assertion, during the first composition.
     */
    internal val viewModel: BookingCancellationViewModel by viewModels {
        BookingCancellationViewModelFactory(application, retrieveBookingNumber())
    }

    /**
     * Kodein resolves this by tag through a lazy delegate, so the lookup first happens in
     * onContinueClick, not when the activity is constructed.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                Scaffold(
                    topBar = { NavigationBar() }
                ) { paddingValues ->
                    Box(
                        Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        // The Scaffold's padding values are applied to the Box, so the content
                        // starts below the navigation bar instead of underneath it.
                        ScreenContent(viewModel)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume rather than onCreate records a visit each time the screen comes
        // back to the foreground, not only on first creation.
        SundioAnalytics.trackScreenVisited(
            activity = this,
            screenId = SCREEN_NAME,
            bookingNumber = retrieveBookingNumber(),
        )
    }

    @Composable
    internal fun NavigationBar() {
        // Sending the back icon to the dispatcher makes it act like the system back action,
        // including any callbacks registered on the dispatcher.
        BtoNavigationBar(
            title = stringResource(id = R.string.bookings_cancel_booking_title),
            backIconOnClick = onBackPressedDispatcher::onBackPressed
        )
    }

    @Composable
    internal fun ScreenContent(model: BookingCancellationViewModel) {
        // The state is null until the LiveData holds a value, and that null falls to the else
        // branch, which renders nothing.
        val state by model.getState().observeAsState()
        // The continue lambda checks typeSelected again before navigating. A click with no
        // selection does nothing, even though the button should already be disabled in that case.
        return when (val stateValue = state) {
            is State.Success -> Success(
                success = stateValue,
                clickContinueButton = { stateValue.typeSelected?.let { onContinueClick(it) } },
                onCheckedChange = { type -> model.changeCancellationType(type) }
            )
            is State.Error -> ErrorScreen(
                throwable = stateValue.error,
                onReloadClick = {}
            )
            // State.Loading is matched by equality, without "is", so it is used as a single
            // instance, while Success and Error carry data.
            State.Loading -> LoadingScreen()
            else -> Unit // Do nothing
        }
    }

    @Composable
    internal fun Success(
        success: State.Success,
        clickContinueButton: () -> Unit,
        onCheckedChange: (CancellationType) -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(BentoTheme.foundationSpacing.m)
                .verticalScroll(rememberScrollState())
        ) {
            BtoText(
                text = stringResource(id = R.string.bookings_cancel_booking_introduction),
                style = BentoTheme.materialFontStyle.body,
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoText(
                text = stringResource(id = R.string.bookings_cancel_booking_cancellation_selection_title),
                style = BentoTheme.materialFontStyle.title,
            )

            // An option is shown only when its type is in allowedTypes. For example, allowedTypes
            // = {FULL} with typeSelected = null gives one unchecked radio item and a disabled
            // button. An empty set leaves just the two texts and a disabled button.
            if (success.allowedTypes.contains(CancellationType.PARTIAL)) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                // The checked state comes only from typeSelected, so the two items act as one
                // radio group, and a tap changes what is shown only after the view model emits a
                // new Success.
                BtoControlItem(
                    title = stringResource(R.string.bookings_cancel_booking_cancellation_selection_partial_cancellation_title),
                    checked = success.typeSelected == CancellationType.PARTIAL,
                    checkType = BtoCheckItemCheckType.RADIO_BUTTON,
                    modifier = Modifier.paddingOutOfBounds(BentoTheme.foundationSpacing.m),
                    onCheckedChanged = { onCheckedChange(CancellationType.PARTIAL) }
                )
            }

            if (success.allowedTypes.contains(CancellationType.FULL)) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                BtoControlItem(
                    title = stringResource(R.string.bookings_cancel_booking_cancellation_selection_full_cancellation_title),
                    checked = success.typeSelected == CancellationType.FULL,
                    checkType = BtoCheckItemCheckType.RADIO_BUTTON,
                    modifier = Modifier.paddingOutOfBounds(BentoTheme.foundationSpacing.m),
                    onCheckedChanged = { onCheckedChange(CancellationType.FULL) }
                )
            }

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            // The button stays disabled until a type is selected, which keeps the continue
            // callback from running on a null selection.
            BtoButton(
                onClick = clickContinueButton,
                text = stringResource(id = R.string.bookings_booking_info_cancel_booking_button_title),
                modifier = Modifier.fillMaxWidth(),
                enabled = success.typeSelected != null
            )
        }
    }

    internal fun onContinueClick(selectedType: CancellationType) {
        // A partial cancellation needs only the booking number. A full cancellation also reads the
        // publication code, so only this branch fails when EXTRA_PUBLICATION_CODE is absent.
        when (selectedType) {
            CancellationType.PARTIAL -> myPortalNavigator.navigateToBookingPartialCancellation(
                viewContext = this,
                bookingNumber = retrieveBookingNumber(),
            )
            CancellationType.FULL -> myPortalNavigator.navigateToBookingFullCancellation(
                viewContext = this,
                bookingNumber = retrieveBookingNumber(),
                publicationCode = retrievePublicationCode(),
            )
        }
    }

    private fun retrieveBookingNumber(): Long {
        // The !! turns a missing value into a NullPointerException. Intents built by
        // getCallingIntent always carry both extras.
        return intent?.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
    }

    private fun retrievePublicationCode(): String {
        return intent?.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!
    }

    @Composable
    @Preview(showBackground = true)
    fun Preview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
        // The preview lists both types with nothing selected, so both radio items render unchecked
        // and the button disabled, with no-op callbacks.
        val success = State.Success(
            allowedTypes = setOf(CancellationType.PARTIAL, CancellationType.FULL),
            typeSelected = null
        )

        BentoTheme(brand) {
            Scaffold(
                topBar = { NavigationBar() }
            ) { paddingValues ->
                Box(Modifier.padding(paddingValues)) {
                    Success(
                        success = success,
                        clickContinueButton = {},
                        onCheckedChange = {}
                    )
                }
            }
        }
    }

    companion object {

        private const val SCREEN_NAME = "BookingCancellation"

        /**
         * The extra keys are private, so getCallingIntent is the only way callers outside this
         * class can build a valid launch intent.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        /**
         * This writes the booking number as a Long extra and the publication code as a String
         * extra. The retrieve functions read them back under the same keys.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String): Intent {
            return Intent(context, BookingCancellationActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
        }
    }
}

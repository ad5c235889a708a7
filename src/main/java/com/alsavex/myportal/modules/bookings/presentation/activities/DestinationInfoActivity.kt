/*
 * Shows destination information for one booking in a Compose screen. Callers start it with the
 * intent from getCallingIntent, which carries a booking number and a publication code. In
 * onCreate, the activity turns edge-to-edge and sets DestinationInfoScreen inside BentoTheme. The
 * screen receives the view model, the configurations, the navigator and a back callback. The view
 * model is built lazily from the booking number extra, and the publication code is read when the
 * screen is composed.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.presentation.composables.DestinationInfoScreen
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.DestinationInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.DestinationInfoViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

internal class DestinationInfoActivity : BaseActivity() {

    private val myPortalNavigator by instance<MyPortalNavigator>("DI_CONFIG_NAVIGATOR")
    private val bookingsConfigurations by lazy { BookingsConfigurations(this) }

    /**
     * The factory runs only when the view model is first accessed during composition, so the
     * booking number extra is read then. The retained instance survives configuration changes
     * without running the factory again.
     */
    private val viewModel: DestinationInfoViewModel by viewModels {
        DestinationInfoViewModelFactory(application, retrieveBookingNumber())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets the content draw behind the system bars, so the screen itself must
        // handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BentoTheme {
                DestinationInfoScreen(
                    viewModel = viewModel,
                    bookingsConfigurations = bookingsConfigurations,
                    publicationCode = retrievePublicationCode(),
                    myPortalNavigator = myPortalNavigator,
                    onNavigationBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    /**
     * If the lookup yields null, the !! throws, so every launch must supply this extra.
     */
    private fun retrieveBookingNumber(): Long =
        intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    private fun retrievePublicationCode(): String =
        intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    companion object {
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        const val SCREEN_NAME = "DestinationInfo"

        /**
         * Both values are stored under the same keys the retrieve functions read. The number is
         * stored as a Long so that getLongOrNull can match it.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String): Intent =
            Intent(context, DestinationInfoActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
    }
}

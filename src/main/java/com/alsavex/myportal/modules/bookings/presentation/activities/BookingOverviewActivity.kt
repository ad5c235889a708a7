/*
 * Shows the overview screen for one booking, identified by a booking number and a publication code
 * that travel as intent extras. Callers build the launch intent with the companion's factory
 * method, and the activity reads both extras back when its view models are first created, so the
 * intent must carry them. The remaining dependencies come from the DI container by tag. onCreate
 * renders the Compose screen inside the theme and passes it both view models, plus a parameter
 * bundle whose callbacks pop the back stack or close the activity.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewScreen
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewScreenParams
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModelFactory
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class BookingOverviewActivity : BaseActivity() {

    companion object {

        /**
         * The extras are written under the private keys below, which the retrieve methods read
         * back. This is the public way to build an intent those methods can read.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String): Intent =
                Intent(context, BookingOverviewActivity::class.java).also {
                    it.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                    it.putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
                }

        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
    }

    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    private val iconsDecorator: BookingOverviewIconsDecorator by instance(tag = "DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR")
    /**
     * Lazy, so the configurations object is built with this activity on first use inside
     * setContent, not while the activity is still being constructed.
     */
    private val bookingsConfigurations by lazy { BookingsConfigurations(this) }
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * The factory lambda runs only when the view model is first requested during composition, when
     * the activity's intent is available. The ViewModel store keeps the instance across
     * configuration changes, so the lambda is not re-run then.
     */
    private val viewModel: BookingOverviewViewModel by viewModels {
        BookingOverviewViewModelFactory(application, retrieveBookingNumber())
    }
    /**
     * Needs both extras, so a missing publication code fails here even if the booking number is
     * present.
     */
    private val timelineViewModel: BookingTimelinePreviewViewModel by viewModels {
        BookingTimelinePreviewViewModelFactory(application, retrieveBookingNumber(), retrievePublicationCode())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                BookingOverviewScreen(
                    viewModel = viewModel,
                    contentParams = BookingOverviewScreenParams(
                        iconsDecorator = iconsDecorator,
                        navigator = myPortalNavigator,
                        catalogConfigurations = catalogConfigurations,
                        bookingsConfigurations = bookingsConfigurations,
                        onNavigationBackClick = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        onBookingRemoved =  {
                            finish()
                        },
                        navigationBarTextStyle = BentoTheme.materialFontStyle.label,
                        locale = userCatalog.currentLocale,
                        timelineViewModel = timelineViewModel)
                )
            }
        }
    }

    /**
     * The !! turns a missing or null extra into a NullPointerException when a view model is
     * created, rather than passing null into a factory.
     */
    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    /**
     * Same rule as above, for the publication code.
     */
    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

}

/*
 * Shows the summary screen for partially cancelling a booking. Callers build the launch intent
 * with getCallingIntent, which packs the booking number and participant ids as extras. The view
 * model factory reads them back through the two retrieve helpers. onCreate puts the navigation and
 * link callbacks into a params object and renders the screen with the view model inside
 * BentoTheme. Confirming a successful cancellation opens the main activity on the booking menu
 * item and finishes this one.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingPartialCancellationSummaryParams
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingPartialCancellationSummaryScreen
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationSummaryViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationSummaryViewModelFactory
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.welriria.bento.components.internal.LinkType
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongArrayOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance

class BookingPartialCancellationSummaryActivity : BaseActivity() {
    /**
     * The view model is built lazily on first access, so the extras are read then rather than at
     * construction, and both must be present.
     */
    internal val viewModel: BookingPartialCancellationSummaryViewModel by viewModels {
        BookingPartialCancellationSummaryViewModelFactory(
            application,
            retrieveBookingNumber(),
            retrieveListOfParticipants()
        )
    }
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    companion object {
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_LIST_OF_PARTICIPANTS = "EXTRA_LIST_OF_PARTICIPANTS"

        fun getCallingIntent(
            context: Context,
            bookingNumber: Long,
            participants: List<Long>
        ): Intent {
            return Intent(context, BookingPartialCancellationSummaryActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                // Intent extras have no List<Long> overload, so the list travels as a LongArray.
                // For example, listOf(3L, 7L) is stored as longArrayOf(3, 7), and
                // retrieveListOfParticipants turns it back into a list.
                putExtra(EXTRA_LIST_OF_PARTICIPANTS, participants.toLongArray())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each callback uses this activity as the Context for navigation and for intents.
        val params = BookingPartialCancellationSummaryParams(
            userCatalog = userCatalog,
            onNavigationBackClick = onBackPressedDispatcher::onBackPressed,
            onCancellationSucceedUnderstoodClick = {
                myPortalNavigator.navigateToMainActivity(this, null, MenuActivity.MenuItemType.MY_BOOKING)
                finish()
            },
            onHtmlLinkClicked = {
                when (it.type) {
                    // Only PHONE, MAIL and WEB links act; any other type falls through to the
                    // empty else branch.
                    LinkType.PHONE -> {
                        IntentUtils.openPhoneDialer(this, it.url)
                    }

                    LinkType.MAIL -> {
                        // openMail takes a list of recipients, so the single address is wrapped in
                        // one.
                        IntentUtils.openMail(this, listOf(it.url))
                    }

                    LinkType.WEB -> {
                        myPortalNavigator.navigateToInAppBrowser(this, it.url)
                    }

                    else -> {
                        // Other link types are ignored
                    }
                }
            }
        )

        setContent {
            BentoTheme {
                BookingPartialCancellationSummaryScreen(viewModel, params)
            }
        }
    }

    /**
     * The !! throws NullPointerException when the helper returns null, as when the activity starts
     * without the participants extra.
     */
    private fun retrieveListOfParticipants(): List<Long> = intent.extras.getLongArrayOrNull(EXTRA_LIST_OF_PARTICIPANTS)!!.toList()
    /**
     * Fails the same way when the booking number extra is absent.
     */
    private fun retrieveBookingNumber(): Long = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
}

/*
 * Opens a checkout screen for one booking: the caller builds the launch intent with a booking
 * number and publication code, and the activity reads both back from the extras. Those values and
 * the self-service configuration seed the view model through its factory. They are passed again,
 * with both configurations and a set of callbacks, into the screen parameters. The Compose screen
 * then renders inside the theme, and each callback either closes the activity or forwards to the
 * view model's draft, confirm, cancel and reload actions.
 */
package com.alsavex.myportal.modules.selfservices.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceCheckoutScreen
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceCheckoutScreenParams
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceCheckoutViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceCheckoutViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity

class SelfServiceCheckoutActivity : BaseActivity() {

    private val selfServiceConfigurations by lazy { SelfServiceConfigurations(application) }
    private val catalogConfigurations by lazy { CatalogConfigurations(application) }

    /**
     * The factory runs only when the view model is first created for this activity, so a view
     * model retained across recreation keeps the values it was built with.
     */
    val viewModel: SelfServiceCheckoutViewModel by viewModels {
        SelfServiceCheckoutViewModelFactory(
            application,
            retrieveBookingNumber(),
            retrievePublicationCode(),
            selfServiceConfigurations
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are positional, so the lambdas must stay in the parameter order of
        // SelfServiceCheckoutScreenParams; reordering them would silently rewire the screen's
        // actions.
        val params = SelfServiceCheckoutScreenParams(
            retrieveBookingNumber(),
            retrievePublicationCode(),
            selfServiceConfigurations,
            catalogConfigurations,
            { onBackPressedDispatcher.onBackPressed() },
            { finish() },
            { finish() },
            { viewModel.draftErrorsDismissed() },
            { viewModel.draftErrorsDismissed() },
            { finish() },
            { viewModel.cancelBookingDraft() },
            { finish() },
            { viewModel.confirmBookingDraft() },
            { viewModel.reload() }
        )

        setContent {
            BentoTheme {
                SelfServiceCheckoutScreen(
                    viewModel = viewModel,
                    contentParams = params
                )
            }
        }
    }

    /**
     * The not-null assertion throws if the extra is absent, for example when the activity is
     * started by an intent not built with getCallingIntent.
     */
    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    companion object {
        /**
         * getCallingIntent writes these keys and the retrieve functions read them, so both sides
         * must use the same constants.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        fun getCallingIntent(
            context: Context,
            bookingNumber: Long,
            publicationCode: String
        ): Intent {
            return Intent(context, SelfServiceCheckoutActivity::class.java).also { intent ->
                intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                intent.putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
        }
    }
}

/*
 * Shows the price breakdown of a single booking and, when the caller allows it, a button that
 * opens payment methods. The launching intent supplies the booking number, publication code and
 * allow-payment flag, which getCallingIntent writes and the retrieve helpers read back. The view
 * model is created with the booking number and exposes a Loading, Error or Success state, and the
 * Compose screen redraws for each one. A payment result comes back through resultLauncher, and
 * only a reported successful payment triggers a background reload so the screen shows the new paid
 * state.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPermissionType
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPriceDetail
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPriceOverview
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPriceOverviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPriceOverviewViewModelFactory
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.formatters.PriceFormatter
import java.util.Date
import org.kodein.di.instance

class BookingPriceOverviewActivity : BaseActivity() {

    /**
     * Resolved from Kodein by its tag and used only in openPaymentMethods to start the payment
     * flow.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * Created lazily on first access, and the factory reads the booking number from the intent at
     * that moment, so the intent must already carry that extra.
     */
    internal val viewModel by viewModels<BookingPriceOverviewViewModel> {
        BookingPriceOverviewViewModelFactory(
            application = application,
            bookingNumber = retrieveBookingNumber(),
            dispatchers = DefaultDispatcherProvider
        )
    }

    /**
     * Registered in a field initializer so the registration happens before the activity starts, as
     * the Activity Result API requires. The reload runs only when the result code is RESULT_OK and
     * the boolean extra is true. A cancelled flow or a missing extra leaves the shown data
     * unchanged.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A null data intent makes the left side null, and null == true is false, so a missing
            // result counts as not paid.
            val wasPaid =
                data?.getBooleanExtra(RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT, false) == true
            if (wasPaid) {
                viewModel.forceReloadInBackground()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                BookingPriceOverviewScreen(viewModel = viewModel)
            }
        }
    }

    /**
     * Tracked on every resume, not only on create, so coming back from the payment screen logs
     * another visit.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(
            this,
            SCREEN_NAME,
            null,
            retrieveBookingNumber()
        )
    }

    @Composable
    internal fun BookingPriceOverviewScreen(
        viewModel: BookingPriceOverviewViewModel
    ) {
        // Remembered at screen level and passed down, so the scroll position lasts across
        // recompositions of the success view.
        val listState = rememberLazyListState()

        val state by viewModel.state.observeAsState()
        // Before the LiveData delivers its first value the state is null, and nothing is drawn.
        val state1 = state ?: return

        Column {
            when (state1) {
                is BookingPriceOverviewViewModel.State.Error -> {
                    val message = state1.error
                    // Retry goes through the same forced reload that a successful payment uses.
                    ErrorScreen(
                        throwable = message,
                        onReloadClick = {
                            viewModel.forceReloadInBackground()
                        }
                    )
                }

                is BookingPriceOverviewViewModel.State.Success -> {
                    SetupSuccessView(
                        booking = state1.booking,
                        listState = listState,
                    )
                }

                // Loading is matched by equality, not with is, so it is a single object and not a
                // class.
                BookingPriceOverviewViewModel.State.Loading -> {
                    LoadingScreen()
                }
            }
        }
    }

    @Composable
    private fun SetupSuccessView(
        booking: Booking,
        listState: LazyListState
    ) {
        // If either the detail lines or the total is null, nothing is drawn at all, including the
        // pay button, even when payment is allowed.
        if (booking.priceDetails == null || booking.totalPrice == null) {
            return
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.Start,
        ) {
            item {
                PriceDetails(booking = booking)
            }
            // The null check on totalPrice inside isPaymentAvailable is already passed at this
            // point, so here the button depends only on the allow-payment extra.
            if (isPaymentAvailable(booking)) {
                item {
                    BtoButton(
                        onClick = { openPaymentMethods() },
                        text = stringResource(R.string.bookings_price_overview_button_pay),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(BentoTheme.foundationSpacing.m),
                    )
                }
            }
        }
    }

    @Composable
    internal fun PriceDetails(
        booking: Booking
    ) {
        Column(Modifier.fillMaxWidth()) {

            // Each detail line is drawn as its description above a row with the quantity and unit
            // price on the left and the line total on the right. The total and already-paid rows
            // follow once, after the whole list.
            booking.priceDetails
                ?.let { priceDetails ->
                    priceDetails.forEach { priceDetail ->
                        val description = priceDetail.description.getOrDefault()
                        val quantityPrice = getQuantityPrice(priceDetail)
                        val totalPrice = getTotalPrice(priceDetail)

                        Column(Modifier.fillMaxWidth()) {
                            BtoText(
                                text = description,
                                style = BentoTheme.materialFontStyle.label
                            )

                            Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))

                            Row(Modifier.fillMaxWidth()) {
                                BtoText(
                                    text = quantityPrice,
                                    style = BentoTheme.materialFontStyle.body,
                                    modifier = Modifier.weight(1f),
                                    textAlign = TextAlign.Start
                                )

                                BtoText(
                                    text = totalPrice,
                                    style = BentoTheme.materialFontStyle.body,
                                    modifier = Modifier.weight(1f),
                                    textAlign = TextAlign.End
                                )
                            }
                        }

                        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
                    }

                    // A null total skips both the total row and the already-paid row, while the
                    // detail lines stay visible.
                    booking.totalPrice?.let {
                        TotalPrice(it)
                        AlreadyPayed(booking.isPaid(), it)
                    }
                }
        }
    }

    private fun getQuantityPrice(
        bookingPriceDetail: BookingPriceDetail
    ): String {
        // Example: quantity 2 with unitAmount 50.0 gives "2 x " followed by the formatter's output
        // for 50.0 in the unit code. A null unitAmount turns into an empty string, giving just "2
        // x ".
        val unitAmount = bookingPriceDetail.unitAmount?.let {
            PriceFormatter.toPriceWithSymbol(bookingPriceDetail.unitCode.getOrDefault(), it)
        }.orEmpty()

        return "${bookingPriceDetail.quantity} x $unitAmount"
    }

    private fun getTotalPrice(
        bookingPriceDetail: BookingPriceDetail
    ): String {
        // A null totalAmount gives an empty string, so the right-hand column of that line stays
        // blank.
        return bookingPriceDetail.totalAmount?.let {
            PriceFormatter.toPriceWithSymbol(bookingPriceDetail.totalCode.getOrDefault(), it)
        }.orEmpty()
    }

    @Composable
    private fun TotalPrice(
        overview: BookingPriceOverview
    ) {
        // A missing totalAmount gives an empty amount, but the divider and the total label are
        // still drawn.
        val total = overview.totalAmount
            ?.let {
                formatPriceWithSymbol(it, overview.code)
            }.orEmpty()

        Column(Modifier.fillMaxWidth()) {
            BtoDivider(
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))

            Row(Modifier.fillMaxWidth()) {
                BtoText(
                    text = stringResource(R.string.bookings_price_overview_info_total),
                    style = BentoTheme.materialFontStyle.title,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )

                BtoText(
                    text = total,
                    style = BentoTheme.materialFontStyle.title,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End
                )
            }
        }
    }

    @Composable
    private fun AlreadyPayed(
        isPaid: Boolean,
        overview: BookingPriceOverview
    ) {
        // A booking that is already paid shows no already-paid row.
        when {
            isPaid -> return
        }

        // A null amountAlreadyPaid becomes 0.0, so the row shows a zero amount instead of being
        // hidden.
        val amountPayed = overview.amountAlreadyPaid ?: 0.toDouble()

        val total = formatPriceWithSymbol(
            amount = amountPayed,
            code = overview.code
        )

        // The row is hidden only when the formatter returns an empty string for the amount.
        if (total.isNotEmpty()) {
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))

            Row {
                BtoText(
                    text = stringResource(R.string.bookings_price_overview_info_already_paid),
                    style = BentoTheme.materialFontStyle.body,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )

                BtoText(
                    text = total,
                    style = BentoTheme.materialFontStyle.bodySmallSemiBold,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End
                )
            }
        }
    }

    /**
     * Logs the action first and then starts the payment screen through the navigator. The
     * navigator gets the same result key that resultLauncher reads, so the key must match on both
     * sides for a successful payment to trigger the reload.
     */
    internal fun openPaymentMethods() {
        SundioAnalytics.trackPerformAction(
            identifier = "Payment",
            label = "From BookingPriceOverview",
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )

        // The result of this launch comes back to resultLauncher and not to onActivityResult.
        myPortalNavigator.externalNavigateToPaymentMethodsForResult(
            activityOrigin = this,
            resultLauncher = resultLauncher,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber(),
            extraPaymentResultKey = RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT
        )
    }

    /**
     * The !! turns a missing booking number into an exception. Both the view model factory and
     * analytics rely on this value being present.
     */
    private fun retrieveBookingNumber(): Long {
        return intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
    }

    private fun retrievePublicationCode(): String {
        return intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!
    }

    /**
     * Called each time isPaymentAvailable runs, so the intent must carry this extra before the
     * success view is drawn.
     */
    private fun retrieveAllowPayment(): Boolean {
        return intent.extras.getBooleanOrNull(EXTRA_ALLOW_PAYMENT)!!
    }

    /**
     * Both conditions must hold. The flag comes from the launching intent, and the total must
     * exist because there is nothing to pay without it.
     */
    internal fun isPaymentAvailable(
        booking: Booking
    ): Boolean {
        return retrieveAllowPayment() && booking.totalPrice != null
    }

    /**
     * A null currency code is passed as an empty string, and the formatter decides how to show it.
     */
    private fun formatPriceWithSymbol(amount: Double, code: String?): String {
        return PriceFormatter.toPriceWithSymbol(
            currencyCode = code.orEmpty(),
            amount = amount
        )
    }

    /**
     * Builds one booking with a single line of quantity 2 at 50.0, totalling 100.0, and draws it
     * through the same success view as the live screen.
     */
    @Preview
    @Composable
    fun previewBooking() {
        // generate booking for test
        fun testBooking() =
            Booking(
                bookingNumber = 0L,
                accommodations = null,
                publicationCode = "",
                bookingDate = Date(),
                departureDate = Date(),
                returnDate = Date(),
                totalPrice = BookingPriceOverview(
                    bookingNumber = 0L,
                    code = "€",
                    symbol = "€",
                    totalAmount = 100.toDouble()
                ),
                priceDetails = listOf(
                    BookingPriceDetail(
                        bookingNumber = 0L,
                        quantity = 2,
                        description = "Test service",
                        unitAmount = 50.toDouble(),
                        totalAmount = 100.toDouble(),
                        totalCode = "€",
                        unitCode = "€",
                    )
                ),
                permissionType = BookingPermissionType.MAIN_BOOKER,
                guideContact = null,
            )

        BentoTheme {
            SetupSuccessView(testBooking(), rememberLazyListState())
        }
    }

    /**
     * These keys are shared by getCallingIntent and the retrieve helpers, so renaming one side
     * alone breaks the reads.
     */
    companion object {
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_ALLOW_PAYMENT = "EXTRA_ALLOW_PAYMENT"
        private const val RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT =
            "RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT"
        private const val SCREEN_NAME = "BookingPriceOverview"

        /**
         * Always writes all three extras, so an activity started through this intent finds every
         * value that the retrieve helpers unwrap with !!.
         */
        fun getCallingIntent(
            context: Context,
            bookingNumber: Long,
            publicationCode: String,
            allowPayment: Boolean,
        ): Intent {
            return Intent(context, BookingPriceOverviewActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
                putExtra(EXTRA_ALLOW_PAYMENT, allowPayment)
            }
        }
    }
}

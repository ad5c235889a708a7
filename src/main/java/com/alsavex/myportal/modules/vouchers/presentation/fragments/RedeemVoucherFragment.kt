/*
 * Lets the user choose how much of a voucher to put toward a booking, then redeems that amount.
 * The factory in newInstance stores the booking, its amount, the publication code and the voucher
 * as arguments. The view model reads them back when it is first created. Each state the view model
 * emits redraws the voucher ticket, the amount field and the two totals. The redeeming, success
 * and error states also show or dismiss a loader and dialogs through the host activity's listener.
 * Typing in the amount field only recomputes the totals on screen, and the view model receives the
 * amount only when redeemAction is called.
 */
package com.alsavex.myportal.modules.vouchers.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.presentation.components.CurrencyEditText
import com.alsavex.myportal.modules.vouchers.presentation.decorators.VoucherDecorator
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.RedeemVoucherViewModel
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.RedeemVoucherViewModelFactory
import com.alsavex.myportal.modules.vouchers.presentation.widgets.VoucherTicketView
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getDoubleOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getParcelableOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseFragment
import com.welriria.core.presentation.formatters.PriceFormatter
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.mds.components.MDSButton
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import kotlin.math.min
import org.kodein.di.instance

class RedeemVoucherFragment : BaseFragment() {
    /**
     * The factory runs on first access, which is the observe call in onCreate. It reads all four
     * arguments at that point, so a fragment not built by newInstance fails there.
     */
    private val viewModel: RedeemVoucherViewModel by viewModels {
        RedeemVoucherViewModelFactory(
            requireActivity().application,
            retrieveBookingNumber(),
            retrieveBookingAmount(),
            retrieveVoucher()
        )
    }

    /**
     * Set only when the hosting context implements the listener interface. Otherwise it stays null
     * and every dialog and loader call is skipped.
     */
    private var activityListener: RedeemVoucherFragmentListener? = null

    private lateinit var voucherTicketView: VoucherTicketView
    private lateinit var remainingVoucherText: CustomFontTextView
    private lateinit var amountPendingToPayText: CustomFontTextView
    private lateinit var voucherAmountEdit: CurrencyEditText
    private lateinit var showPriceDetailsButton: CustomFontTextView
    private lateinit var redeemButton: MDSButton

    /**
     * Holds the loader shown during redeeming so the success and error states can dismiss it.
     */
    private var floatingLoader: MDSFloatingLoader? = null

    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The observer is tied to the fragment lifecycle. LiveData only delivers once the fragment
        // is started, which is after onCreateView has bound the lateinit views that setupView
        // uses.
        viewModel.state.observe(
            this,
            Observer {
                it?.let {
                    setupView(it)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not just the first display.
        SundioAnalytics.trackScreenVisited(
            activity = requireActivity(),
            screenId = SCREEN_NAME,
            bookingNumber = retrieveBookingNumber()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_redeem_voucher, container, false)

        bindViews(view)
        initControls()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without the interface leaves the listener null instead of
        // throwing.
        activityListener = context as? RedeemVoucherFragmentListener
    }

    /**
     * The redeem button only asks the host to show a confirmation dialog, so redemption starts
     * only when this public method is called. It sends the amount currently parsed by the field,
     * not the amount held in state.
     */
    fun redeemAction() {
        val finalAmount = voucherAmountEdit.amount
        viewModel.redeem(finalAmount)
    }

    /**
     * Lets the host clear the error state in the view model once the failure dialog is closed.
     */
    fun errorDialogDismissed() {
        viewModel.resetError()
    }

    private fun bindViews(view: View) {
        voucherTicketView = view.findViewById(R.id.voucherTicketView)
        remainingVoucherText = view.findViewById(R.id.remainingVoucherText)
        amountPendingToPayText = view.findViewById(R.id.amountPendingToPayText)
        voucherAmountEdit = view.findViewById(R.id.voucherAmountEdit)
        showPriceDetailsButton = view.findViewById(R.id.showPriceDetailsButton)
        redeemButton = view.findViewById(R.id.redeemButton)
    }

    private fun initControls() {
        redeemButton.setOnClickListener {
            activityListener?.showRedeemConfirmDialog()
        }

        showPriceDetailsButton.setOnClickListener {
            // Opens the booking price overview with payment disabled, so the user can only view
            // the details from here.
            myPortalNavigator.navigateToBookingPriceOverview(
                viewContext = requireContext(),
                bookingNumber = retrieveBookingNumber(),
                publicationCode = retrievePublicationCode(),
                allowPayment = false
            )
        }

        // Each edit refreshes the remaining-voucher and still-to-pay texts locally. The view model
        // state is not updated.
        voucherAmountEdit.onAmountChanged = {
            refreshAmounts(it)
        }
    }

    /**
     * Any state type not listed here is ignored, and the screen keeps its last rendering.
     */
    private fun setupView(state: RedeemVoucherViewModel.State) {
        if (state is RedeemVoucherViewModel.State.Loaded) {
            setupLoadedScreen(state)
        } else if (state is RedeemVoucherViewModel.State.RedeemingVoucher) {
            setupRedeemingScreen(state)
        } else if (state is RedeemVoucherViewModel.State.RedeemVoucherSuccess) {
            setupRedeemSuccessScreen(state)
        } else if (state is RedeemVoucherViewModel.State.RedeemVoucherError) {
            setupRedeemErrorScreen(state)
        }
    }

    private fun setupLoadedScreen(state: RedeemVoucherViewModel.State.Loaded) {
        setupVoucherAndAmount(
            voucher = state.voucher,
            bookingAmount = state.bookingAmount,
            amount = state.amount
        )
    }

    private fun setupRedeemingScreen(state: RedeemVoucherViewModel.State.RedeemingVoucher) {
        setupVoucherAndAmount(
            voucher = state.voucher,
            bookingAmount = state.bookingAmount,
            amount = state.amount
        )
        // The returned loader is kept so the success or error state can dismiss it. Each redeeming
        // emission replaces the stored reference.
        floatingLoader = activityListener?.showRedeemLoadingDialog()
    }

    private fun setupRedeemSuccessScreen(state: RedeemVoucherViewModel.State.RedeemVoucherSuccess) {
        setupVoucherAndAmount(
            voucher = state.voucher,
            bookingAmount = state.bookingAmount,
            amount = state.amount
        )
        // The loader is dismissed before the result dialog opens so both are not shown at once.
        floatingLoader?.dismiss()
        activityListener?.showRedeemVoucherSuccessDialog()
    }

    private fun setupRedeemErrorScreen(state: RedeemVoucherViewModel.State.RedeemVoucherError) {
        setupVoucherAndAmount(
            voucher = state.voucher,
            bookingAmount = state.bookingAmount,
            amount = state.amount
        )
        floatingLoader?.dismiss()
        activityListener?.showRedeemVoucherFailedDialog()
    }

    private fun setupVoucherAndAmount(voucher: Voucher, bookingAmount: Double, amount: Double) {
        val decorator = VoucherDecorator(voucher, userCatalog.getCurrentLocale())

        val voucherData = VoucherTicketView.VoucherData(
            title = decorator.title(requireContext()),
            initialAmount = decorator.initialAmount(),
            remainingAmount = decorator.remainingAmount(),
            expiration = decorator.expirationDate(requireContext()),
            code = decorator.discountCode(),
            hasUsages = decorator.voucher.hasUsages,
            hasBonus = decorator.voucher.bonus != null,
            bonusPercentage = decorator.bonusPercentage()
        )

        voucherTicketView.setVoucher(VoucherTicketView.Style.FULL, voucherData)

        // The user cannot redeem more than the voucher still holds or more than the booking costs.
        // For example, 50.0 pending on the voucher and a 30.0 booking limit the field to
        // 0.0..30.0.
        val maxAmount = min(voucher.amountPending, bookingAmount)
        val currencyValues = PriceFormatter.getPriceWithSymbolFormatter(voucher.amountCode)

        // Every amount on this screen is formatted in the voucher's currency code, including the
        // booking totals.
        voucherAmountEdit.setCurrencyValues(currencyValues, 0.0..maxAmount)
        voucherAmountEdit.text = PriceFormatter.toPriceWithSymbol(voucher.amountCode, amount)

        // Called directly so the totals match the amount restored from state, without waiting for
        // an edit callback.
        refreshAmounts(amount)
    }

    /**
     * Uses the latest state's voucher and booking amount. With 50.0 pending, a 30.0 booking and a
     * new amount of 20.0, it shows 30.0 left on the voucher and 10.0 still to pay. Nothing happens
     * if no state has been emitted yet.
     */
    private fun refreshAmounts(newAmount: Double) {
        viewModel.state.value?.let {
            val remainingVoucher = it.voucher.amountPending - newAmount
            val amountPendingToPay = it.bookingAmount - newAmount
            val currencyCode = it.voucher.amountCode

            remainingVoucherText.text = PriceFormatter.toPriceWithSymbol(currencyCode, remainingVoucher)
            amountPendingToPayText.text = PriceFormatter.toPriceWithSymbol(currencyCode, amountPendingToPay)

            // Reads the field's parsed amount rather than newAmount, so a zero amount keeps the
            // redeem button disabled.
            redeemButton.isEnabled = voucherAmountEdit.amount > 0
        }
    }

    private fun retrieveBookingAmount(): Double {
        // The non-null assertion throws if the argument is missing. The other retrieve functions
        // behave the same way for their keys.
        return arguments.getDoubleOrNull(BUNDLE_BOOKING_AMOUNT)!!
    }

    private fun retrieveBookingNumber(): Long {
        return arguments.getLongOrNull(BUNDLE_BOOKING_NUMBER)!!
    }

    private fun retrieveVoucher(): Voucher {
        return arguments.getParcelableOrNull(BUNDLE_VOUCHER)!!
    }

    private fun retrievePublicationCode(): String {
        return arguments.getStringOrNull(BUNDLE_PUBLICATION_CODE)!!
    }

    /**
     * The host activity implements this interface to show the confirmation, loading, success and
     * failure UI. Without it, none of that UI appears.
     */
    interface RedeemVoucherFragmentListener {
        fun showRedeemConfirmDialog()

        /**
         * Returns the loader so this fragment can dismiss it when the redeem result arrives.
         */
        fun showRedeemLoadingDialog(): MDSFloatingLoader

        fun showRedeemVoucherSuccessDialog()

        fun showRedeemVoucherFailedDialog()
    }

    companion object {
        /**
         * Screen identifier sent to analytics in onResume.
         */
        private const val SCREEN_NAME = "PaymentRedeemVoucher"
        private const val BUNDLE_PUBLICATION_CODE = "BUNDLE_PUBLICATION_CODE"
        private const val BUNDLE_BOOKING_NUMBER = "BUNDLE_BOOKING_NUMBER"
        private const val BUNDLE_BOOKING_AMOUNT = "BUNDLE_BOOKING_AMOUNT"
        private const val BUNDLE_VOUCHER = "BUNDLE_VOUCHER"

        /**
         * Packs every value the screen reads back through the retrieve functions. Creating the
         * fragment any other way leaves the arguments missing.
         */
        fun newInstance(
            publicationCode: String,
            bookingNumber: Long,
            bookingAmount: Double,
            voucher: Voucher
        ): RedeemVoucherFragment {
            val args = Bundle().apply {
                putString(BUNDLE_PUBLICATION_CODE, publicationCode)
                putLong(BUNDLE_BOOKING_NUMBER, bookingNumber)
                putDouble(BUNDLE_BOOKING_AMOUNT, bookingAmount)
                putParcelable(BUNDLE_VOUCHER, voucher)
            }

            return RedeemVoucherFragment().apply {
                arguments = args
            }
        }
    }
}

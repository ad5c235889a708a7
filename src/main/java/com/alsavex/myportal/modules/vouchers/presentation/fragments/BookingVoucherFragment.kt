/*
 * Shows one booking voucher, loaded by a view model that is built from the voucher code in the
 * fragment arguments. The view model's state is observed from onCreate, and each state switches a
 * LoadingView wrapper between loading, an error screen with retry, and the content. The content is
 * the voucher, formatted by a decorator and shown in a ticket view. Tapping or long-pressing the
 * code copies it to the clipboard, but only once the state is Success. The holidays button opens
 * the site link in an in-app browser or hands control back to the host activity, depending on an
 * argument flag.
 */
package com.alsavex.myportal.modules.vouchers.presentation.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.vouchers.presentation.decorators.VoucherDecorator
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.BookingVoucherViewModel
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.BookingVoucherViewModel.State
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.BookingVoucherViewModelFactory
import com.alsavex.myportal.modules.vouchers.presentation.widgets.VoucherTicketView
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.base.BaseFragment
import com.welriria.uicommon.internal.LoadingView
import com.welriria.uicommon.mds.components.MDSButton
import org.kodein.di.instance

class BookingVoucherFragment : BaseFragment() {

    /**
     * Implemented by the host activity. onAttach picks it up with a safe cast, so a host that does
     * not implement it leaves the listener null, and the button's fallback then does nothing.
     */
    interface BookingVoucherFragmentListener {
        fun finishActivityOpenWebsiteNotProcessed()
    }

    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")

    /**
     * Takes the first code returned for the current contact domain when getVoucherFaqEnabled and
     * an always-true lambda are passed as filters. If that list is empty, it falls back to the
     * user's current publication code. Because it reads bookingsConfigurations, which needs a
     * context, it must first be read after attach. The menu, site link, FAQ keyword and analytics
     * all use it.
     */
    private val publicationCode by lazy {
        bookingsConfigurations.getPublicationCodesFiltered(
            userCatalog.currentContactDomain,
            bookingsConfigurations::getVoucherFaqEnabled,
            { true }
        ).firstOrNull() ?: userCatalog.currentPublicationCode
    }

    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    private val bookingsConfigurations by lazy { BookingsConfigurations(requireContext()) }

    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * The factory reads the voucher code from the arguments, so a fragment created without
     * newInstance fails here with a NullPointerException.
     */
    private val viewModel by viewModels<BookingVoucherViewModel> {
        BookingVoucherViewModelFactory(requireActivity().application, retrieveVoucherCode())
    }

    private var activityListener: BookingVoucherFragmentListener? = null

    private lateinit var loadingView: LoadingView

    private lateinit var voucherTicketView: VoucherTicketView
    private lateinit var showHolidaysButton: MDSButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The fragment itself is the lifecycle owner, and null states are ignored. Delivery starts
        // once the fragment is started, which is after onCreateView has set the lateinit views
        // that setupView uses.
        viewModel.state.observe(this, Observer {
            it?.let { state ->
                setupView(state)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(requireActivity(), SCREEN_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout is wrapped so that loading, error and content can be swapped. The first
        // display is loading without animation, shown before any state arrives.
        loadingView = LoadingView(requireContext()).apply {
            setContentView(R.layout.fragment_booking_voucher)
        }
        loadingView.showLoadingNoAnimation()

        // Must run before initControls, which reads the fields set here; reversing the order
        // throws an uninitialized-property exception.
        bindViews(loadingView)
        initControls()

        return loadingView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityListener = context as? BookingVoucherFragmentListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The help item exists only when the voucher FAQ is enabled for the resolved publication
        // code, so action_help can be selected only in that case.
        if (bookingsConfigurations.getVoucherFaqEnabled(publicationCode)) {
            inflater.inflate(R.menu.booking_voucher_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                openBookingVoucherFaq()
                true
            }
            else -> {
                // Returning false leaves unhandled items to other handlers.
                false
            }
        }
    }

    private fun bindViews(view: View) {
        voucherTicketView = view.findViewById(R.id.voucherTicketView)
        showHolidaysButton = view.findViewById(R.id.showHolidaysButton)
    }

    private fun initControls() {
        // Click and long click both copy the code. The copy returns false and does nothing while
        // the state is not Success.
        voucherTicketView.onVoucherCodeClickListener = {
            copyVoucherCodeToClipboard()
        }

        voucherTicketView.onVoucherCodeLongClickListener = {
            copyVoucherCodeToClipboard()
        }

        showHolidaysButton.setOnClickListener {
            // Tracked before the branch, so every tap is recorded whichever path follows.
            trackSearchHolidays()
            if (retrieveOpenWebsite()) {
                val siteLink = catalogConfigurations.getSiteLink(publicationCode)
                myPortalNavigator.navigateToInAppBrowser(requireContext(), siteLink)
            } else {
                activityListener?.finishActivityOpenWebsiteNotProcessed()
            }
        }
    }

    private fun setupView(state: State) {
        when (state) {
            State.Loading -> setupLoadingScreen()
            is State.Success -> setupSuccessScreen(state)
            is State.Error -> setupErrorScreen(state)
        }
    }

    private fun setupLoadingScreen() {
        loadingView.showLoading()
    }

    private fun setupErrorScreen(state: State.Error) {
        val errorMessageFactory = DefaultErrorMessageFactory()
        // The factory turns the error into display text, which is set before the error view is
        // shown.
        val errorBody = errorMessageFactory.create(requireContext(), state.error)
        loadingView.setErrorText(errorBody.message)

        loadingView.showError(state.error)

        // Retry asks the view model to reload, and the observer then renders whatever state
        // follows.
        loadingView.setErrorClickListener {
            viewModel.reload()
        }
    }

    private fun setupSuccessScreen(state: State.Success) {
        val locale = userCatalog.currentLocale
        // Amounts and dates are formatted with the user's current locale.
        val voucherDecorator = VoucherDecorator(state.voucher, locale)

        voucherTicketView.setVoucher(
            VoucherTicketView.Style.FULL,
            VoucherTicketView.VoucherData(
                voucherDecorator.title(requireContext()),
                voucherDecorator.initialAmount(),
                voucherDecorator.remainingAmount(),
                voucherDecorator.expirationDate(requireContext()),
                voucherDecorator.discountCode(),
                voucherDecorator.voucher.hasUsages,
                voucherDecorator.voucher.bonus != null,
                voucherDecorator.bonusPercentage()
            )
        )

        // Content is revealed only after the ticket holds the voucher data.
        loadingView.showContent()
    }

    private fun openBookingVoucherFaq() {
        val voucherFaqKeyword = bookingsConfigurations.getVoucherFaqKeyword(publicationCode)
        // Passes the voucher FAQ keyword configured for the resolved publication code to the FAQ
        // list navigation.
        myPortalNavigator.navigateToFaqList(requireContext(), null, null, voucherFaqKeyword, true)
    }

    private fun trackVoucherCodeCopied() {
        // With SCREEN_NAME this gives the event name "BookingVoucherCodeCopied".
        SundioAnalytics.trackSelectContentAction(
            "${SCREEN_NAME}CodeCopied",
            publicationCode = publicationCode
        )
    }

    private fun trackSearchHolidays() {
        // Gives the event name "BookingVoucherSearchHolidays".
        SundioAnalytics.trackPerformAction(
            "${SCREEN_NAME}SearchHolidays",
            publicationCode = publicationCode
        )
    }

    /**
     * Returns true only in the Success state. Otherwise nothing is copied, no toast is shown and
     * no event is tracked.
     */
    private fun copyVoucherCodeToClipboard(): Boolean {
        val state = viewModel.state.value
        if (state is State.Success) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(VOUCHER_CODE_CLIP_DATA_LABEL, state.voucher.voucherCode)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), getString(R.string.bookings_voucher_voucher_code_copied), Toast.LENGTH_SHORT)
                .show()
            trackVoucherCodeCopied()
            return true
        }
        return false
    }

    private fun retrieveVoucherCode(): String {
        // The non-null assertion throws if the argument is absent, so the fragment must come from
        // newInstance.
        return arguments.getStringOrNull(BUNDLE_VOUCHER_CODE)!!
    }

    private fun retrieveOpenWebsite(): Boolean {
        // Same rule as the voucher code: a missing flag throws here on the first tap of the
        // holidays button.
        return arguments.getBooleanOrNull(BUNDLE_OPEN_WEBSITE)!!
    }

    companion object {
        private const val SCREEN_NAME = "BookingVoucher"

        private const val VOUCHER_CODE_CLIP_DATA_LABEL = "voucher code"

        private const val BUNDLE_VOUCHER_CODE = "BUNDLE_VOUCHER_CODE"
        private const val BUNDLE_OPEN_WEBSITE = "BUNDLE_OPEN_WEBSITE"

        /**
         * Puts both arguments that the retrieve methods assert on into the fragment's bundle.
         */
        fun newInstance(voucherCode: String, openWebsite: Boolean): BookingVoucherFragment {
            val result = BookingVoucherFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_VOUCHER_CODE, voucherCode)
            bundle.putBoolean(BUNDLE_OPEN_WEBSITE, openWebsite)
            result.arguments = bundle
            return result
        }
    }

}

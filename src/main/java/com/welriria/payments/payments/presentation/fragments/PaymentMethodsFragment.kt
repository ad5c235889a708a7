/*
 * Drives the booking payment screen: it watches the view model's state and, for each state, shows
 * or hides the method list, the amount selector, the bank transfer details, the web payment view
 * or the Adyen card and iDEAL components. User actions (row clicks, the pay buttons, Adyen
 * component output) go back to the view model, which then emits a new state that lands in
 * setupView again. The lateinit views are bound in onCreateView, and bindViews must run before
 * initControls. The Adyen redirect and 3DS2 components are cached in fields and reused for the
 * life of the fragment. Outcomes reach the host activity only through
 * PaymentMethodsFragmentListener, which stays null if the activity does not implement it.
 */
package com.welriria.payments.payments.presentation.fragments

import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.ideal.IdealSpinnerView
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.base.BaseFragment
import com.welriria.core.utils.IntentUtils
import com.welriria.core.utils.Utils
import com.welriria.payments.R
import com.welriria.payments.configurations.PaymentsConfigurations
import com.welriria.payments.payments.data.PaymentsDataProvider
import com.welriria.payments.payments.data.entities.DataPaymentMethodType
import com.welriria.payments.payments.domain.entities.AdyenPaymentParams
import com.welriria.payments.payments.domain.entities.PaymentAmount
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.welriria.payments.payments.domain.entities.PaymentProvider
import com.welriria.payments.payments.domain.entities.PaymentUrlParams
import com.welriria.payments.payments.domain.entities.ResultCode
import com.welriria.payments.payments.presentation.adapters.PaymentAmountViewAdapter
import com.welriria.payments.payments.presentation.adapters.PaymentMethodViewAdapter
import com.welriria.payments.payments.presentation.decorators.PaymentAmountDecorator
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModelFactory
import com.welriria.payments.payments.presentation.views.PaymentViewFacade
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.LoadingView
import com.welriria.uicommon.mds.components.MDSBanner
import com.welriria.uicommon.mds.components.MDSButton
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import org.kodein.di.instance

/**
 * Fragment that turns each PaymentMethodsViewModel.State into visibility changes on one inflated
 * layout. It reads its publication code, booking number and redirect scheme from the arguments
 * that newInstance sets.
 */
internal class PaymentMethodsFragment : BaseFragment() {

    /**
     * Holds the argument keys, clipboard labels, tags and the factory method; the keys are read
     * back by the retrieve* helpers at the end of the class.
     */
    companion object {

        /**
         * Argument keys written by newInstance and read by retrieveBookingNumber,
         * retrievePublicationCode and retrieveAdyenRedirectScheme; a rename must change both
         * sides.
         */
        private const val BUNDLE_PUBLICATION_CODE = "BUNDLE_PUBLICATION_CODE"
        private const val BUNDLE_BOOKING_NUMBER = "BUNDLE_BOOKING_NUMBER"
        private const val BUNDLE_ADYEN_REDIRECT_SCHEME = "BUNDLE_ADYEN_REDIRECT_SCHEME"

        /**
         * Labels passed to ClipData.newPlainText when a bank transfer field is copied; the user
         * only sees the copied text itself.
         */
        private const val CLIP_DATA_BANK_ACCOUNT_LABEL = "bank account"
        private const val CLIP_DATA_BENEFICIARY_LABEL = "beneficiary"
        private const val CLIP_DATA_BIC_SWIFT_LABEL = "bic swift"

        /**
         * Fragment manager tag for the floating loader that setupSubmittingPaymentScreen shows
         * during an Adyen submission.
         */
        private const val SUBMIT_PAYMENT_FLOATING_LOADER_TAG = "SUBMIT_PAYMENT_FLOATING_LOADER_TAG"

        /**
         * Screen id sent to SundioAnalytics on every onResume.
         */
        private const val SCREEN_NAME = "PaymentMethods"

        /**
         * Log tag for every SundioLog.e call in this class.
         */
        private const val TAG = "PaymentMethodsFragment"

        /**
         * Factory method that fills all three arguments. The retrieve* helpers end in !!, so a
         * fragment created any other way throws on the first argument read, which happens at the
         * latest when the view model factory is built in onCreate.
         */
        fun newInstance(
            publicationCode: String,
            bookingNumber: Long,
            adyenRedirectScheme: String
        ): PaymentMethodsFragment {
            return PaymentMethodsFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_PUBLICATION_CODE, publicationCode)
                    putLong(BUNDLE_BOOKING_NUMBER, bookingNumber)
                    putString(BUNDLE_ADYEN_REDIRECT_SCHEME, adyenRedirectScheme)
                }
            }
        }
    }

    /**
     * Callbacks the host activity must implement to receive outcomes. onAttach casts the context
     * with as?, so an activity without this interface silently gets no dialogs and no finish
     * calls.
     */
    interface PaymentMethodsFragmentListener {

        /**
         * The shown code passes true only when the vouchers screen returns result code 1. It
         * passes false for an external payment and for a cancelled payment.
         */
        fun finishActivityPaymentFinished(
            success: Boolean
        )

        fun showPaymentPaySuccessDialog()

        fun showPaymentPayFailedDialog()

        fun showPaymentPayRefusedDialog()

        fun showPaymentProviderFailedDialog()

        /**
         * The Boolean it returns becomes the return value of the facade's JS dialog callback, so
         * the facade learns whether the dialog was handled.
         */
        fun showPaymentJsDialog(
            dialogType: PaymentViewFacade.JsDialogType,
            message: String,
            jsResult: JsResult
        ): Boolean
    }

    /**
     * Fragment views.
     */
    private lateinit var loadingView: LoadingView
    /**
     * Container whose children appear and disappear with the 750 ms transition that initControls
     * sets.
     */
    private lateinit var paymentLayout: FrameLayout
    private lateinit var amountSelectionLayoutContainer: FrameLayout
    private lateinit var disclaimerBanner: MDSBanner
    private lateinit var paymentMethodsHeading: CustomFontTextView
    private lateinit var paymentMethodsLayout: LinearLayout
    private lateinit var payButton: MDSButton

    /**
     * Bank transfer layout views.
     */
    private lateinit var bankTransferLayoutContainer: FrameLayout
    private lateinit var bankTransferLayout: LinearLayout
    private lateinit var bankTransferAmountText: CustomFontTextView
    private lateinit var bankTransferAmountDetailsLink: CustomFontTextView
    private lateinit var bankTransferBankAccountText: CustomFontTextView
    private lateinit var bankTransferSwiftText: CustomFontTextView
    private lateinit var bankTransferBeneficiaryText: CustomFontTextView
    private lateinit var bankTransferConceptText: CustomFontTextView
    private lateinit var bankTransferRemarksText: CustomFontTextView
    private lateinit var bankTransferBankAccountLayout: LinearLayout
    private lateinit var bankTransferSwiftLayout: LinearLayout
    private lateinit var bankTransferBeneficiaryLayout: LinearLayout
    private lateinit var bankTransferConceptLayout: LinearLayout
    private lateinit var bankTransferRemarksLayout: LinearLayout

    /**
     * Amount fields.
     */
    private lateinit var amountSelectionLayout: LinearLayout
    private lateinit var paymentAmountsLayout: LinearLayout
    private lateinit var showPriceDetailsLink: CustomFontTextView

    /**
     * Adyen payment layout views.
     */
    private lateinit var adyenLayoutContainer: FrameLayout
    private lateinit var adyenLayout: LinearLayout
    private lateinit var adyenLoading: LoadingView
    private lateinit var adyenPaymentContainer: LinearLayout
    private lateinit var adyenCardView: CardView
    private lateinit var adyenIdealSpinnerView: IdealSpinnerView
    private lateinit var adyenPayButton: MDSButton

    /**
     * Web payment container view.
     */
    private lateinit var bannerAndHeadingContainer: LinearLayout
    /**
     * Wrapper around the WebView and its loading view, created in initControls. Its isVisible flag
     * is set by every screen setup, and it is true only in setupWebPaymentView.
     */
    private lateinit var paymentViewFacade: PaymentViewFacade

    /**
     * View adapters:
     *  - [PaymentAmountViewAdapter]: Renders a list of payment amounts.
     *  - [PaymentMethodViewAdapter]: Renders a list of payment methods.
     */
    private val paymentAmountViewAdapter = PaymentAmountViewAdapter()
    /**
     * The adapters render rows into parent groups set in initControls. clickListener and
     * selectedPosition are the only links between them and the view model.
     */
    private val paymentMethodViewAdapter = PaymentMethodViewAdapter()

    /**
     * Payment listener.
     */
    private var listenerActivity: PaymentMethodsFragmentListener? = null

    /**
     * My portal navigator (DI injection).
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * Payment configurations.
     */
    private val paymentsConfigurations: PaymentsConfigurations by lazy {
        // Lazy because requireActivity() only works once the fragment is attached; the first read
        // happens in onCreate through the view model factory.
        PaymentsConfigurations(requireActivity().application)
    }
    private val catalogConfigurations: CatalogConfigurations by lazy {
        CatalogConfigurations(requireActivity().application)
    }

    /**
     * Payments data provider.
     */
    private val paymentsDataProvider: PaymentsDataProvider by instance(tag = "DI_PAYMENTS_MODULE_DATA_PROVIDER")

    /**
     * Payment methods view model.
     */
    private val paymentMethodsViewModelFactory by lazy {
        // Built on first use. It reads all three arguments and both configurations, so the
        // arguments must be present by the time viewModel is first touched in onCreate.
        PaymentMethodsViewModelFactory(
            application = requireActivity().application,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber(),
            adyenRedirectScheme = retrieveAdyenRedirectScheme(),
            paymentsDataProvider = paymentsDataProvider,
            paymentsConfigurations = paymentsConfigurations,
            catalogConfigurations = catalogConfigurations
        )
    }
    /**
     * Fragment-scoped view model. The factory is consulted only when no instance exists yet for
     * this fragment.
     */
    private val viewModel: PaymentMethodsViewModel by viewModels {
        paymentMethodsViewModelFactory
    }

    /**
     * Payment components.
     */
    private var redirectComponent: RedirectComponent? = null
    /**
     * Created lazily on the first redirect or security challenge state and reused for later ones,
     * so each gets configured and observed only once per fragment instance.
     */
    private var threedsComponent: Adyen3DS2Component? = null

    /**
     * Floating loader used to signal the user they can't do interactions while the payment is being processed via Adyen.
     */
    private var submitPaymentFloatingLoader: MDSFloatingLoader? = null

    /**
     * Launcher used to get the result of the available vouchers screen.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only result code 1 from the vouchers screen ends the flow with success; any other
            // code, including a cancelled result, leaves this screen as it was.
            1 -> {
                listenerActivity?.finishActivityPaymentFinished(true)
            }
        }
    }

    /**
     * Returns a LoadingView that wraps the payment layout, so loading, error and content can be
     * switched on one root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the optional FAQ item can be added.
        setHasOptionsMenu(true)

        // The whole fragment layout is inflated into the LoadingView; every findViewById in
        // bindViews and initControls searches inside it.
        loadingView = LoadingView(requireContext()).apply {
            setContentView(R.layout.fragment_payment_methods)
        }

        // bindViews must come first, because initControls sets listeners and transitions on the
        // lateinit views, and touching them before assignment throws
        // UninitializedPropertyAccessException.
        bindViews(loadingView)
        initControls(loadingView)

        return loadingView
    }

    /**
     * Subscribes once per fragment instance, with the fragment as lifecycle owner. Null states are
     * skipped, and every other state is rendered by setupView, which expects the views from
     * onCreateView to be bound.
     */
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        viewModel.state.observe(
            this@PaymentMethodsFragment
        ) { state ->
            state?.let {
                setupView(state = it)
            }
        }
    }

    /**
     * Runs on every resume, so coming back from the vouchers screen, the browser or the FAQ
     * records another screen visit for the same booking.
     */
    override fun onResume() {
        super.onResume()

        SundioAnalytics.trackScreenVisited(
            activity = requireActivity(),
            screenId = SCREEN_NAME,
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * The FAQ item is added only when the payments configuration enables it for this publication
     * code; otherwise the menu stays untouched.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        val publicationCode = retrievePublicationCode()

        if (paymentsConfigurations.getPaymentsFaqEnabled(publicationCode)) {
            inflater.inflate(R.menu.activity_payment_menu, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handles only the FAQ action; returning false for other items lets the activity or other
     * fragments handle them.
     */
    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            R.id.action_faq -> {
                openPaymentFAQ()

                true
            }
            else -> false
        }
    }

    /**
     * A context that does not implement the listener leaves listenerActivity null, and every
     * outcome callback is then skipped without error.
     */
    override fun onAttach(
        context: Context
    ) {
        super.onAttach(context)

        listenerActivity = context as? PaymentMethodsFragmentListener
    }

    override fun onDetach() {
        super.onDetach()

        listenerActivity = null
    }

    /**
     * Entry point for the host activity to pass on the intent that returns from an Adyen redirect.
     * Before the first redirect state, the component is null and the intent is dropped.
     */
    fun handleRedirectIntent(
        intent: Intent
    ) {
        redirectComponent?.handleIntent(intent)
    }

    /**
     * Assigns every lateinit view from the inflated layout. Each id must exist in
     * fragment_payment_methods, or a later access to that property fails.
     */
    private fun bindViews(
        rootView: View
    ) {
        disclaimerBanner = rootView.findViewById(R.id.disclaimerBanner)
        showPriceDetailsLink = rootView.findViewById(R.id.showPriceDetailsLink)
        paymentAmountsLayout = rootView.findViewById(R.id.paymentAmountsLayout)
        paymentMethodsHeading = rootView.findViewById(R.id.paymentMethodsHeading)
        amountSelectionLayout = rootView.findViewById(R.id.amountSelectionLayout)
        paymentMethodsLayout = rootView.findViewById(R.id.paymentMethodsLayout)
        payButton = rootView.findViewById(R.id.payButton)
        paymentLayout = rootView.findViewById(R.id.paymentLayout)
        amountSelectionLayoutContainer = rootView.findViewById(R.id.amountSelectionLayoutContainer)
        bankTransferLayoutContainer = rootView.findViewById(R.id.bankTransferLayoutContainer)
        adyenLayoutContainer = rootView.findViewById(R.id.adyenLayoutContainer)
        bannerAndHeadingContainer = rootView.findViewById(R.id.bannerAndHeadingContainer)

        bankTransferLayout = rootView.findViewById(R.id.bankTransferLayout)
        bankTransferAmountText = rootView.findViewById(R.id.bankTransferAmountText)
        bankTransferAmountDetailsLink = rootView.findViewById(R.id.bankTransferAmountDetailsLink)
        bankTransferBankAccountText = rootView.findViewById(R.id.bankTransferBankAccountText)
        bankTransferSwiftText = rootView.findViewById(R.id.bankTransferBicSwiftText)
        bankTransferBeneficiaryText = rootView.findViewById(R.id.bankTransferBeneficiaryText)
        bankTransferConceptText = rootView.findViewById(R.id.bankTransferConceptText)
        bankTransferRemarksText = rootView.findViewById(R.id.bankTransferRemarksText)

        bankTransferBankAccountLayout = rootView.findViewById(R.id.bankTransferBankAccountLayout)
        bankTransferSwiftLayout = rootView.findViewById(R.id.bankTransferBicSwiftLayout)
        bankTransferBeneficiaryLayout = rootView.findViewById(R.id.bankTransferBeneficiaryLayout)
        bankTransferConceptLayout = rootView.findViewById(R.id.bankTransferConceptLayout)
        bankTransferRemarksLayout = rootView.findViewById(R.id.bankTransferRemarksLayout)

        adyenLayout = rootView.findViewById(R.id.adyenLayout)
        adyenLoading = rootView.findViewById(R.id.adyenLoading)
        adyenPaymentContainer = rootView.findViewById(R.id.adyenPaymentContainer)
        adyenCardView = rootView.findViewById(R.id.adyenCardView)
        adyenIdealSpinnerView = rootView.findViewById(R.id.adyenIdealSpinnerView)
        adyenPayButton = rootView.findViewById(R.id.adyenPayButton)
    }

    /**
     * Wires the web payment facade callbacks, the layout animations and every click listener. It
     * runs once per view creation, after bindViews.
     */
    private fun initControls(
        rootView: View
    ) {
        val webViewLoading = rootView.findViewById<LoadingView>(R.id.webViewLoading)
        val webView = rootView.findViewById<WebView>(R.id.webView)
        // The facade receives the fragment lifecycle together with the WebView and its loading
        // view from this layout; every payment web result arrives in the callback below.
        paymentViewFacade = PaymentViewFacade(
            requireContext(),
            lifecycle,
            webViewLoading,
            webView
        )

        // Maps each web payment result to a dialog, a finish call or nothing. The check after the
        // when then decides whether the method selection is cleared.
        paymentViewFacade.setOnPaymentResult { result ->
            when (result) {
                is PaymentViewFacade.PaymentResult.WebViewError -> {
                    // A WebView failure shows the provider failure dialog and logs the booking and
                    // publication code for diagnosis.
                    listenerActivity?.showPaymentProviderFailedDialog()

                    SundioLog.e(
                        TAG,
                        "PaymentResult.WebViewError || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                        true
                    )
                }
                is PaymentViewFacade.PaymentResult.UnsupportedSchemeError -> {
                    // For a URL scheme the WebView cannot load, the URL is handed to an external
                    // app. The failure dialog appears only if the URL is null or blank, or if
                    // openExternalApp reports that nothing opened.
                    var opened = false

                    if (!result.url.isNullOrBlank()) {
                        opened = IntentUtils.openExternalApp(requireActivity(), result.url!!)
                    }

                    if (!opened) {
                        listenerActivity?.showPaymentProviderFailedDialog()

                        SundioLog.e(
                            TAG,
                            "PaymentResult.UnsupportedSchemeError && !opened || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                            true
                        )
                    }
                }
                // Success needs the selected amount for analytics, so an accepted payment is
                // reported only while the state is still Payment; in any other state nothing is
                // shown.
                PaymentViewFacade.PaymentResult.PaymentAccepted -> {
                    val currentState = viewModel.state.value

                    if (currentState is PaymentMethodsViewModel.State.Payment) {
                        onPaymentSuccess(currentState.selectedPaymentAmount)
                    }
                }
                // An exception and a decline both lead to the generic failure dialog and failure
                // tracking.
                PaymentViewFacade.PaymentResult.PaymentException,
                PaymentViewFacade.PaymentResult.PaymentDeclined -> {
                    onPaymentFailed()
                }
                // A cancellation finishes the activity with success false, but only while the
                // state is Payment.
                PaymentViewFacade.PaymentResult.PaymentCancelled -> {
                    val currentState = viewModel.state.value

                    if (currentState is PaymentMethodsViewModel.State.Payment) {
                        onPaymentCanceled()
                    }
                }
                else -> { /* no-ops (remaining states not handled) */
                }
            }

            // Every result except PaymentCatalog clears the selected method, which sends the view
            // model back to the method list; PaymentCatalog keeps the current selection.
            if (result != PaymentViewFacade.PaymentResult.PaymentCatalog) {
                viewModel.deselectPaymentMethod()
            }
        }
        // The facade is told that a JS dialog was handled only when the listener exists and
        // returns true. With no listener, it gets false, and a null message becomes an empty
        // string.
        paymentViewFacade.setOnJsDialog { type, message, result ->
            val activityImplementsPaymentMethodsFragmentListener =
                listenerActivity?.showPaymentJsDialog(type, message.orEmpty(), result)
                    ?: false

            activityImplementsPaymentMethodsFragmentListener
        }
        // Links clicked inside the payment page open in the in-app browser instead of inside the
        // payment WebView.
        paymentViewFacade.setOnLinkClicked { url ->
            myPortalNavigator.navigateToInAppBrowser(
                viewContext = requireContext(),
                link = url
            )
        }

        // The main pay button starts the payment for the selected method and amount; the view
        // model answers with a Payment or LoadingPayment state.
        payButton.setOnClickListener {
            viewModel.startPayment()
        }

        // Each container animates its own child visibility changes, so the state screens fade
        // sections in and out instead of jumping.
        bannerAndHeadingContainer.layoutTransition = LayoutTransition()
        paymentMethodsLayout.layoutTransition = LayoutTransition()
        amountSelectionLayoutContainer.layoutTransition = LayoutTransition()
        bankTransferLayoutContainer.layoutTransition = LayoutTransition()
        adyenLayoutContainer.layoutTransition = LayoutTransition()

        // Appearing and disappearing take 750 ms, while the layout shifts of neighbouring views
        // take 0 ms, so the surrounding views move at once and only the section that changes
        // fades.
        val paymentLayoutTransition = LayoutTransition().apply {
            setDuration(LayoutTransition.APPEARING, 750)
            setDuration(LayoutTransition.CHANGE_APPEARING, 0)
            setDuration(LayoutTransition.DISAPPEARING, 750)
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, 0)
        }
        paymentLayout.layoutTransition = paymentLayoutTransition

        // Each parent container gets its own animation timings.
        val amountSelectionLayoutContainerLayoutTransition = LayoutTransition().apply {
            setDuration(LayoutTransition.APPEARING, 300)
            setDuration(LayoutTransition.CHANGE_APPEARING, 0)
            setDuration(LayoutTransition.DISAPPEARING, 300)
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, 0)
        }
        amountSelectionLayoutContainer.layoutTransition = amountSelectionLayoutContainerLayoutTransition

        val bankTransferLayoutContainerLayoutTransition = LayoutTransition().apply {
            setDuration(LayoutTransition.APPEARING, 300)
            setDuration(LayoutTransition.CHANGE_APPEARING, 0)
            setDuration(LayoutTransition.DISAPPEARING, 300)
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, 0)
        }
        bankTransferLayoutContainer.layoutTransition = bankTransferLayoutContainerLayoutTransition

        val adyenLayoutContainerLayoutTransition = LayoutTransition().apply {
            setDuration(LayoutTransition.APPEARING, 300)
            setDuration(LayoutTransition.CHANGE_APPEARING, 0)
            setDuration(LayoutTransition.DISAPPEARING, 300)
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, 0)
        }
        adyenLayoutContainer.layoutTransition = adyenLayoutContainerLayoutTransition

        // Both price links open the price overview with allowPayment false, so no second payment
        // can start from there.
        showPriceDetailsLink.setOnClickListener {
            myPortalNavigator.navigateToBookingPriceOverview(
                viewContext = requireContext(),
                bookingNumber = retrieveBookingNumber(),
                publicationCode = retrievePublicationCode(),
                allowPayment = false
            )
        }

        bankTransferAmountDetailsLink.setOnClickListener {
            myPortalNavigator.navigateToBookingPriceOverview(
                viewContext = requireContext(),
                bookingNumber = retrieveBookingNumber(),
                publicationCode = retrievePublicationCode(),
                allowPayment = false
            )
        }

        // Tapping a bank transfer value copies exactly the text on screen, which
        // setupBankTransferView filled from the selected method.
        bankTransferBankAccountText.setOnClickListener {
            copyBankAccountToClipboard(bankTransferBankAccountText.text.toString())
        }

        bankTransferSwiftText.setOnClickListener {
            copyBicSwiftToClipboard(bankTransferSwiftText.text.toString())
        }

        bankTransferBeneficiaryText.setOnClickListener {
            copyBeneficiaryToClipboard(bankTransferBeneficiaryText.text.toString())
        }

        // The amount adapter only reports clicks. The new selection comes back as a PaymentAmounts
        // state, and paymentAmountSelected then highlights it.
        paymentAmountViewAdapter.setParentViewGroup(paymentAmountsLayout)
        paymentAmountViewAdapter.clickListener = { _, paymentAmount ->
            viewModel.selectPaymentAmount(paymentAmount)
        }

        paymentMethodViewAdapter.setParentViewGroup(paymentMethodsLayout)
        // A click while the full list is shown selects the method, or opens the vouchers screen
        // for a voucher. A click in any other state, where only the chosen row is visible,
        // deselects and returns to the list.
        paymentMethodViewAdapter.clickListener = { clicked ->
            val currentState = viewModel.state.value

            if (currentState is PaymentMethodsViewModel.State.PaymentMethods) {
                trackPaymentMethodSelected(clickedPaymentMethod = clicked)

                if (clicked is PaymentMethod.Voucher) {
                    openAvailableVouchers(clicked)
                } else {
                    viewModel.selectPaymentMethod(clicked)
                }
            } else {
                trackPaymentMethodDeselected(clickedPaymentMethod = clicked)

                viewModel.deselectPaymentMethod()
            }
        }
    }

    /**
     * Routes each state to its screen setup. PaymentSubmittingAdditionalDetails reuses the
     * submitting loader, because both mean waiting on the server while the user must not interact.
     */
    private fun setupView(
        state: PaymentMethodsViewModel.State
    ) {
        when (state) {
            is PaymentMethodsViewModel.State.Loading -> {
                setupLoadingScreen()
            }
            is PaymentMethodsViewModel.State.PaymentMethods -> {
                setupPaymentMethodsScreen(state)
            }
            is PaymentMethodsViewModel.State.PaymentAmounts -> {
                setupPaymentAmountsScreen(state)
            }
            is PaymentMethodsViewModel.State.Payment -> {
                setupPaymentScreen(state)
            }
            is PaymentMethodsViewModel.State.Error -> {
                setupErrorScreen(state.error)
            }
            is PaymentMethodsViewModel.State.LoadingPayment -> {
                setupLoadingPaymentScreen(state)
            }
            is PaymentMethodsViewModel.State.LoadingPaymentError -> {
                setupLoadingPaymentErrorScreen(state)
            }
            is PaymentMethodsViewModel.State.SubmittingPayment -> {
                setupSubmittingPaymentScreen()
            }
            is PaymentMethodsViewModel.State.PaymentFinished -> {
                setupPaymentFinishedScreen(state)
            }
            is PaymentMethodsViewModel.State.PaymentError -> {
                setupPaymentErrorScreen(state)
            }
            is PaymentMethodsViewModel.State.PaymentSecurityChallenge -> {
                setupPaymentSecurityChallengeScreen(state)
            }
            is PaymentMethodsViewModel.State.PaymentRedirect -> {
                setupPaymentRedirectScreen(state)
            }
            is PaymentMethodsViewModel.State.PaymentSubmittingAdditionalDetails -> {
                setupSubmittingPaymentScreen()
            }
        }
    }

    /**
     * The LoadingView covers the whole content with its progress display.
     */
    private fun setupLoadingScreen() {
        loadingView.showLoading()
    }

    /**
     * Shows a full-screen error whose text comes from DefaultErrorMessageFactory for this
     * exception; tapping the error reloads through the view model.
     */
    private fun setupErrorScreen(
        error: Exception
    ) {
        val errorMessage = DefaultErrorMessageFactory().create(
            context = requireContext(),
            throwable = error
        ).message

        loadingView.apply {
            setErrorText(errorMessage)
            showError(throwable = error)
            setErrorClickListener {
                viewModel.reload()
            }
        }
    }

    /**
     * Renders the full list of methods, or leaves for the external payment page when the provider
     * is not handled natively.
     */
    private fun setupPaymentMethodsScreen(
        state: PaymentMethodsViewModel.State.PaymentMethods
    ) {
        // When consume() returns an exception, the failure dialog and log come first, and the list
        // is still rendered afterwards so the user can pick again.
        val exception = state.exception?.consume()

        if (exception != null) {
            listenerActivity?.showPaymentProviderFailedDialog()

            SundioLog.e(
                TAG,
                "setupPaymentMethodsScreen with exception $exception || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                true
            )
        }

        // For a non-native provider, this fragment shows no list at all; openExternalPayment
        // finishes the activity.
        val nativePayment = isNativePayment(state.paymentProvider)

        // The native list is the starting layout: heading, banner and rows are visible, while the
        // amount selector, bank transfer, web view and Adyen sections are hidden.
        if (nativePayment) {
            paymentMethodViewAdapter.setValues(list = state.availablePaymentMethods)
            disclaimerBanner.visibility = View.VISIBLE
            paymentMethodsLayout.visibility = View.VISIBLE
            paymentMethodsHeading.visibility = View.VISIBLE
            amountSelectionLayout.visibility = View.GONE
            bankTransferLayout.visibility = View.GONE
            paymentViewFacade.isVisible = false
            adyenLayout.visibility = View.GONE
            loadingView.showContent()
        } else {
            openExternalPayment()
        }
    }

    /**
     * OGONE and BUCKAROO always count as native. ADYEN counts as native only when the
     * configuration enables it for this publication code. The when has no else, so a new provider
     * value needs its own branch here.
     */
    private fun isNativePayment(
        paymentProvider: PaymentProvider
    ): Boolean {
        return when (paymentProvider) {
            PaymentProvider.OGONE,
            PaymentProvider.BUCKAROO -> true
            PaymentProvider.ADYEN -> paymentsConfigurations.getPaymentsAdyenNativeEnabled(retrievePublicationCode())
        }
    }

    /**
     * Opens the configured external payment page for this booking and then finishes the activity
     * with success false, whether or not a URL was found.
     */
    private fun openExternalPayment() {
        val bookingNumber = retrieveBookingNumber()
        var paymentUrl = paymentsConfigurations.getPaymentsExternalLink(retrievePublicationCode())
        // The configured link is a template: the placeholder [BOOKING_NR] is replaced by the
        // booking number, so with booking 12345 a template "pay/[BOOKING_NR]" becomes "pay/12345".
        // A null link stays null and is only logged.
        paymentUrl = paymentUrl?.replace("[BOOKING_NR]", bookingNumber.toString())

        if (paymentUrl != null) {
            myPortalNavigator.navigateToInAppBrowser(
                viewContext = requireContext(),
                link = paymentUrl
            )
        } else {
            SundioLog.e(
                TAG,
                "Adyen external paymentUrl from configurations is null || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]"
            )
        }

        listenerActivity?.finishActivityPaymentFinished(success = false)
    }

    /**
     * Collapses the list to the chosen method and shows its amount choices. A one-shot exception
     * from the state triggers the failure dialog first.
     */
    private fun setupPaymentAmountsScreen(
        state: PaymentMethodsViewModel.State.PaymentAmounts
    ) {
        val exception = state.exception?.consume()

        if (exception != null) {
            listenerActivity?.showPaymentProviderFailedDialog()

            SundioLog.e(
                TAG,
                "setupPaymentAmountsScreen with exception $exception || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                true
            )
        }

        // Rows are matched by comparing each row's paymentTitle text with the selected method's
        // text. Every child must contain a paymentTitle view, and two methods with the same title
        // would both stay visible.
        paymentMethodsLayout.forEach {
            val paymentTitleTextView = it.findViewById<CustomFontTextView>(R.id.paymentTitle)

            it.visibility = if (paymentTitleTextView.text == state.selectedPaymentMethod.text) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The amount selector appears only after the list has finished collapsing to the chosen
        // method, so the two animations do not overlap. When no transition runs (the rows were
        // already collapsed) the selector is shown at once; otherwise the listener removes itself.
        if (!paymentMethodsLayout.layoutTransition.isRunning) {
            amountSelectionLayout.visibility = View.VISIBLE
        } else paymentMethodsLayout.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
                /* no-ops */
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
                amountSelectionLayout.visibility = View.VISIBLE
                paymentMethodsLayout.layoutTransition.removeTransitionListener(this)
            }
        })

        // The amount rows are rebuilt for the selected method before the highlight is set, because
        // paymentAmountSelected looks up the position in the adapter's current values.
        paymentAmountViewAdapter.setValues(list = state.selectedPaymentMethod.amounts)
        paymentAmountSelected(selectedPaymentAmount = state.selectedPaymentAmount)
        // The list stays visible but shows only the chosen row; heading, banner, web view, bank
        // transfer and Adyen sections are hidden on this screen.
        paymentMethodsLayout.visibility = View.VISIBLE
        paymentMethodsHeading.visibility = View.GONE
        disclaimerBanner.visibility = View.GONE
        paymentViewFacade.isVisible = false
        bankTransferLayout.visibility = View.GONE
        adyenLayout.visibility = View.GONE
    }

    /**
     * Shows the chosen row with the Adyen section in its loading form while the view model fetches
     * the payment parameters.
     */
    private fun setupLoadingPaymentScreen(
        state: PaymentMethodsViewModel.State.LoadingPayment
    ) {
        paymentMethodsLayout.forEach {
            val paymentTitleTextView = it.findViewById<CustomFontTextView>(R.id.paymentTitle)

            it.visibility = if (paymentTitleTextView.text == state.selectedPaymentMethod.text) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The spinner appears without animation, and the component container is hidden until
        // setupAdyenPaymentScreen swaps it back in.
        adyenLoading.showLoadingNoAnimation()

        adyenLoading.visibility = View.VISIBLE
        adyenPaymentContainer.visibility = View.GONE
        paymentMethodsLayout.visibility = View.VISIBLE
        paymentViewFacade.isVisible = false
        paymentMethodsHeading.visibility = View.GONE
        amountSelectionLayout.visibility = View.GONE
        bankTransferLayout.visibility = View.GONE
        disclaimerBanner.visibility = View.GONE
        adyenLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the error inside the Adyen section in place of the spinner, keeping the chosen row
     * visible; it does not switch to the full-screen error.
     */
    private fun setupLoadingPaymentErrorScreen(
        state: PaymentMethodsViewModel.State.LoadingPaymentError
    ) {
        val exception = state.exception.consume()

        if (exception != null) {
            listenerActivity?.showPaymentProviderFailedDialog()

            SundioLog.e(
                TAG,
                "setupPaymentAmountsScreen with exception $exception || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                true
            )
        }

        // The inline message comes from the same factory as the full-screen error, using the
        // consumed exception.
        val errorMessage = DefaultErrorMessageFactory().create(
            requireContext(),
            exception
        ).message

        adyenLoading.setErrorText(errorMessage = errorMessage)
        adyenLoading.showDefaultErrorNoAnimation()
        paymentMethodsLayout.visibility = View.VISIBLE
        paymentViewFacade.isVisible = false
        paymentMethodsHeading.visibility = View.GONE
        amountSelectionLayout.visibility = View.GONE
        bankTransferLayout.visibility = View.GONE
        disclaimerBanner.visibility = View.GONE
        adyenLayout.visibility = View.VISIBLE
    }

    /**
     * Chooses the payment screen: a bank transfer shows its details; otherwise ADYEN uses the
     * native components and other providers use the web view. The !! require paymentParams for
     * every non-bank method and adyenParams for ADYEN.
     */
    private fun setupPaymentScreen(
        state: PaymentMethodsViewModel.State.Payment
    ) {
        // Dismisses any loader left from an earlier submission, so returning to the form after a
        // server round trip unblocks the screen.
        submitPaymentFloatingLoader?.dismiss()

        paymentMethodsLayout.forEach {
            val paymentTitleTextView = it.findViewById<CustomFontTextView>(R.id.paymentTitle)

            it.visibility = if (paymentTitleTextView.text == state.selectedPaymentMethod.text) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The bank transfer check comes before the provider check, so a bank transfer never
        // reaches the Adyen or web branches, whatever the provider.
        if (state.selectedPaymentMethod is PaymentMethod.BankTransfer) {
            setupBankTransferScreen(
                selectedPaymentMethod = state.selectedPaymentMethod as PaymentMethod.BankTransfer,
                selectedPaymentAmount = state.selectedPaymentAmount
            )
        } else {
            if (state.paymentProvider == PaymentProvider.ADYEN) {
                setupAdyenPaymentScreen(
                    selectedPaymentMethod = state.selectedPaymentMethod as PaymentMethod.Online,
                    selectedPaymentAmount = state.selectedPaymentAmount,
                    paymentParams = state.paymentParams!!.adyenParams!!
                )
            } else  {
                setupWebPaymentView(paymentParams = state.paymentParams!!)
            }
        }
    }

    /**
     * Blocks interaction with a floating loader that has an empty message. Each call shows a new
     * loader and overwrites the stored reference, and every later payment state dismisses it.
     */
    private fun setupSubmittingPaymentScreen() {
        submitPaymentFloatingLoader = MDSFloatingLoader.show(
            tag = SUBMIT_PAYMENT_FLOATING_LOADER_TAG,
            fragmentManager = parentFragmentManager,
            loadingMessage = ""
        )
    }

    /**
     * Maps the final result code to an outcome: AUTHORISED, PENDING and RECEIVED count as success,
     * CANCELLED finishes the activity, ERROR and REFUSED get their own dialogs, and any other code
     * is only logged.
     */
    private fun setupPaymentFinishedScreen(
        state: PaymentMethodsViewModel.State.PaymentFinished
    ) {
        submitPaymentFloatingLoader?.dismiss()

        when (state.paymentResultCode) {
            ResultCode.AUTHORISED -> {
                onPaymentSuccess(selectedPaymentAmount = state.selectedPaymentAmount)
            }
            ResultCode.CANCELLED -> {
                onPaymentCanceled()
            }
            ResultCode.ERROR -> {
                onPaymentFailed()
            }
            ResultCode.REFUSED -> {
                onPaymentRefused()
            }
            ResultCode.PENDING -> {
                onPaymentSuccess(selectedPaymentAmount = state.selectedPaymentAmount)
            }
            ResultCode.RECEIVED -> {
                onPaymentSuccess(selectedPaymentAmount = state.selectedPaymentAmount)
            }
            else -> {
                SundioLog.e(
                    TAG,
                    "setupPaymentFinishedScreen with unexpected resultCode || resultCode=[${state.paymentResultCode}] || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                    true
                )
            }
        }

        // The selection is cleared whatever the result, so the view model leaves PaymentFinished
        // and does not report the same outcome twice.
        viewModel.deselectPaymentMethod()
    }

    /**
     * Dismisses the loader and shows the pay failure dialog when an exception is present. It then
     * clears the selection so the list is shown again.
     */
    private fun setupPaymentErrorScreen(
        state: PaymentMethodsViewModel.State.PaymentError
    ) {
        submitPaymentFloatingLoader?.dismiss()

        val exception = state.exception.consume()

        if (exception != null) {
            listenerActivity?.showPaymentPayFailedDialog()

            SundioLog.e(
                TAG,
                "setupPaymentErrorScreen with exception $exception || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                true
            )
        }

        viewModel.deselectPaymentMethod()
    }

    private fun setupPaymentSecurityChallengeScreen(
        state: PaymentMethodsViewModel.State.PaymentSecurityChallenge
    ) {
        submitPaymentFloatingLoader?.dismiss()

        // The 3DS2 component is built and observed only once; later challenge states go straight
        // to handleAction on the cached instance.
        if (threedsComponent == null) {

            val adyenParams = state.paymentParams!!.adyenParams!!

            // The client key, environment and locale all come from the Adyen parameters of the
            // current payment state.
            val configuration = Adyen3DS2Configuration.Builder(
                requireActivity() as Context,
                adyenParams.clientKey
            )
            .setEnvironment(adyenParams.environment)
            .setShopperLocale(adyenParams.locale)
            .build()

            val component = Adyen3DS2Component.PROVIDER.get(
                requireActivity(),
                requireActivity().application,
                configuration
            )

            // Each result from the component is serialized to JSON text and sent to the view model
            // as additional details; component errors end that step with the component's
            // exception.
            component.observe(this) {
                viewModel.setAdditionalDetails(ActionComponentData.SERIALIZER.serialize(it).toString())
            }
            component.observeErrors(this) {
                viewModel.additionalDetailsProcessFinishedWithError(it.exception)
            }

            threedsComponent = component
        }

        // The state carries the action as serialized data, which must be non-null here; the
        // component then runs the challenge in the activity.
        val action = Action.SERIALIZER.deserialize(state.paymentResult.action!!)

        threedsComponent?.handleAction(requireActivity(), action)
    }

    /**
     * Works like the security challenge, but for a redirect action. The shopper returns through an
     * intent that the host activity passes to handleRedirectIntent.
     */
    private fun setupPaymentRedirectScreen(
        state: PaymentMethodsViewModel.State.PaymentRedirect
    ) {
        submitPaymentFloatingLoader?.dismiss()

        // Created once per fragment, because handleRedirectIntent needs this same instance to
        // receive the intent that returns from the redirect.
        if (redirectComponent == null) {

            val adyenParams = state.paymentParams!!.adyenParams!!

            val configuration = RedirectConfiguration.Builder(
                requireActivity(),
                adyenParams.clientKey
            )
            .setEnvironment(adyenParams.environment)
            .setShopperLocale(adyenParams.locale)
            .build()

            val component = RedirectComponent.PROVIDER.get(
                requireActivity(),
                requireActivity().application,
                configuration
            )

            component.observe(this) {
                viewModel.setAdditionalDetails(ActionComponentData.SERIALIZER.serialize(it).toString())
            }
            component.observeErrors(this) {
                viewModel.additionalDetailsProcessFinishedWithError(it.exception)
            }

            redirectComponent = component
        }

        val action = Action.SERIALIZER.deserialize(state.paymentResult.action!!)

        redirectComponent?.handleAction(requireActivity(), action)
    }

    /**
     * Loads the payment page in the facade and makes the web view the only payment section shown
     * below the chosen row.
     */
    private fun setupWebPaymentView(
        paymentParams: PaymentUrlParams
    ) {
        paymentViewFacade.setupPayment(paymentParams = paymentParams)
        paymentMethodsLayout.visibility = View.VISIBLE
        paymentViewFacade.isVisible = true
        paymentMethodsHeading.visibility = View.GONE
        amountSelectionLayout.visibility = View.GONE
        bankTransferLayout.visibility = View.GONE
        disclaimerBanner.visibility = View.GONE
        adyenLayout.visibility = View.GONE
    }

    /**
     * Fills the bank transfer fields first, then shows the section. The section is delayed only
     * while the list is still collapsing for a single-amount method.
     */
    private fun setupBankTransferScreen(
        selectedPaymentMethod: PaymentMethod.BankTransfer,
        selectedPaymentAmount: PaymentAmount
    ) {
        setupBankTransferView(
            selectedPaymentMethod = selectedPaymentMethod,
            selectedPaymentAmount = selectedPaymentAmount
        )

        when {
            selectedPaymentMethod.amounts.size == 1 && paymentMethodsLayout.layoutTransition.isRunning -> {
                // With a single amount, the bank transfer details wait for the list collapse to
                // end before appearing. With several amounts, or when no collapse runs, the list
                // is already collapsed, so the details are shown at once.
                paymentMethodsLayout.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) { /* no-ops */ }

                    override fun endTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                        bankTransferLayout.visibility = View.VISIBLE
                        paymentMethodsLayout.layoutTransition.removeTransitionListener(this)
                    }
                })
            }
            else -> bankTransferLayout.visibility = View.VISIBLE
        }
        paymentMethodsLayout.visibility = View.VISIBLE
        paymentViewFacade.isVisible = false
        paymentMethodsHeading.visibility = View.GONE
        amountSelectionLayout.visibility = View.GONE
        disclaimerBanner.visibility = View.GONE
        adyenLayout.visibility = View.GONE
    }

    /**
     * Shows the Adyen section for an online method. Card and iDEAL get a native input component;
     * any other group code hides both components and starts the payment at once through
     * viewModel.pay() without component data.
     */
    private fun setupAdyenPaymentScreen(
        selectedPaymentMethod: PaymentMethod.Online,
        selectedPaymentAmount: PaymentAmount,
        paymentParams: AdyenPaymentParams
    ) {
        // A null group code becomes an empty string, which matches neither card nor iDEAL and so
        // takes the immediate-payment path.
        val paymentGroupRequiresAdyenComponent = paymentMethodRequiresNativeComponent(selectedPaymentMethod.groupCode.orEmpty())

        if (paymentGroupRequiresAdyenComponent) {
            setupAdyenPaymentComponent(
                paymentMethod = selectedPaymentMethod,
                paymentParams = paymentParams
            )
        } else {
            setAdyenComponentsVisibility(visibleView = null)

            viewModel.pay()
        }

        // The Adyen pay button label includes the selected amount, formatted by
        // PaymentAmountDecorator through the payments_payment_adyen_button_pay string.
        val paymentAmountDecorator = PaymentAmountDecorator(requireContext(), selectedPaymentAmount)
        val adyenPaymentText = getString(R.string.payments_payment_adyen_button_pay, paymentAmountDecorator.amount())
        adyenPayButton.text = adyenPaymentText

        // Replaces the loading view from setupLoadingPaymentScreen with the component container.
        adyenLoading.visibility = View.GONE
        adyenPaymentContainer.visibility = View.VISIBLE

        when {
            selectedPaymentMethod.amounts.size == 1 && paymentMethodsLayout.layoutTransition.isRunning -> {
                // This follows the same rule as the bank transfer screen: while the list is still
                // collapsing, the Adyen layout is shown only once the transition ends, and the
                // listener removes itself.
                paymentMethodsLayout.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) { /* no-ops */ }

                    override fun endTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                        adyenLayout.visibility = View.VISIBLE
                        paymentMethodsLayout.layoutTransition.removeTransitionListener(this)
                    }
                })
            }
            else -> adyenLayout.visibility = View.VISIBLE
        }
        paymentMethodsLayout.visibility = View.VISIBLE
        paymentViewFacade.isVisible = false
        paymentMethodsHeading.visibility = View.GONE
        amountSelectionLayout.visibility = View.GONE
        bankTransferLayout.visibility = View.GONE
        disclaimerBanner.visibility = View.GONE
    }

    /**
     * Picks the component by group code, ignoring case. An unknown code shows the provider failure
     * dialog and logs the code; paymentMethodRequiresNativeComponent normally keeps such codes
     * from reaching here.
     */
    private fun setupAdyenPaymentComponent(
        paymentMethod: PaymentMethod.Online,
        paymentParams: AdyenPaymentParams
    ) {
        when {
            paymentMethod.groupCode.equals(
                DataPaymentMethodType.SCHEME.id,
                ignoreCase = true
            ) -> {
                setupAdyenCardComponent(paymentParams = paymentParams)
            }
            paymentMethod.groupCode.equals(
                DataPaymentMethodType.IDEAL.id,
                ignoreCase = true
            ) -> {
                setupAdyenIdealComponent(paymentParams = paymentParams)
            }
            else -> {
                listenerActivity?.showPaymentProviderFailedDialog()

                SundioLog.e(
                    TAG,
                    "Unsupported groupCode in setupAdyenPaymentComponent || groupCode=[${paymentMethod.groupCode}] || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                    true
                )
            }
        }
    }

    /**
     * Returns true only for the card (SCHEME) and iDEAL group ids, ignoring case; every other
     * value, including an empty string, returns false.
     */
    private fun paymentMethodRequiresNativeComponent(
        groupCode: String
    ): Boolean {
        return when {
            groupCode.equals(DataPaymentMethodType.SCHEME.id, ignoreCase = true) -> {
                // Card group code
                true
            }
            groupCode.equals(DataPaymentMethodType.IDEAL.id, ignoreCase = true) -> {
                // Ideal group code
                true
            }
            else -> {
                // Others
                false
            }
        }
    }

    /**
     * Looks up the card entry in the Adyen method list by exact type match. Unlike the group code
     * checks, this comparison is case-sensitive.
     */
    private fun setupAdyenCardComponent(
        paymentParams: AdyenPaymentParams
    ) {
        val adyenCardPaymentMethod = paymentParams.paymentMethods.firstOrNull { pm ->
            pm.type == DataPaymentMethodType.SCHEME.id
        }

        if (adyenCardPaymentMethod != null) {
            // Requires the holder name and hides the store-payment field; environment, locale and
            // client key come from the payment parameters.
            val cardConfiguration = CardConfiguration
                .Builder(requireContext(), paymentParams.clientKey)
                .setHolderNameRequired(true)
                .setEnvironment(paymentParams.environment)
                .setShopperLocale(paymentParams.locale)
                .setShowStorePaymentField(false)
                .build()
            val cardComponentProvider = CardComponent.PROVIDER.get(
                requireActivity(),
                adyenCardPaymentMethod,
                cardConfiguration
            )
            cardComponentProvider as CardComponent

            // Each call attaches a new card component and replaces the pay button listener, so the
            // button always submits the most recently attached component.
            adyenCardView.attach(cardComponentProvider, requireActivity() as LifecycleOwner)
            // The pay button is enabled only while the component reports a valid state; a null
            // state counts as invalid.
            cardComponentProvider.observe(this) {
                adyenPayButton.isEnabled = it?.isValid == true
            }

            adyenPayButton.setOnClickListener {
                Utils.hideSoftKeyboard(requireActivity())
                // The keyboard is hidden before submitting. If the component has no state yet, the
                // click does nothing; otherwise its data is serialized to JSON text for the view
                // model.
                cardComponentProvider.state?.let { componentState ->
                    viewModel.pay(
                        paymentData = PaymentComponentData.SERIALIZER.serialize(componentState.data).toString()
                    )
                }
            }
        } else {
            // With no card entry in the Adyen list, the provider failure dialog is shown. The card
            // view is still made visible below, but no component is attached to it.
            listenerActivity?.showPaymentProviderFailedDialog()

            SundioLog.e(
                TAG,
                "setupAdyenCardComponent paymentMethod not found in paymentMethods object || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                true
            )
        }

        setAdyenComponentsVisibility(visibleView = adyenCardView)
    }

    /**
     * Does for iDEAL what setupAdyenCardComponent does for cards, using the IDEAL type and the
     * spinner view.
     */
    private fun setupAdyenIdealComponent(
        paymentParams: AdyenPaymentParams
    ) {
        val adyenIdealPaymentMethod = paymentParams.paymentMethods.firstOrNull { pm ->
            pm.type == DataPaymentMethodType.IDEAL.id
        }

        if (adyenIdealPaymentMethod != null) {
            val idealConfiguration = IdealConfiguration
                .Builder(requireContext(), paymentParams.clientKey)
                .setEnvironment(paymentParams.environment)
                .setShopperLocale(paymentParams.locale)
                .build()
            val idealComponentProvider = IdealComponent.PROVIDER.get(
                requireActivity(),
                adyenIdealPaymentMethod,
                idealConfiguration
            )
            idealComponentProvider as IdealComponent

            adyenIdealSpinnerView.attach(idealComponentProvider, requireActivity() as LifecycleOwner)
            idealComponentProvider.observe(this) {
                adyenPayButton.isEnabled = it?.isValid == true
            }

            adyenPayButton.setOnClickListener {
                Utils.hideSoftKeyboard(requireActivity())
                idealComponentProvider.state?.let {componentState ->
                    viewModel.pay(
                        paymentData = PaymentComponentData.SERIALIZER.serialize(componentState.data).toString()
                    )
                }
            }
        } else {
            listenerActivity?.showPaymentProviderFailedDialog()

            SundioLog.e(
                TAG,
                "setupAdyenIdealComponent paymentMethod not found in paymentMethods object || bookingNumber=[${retrieveBookingNumber()}] || publicationCode=[${retrievePublicationCode()}]",
                true
            )
        }

        setAdyenComponentsVisibility(visibleView = adyenIdealSpinnerView)
    }

    /**
     * Shows at most one Adyen input view: the one passed in becomes VISIBLE and the other GONE;
     * null hides both. For example, passing adyenIdealSpinnerView hides the card view and shows
     * the spinner.
     */
    private fun setAdyenComponentsVisibility(
        visibleView: View?
    ) {
        this@PaymentMethodsFragment.adyenCardView.visibility = if (adyenCardView == visibleView) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this@PaymentMethodsFragment.adyenIdealSpinnerView.visibility = if (adyenIdealSpinnerView != visibleView) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Each optional field row is hidden when its value is null or empty, and filled and shown
     * otherwise; only the amount row is always filled.
     */
    private fun setupBankTransferView(
        selectedPaymentMethod: PaymentMethod.BankTransfer,
        selectedPaymentAmount: PaymentAmount
    ) {
        val paymentAmountDecorator = PaymentAmountDecorator(requireContext(), selectedPaymentAmount)
        // The amount text uses the same decorator as the Adyen button, so both screens format
        // money the same way.
        bankTransferAmountText.text = paymentAmountDecorator.amount()

        if (selectedPaymentMethod.ibanCode.isNullOrEmpty()) {
            bankTransferBankAccountLayout.visibility = View.GONE
        } else {
            bankTransferBankAccountText.text = selectedPaymentMethod.ibanCode
            bankTransferBankAccountLayout.visibility = View.VISIBLE
        }

        if (selectedPaymentMethod.bicSwift.isNullOrEmpty()) {
            bankTransferSwiftLayout.visibility = View.GONE
        } else {
            bankTransferSwiftText.text = selectedPaymentMethod.bicSwift
            bankTransferSwiftLayout.visibility = View.VISIBLE
        }

        if (selectedPaymentMethod.beneficiaryName.isNullOrEmpty()) {
            bankTransferBeneficiaryLayout.visibility = View.GONE
        } else {
            bankTransferBeneficiaryText.text = selectedPaymentMethod.beneficiaryName
            bankTransferBeneficiaryLayout.visibility = View.VISIBLE
        }

        if (selectedPaymentMethod.concept.isNullOrEmpty()) {
            bankTransferConceptLayout.visibility = View.GONE
        } else {
            bankTransferConceptText.text = selectedPaymentMethod.concept
            bankTransferConceptLayout.visibility = View.VISIBLE
        }

        if (selectedPaymentMethod.remarks.isNullOrEmpty()) {
            bankTransferRemarksLayout.visibility = View.GONE
        } else {
            bankTransferRemarksText.text = selectedPaymentMethod.remarks
            bankTransferRemarksLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Highlights the first listed amount whose type matches the selection; indexOfFirst gives -1
     * when no listed amount has that type.
     */
    private fun paymentAmountSelected(
        selectedPaymentAmount: PaymentAmount
    ) {
        val selectedPosition = paymentAmountViewAdapter.values.indexOfFirst { pa ->
            pa.type == selectedPaymentAmount.type
        }

        paymentAmountViewAdapter.selectedPosition = selectedPosition
    }

    /**
     * Tracks the failure before showing the dialog, so the event is recorded even when no listener
     * is attached.
     */
    private fun onPaymentFailed() {
        trackPaymentFailure()

        listenerActivity?.showPaymentPayFailedDialog()
    }

    private fun onPaymentRefused() {
        trackPaymentRefused()

        listenerActivity?.showPaymentPayRefusedDialog()
    }

    /**
     * Cancelling finishes the activity with success false instead of showing a dialog.
     */
    private fun onPaymentCanceled() {

        trackPaymentCancelled()

        listenerActivity?.finishActivityPaymentFinished(success = false)
    }

    /**
     * Tracks the paid amount, then asks the host to show the success dialog.
     */
    private fun onPaymentSuccess(
        selectedPaymentAmount: PaymentAmount
    ) {
        trackPaymentSuccess(amount = selectedPaymentAmount)

        listenerActivity?.showPaymentPaySuccessDialog()
    }

    /**
     * Opens the FAQ list filtered by the keyword configured for this publication code, showing FAQ
     * entries only.
     */
    private fun openPaymentFAQ() {
        val faqKeyword = paymentsConfigurations.getPaymentsFaqKeyword(retrievePublicationCode())

        myPortalNavigator.navigateToFaqList(
            viewContext = requireContext(),
            title = getString(R.string.payments_help_title),
            parentId = null,
            keyword = faqKeyword,
            showOnlyFaq = true
        )
    }

    /**
     * Sends the amount of type ALL to the vouchers screen; first throws NoSuchElementException if
     * the method has no such amount. The result arrives in resultLauncher.
     */
    private fun openAvailableVouchers(
        selectedPaymentMethod: PaymentMethod
    ) {
        selectedPaymentMethod.amounts.first { it.type == PaymentAmountType.ALL }.also {
            myPortalNavigator.navigateToAvailableVouchersForResult(
                fragment = this,
                resultLauncher = resultLauncher,
                publicationCode = retrievePublicationCode(),
                bookingNumber = retrieveBookingNumber(),
                bookingAmount = it.paymentMoney.amount,
                voucherIconUrl = selectedPaymentMethod.imageUrl
            )
        }
    }

    private fun copyBankAccountToClipboard(
        bankAccount: String
    ) {
        clipData(CLIP_DATA_BANK_ACCOUNT_LABEL, bankAccount)

        trackContentCopied(identifier = "PaymentMethodBankTransferAccountCopied")
    }

    private fun copyBicSwiftToClipboard(
        bicSwift: String
    ) {
        clipData(CLIP_DATA_BIC_SWIFT_LABEL, bicSwift)

        trackContentCopied(identifier = "PaymentMethodBankTransferBicSwiftCopied")
    }

    private fun copyBeneficiaryToClipboard(
        beneficiary: String
    ) {
        clipData(CLIP_DATA_BENEFICIARY_LABEL, beneficiary)

        trackContentCopied(identifier = "PaymentMethodBankTransferBeneficiaryCopied")
    }

    /**
     * Puts the text on the system clipboard under the given label and confirms with a short toast.
     */
    private fun clipData(
        label: String,
        text: String
    ) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clipData)

        Toast.makeText(
            requireContext(),
            getString(R.string.payment_bank_transfer_info_copied),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The !! throws a NullPointerException when the argument is missing, which can only happen if
     * the fragment was not created through newInstance.
     */
    private fun retrieveBookingNumber(): Long {
        return arguments?.getLongOrNull(BUNDLE_BOOKING_NUMBER)!!
    }

    private fun retrievePublicationCode(): String {
        return arguments?.getStringOrNull(BUNDLE_PUBLICATION_CODE)!!
    }

    private fun retrieveAdyenRedirectScheme(): String {
        return arguments?.getStringOrNull(BUNDLE_ADYEN_REDIRECT_SCHEME)!!
    }

    /**
     * Records which method was tapped by its id, together with the publication code and booking
     * number.
     */
    private fun trackPaymentMethodSelected(clickedPaymentMethod: PaymentMethod) {
        SundioAnalytics.trackSelectContentAction(
            identifier = "PaymentMethod",
            value = clickedPaymentMethod.id,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * Records a tap on the chosen row, which deselects that method.
     */
    private fun trackPaymentMethodDeselected(clickedPaymentMethod: PaymentMethod) {
        SundioAnalytics.trackDeselectContentAction(
            identifier = "PaymentMethod",
            value = clickedPaymentMethod.id,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * Sends the booking number as the value and the selected amount as the measurement, so reports
     * can add up paid totals.
     */
    private fun trackPaymentSuccess(amount: PaymentAmount) {
        SundioAnalytics.trackActionResult(
            identifier = "PaymentSuccess",
            value = retrieveBookingNumber().toString(),
            measurement = amount.paymentMoney.amount,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * The failure, refusal and cancellation events carry the booking number but no amount.
     */
    private fun trackPaymentFailure() {
        SundioAnalytics.trackActionResult(
            identifier = "PaymentFailure",
            value = retrieveBookingNumber().toString(),
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }

    private fun trackPaymentRefused() {
        SundioAnalytics.trackActionResult(
            identifier = "PaymentRefused",
            value = retrieveBookingNumber().toString(),
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }

    private fun trackPaymentCancelled() {
        SundioAnalytics.trackActionResult(
            identifier = "PaymentCanceled",
            value = retrieveBookingNumber().toString(),
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * Records which bank transfer field was copied, identified by the event name each copy helper
     * passes in.
     */
    private fun trackContentCopied(identifier: String) {
        SundioAnalytics.trackSelectContentAction(
            identifier = identifier,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber()
        )
    }
}

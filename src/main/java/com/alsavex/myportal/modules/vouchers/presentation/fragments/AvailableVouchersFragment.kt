/*
 * Shows the vouchers available for a booking and a form for checking a custom voucher by code,
 * email and birth date, all driven by the view model's state. The state LiveData is observed in
 * onCreate and each value goes through setupView. That method switches the LoadingView content
 * between the voucher list and the custom voucher form. Picking a listed voucher, or a successful
 * custom check, opens the redeem screen through the navigator and resultLauncher. When that screen
 * returns, the view model goes back to editing, and result code 1 makes the host finish. The host,
 * cast to the listener interface in onAttach, supplies the loading and failure dialogs. The
 * booking arguments must be set through newInstance, because the retrieve helpers force-unwrap
 * them.
 */
package com.alsavex.myportal.modules.vouchers.presentation.fragments

import android.animation.LayoutTransition
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider.InvalidVoucherReason
import com.alsavex.myportal.modules.vouchers.data.datasource.exception.InvalidVoucherException
import com.alsavex.myportal.modules.vouchers.presentation.adapters.VouchersViewAdapter
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.AvailableVouchersViewModel
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.AvailableVouchersViewModelFactory
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getDoubleOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.extensions.toDate
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage
import com.welriria.core.presentation.base.BaseFragment
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.utils.Utils
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.LoadingView
import com.welriria.uicommon.mds.components.MDSButton
import com.welriria.uicommon.mds.components.MDSDivider
import com.welriria.uicommon.mds.components.MDSEditText
import com.welriria.uicommon.mds.components.MDSEditTextButton
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import java.time.LocalDate
import java.util.Locale
import org.kodein.di.instance

/**
 * Form field contents come from the view model state. setCustomVoucherInfo rewrites them on every
 * editing, validating, success or error state. The fragment itself keeps only the picked birth
 * date, held in the date picker helper.
 */
class AvailableVouchersFragment : BaseFragment() {
    /**
     * These three dependencies are resolved by tag through the Kodein container when the property
     * is first read.
     */
    private val externalPaymentsConfigurations: ExternalPaymentsConfigurations by instance("DI_CONFIG_EXTERNAL_PAYMENTS_CONFIGURATIONS")
    private val userCatalog: UserCatalog by instance("DI_CONFIGURATIONS_USER_CATALOG")
    private val myPortalNavigator: MyPortalNavigator by instance("DI_CONFIG_NAVIGATOR")
    /**
     * Lazy, so the locale is read on first use in initControls. The adapter outlives the
     * fragment's view, which is why initControls hands it the new container on every view
     * creation.
     */
    private val vouchersAdapter: VouchersViewAdapter by lazy { VouchersViewAdapter(userCatalog.getCurrentLocale()) }

    private val voucherErrorMessageFactory = VoucherErrorMessageFactory()

    /**
     * The factory needs the Application, so this may only be read once the fragment is attached;
     * onCreate is the first place that reads it.
     */
    private val viewModel: AvailableVouchersViewModel by viewModels { AvailableVouchersViewModelFactory(requireActivity().application) }

    /**
     * Stays null when the host does not implement the interface. Every call through it uses ?., so
     * in that case the dialogs and the finishing step are skipped without error.
     */
    private var activityListener: AvailableVouchersFragmentListener? = null

    private lateinit var loadingView: LoadingView
    private lateinit var availableVouchersTitleText: CustomFontTextView
    private lateinit var vouchersContainer: LinearLayout
    private lateinit var withoutVouchersDescriptionText: CustomFontTextView
    private lateinit var customVoucherDivider: MDSDivider
    private lateinit var customVoucherCard: CardView
    private lateinit var paymentImage: AppCompatImageView
    private lateinit var customVoucherValidationContainer: ConstraintLayout
    private lateinit var availableVouchersAnimationContainer: LinearLayout
    private lateinit var customVoucherValidationAnimationContainer: FrameLayout

    private lateinit var voucherCodeEdit: MDSEditText
    private lateinit var emailEdit: MDSEditText
    private lateinit var validateButton: MDSButton
    private lateinit var birthDateEdit: MDSEditTextButton
    private lateinit var birthDatePickerDialogHelper: DatePickerDialogHelper
    /**
     * Holds the dialog the host returned while validation runs. The editing, error and success
     * states dismiss it. It stays null when there is no listener.
     */
    private var floatingLoader: MDSFloatingLoader? = null

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Resetting to editing moves the latest state off
     * success. Otherwise, if that state were delivered again to a new observer, the redeem screen
     * would open a second time.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.resetToEditing()
        // Result code 1 signals that the voucher was redeemed
        if (it.resultCode == 1) {
            activityListener?.finishActivityVoucherRedeemed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Screen should have options menu to display options like "Payment FAQ".
        setHasOptionsMenu(true)

        // The fragment, not its view, is the lifecycle owner. setupView touches views bound in
        // onCreateView, and LiveData only delivers once the owner is started, which is after
        // onCreateView has run. Null states are skipped.
        viewModel.state.observe(this) { it?.run { setupView(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the redeem or FAQ screen records the visit
        // again.
        SundioAnalytics.trackScreenVisited(requireActivity(), SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
       // The LoadingView wraps the layout and shows a spinner without animation until the first
       // state arrives. bindViews and initControls must run after this, because the views they use
       // come from this inflated layout.
       loadingView = LoadingView(requireContext()).apply {
           setContentView(R.layout.fragment_available_vouchers)
           showLoadingNoAnimation()
       }

        bindViews(loadingView)
        initControls()

        return loadingView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
            activityListener = context as? AvailableVouchersFragmentListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The FAQ action only appears when payments FAQ is enabled for this booking's publication
        // code. Reading the code throws if the arguments were not set through newInstance.
        if (externalPaymentsConfigurations.getPaymentsFaqEnabled(retrievePublicationCode())) {
            inflater.inflate(R.menu.available_vouchers_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the FAQ item. Any other id returns false, so it is left for
            // other handlers.
            R.id.action_faq -> {
                showPaymentFAQ()
                true
            }

            else -> false
        }
    }

    /**
     * Public entry for the host. It returns the view model to editing so the form can be used
     * again.
     */
    fun errorDialogDismissed() {
        viewModel.resetToEditing()
    }

    private fun bindViews(contentView: View) {
        availableVouchersTitleText = contentView.findViewById(R.id.availableVouchersTitleText)
        vouchersContainer = contentView.findViewById(R.id.vouchersContainer)
        withoutVouchersDescriptionText = contentView.findViewById(R.id.withoutVouchersDescriptionText)
        customVoucherDivider = contentView.findViewById(R.id.customVoucherDivider)
        customVoucherCard = contentView.findViewById(R.id.customVoucherCard)
        paymentImage = contentView.findViewById(R.id.cardButtonImage)
        customVoucherValidationContainer = contentView.findViewById(R.id.customVoucherValidationContainer)
        availableVouchersAnimationContainer = contentView.findViewById(R.id.availableVouchersAnimationContainer)
        customVoucherValidationAnimationContainer = contentView.findViewById(R.id.customVoucherValidationAnimationContainer)
        voucherCodeEdit = contentView.findViewById(R.id.voucherCodeEdit)
        emailEdit = contentView.findViewById(R.id.emailEdit)
        validateButton = contentView.findViewById(R.id.validateButton)
        birthDateEdit = contentView.findViewById(R.id.birthDateEdit)
    }

    /**
     * The order matters. The date picker helper is built before the listeners that reference it,
     * and every listener here relies on bindViews having run.
     */
    private fun initControls() {
        val currentLocale = userCatalog.getCurrentLocale()

        birthDatePickerDialogHelper = DatePickerDialogHelper(birthDateEdit, currentLocale)

        // Called on every view creation so the long-lived adapter fills the current container and
        // not one from a destroyed view.
        vouchersAdapter.setParentViewGroup(vouchersContainer)
        // The clicked voucher is passed on together with the booking's publication code, number
        // and amount from the arguments.
        vouchersAdapter.clickListener = {
            myPortalNavigator.navigateToRedeemVoucherForResult(
                this,
                resultLauncher,
                retrievePublicationCode(),
                retrieveBookingNumber(),
                retrieveBookingAmount(),
                it
            )
        }
        // Only asks the view model to switch. The form appears once the resulting state reaches
        // setupView.
        customVoucherCard.setOnClickListener {
            viewModel.selectCustomVoucher()
        }

        // Durations are in milliseconds. New children fade in over 750 ms and removed ones over
        // 100 ms, while siblings shift over 300 ms.
        availableVouchersAnimationContainer.layoutTransition = LayoutTransition().apply {
            // Fading/translation animation timings for this container's children
            setDuration(LayoutTransition.APPEARING, 750)
            setDuration(LayoutTransition.CHANGE_APPEARING, 300)
            setDuration(LayoutTransition.DISAPPEARING, 100)
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, 300)
        }
        // The change durations are 0, so siblings move at once while the child that appears or
        // disappears still fades.
        customVoucherValidationAnimationContainer.layoutTransition = LayoutTransition().apply {
            // Fading/translation animation timings for this container's children
            setDuration(LayoutTransition.APPEARING, 750)
            setDuration(LayoutTransition.CHANGE_APPEARING, 0)
            setDuration(LayoutTransition.DISAPPEARING, 200)
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, 0)
        }
        // Uses the default LayoutTransition durations.
        customVoucherValidationContainer.layoutTransition = LayoutTransition()


        // The picked date is ignored here; only the button state is re-evaluated.
        birthDatePickerDialogHelper.listener = { updateValidateButtonEnabled() }

        // The keyboard's Next action on the email field opens the date picker instead of moving
        // focus. Returning true consumes the action.
        emailEdit.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                birthDatePickerDialogHelper.showAndHideKeyboard(requireActivity())
                true
            } else false
        }
        birthDateEdit.setOnClickListener { birthDatePickerDialogHelper.showAndHideKeyboard(requireActivity()) }
        // Clearing the text must also clear the helper's date, because the button and the validate
        // click read localDate, not the shown text.
        birthDateEdit.setOnTextClearedListener {
            birthDatePickerDialogHelper.updateDate(null)
            updateValidateButtonEnabled()
        }

        voucherCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Also runs when setCustomVoucherInfo sets the text from code, so rewriting the fields
            // re-checks the button and removes any shown error.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateValidateButtonEnabled()
                voucherCodeEdit.clearError()
            }
        })

        emailEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateValidateButtonEnabled()
                emailEdit.clearError()
            }
        })

        // Blank values never reach here, because updateValidateButtonEnabled keeps the button
        // disabled unless all three fields are filled. The null checks only narrow the types.
        validateButton.setOnClickListener {
            val voucherCode = voucherCodeEdit.text?.toString()
            val email = emailEdit.text?.toString()
            val birthDate = birthDatePickerDialogHelper.localDate

            if (voucherCode != null && email != null && birthDate != null) {
                viewModel.validateCustomVoucher(voucherCode, email, birthDate)
            }
        }
    }

    private fun setupView(state: AvailableVouchersViewModel.State) {
        // Each state kind maps to exactly one setup method. Loading is compared as a single
        // object, while the others are matched by type.
        when(state) {
            AvailableVouchersViewModel.State.Loading -> setupLoadingScreen()
            is AvailableVouchersViewModel.State.LoadingError -> setupErrorScreen(state)
            is AvailableVouchersViewModel.State.AvailableVouchers -> setupAvailableVouchersScreen(state)
            is AvailableVouchersViewModel.State.EditingCustomVoucher -> setupValidateCustomVoucherEditing(state)
            is AvailableVouchersViewModel.State.ValidatingCustomVoucher -> setupValidateCustomVoucherValidating(state)
            is AvailableVouchersViewModel.State.ValidateCustomVoucherSuccess -> setupValidateCustomVoucherSuccess(state)
            is AvailableVouchersViewModel.State.ValidateCustomVoucherError -> setupValidateCustomVoucherError(state)
        }
    }

    private fun setupLoadingScreen() {
        loadingView.showLoading()
    }

    /**
     * The error text comes from the default message factory. Tapping the error view asks the view
     * model to load again.
     */
    private fun setupErrorScreen(state: AvailableVouchersViewModel.State.LoadingError) {
        loadingView.setErrorText(
            DefaultErrorMessageFactory()
                .create(requireContext(), state.error)
                .message
        )
        loadingView.showError(state.error)
        loadingView.setErrorClickListener(View.OnClickListener {
            viewModel.reload()
        })
    }

    private fun setupAvailableVouchersScreen(state: AvailableVouchersViewModel.State.AvailableVouchers) {
        // The keyboard is hidden because this state can follow the custom voucher form.
        Utils.hideSoftKeyboard(requireActivity())

        // The icon loads through Coil asynchronously. A null URL skips the request.
        retrieveVoucherIconUrl()?.run {
            Coil.imageLoader(paymentImage.context).enqueue(
                ImageRequest.Builder(paymentImage.context)
                    .data(this)
                    .target(paymentImage)
                    .build()
            )
        }

        vouchersAdapter.setValues(state.vouchers)

        availableVouchersTitleText.visibility = View.VISIBLE
        customVoucherValidationContainer.visibility = View.GONE
        // With zero vouchers the list is hidden, and the no-vouchers text and the divider are
        // shown. With one or more, only the list is shown.
        if (state.vouchers.isEmpty()) {
            vouchersContainer.visibility = View.GONE
            withoutVouchersDescriptionText.visibility = View.VISIBLE
            customVoucherDivider.visibility = View.VISIBLE
        } else {
            vouchersContainer.visibility = View.VISIBLE
            withoutVouchersDescriptionText.visibility = View.GONE
            customVoucherDivider.visibility = View.GONE
        }

        loadingView.showContent()
    }

    private fun setupValidateCustomVoucherEditing(state: AvailableVouchersViewModel.State.EditingCustomVoucher) {
        setCustomVoucherInfo(state.voucherCode, state.email, state.birthDate)
        updateValidateButtonEnabled()
        floatingLoader?.dismiss()

        // The field error is taken through consume(), and a null result shows no field error.
        // showError has to run after setCustomVoucherInfo, because writing the text fires the
        // watchers, which clear errors.
        when (state.fieldErrorType?.consume()) {
            AvailableVouchersViewModel.FieldErrorType.CODE -> voucherCodeEdit.showError(getString(R.string.voucher_custom_voucher_invalid_code_error_message))
            AvailableVouchersViewModel.FieldErrorType.EMAIL -> emailEdit.showError(getString(R.string.generic_error_email_validation_message))
            else -> Unit
        }
    }

    /**
     * The loader from the host is kept so that the next editing, error or success state can
     * dismiss it.
     */
    private fun setupValidateCustomVoucherValidating(state: AvailableVouchersViewModel.State.ValidatingCustomVoucher) {
        setCustomVoucherInfo(state.voucherCode, state.email, state.birthDate)
        updateValidateButtonEnabled()

        floatingLoader = activityListener?.showVoucherValidationLoadingDialog()
    }

    private fun setupValidateCustomVoucherError(state: AvailableVouchersViewModel.State.ValidateCustomVoucherError) {
        setCustomVoucherInfo(state.voucherCode, state.email, state.birthDate)
        updateValidateButtonEnabled()
        floatingLoader?.dismiss()

        // The error is taken through consume(), and a null result shows no dialog. Otherwise it is
        // mapped to a title and message and shown by the host.
        state.error.consume()?.run {
            val errorMessage = voucherErrorMessageFactory.create(requireContext(), this)
            activityListener?.showVoucherValidationFailedDialog(errorMessage)
        }
    }

    private fun setupValidateCustomVoucherSuccess(state: AvailableVouchersViewModel.State.ValidateCustomVoucherSuccess) {
        setCustomVoucherInfo(state.voucherCode, state.email, state.birthDate)
        updateValidateButtonEnabled()
        floatingLoader?.dismiss()

        // Opens the redeem screen with the voucher returned by a successful check, using the same
        // arguments as a click on a listed voucher.
        myPortalNavigator.navigateToRedeemVoucherForResult(
            this,
            resultLauncher,
            retrievePublicationCode(),
            retrieveBookingNumber(),
            retrieveBookingAmount(),
            state.customVoucher
        )
    }

    /**
     * Hides the list section and shows the form, then writes the state's values into the fields.
     */
    private fun setCustomVoucherInfo(voucherCode: String?, email: String?, birthDate: LocalDate?) {
        retrieveVoucherIconUrl()?.run {
            Coil.imageLoader(paymentImage.context).enqueue(
                ImageRequest.Builder(paymentImage.context)
                    .data(this)
                    .target(paymentImage)
                    .build()
            )
        }

        availableVouchersTitleText.visibility = View.GONE
        vouchersContainer.visibility = View.GONE
        withoutVouchersDescriptionText.visibility = View.GONE
        customVoucherDivider.visibility = View.GONE
        customVoucherValidationContainer.visibility = View.VISIBLE

        voucherCodeEdit.text = voucherCode
        voucherCodeEdit.clearError()

        emailEdit.text = email
        emailEdit.clearError()

        // Any date picker still open is closed before the stored date is replaced, so the dialog
        // cannot show an outdated starting date.
        birthDatePickerDialogHelper.dismiss()
        birthDatePickerDialogHelper.updateDate(birthDate)
    }

    private fun showPaymentFAQ() {
        val faqKeyword = externalPaymentsConfigurations.getPaymentsFaqKeyword(retrievePublicationCode())

        // The title is the payments help string, and the keyword depends on the booking's
        // publication code.
        myPortalNavigator.navigateToFaqList(
            requireContext(),
            getString(R.string.payments_help_title),
            null,
            faqKeyword,
            true
        )
    }

    /**
     * Whitespace counts as missing. For example, a code of "  " gives isNullOrBlank true, so the
     * button stays disabled.
     */
    private fun updateValidateButtonEnabled() {
        val hasVoucherCode = !voucherCodeEdit.text?.toString().isNullOrBlank()
        val hasEmail = !emailEdit.text?.toString().isNullOrBlank()
        val hasBirthDate = birthDatePickerDialogHelper.localDate != null

        validateButton.isEnabled = hasVoucherCode && hasEmail && hasBirthDate
    }

    /**
     * Throws if the fragment was created without the arguments from newInstance. The same holds
     * for the booking number and amount below.
     */
    private fun retrievePublicationCode(): String {
        return arguments.getStringOrNull(BUNDLE_BOOKING_PUBLICATION_CODE)!!
    }

    private fun retrieveBookingNumber(): Long {
        return arguments.getLongOrNull(BUNDLE_BOOKING_NUMBER)!!
    }

    private fun retrieveBookingAmount(): Double {
        return arguments.getDoubleOrNull(BUNDLE_BOOKING_AMOUNT)!!
    }

    /**
     * Optional, because newInstance accepts a null icon URL.
     */
    private fun retrieveVoucherIconUrl(): String? {
        return arguments.getStringOrNull(BUNDLE_VOUCHER_ICON_URL)
    }

    /**
     * Contract the host activity implements so the fragment can show dialogs and finish after a
     * redemption.
     */
    interface AvailableVouchersFragmentListener {
        fun finishActivityVoucherRedeemed()
        fun showVoucherValidationLoadingDialog(): MDSFloatingLoader
        fun showVoucherValidationFailedDialog(errorMessage: ErrorMessage)
    }

    /**
     * Keeps the chosen date apart from the shown text. pickerDate is only the dialog's starting
     * date and is today when nothing has been chosen.
     */
    private class DatePickerDialogHelper(
        private val editText: MDSEditTextButton,
        private val locale: Locale
    ) : DatePickerDialog.OnDateSetListener {
        private var pickerDate = LocalDate.now()
        private var datePickerDialog : DatePickerDialog? = null

        var localDate : LocalDate? = null
            private set

        var listener: ((LocalDate) -> Unit)? = null

        /**
         * Any earlier dialog is dismissed first, so repeated taps do not stack dialogs.
         * DatePickerDialog counts months from 0, so March (monthValue 3) is passed as 2.
         */
        fun showAndHideKeyboard(fragmentActivity: Activity) {
            Utils.hideSoftKeyboard(fragmentActivity)

            datePickerDialog?.dismiss()

            datePickerDialog = DatePickerDialog(
                fragmentActivity,
                this,
                pickerDate.year,
                pickerDate.monthValue - 1,
                pickerDate.dayOfMonth
            ).apply { show() }
        }

        fun dismiss() {
            datePickerDialog?.dismiss()
        }

        /**
         * A null date empties the text and resets the starting date to today.
         */
        fun updateDate(localDate: LocalDate?) {
            pickerDate = localDate ?: LocalDate.now()
            this.localDate = localDate

            if (localDate == null) {
                editText.text = ""
            } else {
                // The formatted date gets an upper-case first character, using the default locale
                // for that change. An empty formatted string is left as it is.
                val dateText = DateFormatter.toFullDateWithoutDay(localDate.toDate(), locale).run {
                    if (isNotEmpty()) {
                        this[0]
                            .let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                            .let { it + substring(1) }
                    } else {
                        this
                    }
                }

                editText.text = dateText
            }
        }

        /**
         * The dialog's 0-based month is shifted back, so month 0 becomes January. localDate is
         * always set by the line above, so the listener runs on every pick.
         */
        override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
            updateDate(LocalDate.of(year, month + 1, day))

            localDate?.run { listener?.invoke(this) }
        }
    }

    /**
     * Maps a validation failure to a dialog title and message.
     */
    private class VoucherErrorMessageFactory {
        fun create(context: Context, throwable: Throwable): ErrorMessage {
            // Only the first reason counts. A throwable that is not an InvalidVoucherException, or
            // one with no reasons, falls to the not-found message. The when has no else branch, so
            // a new reason value needs its own branch here.
            return when ((throwable as? InvalidVoucherException)?.reasons?.firstOrNull()) {
                InvalidVoucherReason.CANCELED -> {
                    ErrorMessage(
                        context.getString(R.string.voucher_custom_voucher_canceled_error_title),
                        context.getString(R.string.voucher_custom_voucher_canceled_error_message))
                }
                InvalidVoucherReason.NO_BALANCE -> {
                    ErrorMessage(
                        context.getString(R.string.voucher_custom_voucher_no_balance_error_title),
                        context.getString(R.string.voucher_custom_voucher_no_balance_error_message))
                }
                InvalidVoucherReason.EXPIRED -> {
                    ErrorMessage(
                        context.getString(R.string.voucher_custom_voucher_expired_error_title),
                        context.getString(R.string.voucher_custom_voucher_expired_error_message))
                }
                InvalidVoucherReason.BLOCKED -> {
                    ErrorMessage(
                        context.getString(R.string.voucher_custom_voucher_block_error_title),
                        context.getString(R.string.voucher_custom_voucher_block_error_message))
                }
                // Unknown reason or no reason at all
                InvalidVoucherReason.UNKNOWN, null -> {
                    ErrorMessage(
                        context.getString(R.string.voucher_custom_voucher_not_found_error_title),
                        context.getString(R.string.voucher_custom_voucher_not_found_error_message))
                }
            }
        }
    }

    /**
     * Argument keys for the booking values that the retrieve helpers read back.
     */
    companion object {
        private const val BUNDLE_VOUCHER_ICON_URL = "BUNDLE_VOUCHER_ICON_URL"
        private const val BUNDLE_BOOKING_NUMBER = "BUNDLE_BOOKING_NUMBER"
        private const val BUNDLE_BOOKING_AMOUNT = "BUNDLE_BOOKING_AMOUNT"
        private const val BUNDLE_BOOKING_PUBLICATION_CODE = "BUNDLE_BOOKING_PUBLICATION_CODE"
        /**
         * Screen name sent to analytics on each resume.
         */
        private const val SCREEN_NAME = "PaymentVoucherList"

        /**
         * Only the icon URL may be null. The other three values are required by the
         * force-unwrapping retrieve helpers.
         */
        fun newInstance(publicationCode: String, bookingNumber: Long, bookingAmount: Double, voucherIconUrl: String?): AvailableVouchersFragment {
            val args = Bundle().apply {
                putString(BUNDLE_BOOKING_PUBLICATION_CODE, publicationCode)
                putLong(BUNDLE_BOOKING_NUMBER, bookingNumber)
                putDouble(BUNDLE_BOOKING_AMOUNT, bookingAmount)
                putString(BUNDLE_VOUCHER_ICON_URL, voucherIconUrl)
            }

            return AvailableVouchersFragment().apply { arguments = args }
        }
    }
}

/*
 * Displays the ancillary options of one booking as a list that can be filtered, and sends the
 * user's choices to SelfServiceAncillaryOptionsViewModel. Booking number, publication code, group
 * code and terms flag travel through the arguments Bundle into the view model factory. Each state
 * the view model emits goes through setupView, which builds the list adapter once and then feeds
 * it new data. The floating loader and the filter bottom sheet are held in fields so that later
 * states or picks can close them. Alerts and menu rebuilds go to the hosting activity through
 * SelfServiceAncillaryOptionsFragmentListener.
 */
package com.alsavex.myportal.modules.selfservices.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsFiltersAdapter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryDurationFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryLessonLevelFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryMaterialCategoryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillarySportTypeFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryWarning
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModelFactory
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.base.BaseFragment
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.LoadingView
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import com.welriria.uicommon.mds.components.MDSSnackbar
import com.welriria.uicommon.mds.components.bottomsheet.MDSBottomSheetList
import org.kodein.di.instance

class SelfServiceAncillaryOptionsFragment : BaseFragment() {

    /**
     * The viewModels delegate creates this lazily on first access, reading four arguments with
     * non-null assertions. The arguments from newInstance must therefore be set before onCreate
     * first touches the view model, or the missing keys throw.
     */
    private val viewModel: SelfServiceAncillaryOptionsViewModel by viewModels {
        SelfServiceAncillaryOptionsViewModelFactory(
            requireActivity().application,
            retrieveBookingNumber(),
            retrievePublicationCode(),
            retrieveAncillaryGroupCode(),
            retrieveTermsAndConditionsAccepted()
        )
    }

    /**
     * Resolved through Kodein by its tag.
     */
    private val navigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    private lateinit var ancillaryOptionsRecycler: RecyclerView

    /**
     * Null means no state has been rendered into the current view yet. setupAdapter uses this to
     * choose between building a new adapter and updating the existing one.
     */
    private var adapter: SelfServiceAncillaryOptionsAdapter? = null

    /**
     * Kept so a second filter tap closes the open sheet before showing a new one, and so a pick
     * can close it. It holds sheets for every filter kind, not just durations.
     */
    private var durationFiltersBottomSheet: MDSBottomSheetList? = null

    /**
     * Assigned only when an update is in progress. The success, update error, draft expired and
     * terms states each dismiss it.
     */
    private var floatingLoader: MDSFloatingLoader? = null

    private lateinit var loadingView: LoadingView

    /**
     * Stays null when the host does not implement the interface, and then alerts and menu rebuilds
     * are skipped.
     */
    private var activityListener: SelfServiceAncillaryOptionsFragmentListener? = null

    //region Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment's onCreateOptionsMenu is never called, so the disclaimer item
        // could not appear.
        setHasOptionsMenu(true)

        // With the fragment as lifecycle owner, LiveData delivers values only once the fragment is
        // started. That comes after onCreateView has assigned loadingView and the recycler that
        // setupView uses. Null states are ignored.
        viewModel.state.observe(this, Observer { state ->
            state?.let { setupView(state) }
        })
    }

    override fun onResume() {
        super.onResume()

        SundioAnalytics.trackScreenVisited(
            requireActivity(),
            SCREEN_NAME,
            retrieveAncillaryGroupCode(),
            retrieveBookingNumber()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // LoadingView wraps the inflated layout and switches between the loading, error and
        // content displays.
        loadingView = LoadingView(requireContext())
        loadingView.setContentView(R.layout.fragment_self_service_ancillary_options)

        bindViews(loadingView)
        initControls()

        return loadingView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A safe cast, so a host without the interface leaves the listener null instead of
        // throwing.
        activityListener = context as? SelfServiceAncillaryOptionsFragmentListener
    }

    //endregion

    //region Menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is added only while some ancillary has a non-empty disclaimer. setupMenu asks
        // the host to rebuild the menu once one arrives, which runs this check again.
        if (shouldShowMenu()) {
            inflater.inflate(R.menu.activity_self_service_ancillary_options_menu, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info_disclaimer -> {
                // Does nothing when no disclaimer exists. The result always comes from super, even
                // when this item was handled.
                getDisclaimerHTMLText()?.let { disclaimer ->
                    navigator.navigateToSelfServiceAncillaryOptionsDisclaimer(
                        requireContext(),
                        retrieveAncillaryTitle(),
                        disclaimer,
                        retrieveAncillaryGroupCode()
                    )
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    //endregion

    fun openTermsAndConditions(url: String) {
        navigator.navigateToInAppBrowser(requireContext(), url)
    }

    /**
     * Entry points the host calls when its alerts close; each forwards the outcome to the view
     * model.
     */
    fun updateDraftAlertDismissed() {
        viewModel.dismissUpdateError()
    }

    fun termsAndConditionsAlertDismissedAccepting() {
        viewModel.termsAndConditionsAcceptedConfirmChange()
    }

    fun termsAndConditionsAlertDismissedCanceling() {
        viewModel.termsAndConditionsRejectedAbortChange()
    }

    //region View handling

    private fun bindViews(view: LoadingView) {
        ancillaryOptionsRecycler = view.findViewById(R.id.ancillaryOptionsRecycler)
    }

    private fun initControls() {
        // Each new view gets a fresh recycler, so clearing the adapter makes the next state build
        // and attach a new one rather than update an adapter bound to the old view.
        adapter = null

        ancillaryOptionsRecycler.setHasFixedSize(true)
        ancillaryOptionsRecycler.itemAnimator = DefaultItemAnimator()
        ancillaryOptionsRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setupView(state: SelfServiceAncillaryOptionsViewModel.State) {
        // For example, an UpdatingSelectedOption state refreshes the list and opens the floating
        // loader. The next Success state refreshes the list again and dismisses that loader.
        when (state) {
            is SelfServiceAncillaryOptionsViewModel.State.Loading -> loadingView.showLoading()
            is SelfServiceAncillaryOptionsViewModel.State.Success -> setupSuccessView(state)
            is SelfServiceAncillaryOptionsViewModel.State.Error -> setupErrorView(state.error.peek())
            is SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption -> setupUpdatingView(
                state
            )
            is SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError -> setupUpdateErrorView(
                state
            )
            is SelfServiceAncillaryOptionsViewModel.State.DraftExpired -> setupDraftExpiredView()
            is SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking -> setupAcceptTermsAndConditionsView(
                state.ancillaries.firstOrNull()?.termsAndConditionsAlertHtmlText.getOrDefault()
            )
            is SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant -> setupAcceptTermsAndConditionsView(
                state.ancillaries.firstOrNull()?.termsAndConditionsAlertHtmlText.getOrDefault()
            )
        }
    }

    private fun setupErrorView(exception: Exception) {
        // Converts the exception into a readable message.
        val message = DefaultErrorMessageFactory().create(requireContext(), exception).message

        loadingView.setErrorText(message)
        loadingView.showError(exception)
        // Retrying asks the view model to reload the whole screen.
        loadingView.setErrorClickListener {
            viewModel.reload()
        }
    }

    private fun setupSuccessView(state: SelfServiceAncillaryOptionsViewModel.State.Success) {
        setupAdapter(state.participants, state.ancillaries, state.warning, state.filters)

        setupMenu()

        // consume yields a value only on its first read, so the snackbar shows once even if the
        // same Success state is delivered again. Comparing with true treats null as no.
        if (state.bookingDraftUpdated.consume() == true) {
            MDSSnackbar.show(
                ancillaryOptionsRecycler,
                R.string.bookings_ancillaries_draft_updated,
                ColorScheme.createColorScheme(requireContext(), R.style.AppTheme_ColorScheme_States_Info_Light),
                MDSSnackbar.Duration.SHORT
            )
        }

        loadingView.showContent()

        // Closes the loader from a preceding update once fresh data is shown.
        floatingLoader?.dismiss()
    }

    private fun setupMenu() {
        // Once a disclaimer arrives, the host is asked to rebuild the menu so onCreateOptionsMenu
        // can add the disclaimer item.
        getDisclaimerHTMLText()?.let { disclaimer ->
            if (disclaimer.isNotEmpty()) activityListener?.invalidateMenu()
        }
    }

    private fun setupUpdatingView(state: SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption) {
        setupAdapter(state.participants, state.ancillaries, state.warning, state.filters)

        // Show update dialog
        floatingLoader =
            MDSFloatingLoader.show(TAG_FLOATING_LOADER_UPDATING, parentFragmentManager, "", false)
    }

    private fun setupUpdateErrorView(state: SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError) {
        setupAdapter(state.participants, state.ancillaries, state.warning, state.filters)

        floatingLoader?.dismiss()

        // Consuming the error means the host alert opens once per failure, not on every redelivery
        // of this state.
        state.error.consume()?.let { activityListener?.showUpdateDraftErrorAlert(it) }
    }

    private fun setupDraftExpiredView() {
        floatingLoader?.dismiss()

        activityListener?.showDraftExpiredAlert()
    }

    private fun setupAcceptTermsAndConditionsView(message: String) {
        floatingLoader?.dismiss()

        activityListener?.showMustAcceptTermsAndConditionsAlert(message)
    }

    //endregion

    //region Adapter

    private fun setupAdapter(
        participants: List<Participant>,
        ancillaries: List<Ancillary>,
        warning: AncillaryWarning?,
        filters: List<AncillaryFilter>
    ) {
        // Called by each state that carries list data; only the first call after initControls
        // creates the adapter.
        if (adapter == null) {
            setAdapter(participants, ancillaries, warning, filters)
        } else {
            updateAdapter(participants, ancillaries, warning, filters)
        }
    }

    private fun setAdapter(
        participants: List<Participant>,
        ancillaries: List<Ancillary>,
        warning: AncillaryWarning?,
        filters: List<AncillaryFilter>
    ) {
        adapter =
            SelfServiceAncillaryOptionsAdapter(participants, ancillaries, warning, filters).apply {
                // Both option listeners send the choice to the view model first and then record it
                // for analytics.
                onBookingOptionClickListener = {
                    viewModel.selectBookingOption(it.ancillary, it.option)
                    trackSelectAncillaryOption(it.option.optionCode, it.ancillary.groupCode)
                }

                onParticipantOptionClickListener = {
                    viewModel.selectParticipantOption(it.ancillary, it.participant, it.option)
                    trackSelectAncillaryOption(it.option.optionCode, it.ancillary.groupCode)
                }

                onTermsAndConditionsUrlClickListener = {
                    openTermsAndConditions(it)
                }

                // The checkbox value goes to the view model, which decides whether later changes
                // need the terms alert.
                onTermsAndConditionsCheckedListener = {
                    viewModel.checkTermsAndConditions(it)
                }

                onFilterClickListener = {
                    openFilterSelection(it)
                }
            }

        // The recycler shows the adapter created just above.
        ancillaryOptionsRecycler.adapter = adapter
    }

    private fun updateAdapter(
        participants: List<Participant>,
        ancillaries: List<Ancillary>,
        warning: AncillaryWarning?,
        filters: List<AncillaryFilter>
    ) {
        // Later states only replace the data, so the recycler keeps the same adapter instance.
        adapter?.updateData(participants, ancillaries, warning, filters)
    }

    private fun trackSelectAncillaryOption(optionCode: String, groupCode: String) {
        // Records the option code under the ancillary's group code, together with the publication
        // code and booking number from the arguments.
        SundioAnalytics.trackSelectContentAction(
            "SelfServiceAncillaryOption",
            groupCode,
            optionCode,
            retrievePublicationCode(),
            retrieveBookingNumber()
        )
    }

    //endregion

    //region Bundle

    private fun retrieveBookingNumber() = arguments.getLongOrNull(BUNDLE_BOOKING_NUMBER)!!

    /**
     * newInstance always stores these keys, so the non-null assertions rely on the fragment being
     * created through it.
     */
    private fun retrievePublicationCode() = arguments.getStringOrNull(BUNDLE_PUBLICATION_CODE)!!

    private fun retrieveAncillaryGroupCode() =
        arguments.getStringOrNull(BUNDLE_ANCILLARY_GROUP_CODE)!!

    private fun retrieveTermsAndConditionsAccepted() =
        arguments.getBooleanOrNull(BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED)!!

    /**
     * The title is optional and is null when newInstance received none.
     */
    private fun retrieveAncillaryTitle() = arguments.getStringOrNull(BUNDLE_ANCILLARY_TITLE)

    private fun shouldShowMenu(): Boolean {
        // A null disclaimer counts as no menu.
        return getDisclaimerHTMLText()?.isNotEmpty() == true
    }

    private fun getDisclaimerHTMLText(): String? {
        // The current state must already hold a value, because of the non-null assertion. Only
        // states that carry ancillaries can supply a disclaimer. For example, if the ancillaries
        // have disclaimers null, "" and "<p>x</p>", the result is "<p>x</p>".
        return when (val state = viewModel.state.value!!) {
            is SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption -> state.ancillaries
            is SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError -> state.ancillaries
            is SelfServiceAncillaryOptionsViewModel.State.Success -> state.ancillaries
            is SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking -> state.ancillaries
            is SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant -> state.ancillaries
            is SelfServiceAncillaryOptionsViewModel.State.DraftExpired -> null
            is SelfServiceAncillaryOptionsViewModel.State.Loading -> null
            is SelfServiceAncillaryOptionsViewModel.State.Error -> null
        }?.firstOrNull { ancillary ->
            !ancillary.disclaimerHtmlText.isNullOrEmpty()
        }?.disclaimerHtmlText
    }

    //endregion

    //region Filters

    private fun openFilterSelection(filters: List<AncillaryFilter>) {
        // Filter instance type and sort
        val sortedFilter = when (filters.first()) {
            is AncillaryDurationFilter -> filters.filterIsInstance<AncillaryDurationFilter>().sortedBy { it.duration }
            is AncillarySportTypeFilter -> filters.filterIsInstance<AncillarySportTypeFilter>().sortedBy { it.sportType }
            is AncillaryMaterialCategoryFilter -> filters.filterIsInstance<AncillaryMaterialCategoryFilter>().sortedBy { it.materialCategory }
            is AncillaryLessonLevelFilter -> filters.filterIsInstance<AncillaryLessonLevelFilter>().sortedBy { it.lessonLevel }
        }

        // The type of the first filter decides both the sort key and the title, so the list must
        // not be empty. Filters of any other type are dropped. For example, [Duration 7, Duration
        // 3, SportType] becomes [Duration 3, Duration 7] under the duration title.
        val bottomSheetTitle = when (filters.first()) {
            is AncillaryDurationFilter -> getString(R.string.bookings_ancillaries_duration_filter_days_selector_title)
            is AncillarySportTypeFilter -> getString(R.string.bookings_ancillaries_type_filter_selector_title)
            is AncillaryMaterialCategoryFilter -> getString(R.string.bookings_ancillaries_material_category_filter_selector_title)
            is AncillaryLessonLevelFilter -> getString(R.string.bookings_ancillaries_level_lessons_filter_selector_title)
        }

        // A pick updates the view model, closes the sheet and then records the choice.
        val adapter = SelfServiceAncillaryOptionsFiltersAdapter(sortedFilter, bottomSheetTitle) {
            viewModel.selectFilter(it)

            durationFiltersBottomSheet?.dismiss()

            trackSelectDurationFilter(it)
        }

        // Closes any sheet still open so that only one is shown at a time.
        durationFiltersBottomSheet?.dismiss()
        durationFiltersBottomSheet = MDSBottomSheetList(requireContext(), adapter).apply { show() }
    }

    private fun trackSelectDurationFilter(selectedFilter: AncillaryFilter) {
        // Takes the value that matches the filter's type and sends it to analytics as text.
        val filterOption = when (selectedFilter) {
            is AncillaryDurationFilter -> selectedFilter.duration
            is AncillarySportTypeFilter -> selectedFilter.sportType
            is AncillaryMaterialCategoryFilter -> selectedFilter.materialCategory
            is AncillaryLessonLevelFilter -> selectedFilter.lessonLevel
        }

        SundioAnalytics.trackSelectContentAction(
            "SelfServiceAncillaryFilterOption",
            selectedFilter.ancillaryGroupCode,
            filterOption.toString(),
            retrievePublicationCode(),
            retrieveBookingNumber()
        )
    }

    //endregion

    //region Factory

    // This interface will be implemented by Activities that use this fragment
    // Must implement the methods from this interface
    interface SelfServiceAncillaryOptionsFragmentListener {
        /**
         * Receives the exception taken from an update error state.
         */
        fun showUpdateDraftErrorAlert(exception: Exception)
        /**
         * Called when the view model reports that the booking draft has expired.
         */
        fun showDraftExpiredAlert()
        /**
         * Receives HTML alert text taken from the first ancillary.
         */
        fun showMustAcceptTermsAndConditionsAlert(message: String)
        /**
         * Called once a disclaimer exists, so the host can rebuild the options menu.
         */
        fun invalidateMenu()
    }

    companion object {

        /**
         * Screen name sent to analytics on every resume, along with the group code and booking
         * number.
         */
        private const val SCREEN_NAME = "SelfServiceAncillaryOptions"

        private const val BUNDLE_BOOKING_NUMBER = "BUNDLE_BOOKING_NUMBER"

        private const val BUNDLE_PUBLICATION_CODE = "BUNDLE_PUBLICATION_CODE"

        private const val BUNDLE_ANCILLARY_GROUP_CODE = "BUNDLE_ANCILLARY_GROUP_CODE"

        private const val BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED =
            "BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED"

        private const val BUNDLE_ANCILLARY_TITLE = "BUNDLE_ANCILLARY_TITLE"

        private const val TAG_FLOATING_LOADER_UPDATING = "TAG_FLOATING_LOADER_UPDATING"

        /**
         * Builds the fragment with the argument Bundle that the retrieve functions and the view
         * model factory read.
         */
        fun newInstance(
            bookingNumber: Long,
            publicationCode: String,
            groupCode: String,
            termsAndConditionsAccepted: Boolean,
            ancillaryTitle: String?
        ): SelfServiceAncillaryOptionsFragment {
            val fragment = SelfServiceAncillaryOptionsFragment()

            val arguments = Bundle().apply {
                putLong(BUNDLE_BOOKING_NUMBER, bookingNumber)
                putString(BUNDLE_PUBLICATION_CODE, publicationCode)
                putString(BUNDLE_ANCILLARY_GROUP_CODE, groupCode)
                putBoolean(BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED, termsAndConditionsAccepted)
                // The title key is stored only when a title is given, so retrieveAncillaryTitle
                // then returns null.
                ancillaryTitle?.let { putString(BUNDLE_ANCILLARY_TITLE, it) }
            }

            fragment.arguments = arguments

            return fragment
        }
    }

    //endregion

}

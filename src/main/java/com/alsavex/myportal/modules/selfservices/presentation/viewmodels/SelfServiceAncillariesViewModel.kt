/*
 * Drives a booking's self-service screen for ancillaries and excursions through a state machine
 * exposed as LiveData. On creation it loads the booking and its accommodations. It then fetches
 * the booking draft with its diff, and the excursion for the current accommodation, in parallel,
 * and sends Action.Loaded, whose toNextState picks Success, SelfServiceNotAvailable or Error.
 * Event bus messages about the draft (confirmed, deleted, updated, expired, terms accepted) become
 * further actions or a reload. AncillariesInfo splits the draft's grouped ancillaries into
 * changed, booked and non-booked lists. Network work runs in viewModelScope coroutines.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.BookingDraftAncillaryAcceptTermsAndConditions
import com.alsavex.myportal.events.BookingDraftConfirmed
import com.alsavex.myportal.events.BookingDraftDeleted
import com.alsavex.myportal.events.BookingDraftExpired
import com.alsavex.myportal.events.BookingDraftUpdated
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.domain.entities.firstOrNullByAccommodation
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingExcursionsUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftDiffUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.RenewBookingDraftUseCase
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import com.welriria.core.utils.DateUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * bookingNumber and publicationCode are fixed for the life of the instance and are sent with every
 * use case call and configuration lookup below.
 */
internal class SelfServiceAncillariesViewModel(
    private val bookingNumber: Long,
    private val publicationCode: String,
    private val bookingsConfigurations: BookingsConfigurations,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase,
    private val getBookingDraftUseCase: GetBookingDraftUseCase,
    private val renewBookingDraftUseCase: RenewBookingDraftUseCase,
    private val getBookingDraftDiffUseCase: GetBookingDraftDiffUseCase,
    private val bookingExcursionsUseCase: BookingExcursionsUseCase,
) : ViewModel() {

    /**
     * Starts in Loading, so the screen has a state before loadData reports anything; each state
     * type is bound to its own handler, and only the Success and Error handlers receive this view
     * model.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        state<State.Loading> { loadingStateHandler() }
        state<State.Reloading> { reloadingStateHandler() }
        state<State.SelfServiceNotAvailable> { selfServiceNotAvailableStateHandler() }
        state<State.Success> { successStateHandler(viewModel = this@SelfServiceAncillariesViewModel) }
        state<State.RenewingBookingDraft> { renewingBookingDraftStateHandler() }
        state<State.Error> { errorStateHandler(viewModel = this@SelfServiceAncillariesViewModel) }
    }
    /**
     * Each read delegates to the machine's liveData, so observers see every state the machine
     * enters.
     */
    val state: LiveData<State> get() = stateMachine.liveData

    init {
        // Loading is started before the subscriptions below are registered, so the bus events they
        // handle are only received from that point on.
        loadData()
        // A confirmed or deleted draft is not patched locally; both lead to Action.Reload through
        // reload().
        EventBus.subscribe(this, BookingDraftConfirmed::class, viewModelScope) { onBookingDraftConfirmed() }
        EventBus.subscribe(this, BookingDraftUpdated::class, viewModelScope) { onBookingDraftUpdatedEvent(it.newBookingDraft) }
        EventBus.subscribe(this, BookingDraftExpired::class, viewModelScope) { onBookingExpiredEvent() }
        EventBus.subscribe(this, BookingDraftDeleted::class, viewModelScope) { onBookingDraftDeleted() }
        EventBus.subscribe(this, BookingDraftAncillaryAcceptTermsAndConditions::class, viewModelScope) {
            onAncillaryTermsAndConditionsAcceptedEvent(it.ancillaryGroupCode, it.accepted)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disables the state machine and drops every bus subscription that init registered for
        // this instance.
        stateMachine.enabled = false
        EventBus.unsubscribe(this)
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun checkBookingDraft() {
        stateMachine.transition(Action.CheckBookingDraft)
    }

    /**
     * Booking info is fetched first because both feature checks and the current accommodation
     * depend on it. The excursion and ancillary requests then run concurrently, and each yields
     * null when its feature is off. For a CANCELLED booking both flags are false, both results are
     * null, and Loaded.toNextState returns SelfServiceNotAvailable.
     */
    internal fun loadData() {
        viewModelScope.launch {
            val bookingInfoResult = provideBookingInfo()
            if (bookingInfoResult is Result.Success) {
                val bookingInfo = bookingInfoResult.data
                // Picks the accommodation that applies today; when it is null the excursion
                // request is skipped even if excursions are enabled.
                val currentAccommodation = bookingInfo.accommodationsDatesManager.getCurrentAccommodation(DateUtils.today)
                val areExcursionsEnabled = bookingInfo.booking.areExcursionsEnabled(bookingsConfigurations)
                val accommodationExcursionResultDeferred = async {
                    if (areExcursionsEnabled && currentAccommodation != null) provideAccommodationExcursion(currentAccommodation.accommodationId) else null
                }
                val areAncillariesEnabled = areAncillariesEnabled(publicationCode, bookingInfo.booking, selfServiceConfigurations)
                val ancillariesInfoResultDeferred = async {
                    if (areAncillariesEnabled) provideAncillariesInfo(isReEditingProcess = false) else null
                }
                val accommodationExcursionResult = accommodationExcursionResultDeferred.await()
                val ancillariesInfoResult = ancillariesInfoResultDeferred.await()
                // An ancillary failure goes straight to Error even if the excursion call
                // succeeded; an excursion failure is instead passed inside Loaded and judged by
                // toNextState.
                if (areAncillariesEnabled && ancillariesInfoResult is Result.Error) {
                    stateMachine.transition(Action.Error(error = ancillariesInfoResult.exception))
                } else {
                    stateMachine.transition(
                        Action.Loaded(
                            bookingInfo = bookingInfo,
                            areAncillariesEnabled = areAncillariesEnabled,
                            ancillariesInfo = ancillariesInfoResult,
                            areExcursionsEnabled = areExcursionsEnabled,
                            accommodationExcursion = accommodationExcursionResult
                        )
                    )
                }
            } else if (bookingInfoResult is Result.Error) {
                stateMachine.transition(Action.Error(error = bookingInfoResult.exception))
            }
        }
    }

    /**
     * Same ancillary loading as loadData but through the renew use case; success replaces the
     * ancillaries data through BookingDraftRenewed, and failure moves the machine to Error.
     */
    internal fun renewBookingDraft() {
        viewModelScope.launch {
            val ancillariesInfoResult = provideAncillariesInfo(isReEditingProcess = true)
            if (ancillariesInfoResult is Result.Success) {
                val ancillariesInfo = ancillariesInfoResult.data
                stateMachine.transition(Action.BookingDraftRenewed(newAncillariesInfo = ancillariesInfo))
            } else if (ancillariesInfoResult is Result.Error) {
                stateMachine.transition(Action.Error(error = ancillariesInfoResult.exception))
            }
        }
    }

    /**
     * Wraps the booking together with a dates manager built from its accommodations; the
     * accommodations are passed on in the order the use case returns them. An error result is
     * returned unchanged.
     */
    private suspend fun provideBookingInfo(): Result<BookingInfo> {
        return when (val bookingAndAccommodationsResult = bookingAndAccommodationsUseCase.execute(BookingAndAccommodationsUseCase.Params(bookingNumber = bookingNumber))) {
            is Result.Success -> {
                val booking = bookingAndAccommodationsResult.data.booking
                val accommodations = bookingAndAccommodationsResult.data.accommodations
                val accommodationsDatesManager = BookingAccommodationsDatesManager(booking = booking, sortedAccommodations = accommodations)
                Result.Success(data = BookingInfo(booking = booking, accommodationsDatesManager = accommodationsDatesManager))
            }
            is Result.Error -> bookingAndAccommodationsResult
        }
    }

    /**
     * isReEditingProcess chooses between reading the existing draft and renewing it; the diff
     * request is issued only after that call returns. Both calls must succeed to build
     * AncillariesInfo, while the ancillary groups come from configuration and cannot fail here.
     */
    internal suspend fun provideAncillariesInfo(isReEditingProcess: Boolean): Result<AncillariesInfo> {
        val getBookingDraftResult = if (!isReEditingProcess) {
            getBookingDraftUseCase.execute(GetBookingDraftUseCase.Params(bookingNumber = bookingNumber, publicationCode = publicationCode))
        } else {
            renewBookingDraftUseCase.execute(RenewBookingDraftUseCase.Params(bookingNumber = bookingNumber, publicationCode = publicationCode))
        }
        val getBookingDraftDiffResult = getBookingDraftDiffUseCase.execute(GetBookingDraftDiffUseCase.Params(bookingNumber = bookingNumber, publicationCode = publicationCode))
        val groupedAncillaries = selfServiceConfigurations.getAncillariesGroupedAncillaries(publicationCode)
        return if (getBookingDraftResult is Result.Success && getBookingDraftDiffResult is Result.Success) {
            val bookingDraft = getBookingDraftResult.data
            val bookingDraftDiff = getBookingDraftDiffResult.data
            Result.Success(AncillariesInfo(bookingDraft = bookingDraft, bookingDraftDiff = bookingDraftDiff, ancillariesGroups = groupedAncillaries))
        } else {
            // Result has only Success and Error, so at least one of these is an Error here; when
            // both failed, the draft's exception is reported because it comes first in the array.
            val error = getExceptionOrDefault(results = arrayOf(getBookingDraftResult, getBookingDraftDiffResult))
            Result.Error(exception = error)
        }
    }

    /**
     * Excursions are fetched for the whole booking and narrowed to the given accommodation; when
     * none matches, the null is handed to toSuccessOrNotFoundResult rather than returned.
     */
    internal suspend fun provideAccommodationExcursion(accommodationId: Long): Result<AccommodationExcursion> {
        return when (val bookingExcursionsResult = bookingExcursionsUseCase.execute(BookingExcursionsUseCase.Params(bookingNumber = bookingNumber))) {
            is Result.Success -> {
                val bookingExcursions = bookingExcursionsResult.data
                bookingExcursions
                    .firstOrNullByAccommodation(accommodationId)
                    .toSuccessOrNotFoundResult()
            }
            is Result.Error -> bookingExcursionsResult
        }
    }

    private fun onBookingExpiredEvent() {
        stateMachine.transition(Action.BookingDraftExpired)
    }

    private fun onBookingDraftDeleted() {
        reload()
    }

    private fun onAncillaryTermsAndConditionsAcceptedEvent(
        ancillaryGroupCode: String,
        accepted: Boolean,
    ) {
        stateMachine.transition(Action.BookingDraftTermsAndConditionsUpdated(ancillaryGroupCode = ancillaryGroupCode, accepted = accepted))
    }

    /**
     * The draft carried by the event is used as is, but its diff is fetched again before the
     * update is applied; if that fetch fails the machine moves to Error and the new draft is not
     * applied.
     */
    private fun onBookingDraftUpdatedEvent(newBookingDraft: BookingDraft) {
        viewModelScope.launch {
            val getBookingDraftDiffResult = getBookingDraftDiffUseCase.execute(GetBookingDraftDiffUseCase.Params(bookingNumber = bookingNumber, publicationCode = publicationCode))
            if (getBookingDraftDiffResult is Result.Success) {
                val newBookingDraftDiff = getBookingDraftDiffResult.data
                stateMachine.transition(Action.BookingDraftUpdated(newBookingDraft = newBookingDraft, newBookingDraftDiff = newBookingDraftDiff))
            } else if (getBookingDraftDiffResult is Result.Error) {
                stateMachine.transition(Action.Error(error = getBookingDraftDiffResult.exception))
            }
        }
    }

    private fun onBookingDraftConfirmed() {
        reload()
    }

    /**
     * Returns the exception of the first Error in array order; the default is used only when no
     * element is an Error.
     */
    private fun getExceptionOrDefault(
        results: Array<Result<*>>,
        default: Exception = UnexpectedException(message = "No error found on any result"),
    ) = (results.map { result -> result as? Result.Error }.filterNotNull().firstOrNull()?.exception ?: default)

    /**
     * Carries terms-and-conditions acceptance from the old draft into the new one, matched by
     * group code. Example: old has A accepted and B not, new has A and C; the result is the new
     * draft with A accepted and C untouched. Accepted groups absent from the new draft are
     * dropped, and acceptance is only ever set, never cleared.
     */
    internal fun updateTermsAndConditionsStates(
        oldBookingDraft: BookingDraft,
        newBookingDraft: BookingDraft,
    ): BookingDraft {
        var updatedNewDraft = newBookingDraft.copy()
        val oldBookingDraftAcceptedTCAncillaries = oldBookingDraft.ancillaries.filter { it.termsAndConditionsAccepted }
        oldBookingDraftAcceptedTCAncillaries.forEach { oldBookingDraftAcceptedTCAncillary ->
            val updatedAncillary = newBookingDraft.ancillaries.firstOrNull { it.groupCode == oldBookingDraftAcceptedTCAncillary.groupCode }
            updatedAncillary?.let { updatedNewDraft = updatedNewDraft.updateAncillary(updatedAncillary.acceptTermsAndConditions(true)) }
        }
        return updatedNewDraft
    }

    /**
     * Ancillaries need all three checks: an active booking, the feature enabled for the
     * publication, and self-service enabled on the booking.
     */
    private fun areAncillariesEnabled(
        publicationCode: String,
        booking: Booking,
        selfServiceConfigurations: SelfServiceConfigurations,
    ): Boolean = !booking.isBookingCancelledOrRebooked() && selfServiceConfigurations.getAncillariesEnabled(publicationCode) && booking.isSelfServiceEnabled

    /**
     * Unlike ancillaries, excursions do not check isSelfServiceEnabled, and they use the view
     * model's own publicationCode.
     */
    private fun Booking.areExcursionsEnabled(bookingsConfigurations: BookingsConfigurations): Boolean = !isBookingCancelledOrRebooked() && bookingsConfigurations.getExcursionsEnabled(publicationCode)

    /**
     * A booking cancelled by rebooking counts as cancelled for both features.
     */
    private fun Booking.isBookingCancelledOrRebooked() = bookingStatus == BookingStatus.CANCELLED || bookingStatus == BookingStatus.CANCELLED_BY_REBOOKING

    data class BookingInfo(
        val booking: Booking,
        val accommodationsDatesManager: BookingAccommodationsDatesManager,
    )

    /**
     * The has flags are plain properties initialised in declaration order, so reading them runs
     * each lazy list during construction; a flag moved above the lazy it reads would find that
     * delegate not yet initialised.
     */
    data class AncillariesInfo(val bookingDraft: BookingDraft, val bookingDraftDiff: List<BookingDraftDiffItem>, val ancillariesGroups: List<List<String>>) {

        private val allGroupedAncillaries by lazy { bookingDraft.getGroupedAncillaries(ancillariesGroups) }

        val changedAncillaries by lazy {
            // Group codes touched by the diff, without repeats; a diff with optionGroup values X,
            // X and Y gives [X, Y], and only ancillaries in those groups are kept, sorted by group
            // code.
            val changedAncillariesGroupCodes = bookingDraftDiff.map { draftDiffItem -> draftDiffItem.optionGroup }.distinct()
            allGroupedAncillaries
                .filter { changedAncillariesGroupCodes.contains(it.groupCode) }
                .sortedBy { it.groupCode }
        }
        val hasChangedAncillaries = changedAncillaries.isNotEmpty()

        /**
         * Groups with at least one selected option, minus the changed ones, so a group never
         * appears in both changed and booked; Unknown ancillaries are never counted as booked.
         */
        val bookedAncillaries by lazy {
            val changedAncillariesGroupCodes = changedAncillaries.map { it.groupCode }
            allGroupedAncillaries
                .filter {
                    when (it) {
                        is Ancillary.PerBooking -> it.hasAnySelectedOption()
                        is Ancillary.PerParticipant -> it.hasAnySelectedOption()
                        is Ancillary.Unknown -> false
                    }
                }.filterNot { changedAncillariesGroupCodes.contains(it.groupCode) }
                .sortedBy { it.groupCode }
        }
        val hasBookedAncillaries = bookedAncillaries.isNotEmpty()

        /**
         * Groups with no selected option plus every Unknown ancillary; changed groups are not
         * removed here, so a changed group with nothing selected is listed as both changed and
         * non-booked.
         */
        val nonBookedAncillaries by lazy {
            allGroupedAncillaries
                .filterNot {
                    when (it) {
                        is Ancillary.PerBooking -> it.hasAnySelectedOption()
                        is Ancillary.PerParticipant -> it.hasAnySelectedOption()
                        is Ancillary.Unknown -> true
                    }
                }.sortedBy { it.groupCode }
        }
        val hasNonBookedAncillaries = nonBookedAncillaries.isNotEmpty()

    }

    /**
     * Reloading and RenewingBookingDraft carry the same data as Success, so the previous content
     * is still at hand while new data is fetched.
     */
    internal sealed class State {
        data object Loading : State()
        data class Reloading(val bookingInfo: BookingInfo, val areAncillariesEnabled: Boolean, val ancillariesInfo: AncillariesInfo?, val areExcursionsEnabled: Boolean, val accommodationExcursion: AccommodationExcursion?) : State()
        data class SelfServiceNotAvailable(val bookingInfo: BookingInfo) : State()
        /**
         * ancillariesInfo is null when ancillaries are disabled, and accommodationExcursion is
         * null when excursions are disabled, no accommodation applies today, or the excursion call
         * failed.
         */
        data class Success(val bookingInfo: BookingInfo, val areAncillariesEnabled: Boolean, val ancillariesInfo: AncillariesInfo?, val areExcursionsEnabled: Boolean, val accommodationExcursion: AccommodationExcursion?) : State()
        data class RenewingBookingDraft(val bookingInfo: BookingInfo, val areAncillariesEnabled: Boolean, val previousAncillariesInfo: AncillariesInfo?, val areExcursionsEnabled: Boolean, val accommodationExcursion: AccommodationExcursion?) : State()
        data class Error(val error: Exception) : State()
    }

    /**
     * Inputs to the state machine; some come from public calls, bus events or completed loads, and
     * which of them each state reacts to is decided by its handler.
     */
    internal sealed class Action {
        data object Reload : Action()
        data object CheckBookingDraft : Action()
        data object BookingDraftExpired : Action()
        data class BookingDraftUpdated(val newBookingDraft: BookingDraft, val newBookingDraftDiff: List<BookingDraftDiffItem>) : Action()
        data class BookingDraftTermsAndConditionsUpdated(val ancillaryGroupCode: String, val accepted: Boolean) : Action()
        data class Loaded(val bookingInfo: BookingInfo, val areAncillariesEnabled: Boolean, val ancillariesInfo: Result<AncillariesInfo>?, val areExcursionsEnabled: Boolean, val accommodationExcursion: Result<AccommodationExcursion>?) : Action() {
            /**
             * Ancillaries take priority: when they are enabled, their result alone decides between
             * Success and Error. Only otherwise do excursions decide, and an empty excursion list
             * counts as not available. Example: ancillaries disabled, excursions enabled, a
             * successful result with no excursions gives SelfServiceNotAvailable.
             */
            fun toNextState(): State {
                return if (areAncillariesEnabled && ancillariesInfo != null) {
                    when (ancillariesInfo) {
                        is Result.Success -> toSuccess()
                        is Result.Error -> State.Error(error = ancillariesInfo.exception)
                    }
                } else if (areExcursionsEnabled && accommodationExcursion != null) {
                    when (accommodationExcursion) {
                        is Result.Success -> {
                            val excursion = accommodationExcursion.data
                            when (excursion.excursions.isEmpty()) {
                                true -> State.SelfServiceNotAvailable(bookingInfo = bookingInfo)
                                false -> toSuccess()
                            }
                        }
                        is Result.Error -> State.Error(error = accommodationExcursion.exception)
                    }
                } else {
                    // Reached when neither feature is enabled, or when excursions are enabled but
                    // no request was made because no accommodation applies today.
                    State.SelfServiceNotAvailable(bookingInfo = bookingInfo)
                }
            }

            /**
             * Failed results become null here, so a Success reached through the ancillaries branch
             * can still hold no excursion after a failed excursion call.
             */
            private fun toSuccess(): State.Success {
                return State.Success(
                    bookingInfo = bookingInfo,
                    areAncillariesEnabled = areAncillariesEnabled,
                    ancillariesInfo = when (ancillariesInfo) {
                        null -> null
                        is Result.Success -> ancillariesInfo.data
                        is Result.Error -> null
                    },
                    areExcursionsEnabled = areExcursionsEnabled,
                    accommodationExcursion = when (accommodationExcursion) {
                        null -> null
                        is Result.Success -> accommodationExcursion.data
                        is Result.Error -> null
                    }
                )
            }
        }

        data class BookingDraftRenewed(val newAncillariesInfo: AncillariesInfo) : Action()
        data class Error(val error: Exception) : Action()
    }
}

/*
 * Drives the screen for picking the options of one ancillary group within a booking draft, with
 * all screen state held by a state machine rather than in view model fields. On creation it
 * fetches the draft, keeps the ancillary matching ancillaryGroupCode plus those configured as
 * grouped with it, and feeds them to the machine as a Loaded action. The public methods only turn
 * UI events into actions, and terms-and-conditions changes are also published on the EventBus. The
 * per-state definition classes receive this instance and call back into its internal helpers to
 * launch draft updates, build Success states, compute the luggage warning and build or select
 * filters, while the UI observes the result through state.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.BookingDraftAncillaryAcceptTermsAndConditions
import com.alsavex.myportal.modules.selfservices.configurations.LocalSelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.domain.usecases.AddBookingAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.AddParticipantAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.SwapBookingAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.SwapParticipantAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilterType
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryWarning
import com.alsavex.myportal.modules.selfservices.presentation.entities.selectFilter as selectAncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.filters.AncillaryOptionsFilterer
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import com.welriria.core.presentation.Event
import kotlinx.coroutines.launch

/**
 * Members marked internal, including the use cases, are reachable from the state definition
 * classes, which are each handed this instance.
 */
internal class SelfServiceAncillaryOptionsViewModel(
    private val selfServiceConfigurations: SelfServiceConfigurations,
    private val bookingNumber: Long,
    internal val publicationCode: String,
    internal val ancillaryGroupCode: String,
    internal val termsAndConditionsAcceptedInitialValue: Boolean,
    internal val addBookingAncillaryToBookingDraftUseCase: AddBookingAncillaryToBookingDraftUseCase,
    internal val addParticipantAncillaryToBookingDraftUseCase: AddParticipantAncillaryToBookingDraftUseCase,
    private val getBookingDraftUseCase: GetBookingDraftUseCase,
    internal val swapBookingAncillaryToBookingDraftUseCase: SwapBookingAncillaryToBookingDraftUseCase,
    internal val swapParticipantAncillaryToBookingDraftUseCase: SwapParticipantAncillaryToBookingDraftUseCase
) : ViewModel() {
    internal val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        // Each state's transitions live in its own definition class.
        state<State.Loading> { LoadingStateDefinition(this@SelfServiceAncillaryOptionsViewModel)(this) }
        state<State.Success> { SelfServiceAncillaryOptionsSuccessStateDefinition(this@SelfServiceAncillaryOptionsViewModel)(this) }
        state<State.UpdatingSelectedOption> { UpdatingSelectedOptionStateDefinition(this@SelfServiceAncillaryOptionsViewModel)(this) }
        state<State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking> { AcceptTermsBeforeUpdateBookingOptionStateDefinition(this@SelfServiceAncillaryOptionsViewModel)(this) }
        state<State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant> { AcceptTermsAndConditionsStateConfigurer(this@SelfServiceAncillaryOptionsViewModel)(this) }
        state<State.UpdateSelectedOptionError> { UpdateSelectedOptionErrorStateConfigurer(this@SelfServiceAncillaryOptionsViewModel)(this) }
        // The Error state handles only Reload and Error: Reload restarts the fetch and moves back
        // to Loading, and a further Error replaces the held error with the new one.
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
            on<Action.Error> { transitionTo(State.Error(Event(it.error))) }
        }
        // No action handlers are registered here, so once DraftExpired is reached none of this
        // view model's calls move the machine out of it.
        state<State.DraftExpired> { }
    }

    /**
     * Read-only view of the machine's LiveData; the UI gets every state through this and never
     * sets it directly.
     */
    val state: LiveData<State> get() = stateMachine.liveData

    /**
     * This block must stay below the stateMachine declaration, because initializers run in source
     * order and the coroutine started by loadData transitions the machine.
     */
    init {
        loadData()
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Sent as RollbackError; only the state definitions decide what is restored.
     */
    fun dismissUpdateError() {
        stateMachine.transition(Action.RollbackError)
    }

    /**
     * The acceptance is published on the event bus before ConfirmSelectOption is sent, whereas a
     * rejection below publishes nothing.
     */
    fun termsAndConditionsAcceptedConfirmChange() {
        sendEventTermsAndConditionsAccepted(true)
        stateMachine.transition(Action.ConfirmSelectOption)
    }

    fun termsAndConditionsRejectedAbortChange() {
        stateMachine.transition(Action.RollbackSelectOption)
    }

    /**
     * Selecting only sends an action; whether a terms prompt or a draft update follows is decided
     * by the current state's definition.
     */
    fun selectBookingOption(ancillary: Ancillary, newOption: AncillaryPerBookingOption) {
        stateMachine.transition(Action.SelectBookingOption(ancillary, newOption))
    }

    fun selectParticipantOption(ancillary: Ancillary, participant: Participant, newOption: AncillaryPerParticipantOption) {
        stateMachine.transition(Action.SelectParticipantOption(ancillary, participant, newOption))
    }

    /**
     * Every checkbox change, checked or unchecked, is published as well as sent to the machine.
     */
    fun checkTermsAndConditions(checked: Boolean) {
        sendEventTermsAndConditionsAccepted(checked)
        stateMachine.transition(Action.CheckTermsAndConditions(checked))
    }

    fun selectFilter(selectedFilter: AncillaryFilter) {
        stateMachine.transition(Action.SelectFilter(selectedFilter))
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled as the view model is cleared, and the machine is switched
        // off here too.
        stateMachine.enabled = false
    }

    internal fun loadData() {
        viewModelScope.launch {
            // The draft is looked up by booking number and publication code; a found draft without
            // an ancillary of ancillaryGroupCode becomes a NotFoundException error rather than an
            // empty Success.
            when (val result = getBookingDraftUseCase.execute(GetBookingDraftUseCase.Params(bookingNumber, publicationCode))) {
                is Result.Success -> result.data.ancillaries.firstOrNull { it.groupCode == ancillaryGroupCode }?.let { foundAncillary ->
                    stateMachine.transition(Action.Loaded(result.data.bookingDraftId, result.data.participants, getGroupedAncillaries(foundAncillary, result.data.ancillaries)))
                } ?: stateMachine.transition(Action.Error(NotFoundException()))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    internal fun getGroupedAncillaries(ancillary: Ancillary, ancillaries: List<Ancillary>): List<Ancillary> {
        // The configuration returns groups of codes for the publication; every group holding this
        // ancillary's code is merged. For example, groups [[A, B], [C]] with code A give [A, B].
        val ancillaryCodesToFilter = selfServiceConfigurations
            .getAncillariesGroupedAncillaries(publicationCode)
            .filter { group -> group.contains(ancillary.groupCode) }
            .flatten()
            .distinct()
        // Same group code is kept regardless of customService, while codes from merged groups must
        // also match customService. Continuing the example, with A having customService X, B with
        // X is kept, B with Y is dropped and C is dropped.
        return ancillaries.filter { filterAncillary ->
            filterAncillary.groupCode == ancillary.groupCode ||
                    (filterAncillary.groupCode in ancillaryCodesToFilter &&
                            filterAncillary.customService == ancillary.customService)
        }
    }


    /**
     * Runs the add-or-swap of updateSelectedBookingOption in the view model's scope.
     */
    internal fun updateSelectedBookingOption(bookingDraftId: String, newOption: AncillaryPerBookingOption, oldOption: AncillaryPerBookingOption?) {
        // This call resolves to another overload, since oldOption comes first and cannot fit the
        // String parameter. The method returns once the coroutine is launched.
        viewModelScope.launch { updateSelectedBookingOption(oldOption, bookingDraftId, newOption) }
    }

    /**
     * Runs the add-or-swap of updateSelectedParticipantOption in the view model's scope.
     */
    internal fun updateSelectedParticipantOption(bookingDraftId: String, participant: Participant, newOption: AncillaryPerParticipantOption, oldOption: AncillaryPerParticipantOption?) {
        // As above, the call goes to the overload taking oldOption first and is not awaited.
        viewModelScope.launch { updateSelectedParticipantOption(oldOption, bookingDraftId, newOption, participant) }
    }

    private fun sendEventTermsAndConditionsAccepted(accepted: Boolean) {
        // The event carries this screen's group code so subscribers can tell which ancillary group
        // the acceptance belongs to.
        val event = BookingDraftAncillaryAcceptTermsAndConditions(ancillaryGroupCode, accepted)
        EventBus.publish(event)
    }

    /**
     * Only the warning is derived here; the other fields are passed through unchanged.
     */
    internal fun generateSuccessState(bookingDraftId: String, participants: List<Participant>, ancillaries: List<Ancillary>, bookingDraftUpdated: Event<Boolean>, filters: List<AncillaryFilter>): State.Success {
        return State.Success(
            bookingDraftId = bookingDraftId,
            participants = participants,
            ancillaries = ancillaries,
            warning = getWarningForSuccessState(ancillaries, participants),
            filters = filters,
            bookingDraftUpdated = bookingDraftUpdated,

        )
    }

    // Luggage ancillaries warn when the selected options don't all share the same unit weight
    private fun getWarningForSuccessState(ancillaries: List<Ancillary>, participants: List<Participant>): AncillaryWarning? {
        // Without any luggage ancillary the result is null, whatever the selections.
        val hasLuggageAncillary = ancillaries.any { ancillary -> ancillary.customService == LocalSelfServiceConfigurations.CustomService.LUGGAGE.id }
        return if (hasLuggageAncillary) AncillaryWarning.LUGGAGE_DIFFERENT_WEIGHT.takeIf {
            // When all ancillaries are per booking, the selected options' unit weights are
            // compared, with an unselected option counting as null.
            if (ancillaries.all { ancillary -> ancillary is Ancillary.PerBooking }) {
                // For example, weights [20, 20] reduce to [20] and give no warning, [20, null]
                // give two values and warn, and all unselected give [null] and no warning.
                ancillaries.map { ancillary -> (ancillary as Ancillary.PerBooking).selectedOption?.unitWeight }.distinct().let { unitWeights -> unitWeights.size != 1 }
            } else if (ancillaries.all { ancillary -> ancillary is Ancillary.PerParticipant }) {
                // When all are per participant, the warning is kept if any single participant's
                // weights across the ancillaries differ; with no participants, any returns false
                // and no warning is given. A mix of per-booking and per-participant ancillaries
                // always warns.
                participants.any { participant ->
                    ancillaries.map { ancillary ->
                        (ancillary as Ancillary.PerParticipant).getSelectedOptionForParticipant(participant.participantId)?.unitWeight
                    }.distinct().let { unitWeights -> unitWeights.size != 1 }
                }
            } else
                true
        } else
            null
    }


    /**
     * A new filterer is used per ancillary and the results are joined in ancillary order, e.g.
     * [f1, f2] and [f3] give [f1, f2, f3].
     */
    internal fun getFilters(participants: List<Participant>, ancillaries: List<Ancillary>): List<AncillaryFilter> {
        return ancillaries
            .map { ancillary -> AncillaryOptionsFilterer().getFilters(ancillary, participants) }
            .flatten()
    }

    internal fun selectFilter(filters: List<AncillaryFilter>, selectedFilter: AncillaryFilter): List<AncillaryFilter> {
        // Anything not a PerBooking filter, including filters of other kinds, lands in the second
        // list.
        val (filtersPerBooking, filtersPerParticipants) = filters.partition { filter -> filter is AncillaryFilterType.PerBooking }
        // The selected filter must be an AncillaryFilterType, or this cast throws
        // ClassCastException.
        return when (selectedFilter as AncillaryFilterType) {
            is AncillaryFilterType.PerBooking -> {
                val (selectedFilterBookings, unselectedFilterBookings) = filtersPerBooking.partition { filter -> filter is AncillaryFilterType.PerBooking }
                // The filters of the other kind are placed first, so the returned list's order
                // depends on the kind of filter selected.
                filtersPerParticipants + selectedFilterBookings.filterIsInstance<AncillaryFilterType.PerBooking>().selectAncillaryFilter(selectedFilter) + unselectedFilterBookings
            }
            is AncillaryFilterType.PerParticipant -> {
                // In this branch, filters that are not PerParticipant are kept unchanged and
                // appended after the selected ones.
                val (selectedFilterParticipants, unselectedFilterParticipants) = filtersPerParticipants.partition { filter -> filter is AncillaryFilterType.PerParticipant }
                filtersPerBooking + selectedFilterParticipants.filterIsInstance<AncillaryFilterType.PerParticipant>().selectAncillaryFilter(selectedFilter) + unselectedFilterParticipants
            }
        }
    }

    /**
     * Every state except Loading, Error and DraftExpired carries the draft id, participants,
     * ancillaries, warning and filters, so each transition can rebuild the screen from the state
     * alone.
     */
    sealed class State {
        object Loading : State()
        data class Success(
            val bookingDraftId: String,
            val participants: List<Participant>,
            val ancillaries: List<Ancillary>,
            val warning: AncillaryWarning?,
            val filters: List<AncillaryFilter>,
            val bookingDraftUpdated: Event<Boolean>
        ) : State()

        /**
         * Besides the current ancillaries, these states keep ancillariesToRollback and the pending
         * new and old options, so confirming or rejecting the terms has the data it needs in the
         * state itself.
         */
        data class AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>, val newOption: AncillaryPerBookingOption, val oldOption: AncillaryPerBookingOption?) : State()
        data class AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>, val newOption: AncillaryPerParticipantOption, val oldOption: AncillaryPerParticipantOption?, val participant: Participant) : State()
        data class UpdatingSelectedOption(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>) : State()
        /**
         * Keeps the same data as UpdatingSelectedOption plus the failure, so RollbackError can
         * return to a screen without reloading.
         */
        data class UpdateSelectedOptionError(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>, val error: Event<Exception>) : State()
        data class Error(val error: Event<Exception>) : State()
        object DraftExpired : State()
    }

    /**
     * Actions are the machine's only input; the public methods and loadData send Reload, Loaded,
     * Error and the selection and terms actions, while the others are sent elsewhere.
     */
    sealed class Action {
        object Reload : Action()
        data class Loaded(val bookingDraftId: String, val participants: List<Participant>, val ancillaries: List<Ancillary>) : Action()
        data class Error(val error: Exception) : Action()
        data class SelectBookingOption(val ancillary: Ancillary, val newOption: AncillaryPerBookingOption) : Action()
        data class SelectParticipantOption(val ancillary: Ancillary, val participant: Participant, val newOption: AncillaryPerParticipantOption) : Action()
        data class BookingDraftUpdateError(val error: Exception) : Action()
        data class BookingDraftUpdated(val bookingDraft: BookingDraft) : Action()
        object RollbackError : Action()
        data class CheckTermsAndConditions(val checked: Boolean) : Action()
        object ConfirmSelectOption : Action()
        object RollbackSelectOption : Action()
        data class SelectFilter(val selectedFilter: AncillaryFilter) : Action()
        object BookingDraftExpired : Action()

    }
}

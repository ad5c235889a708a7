package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.events.BookingDraftAncillaryAcceptTermsAndConditions
import com.alsavex.myportal.modules.selfservices.configurations.LocalSelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.exception.BookingDraftNotFoundException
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

internal class SelfServiceAncillaryOptionsViewModel(
    private val selfServiceConfigurations: SelfServiceConfigurations,
    private val bookingNumber: Long,
    private val publicationCode: String,
    private val ancillaryGroupCode: String,
    private val termsAndConditionsAcceptedInitialValue: Boolean,
    private val addBookingAncillaryToBookingDraftUseCase: AddBookingAncillaryToBookingDraftUseCase,
    private val addParticipantAncillaryToBookingDraftUseCase: AddParticipantAncillaryToBookingDraftUseCase,
    private val getBookingDraftUseCase: GetBookingDraftUseCase,
    private val swapBookingAncillaryToBookingDraftUseCase: SwapBookingAncillaryToBookingDraftUseCase,
    private val swapParticipantAncillaryToBookingDraftUseCase: SwapParticipantAncillaryToBookingDraftUseCase
) : ViewModel() {
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        state<State.Loading> {
            on<Action.Error> { transitionTo(State.Error(it.error.toEvent())) }
            on<Action.Loaded> {
                val filters = getFilters(it.participants, it.ancillaries)
                transitionTo(generateSuccessState(bookingDraftId = it.bookingDraftId, participants = it.participants, ancillaries = it.ancillaries, bookingDraftUpdated = false.toEvent(), filters = filters))
            }
            on<Action.Reload> {
                // Loading must be entered before loadData starts so the Loaded or Error result is
                // handled by the Loading spec.
                transitionTo(State.Loading)
                loadData()
            }
        }
        state<State.Success> {
            // The UI is updated optimistically before the draft call; the previous list is kept in
            // ancillariesToRollback so an error can restore it.
            on<Action.SelectBookingOption> { action ->
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId, participants = this.participants, ancillaries = this.ancillaries.map { ancillary ->
                    when (ancillary) {
                        is Ancillary.PerBooking -> {
                            if (action.ancillary.code == ancillary.code)
                                ancillary.copy(selectedOption = action.newOption)
                            else
                                ancillary
                        }
                        is Ancillary.PerParticipant -> ancillary
                    }
                }, ancillariesToRollback = this.ancillaries, warning = this.warning, filters = this.filters))
                // The old option comes from the action's ancillary, not the updated copy, so a
                // null selection sends an add and a non-null one a swap. The cast throws if that
                // selection is not an AncillaryPerBookingOption.
                updateSelectedBookingOption(this.bookingDraftId, action.newOption, action.ancillary.getSelectedOption() as AncillaryPerBookingOption)
            }
            on<Action.SelectParticipantOption> { action ->
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId, participants = this.participants, ancillaries = this.ancillaries.map { ancillary ->
                    when (ancillary) {
                        is Ancillary.PerBooking -> ancillary
                        is Ancillary.PerParticipant -> if (action.ancillary.code == ancillary.code)
                            ancillary.withOptionForParticipant(action.participant.participantId, action.newOption)
                        else
                            ancillary
                    }
                }, ancillariesToRollback = this.ancillaries, warning = this.warning, filters = this.filters))
                updateSelectedParticipantOption(this.bookingDraftId, action.participant, action.newOption, action.ancillary.getSelectedOptionForParticipant(action.participant.participantId))
            }
            on<Action.SelectFilter> { transitionTo(this.copy(filters = selectFilter(this.filters, it.selectedFilter))) }
            on<Action.Reload> {
                transitionTo(State.Loading)
                loadData()
            }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired) }
        }
        state<State.UpdatingSelectedOption> {
            on<Action.BookingDraftUpdateError> {
                transitionTo(State.UpdateSelectedOptionError(
                    bookingDraftId = this.bookingDraftId,
                    participants = this.participants,
                    ancillaries = this.ancillaries,
                    ancillariesToRollback = this.ancillariesToRollback,
                    warning = this.warning,
                    filters = this.filters,
                    error = it.error.toEvent()))
            }
            on<Action.BookingDraftUpdated> { transitionTo(generateSuccessState(this.bookingDraftId, this.participants, this.ancillaries, true.toEvent(), this.filters)) }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired) }
            on<Action.SelectBookingOption> { action ->
                this.ancillaries.findByCode(action.ancillary.code)?.let { ancillaryToUpdate ->
                    val draftOldOption = this.ancillariesToRollback.findByCode(ancillaryToUpdate.code)?.getSelectedOption() as AncillaryPerBookingOption?
                    if (ancillaryToUpdate.hasTermsAndConditions && !termsAndConditionsAcceptedInitialValue) {
                        transitionTo(
                            State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking(
                                bookingDraftId = this.bookingDraftId,
                                participants = this.participants,
                                ancillaries = this.ancillaries,
                                ancillariesToRollback = this.ancillariesToRollback,
                                warning = this.warning,
                                filters = this.filters,
                                oldOption = draftOldOption,
                                newOption = action.newOption
                            )
                        )
                    } else {
                        // Without terms to accept, the update is sent straight away and the state
                        // stays UpdatingSelectedOption.
                        updateSelectedBookingOption(this.bookingDraftId, action.newOption, draftOldOption)
                    }
                }
            }
            on<Action.SelectParticipantOption> { action ->
                this.ancillaries.findByCode(action.ancillary.code)?.let { ancillaryToUpdate ->
                    val draftOldOption = this.ancillariesToRollback.findByCode(ancillaryToUpdate.code)?.getSelectedOptionForParticipant(action.participant.participantId)
                    if (ancillaryToUpdate.hasTermsAndConditions && !termsAndConditionsAcceptedInitialValue) {
                        transitionTo(
                            State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant(
                                bookingDraftId = this.bookingDraftId,
                                participants = this.participants,
                                ancillaries = this.ancillaries,
                                ancillariesToRollback = this.ancillariesToRollback,
                                warning = this.warning,
                                oldOption = draftOldOption,
                                newOption = action.newOption,
                                participant = action.participant,
                                filters = this.filters)
                        )
                    } else {
                        updateSelectedParticipantOption(this.bookingDraftId, action.participant, action.newOption, draftOldOption)
                    }
                }
            }
        }
        state<State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking> {
            // Copying the state re-emits it unchanged; the checked value itself is only published
            // on the event bus.
            on<Action.CheckTermsAndConditions> { transitionTo(this.copy()) }
            on<Action.RollbackSelectOption> {
                // Rejecting terms puts the old option back on screen, matching ancillaries whose
                // groupCode equals the old option's ancillaryId, yet the request still sends the
                // new option.
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId,
                    filters = this.filters,
                    warning = this.warning,
                    ancillaries = this.ancillaries.map { ancillary ->
                        when (ancillary) {
                            is Ancillary.PerBooking -> {
                                // A null old option never matches a group code, so nothing is
                                // restored on screen.
                                if (ancillary.groupCode == this.oldOption?.ancillaryId)
                                    ancillary.copy(selectedOption = this.oldOption)
                                else
                                    ancillary
                            }
                            is Ancillary.PerParticipant -> ancillary
                        }
                    },
                    participants = this.participants, ancillariesToRollback = this.ancillariesToRollback))
                updateSelectedBookingOption(this.bookingDraftId, this.newOption, this.oldOption)
            }
            on<Action.ConfirmSelectOption> {
                // Confirming keeps the optimistic list and sends the pending change.
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId, participants = this.participants, filters = this.filters, warning = this.warning, ancillariesToRollback = this.ancillariesToRollback, ancillaries = this.ancillaries))
                updateSelectedBookingOption(this.bookingDraftId, this.newOption, this.oldOption)
            }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired) }
        }
        state<State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant> {
            on<Action.CheckTermsAndConditions> { transitionTo(this.copy()) }
            on<Action.RollbackSelectOption> {
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId,
                    warning = this.warning,
                    filters = this.filters,
                    ancillaries = this.ancillaries.map { ancillary ->
                        when (ancillary) {
                            is Ancillary.PerBooking -> ancillary
                            is Ancillary.PerParticipant -> if (ancillary.groupCode == this.oldOption?.ancillaryId)
                                // The equality check above guarantees oldOption is non-null here,
                                // so the !! cannot throw.
                                ancillary.withOptionForParticipant(this.participant.participantId, this.oldOption!!)
                            else
                                ancillary
                        }
                    },
                    participants = this.participants, ancillariesToRollback = this.ancillariesToRollback))
                updateSelectedParticipantOption(this.bookingDraftId, this.participant, this.newOption, this.oldOption)
            }
            on<Action.ConfirmSelectOption> {
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId, participants = this.participants, warning = this.warning, filters = this.filters, ancillariesToRollback = this.ancillariesToRollback, ancillaries = this.ancillaries))
                updateSelectedParticipantOption(this.bookingDraftId, this.participant, this.newOption, this.oldOption)
            }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired) }
        }
        state<State.Error> {
            on<Action.Reload> {
                transitionTo(State.Loading)
                loadData()
            }
            on<Action.Error> { transitionTo(State.Error(it.error.toEvent())) }
        }
        state<State.UpdateSelectedOptionError> {
            on<Action.Loaded> {
                // Loaded in this state rebuilds Success but keeps the filters the user had
                // selected.
                transitionTo(generateSuccessState(bookingDraftId = it.bookingDraftId, participants = it.participants, ancillaries = it.ancillaries, bookingDraftUpdated = false.toEvent(), filters = this.filters))
            }
            on<Action.RollbackError> { transitionTo(State.Success(bookingDraftId = this.bookingDraftId, participants = this.participants, ancillaries = this.ancillaries, warning = this.warning, bookingDraftUpdated = true.toEvent(), filters = this.filters)) }
            on<Action.BookingDraftExpired> { transitionTo(State.DraftExpired) }
            on<Action.SelectBookingOption> { action ->
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId, participants = this.participants, ancillaries = this.ancillaries.map { ancillary ->
                    when (ancillary) {
                        is Ancillary.PerBooking -> {
                            // Retrying from the error state swaps in the action's whole ancillary,
                            // matched by groupCode, instead of copying only the new option.
                            if (ancillary.groupCode == action.ancillary.groupCode)
                                // The cast throws if an ancillary with a per-booking group code
                                // arrives as a per-participant one.
                                action.ancillary as Ancillary.PerBooking
                            else
                                ancillary
                        }
                        is Ancillary.PerParticipant -> ancillary
                    }
                }, ancillariesToRollback = this.ancillariesToRollback, warning = this.warning, filters = this.filters))
                // The old option is taken from the action's ancillary, so a null selection sends
                // an add rather than a swap.
                updateSelectedBookingOption(this.bookingDraftId, action.newOption, action.ancillary.getSelectedOption() as AncillaryPerBookingOption?)
            }
            on<Action.SelectParticipantOption> { action ->
                transitionTo(State.UpdatingSelectedOption(bookingDraftId = this.bookingDraftId, participants = this.participants, ancillaries = this.ancillaries.map { ancillary ->
                    when (ancillary) {
                        is Ancillary.PerBooking -> ancillary
                        is Ancillary.PerParticipant -> {
                            if (ancillary.groupCode == action.ancillary.groupCode)
                                action.ancillary as Ancillary.PerParticipant
                            else
                                ancillary
                        }
                    }
                }, ancillariesToRollback = this.ancillariesToRollback, warning = this.warning, filters = this.filters))
                updateSelectedParticipantOption(this.bookingDraftId, action.participant, action.newOption, action.ancillary.getSelectedOptionForParticipant(action.participant.participantId))
            }
        }
        // Once the draft has expired every action is ignored and the screen cannot leave this
        // this.
        state<State.DraftExpired> { }
    }

    val state: LiveData<State> get() = stateMachine.liveData

    init {
        // The first load starts on construction; the state machine already begins in Loading.
        loadData()
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun dismissUpdateError() {
        stateMachine.transition(Action.RollbackError)
    }

    fun termsAndConditionsAcceptedConfirmChange() {
        // The acceptance is published before the transition, so listeners see it even if the
        // transition is ignored.
        sendEventTermsAndConditionsAccepted(true)
        stateMachine.transition(Action.ConfirmSelectOption)
    }

    fun termsAndConditionsRejectedAbortChange() {
        stateMachine.transition(Action.RollbackSelectOption)
    }

    fun selectBookingOption(ancillary: Ancillary, newOption: AncillaryPerBookingOption) {
        stateMachine.transition(Action.SelectBookingOption(ancillary, newOption))
    }

    fun selectParticipantOption(ancillary: Ancillary, participant: Participant, newOption: AncillaryPerParticipantOption) {
        stateMachine.transition(Action.SelectParticipantOption(ancillary, participant, newOption))
    }

    fun checkTermsAndConditions(checked: Boolean) {
        sendEventTermsAndConditionsAccepted(checked)
        stateMachine.transition(Action.CheckTermsAndConditions(checked))
    }

    fun selectFilter(selectedFilter: AncillaryFilter) {
        stateMachine.transition(Action.SelectFilter(selectedFilter))
    }

    override fun onCleared() {
        super.onCleared()
        // Disabling the machine stops transitions from coroutines still running after the
        // ViewModel is cleared.
        stateMachine.enabled = false
    }

    private fun loadData() {
        viewModelScope.launch {
            // Only the first ancillary with the requested group code is used; none found is
            // reported as NotFoundException.
            when (val result = getBookingDraftUseCase.execute(GetBookingDraftUseCase.Params(bookingNumber, publicationCode))) {
                is Result.Success -> result.data.ancillaries.firstOrNull { it.groupCode == ancillaryGroupCode }?.let { foundAncillary ->
                    stateMachine.transition(Action.Loaded(result.data.bookingDraftId, result.data.participants, getGroupedAncillaries(foundAncillary, result.data.ancillaries)))
                } ?: stateMachine.transition(Action.Error(NotFoundException()))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * Returns the requested ancillary plus those in any configured group containing its code that
     * share its customService. A group list like [[A,B],[B,C]] for code B gives candidates A, B
     * and C.
     */
    private fun getGroupedAncillaries(ancillary: Ancillary, ancillaries: List<Ancillary>): List<Ancillary> {
        val ancillaryCodesToFilter = selfServiceConfigurations
            .getAncillariesGroupedAncillaries(publicationCode)
            .filter { group -> group.contains(ancillary.groupCode) }
            .flatten()
            .distinct()
        return ancillaries.filter { filterAncillary ->
            filterAncillary.groupCode == ancillary.groupCode ||
                    (filterAncillary.groupCode in ancillaryCodesToFilter &&
                            filterAncillary.customService == ancillary.customService)
        }
    }


    private fun updateSelectedBookingOption(bookingDraftId: String, newOption: AncillaryPerBookingOption, oldOption: AncillaryPerBookingOption?) {
        viewModelScope.launch {
            // No previous option means add; otherwise the previous option's key is swapped for the
            // new option.
            when (val bookingDraftEither = if (oldOption == null) {
                addBookingAncillaryToBookingDraftUseCase.execute(AddBookingAncillaryToBookingDraftUseCase.Params(bookingDraftId, newOption))
            } else {
                swapBookingAncillaryToBookingDraftUseCase.execute(SwapBookingAncillaryToBookingDraftUseCase.Params(bookingDraftId, oldOption.key, newOption))
            }
            ) {
                is Result.Success -> stateMachine.transition(Action.BookingDraftUpdated(bookingDraftEither.data))
                is Result.Error -> when (bookingDraftEither.exception) {
                    is BookingDraftNotFoundException -> stateMachine.transition(Action.BookingDraftExpired)
                    else -> stateMachine.transition(Action.BookingDraftUpdateError(bookingDraftEither.exception))
                }
            }
        }
    }

    private fun updateSelectedParticipantOption(bookingDraftId: String, participant: Participant, newOption: AncillaryPerParticipantOption, oldOption: AncillaryPerParticipantOption?) {
        viewModelScope.launch {
            // Same add-or-swap rule as for booking options, scoped to one participant.
            when (val bookingDraftEither = if (oldOption == null) {
                addParticipantAncillaryToBookingDraftUseCase.execute(AddParticipantAncillaryToBookingDraftUseCase.Params(bookingDraftId, participant.participantId, newOption))
            } else {
                swapParticipantAncillaryToBookingDraftUseCase.execute(SwapParticipantAncillaryToBookingDraftUseCase.Params(bookingDraftId, oldOption.key, participant.participantId, newOption))
            }) {
                is Result.Success -> stateMachine.transition(Action.BookingDraftUpdated(bookingDraftEither.data))
                is Result.Error -> when (bookingDraftEither.exception) {
                    is BookingDraftNotFoundException -> stateMachine.transition(Action.BookingDraftExpired)
                    else -> stateMachine.transition(Action.BookingDraftUpdateError(bookingDraftEither.exception))
                }
            }
        }

    }

    private fun sendEventTermsAndConditionsAccepted(accepted: Boolean) {
        val event = BookingDraftAncillaryAcceptTermsAndConditions(ancillaryGroupCode, accepted)
        EventBus.publish(event)
    }

    private fun generateSuccessState(bookingDraftId: String, participants: List<Participant>, ancillaries: List<Ancillary>, bookingDraftUpdated: Event<Boolean>, filters: List<AncillaryFilter>): State.Success {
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
        // The warning is computed only when at least one ancillary in the group is luggage;
        // otherwise the result is null.
        val hasLuggageAncillary = ancillaries.any { ancillary -> ancillary.customService == LocalSelfServiceConfigurations.CustomService.LUGGAGE.id }
        // Mixed per-booking and per-participant ancillaries always produce the luggage warning.
        return if (hasLuggageAncillary) AncillaryWarning.LUGGAGE_DIFFERENT_WEIGHT.takeIf {
            // All per-booking: warn unless every selected option has the same unit weight. A null
            // weight or no selection counts as its own value, so options weighing 20 and null give
            // two distinct values and a warning.
            if (ancillaries.all { ancillary -> ancillary is Ancillary.PerBooking }) {
                ancillaries.map { ancillary -> (ancillary as Ancillary.PerBooking).selectedOption?.unitWeight }.distinct().let { unitWeights -> unitWeights.size != 1 }
            } else if (ancillaries.all { ancillary -> ancillary is Ancillary.PerParticipant }) {
                // All per-participant: warn if any single participant has selections of differing
                // unit weight across the ancillaries; each participant is checked separately.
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
     * A fresh filterer is built for each ancillary and the per-ancillary filter lists are
     * concatenated in ancillary order.
     */
    private fun getFilters(participants: List<Participant>, ancillaries: List<Ancillary>): List<AncillaryFilter> {
        return ancillaries
            .map { ancillary -> AncillaryOptionsFilterer().getFilters(ancillary, participants) }
            .flatten()
    }

    private fun selectFilter(filters: List<AncillaryFilter>, selectedFilter: AncillaryFilter): List<AncillaryFilter> {
        // Filters are split by kind so selecting one kind leaves the other kind's filters
        // unchanged.
        val (filtersPerBooking, filtersPerParticipants) = filters.partition { filter -> filter is AncillaryFilterType.PerBooking }
        // The cast throws if a filter is not an AncillaryFilterType.
        return when (selectedFilter as AncillaryFilterType) {
            is AncillaryFilterType.PerBooking -> {
                // Every item in this list is already PerBooking, so the second part is always
                // empty and all booking filters pass through selectAncillaryFilter.
                val (selectedFilterBookings, unselectedFilterBookings) = filtersPerBooking.partition { filter -> filter is AncillaryFilterType.PerBooking }
                // The result puts the untouched other-kind filters first, so the order of filters
                // differs from the input.
                filtersPerParticipants + selectedFilterBookings.filter { filter -> filter is AncillaryFilterType.PerBooking }.selectAncillaryFilter(selectedFilter) + unselectedFilterBookings
            }
            is AncillaryFilterType.PerParticipant -> {
                // Mirrors the per-booking branch; the unselected part is always empty.
                val (selectedFilterParticipants, unselectedFilterParticipants) = filtersPerParticipants.partition { filter -> filter is AncillaryFilterType.PerParticipant }
                filtersPerBooking + selectedFilterParticipants.filter { filter -> filter is AncillaryFilterType.PerParticipant }.selectAncillaryFilter(selectedFilter) + unselectedFilterParticipants
            }
        }
    }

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
         * Holds the pending change while terms are shown; a null oldOption means the change will
         * be sent as an add.
         */
        data class AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>, val newOption: AncillaryPerBookingOption, val oldOption: AncillaryPerBookingOption?) : State()
        data class AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>, val newOption: AncillaryPerParticipantOption, val oldOption: AncillaryPerParticipantOption?, val participant: Participant) : State()
        /**
         * ancillaries is the optimistic list shown to the user; ancillariesToRollback is the last
         * list the draft is known to hold.
         */
        data class UpdatingSelectedOption(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>) : State()
        data class UpdateSelectedOptionError(val bookingDraftId: String, val participants: List<Participant>, val ancillariesToRollback: List<Ancillary>, val ancillaries: List<Ancillary>, val warning: AncillaryWarning?, val filters: List<AncillaryFilter>, val error: Event<Exception>) : State()
        data class Error(val error: Event<Exception>) : State()
        object DraftExpired : State()
    }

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

/*
 * Keeps the state of a quick package search screen and runs its searches through one state
 * machine. On start it loads the search configurations, picks a default, runs that search, builds
 * its website link and posts everything to the machine as one action. UI calls are turned into
 * actions, and results from coroutines come back as actions too. The State handlers decide which
 * actions apply in the current state. Only successful searches become the values the screen shows.
 * A search with no hits falls back to restoring the previous one.
 */
package com.welriria.packages.search.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.domain.usecases.GetQuickSearchConfigurationsUseCase
import com.welriria.packages.search.domain.usecases.GetSearchWebsiteLinkUseCase
import com.welriria.packages.search.domain.usecases.RestoreSearchUseCase
import com.welriria.packages.search.domain.usecases.SearchUseCase
import com.welriria.packages.search.presentation.configurations.QuickSearchConfig

import java.time.LocalDate

import kotlinx.coroutines.launch

/**
 * initialCatalogType is passed unchanged to the configuration use case on every first load,
 * including each reload from the Error state.
 */
class QuickSearchViewModel(
    private val getQuickSearchConfigurationsUseCase: GetQuickSearchConfigurationsUseCase,
    private val getSearchWebsiteLinkUseCase: GetSearchWebsiteLinkUseCase,
    private val restoreSearchUseCase: RestoreSearchUseCase,
    private val searchUseCase: SearchUseCase,
    private val initialCatalogType: CatalogConfigurationsAdapter.CatalogType?
) : ViewModel() {

    /**
     * Each state lists the actions it reacts to: InitialLoaded and Error in InitialLoading, the
     * six field-change actions in Success, Loaded and Error in Loading, RestoreSearch and Reload
     * in SearchError, and Reload in Error.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.InitialLoading)
        state<State.InitialLoading> {
            on<Action.InitialLoaded> {
                // A first load always starts with no previous values and a searchRestored flag of
                // false.
                transitionTo(State.Success(it.allConfigs, it.searchValues, null, Event(false)))
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }
        state<State.Success> {
            // Each field change is given to a handler object built from the current Success state
            // and this ViewModel, then invoked with the machine scope and the action.
            on<Action.PublicationCodeChanged> { PublicationCodeChangedHandler(this@state, this@QuickSearchViewModel)(this, it) }
            on<Action.TransportTypesChanged> { TransportTypesChangedHandler(this@state, this@QuickSearchViewModel)(this, it) }
            on<Action.DestinationChanged> { DestinationChangedHandler(this@state, this@QuickSearchViewModel)(this, it) }
            on<Action.PartyCompositionChanged> { PartyCompositionChangedHandler(this@state, this@QuickSearchViewModel)(this, it) }
            on<Action.DateChanged> { DateChangedHandler(this@state, this@QuickSearchViewModel)(this, it) }
            on<Action.DurationChanged> { DurationChangedHandler(this@state, this@QuickSearchViewModel)(this, it) }
        }
        state<State.Loading> {
            on<Action.Loaded> {
                // allConfigs is carried over from the Loading state, because Loaded holds only
                // search values.
                transitionTo(
                    State.Success(
                        allConfigs,
                        it.searchValues,
                        it.previousSearchValues,
                        Event(it.searchRestored)
                    )
                )
            }
            on<Action.Error> {
                // The failed request, its catalog type and the previous values are kept, so the
                // SearchError handlers can restore the old search or retry.
                transitionTo(
                    State.SearchError(
                        allConfigs,
                        catalogType,
                        searchRequest,
                        previousSearchValues,
                        it.error
                    )
                )
            }
        }
        state<State.SearchError> {
            on<Action.RestoreSearch> { SearchErrorRestoreTransition(this@QuickSearchViewModel, this@state)(this, it) }
            on<Action.Reload> { ReloadHandler(this@QuickSearchViewModel, this@state)(this, it) }
        }
        state<State.Error> {
            // firstSearch only launches a coroutine, and its outcome comes back later as
            // InitialLoaded or Error, which the InitialLoading state handles.
            on<Action.Reload> {
                firstSearch()
                transitionTo(State.InitialLoading)
            }
        }
    }

    /**
     * Loading begins as soon as the ViewModel is built, so observers of state first see
     * InitialLoading.
     */
    init {
        firstSearch()
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * The machine is turned off after the base cleanup, when the ViewModel's scope is being
     * cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    /**
     * Each public method below only turns its arguments into an action, and the current state
     * decides whether it has any effect.
     */
    fun publicationCodeChanged(value: String) {
        stateMachine.transition(Action.PublicationCodeChanged(value))
    }

    fun transportTypesChanged(values: List<String>) {
        stateMachine.transition(Action.TransportTypesChanged(values))
    }

    fun destinationChanged(destinationSelected: String?) {
        stateMachine.transition(Action.DestinationChanged(destinationSelected))
    }

    fun partyCompositionChanged(values: List<ParticipantStage>) {
        stateMachine.transition(Action.PartyCompositionChanged(values))
    }

    fun dateChanged(selectedDay: LocalDate?, flexibility: DateFlexibility?) {
        stateMachine.transition(Action.DateChanged(selectedDay, flexibility))
    }

    fun durationChanged(duration: String?) {
        stateMachine.transition(Action.DurationChanged(duration))
    }

    fun restoreSearch() {
        stateMachine.transition(Action.RestoreSearch)
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Three calls run in turn: configurations, search, then link. A failure at any step sends that
     * step's exception as Action.Error, and later steps are skipped.
     */
    private fun firstSearch() {
        viewModelScope.launch {
            when (val allConfigsResult = getQuickSearchConfigurationsUseCase.execute(
                GetQuickSearchConfigurationsUseCase.Params(
                    initialCatalogType
                )
            )) {
                is Result.Success -> {
                    val allConfigs = allConfigsResult.data
                    // The configuration flagged isDefault wins, or else the first one. For
                    // [A(isDefault=false), B(isDefault=true)] it is B, for [A, C] with no flag it
                    // is A, and an empty list gives null.
                    val defaultConfig = allConfigs.firstOrNull { it.isDefault } ?: allConfigs.firstOrNull()

                    // With no configurations there is nothing to search, so the load fails with
                    // NotFoundException.
                    if (defaultConfig == null) {
                        stateMachine.transition(Action.Error(NotFoundException()))
                        return@launch
                    }

                    val searchRequestToUse = defaultConfig.defaultSearchRequest
                    val catalogType = defaultConfig.catalogType

                    when (val searchResult = searchUseCase.execute(searchRequestToUse)) {
                        is Result.Success -> {
                            // The request shown to the user is rebuilt from the search result,
                            // keeping the publication code of the request that was sent.
                            val lastSearchRequest = searchResult.data.extractSearchRequest(searchRequestToUse.publicationCode)

                            when (val searchWebsiteLinkResult = getSearchWebsiteLinkUseCase.execute(
                                GetSearchWebsiteLinkUseCase.GetSearchWebsiteLinkRequest(
                                    search = searchResult.data,
                                    searchRequest = lastSearchRequest
                                )
                            )) {
                                is Result.Success -> {
                                    // The catalog type stored is the default configuration's own,
                                    // not initialCatalogType.
                                    stateMachine.transition(
                                        Action.InitialLoaded(
                                            allConfigs,
                                            SearchValues(
                                                catalogType,
                                                lastSearchRequest,
                                                searchResult.data,
                                                searchWebsiteLinkResult.data
                                            )
                                        )
                                    )
                                }
                                is Result.Error -> {
                                    stateMachine.transition(Action.Error(searchWebsiteLinkResult.exception))
                                }
                            }
                        }
                        is Result.Error -> {
                            stateMachine.transition(Action.Error(searchResult.exception))
                        }
                    }
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(allConfigsResult.exception))
                }
            }
        }
    }

    /**
     * Called from the state handlers with the previous values, so that a search with no results
     * can return to them. Its Loaded and Error actions are the ones the Loading state handles.
     */
    internal fun search(
        catalogType: CatalogConfigurationsAdapter.CatalogType,
        searchRequest: SearchRequest,
        previousSearchValues: SearchValues
    ) {
        viewModelScope.launch {
            when (val searchResult = searchUseCase.execute(searchRequest)) {
                is Result.Success -> {
                    val lastSearchRequest = searchResult.data.extractSearchRequest(searchRequest.publicationCode)

                    when (val searchWebsiteLinkResult = getSearchWebsiteLinkUseCase.execute(
                        GetSearchWebsiteLinkUseCase.GetSearchWebsiteLinkRequest(
                            search = searchResult.data,
                            searchRequest = lastSearchRequest
                        )
                    )) {
                        is Result.Success -> {
                            // total is the number of results. Any value above zero is accepted as
                            // the new search, for example 12, while zero, for example after a too
                            // narrow filter, triggers a restore.
                            val hotelsNumber = searchResult.data.total

                            if (hotelsNumber > 0) {
                                val searchValues = SearchValues(
                                    catalogType,
                                    lastSearchRequest,
                                    searchResult.data,
                                    searchWebsiteLinkResult.data
                                )
                                // searchRestored is false, because these are new values rather
                                // than restored ones.
                                stateMachine.transition(
                                    Action.Loaded(
                                        searchValues, previousSearchValues, false
                                    )
                                )
                            } else {
                                // No Loaded is sent here. restoreSearch sends its own Loaded or
                                // Error once the old search has been restored.
                                restoreSearch(previousSearchValues)
                            }
                        }
                        is Result.Error -> {
                            stateMachine.transition(Action.Error(searchWebsiteLinkResult.exception))
                        }
                    }
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(searchResult.exception))
                }
            }
        }
    }

    /**
     * Restores the Search held in the given values through the restore use case, then rebuilds its
     * request and link the same way a normal search does.
     */
    internal fun restoreSearch(searchValuesToRestore: SearchValues) {
        viewModelScope.launch {
            when (val restoreResult = restoreSearchUseCase.execute(searchValuesToRestore.search)) {
                is Result.Success -> {
                    // The publication code is taken from the request being restored, since the
                    // restored Search is passed with that code to build the request.
                    val request = restoreResult.data.extractSearchRequest(searchValuesToRestore.searchRequest.publicationCode)
                    when (val searchWebsiteLinkResult = getSearchWebsiteLinkUseCase.execute(
                        GetSearchWebsiteLinkUseCase.GetSearchWebsiteLinkRequest(
                            search = restoreResult.data,
                            searchRequest = request
                        )
                    )) {
                        is Result.Success -> {
                            val searchValues = SearchValues(
                                searchValuesToRestore.catalogType,
                                request,
                                restoreResult.data,
                                searchWebsiteLinkResult.data
                            )
                            // previousSearchValues is null, because the restored values are
                            // themselves the fallback, and searchRestored is true so the screen
                            // can tell a restore happened.
                            stateMachine.transition(
                                Action.Loaded(
                                    searchValues,
                                    null,
                                    true
                                )
                            )
                        }
                        is Result.Error -> {
                            // Both failure paths of a restore report a new UnexpectedException
                            // instead of the exception the use case returned.
                            stateMachine.transition(Action.Error(UnexpectedException()))
                        }
                    }
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(UnexpectedException()))
                }
            }
        }
    }

    /**
     * Bundles one successful search: the catalog type it ran under, the request as read back from
     * the result, the result itself and its website link.
     */
    data class SearchValues(
        val catalogType: CatalogConfigurationsAdapter.CatalogType,
        val searchRequest: SearchRequest,
        val search: Search,
        val searchWebsiteLink: String
    )

    /**
     * InitialLoading and Error hold no configurations. Loading and SearchError hold the pending
     * request. Only Success holds values to display.
     */
    sealed class State {
        object InitialLoading : State()
        /**
         * previousState defaults to null and is not read by any transition here.
         */
        data class Loading(
            val allConfigs: List<QuickSearchConfig>,
            val catalogType: CatalogConfigurationsAdapter.CatalogType,
            val searchRequest: SearchRequest,
            val previousSearchValues: SearchValues,
            val previousState: State? = null
        ) : State() {
            /**
             * Returns true when the pending search uses a different catalog type from the previous
             * values. For example, a pending BEACH against a previous CITY gives true.
             */
            fun publicationCodeChanged(): Boolean {
                return catalogType != previousSearchValues.catalogType
            }
        }
        /**
         * Has the same fields as Loading, minus previousState and plus the exception, so a retry
         * or restore can be built from it.
         */
        data class SearchError(
            val allConfigs: List<QuickSearchConfig>,
            val catalogType: CatalogConfigurationsAdapter.CatalogType,
            val searchRequest: SearchRequest,
            val previousSearchValues: SearchValues,
            val exception: Exception
        ) : State() {
            fun publicationCodeChanged(): Boolean {
                return catalogType != previousSearchValues.catalogType
            }
        }
        /**
         * previousSearchValues is null after a first load or a restore, and set after a search
         * that found results.
         */
        data class Success(
            val allConfigs: List<QuickSearchConfig>,
            val searchValues: SearchValues,
            val previousSearchValues: SearchValues?,
            val searchRestored: Event<Boolean>
        ) : State()
        /**
         * Used only for failures of the first load. Its single action, Reload, starts the whole
         * first load again.
         */
        data class Error(val exception: Exception): State()
    }

    /**
     * The six field-change actions come from UI calls, while InitialLoaded, Loaded and Error are
     * only sent from this ViewModel's coroutines.
     */
    sealed class Action {
        data class PublicationCodeChanged(val publicationCode: String) : Action()
        data class TransportTypesChanged(val transportTypes: List<String>) : Action()
        data class DestinationChanged(val destination: String?) : Action()
        data class PartyCompositionChanged(val participantStages: List<ParticipantStage>) : Action()
        data class DateChanged(val departureDate: LocalDate?, val departureFlexibility: DateFlexibility?) : Action()
        data class DurationChanged(val duration: String?) : Action()
        object RestoreSearch : Action()
        object Reload : Action()
        data class Error(val error: Exception) : Action()
        /**
         * Carries every configuration together with the default search, and is consumed only by
         * InitialLoading.
         */
        data class InitialLoaded(
            val allConfigs: List<QuickSearchConfig>,
            val searchValues: SearchValues
        ) : Action()
        /**
         * searchRestored is wrapped in an Event when it moves into the Success state.
         */
        data class Loaded(
            val searchValues: SearchValues,
            val previousSearchValues: SearchValues?,
            val searchRestored: Boolean
        ) : Action()
    }
}

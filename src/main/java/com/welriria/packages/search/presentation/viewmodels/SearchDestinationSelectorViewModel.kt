/*
 * Loads destination filter options, orders them into a country, region, sub-region and city
 * hierarchy, and turns them into titled rows for the screen, which observes the state machine's
 * LiveData. A load starts in init, and its outcome comes back to the machine as Loaded or Error,
 * moving Loading to Success or Error. From Error, reload() sends Reload, which starts a fresh load
 * and returns to Loading. The mapper builds each row's subtitle by walking up parent ids through
 * lookup maps keyed by option value.
 */
package com.welriria.packages.search.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welriria.core.classes.Mapper
import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.domain.entities.filterCountries
import com.welriria.packages.search.domain.entities.filterRegions
import com.welriria.packages.search.domain.entities.filterSubRegions
import com.welriria.packages.search.domain.usecases.GetSearchFilterOptionsUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SearchDestinationSelectorViewModel(
    private val publicationCode: String,
    private val catalogConfigurations: CatalogConfigurations,
    private val getSearchFilterOptionsUseCase: GetSearchFilterOptionsUseCase,
) : ViewModel() {

    /**
     * Only Loading accepts results and only Error accepts Reload; Success declares no handlers, so
     * it has no outgoing transitions.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit> = SundioStateMachine.createWithoutSideEffect {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(
                    State.Success(
                        publicationCode = publicationCode,
                        catalogType = it.catalogType,
                        destinations = it.destinations
                    )
                )
            }
            on<Action.Error> {
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success> { }

        state<State.Error> {
            on<Action.Reload> {
                // The load runs in a coroutine whose outcome is sent later as Loaded or Error,
                // both of which the Loading state entered here handles.
                loadDestinationFilters()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadDestinationFilters()
    }

    override fun onCleared() {
        super.onCleared()

        // Switches the machine off once the ViewModel is cleared.
        stateMachine.enabled = false
    }

    /**
     * Resolves the catalog type, fetches destination options, then sorts and maps them on success;
     * every failure path ends in Action.Error rather than throwing.
     */
    private fun loadDestinationFilters() {

        viewModelScope.launch {

            val catalogType = catalogConfigurations.getCatalogType(publicationCode)

            when (val result =
                getSearchFilterOptionsUseCase.execute(SearchFilter.Type.DESTINATION)) {

                is Result.Success -> {

                    // The catalog type is checked only after a successful fetch; a null type
                    // becomes an error, and return@launch stops before any sorting or mapping.
                    if (catalogType == null) {
                        stateMachine.transition(
                            Action.Error(
                                UnexpectedException(
                                    "catalog type is null for the [$publicationCode] publication code"
                                )
                            )
                        )

                        return@launch
                    }

                    val sortedDestinations = sortDestinationFilters(result.data)

                    // The sorted list is both the lookup source for parent captions and the list
                    // being mapped, so the rows keep the hierarchy order.
                    val destinations =
                        DestinationSearchFilterOptionToDestinationUiMapper(
                            sortedDestinations,
                            ""
                        ).map(sortedDestinations)

                    stateMachine.transition(
                        Action.Loaded(
                            publicationCode = publicationCode,
                            catalogType = catalogType,
                            destinations = destinations
                        )
                    )
                }

                is Result.Error -> {
                    // A Result.Error without an exception still yields an error state through the
                    // UnexpectedException fallback.
                    stateMachine.transition(
                        Action.Error(
                            result.exception
                                ?: UnexpectedException(
                                    "catalog type is null for the [$publicationCode] publication code"
                                )
                        )
                    )
                }

                else -> {
                    // Catches any other Result subtype, so the machine never stays in Loading
                    // after a finished fetch.
                    stateMachine.transition(
                        Action.Error(
                            UnexpectedException(
                                "catalog type is null for the [$publicationCode] publication code"
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs on the default dispatcher. Example: countries B and A, where A has region R, R has
     * sub-region S with city C1, and city C2 sits directly under R, gives A, R, S, C1, C2, B. Only
     * options reached from a country through this chain are emitted, so a city whose parent is a
     * country, or any option whose parent matches nothing, is left out.
     */
    private suspend fun sortDestinationFilters(
        destinationFilters: List<SearchFilterOption>
    ): List<SearchFilterOption> {

        return withContext(DefaultDispatcherProvider.default) {
            // Countries by caption, each followed by its regions, their sub-regions with cities,
            // and then the cities directly under the region.
            val result = mutableListOf<SearchFilterOption>()

            val countries = destinationFilters.filterCountries()

            // sortedBy puts options with a null caption before all others.
            countries
                .sortedBy { it.caption }
                .forEach { country ->
                    result.add(country)

                    val regions = filterRegionsByParentId(destinationFilters, country.value)

                    regions.forEach { region ->
                        result.add(region)

                        val subRegions = filterSubRegionsByParentId(destinationFilters, region.value)

                        subRegions.forEach { subRegion ->
                            result.add(subRegion)

                            val cities = filterCitiesByParentId(destinationFilters, subRegion.value)
                            result.addAll(cities)
                        }

                        val cities = filterCitiesByParentId(destinationFilters, region.value)
                        result.addAll(cities)
                    }
                }

            result
        }
    }

    /**
     * Each helper scans the whole list on every call. Matching uses plain equality, so a null
     * parentId matches options whose parentIdValue is null.
     */
    private fun filterRegionsByParentId(
        filterOptions: List<SearchFilterOption>,
        parentId: String?
    ): List<SearchFilterOption> {
        return filterOptions.filter {
            it.metadata.hasRegionType() && it.metadata.parentIdValue == parentId
        }
            .sortedBy { it.caption }
    }

    private fun filterSubRegionsByParentId(
        filterOptions: List<SearchFilterOption>,
        parentId: String?
    ): List<SearchFilterOption> {
        return filterOptions.filter {
            it.metadata.hasSubRegionType() && it.metadata.parentIdValue == parentId
        }.sortedBy { it.caption }
    }

    private fun filterCitiesByParentId(
        filterOptions: List<SearchFilterOption>,
        parentId: String?
    ): List<SearchFilterOption> {
        return filterOptions.filter {
            it.metadata.hasCityType() && it.metadata.parentIdValue == parentId
        }.sortedBy { it.caption }
    }

    /**
     * Each lookup map is built once on first use. associateBy keeps the last option when two share
     * a value.
     */
    private class DestinationSearchFilterOptionToDestinationUiMapper(
        private val searchFilterOptionList: List<SearchFilterOption>,
        private val filterText: String
    ) : Mapper<SearchFilterOption, DestinationUi>() {

        private val regionsMap by lazy {
            searchFilterOptionList.filterRegions().associateBy { it.value }
        }
        private val subRegionsMap by lazy {
            searchFilterOptionList.filterSubRegions().associateBy { it.value }
        }
        private val countriesMap by lazy {
            searchFilterOptionList.filterCountries().associateBy { it.value }
        }

        /**
         * A null caption gives an empty title.
         */
        override fun map(value: SearchFilterOption) = DestinationUi(
            filterOption = value,
            title = value.caption ?: "",
            subtitle = composeSubtitle(
                getSubRegionNameToShow(value),
                getRegionNameToShow(value),
                getCountryNameToShow(value)
            )
        )

        // The names below are resolved by walking up the parentId chain.
        private fun getSubRegionNameToShow(currentFilter: SearchFilterOption): String? {
            // Only cities get a sub-region name. A city parented directly to a region misses
            // subRegionsMap and gets null.
            return if (currentFilter.metadata.hasCityType()) {
                val parentId = currentFilter.metadata.parentIdValue
                val caption = subRegionsMap[parentId]?.caption

                caption
            } else null
        }

        private fun getRegionNameToShow(currentFilter: SearchFilterOption): String? {

            return when {
                currentFilter.metadata.hasCityType() -> {
                    val parentId = currentFilter.metadata.parentIdValue

                    // If the city's parent is a sub-region, that sub-region's parent is the region
                    // id; otherwise the city's own parent id is tried as the region id.
                    val reference = subRegionsMap[parentId]?.metadata?.parentIdValue ?: parentId
                    val caption = regionsMap[reference]?.caption

                    caption
                }

                currentFilter.metadata.hasSubRegionType() -> {
                    val parentId = currentFilter.metadata.parentIdValue

                    val caption = regionsMap[parentId]?.caption

                    caption
                }

                else -> null
            }
        }

        private fun getCountryNameToShow(currentFilter: SearchFilterOption): String? {

            return when {
                currentFilter.metadata.hasCityType() -> {
                    val parentId = currentFilter.metadata.parentIdValue

                    // Two hops for a city: through an optional sub-region to the region, then
                    // through the region's parent id to the country. Any missing link gives null.
                    val reference = subRegionsMap[parentId]?.metadata?.parentIdValue ?: parentId

                    val subReference = regionsMap[reference]?.metadata?.parentIdValue
                    val caption = countriesMap[subReference]?.caption

                    caption
                }

                currentFilter.metadata.hasSubRegionType() -> {
                    val parentId = currentFilter.metadata.parentIdValue

                    // A sub-region reaches its country through its parent region's parent id.
                    val subReference = regionsMap[parentId]?.metadata?.parentIdValue
                    val caption = countriesMap[subReference]?.caption

                    caption
                }

                currentFilter.metadata.hasRegionType() -> {
                    val parentId = currentFilter.metadata.parentIdValue

                    val caption = countriesMap[parentId]?.caption

                    caption
                }

                else -> null
            }
        }

        private fun composeSubtitle(
            subRegionName: String?,
            regionName: String?,
            countryName: String?
        ): String {

            // Order is country, region, sub-region. Example: country A, region R, sub-region S
            // gives "A, R, S". A region alone under country A gives "A".
            var subtitle = countryName?.toString()

            if (regionName != null) {
                subtitle = subtitle + ", $regionName"
            }

            if (subRegionName != null) {
                subtitle = subtitle + ", $subRegionName"
            }

            // With all three names null the subtitle is an empty string.
            return subtitle ?: ""
        }
    }

    sealed class State {
        object Loading : State()

        /**
         * Carries the publication code and catalog type alongside the rows, so the screen gets
         * them from the state itself.
         */
        data class Success(
            val publicationCode: String,
            val catalogType: CatalogType,
            val destinations: List<DestinationUi>
        ) : State()

        data class Error(
            val error: Exception
        ) : State()

    }

    /**
     * Loaded and Error carry the data copied into the matching State; Reload carries nothing.
     */
    sealed class Action {
        data class Loaded(
            val publicationCode: String,
            val catalogType: CatalogType,
            val destinations: List<DestinationUi>
        ) : Action()

        object Reload : Action()

        data class Error(
            val error: Exception
        ) : Action()
    }

    /**
     * Keeps the source option with its display strings, so a chosen row can be traced back to its
     * filter option.
     */
    data class DestinationUi(
        val filterOption: SearchFilterOption,
        val title: String,
        val subtitle: String
    )

    /**
     * Takes effect only from Error, because Loading and Success declare no Reload handler.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }
}

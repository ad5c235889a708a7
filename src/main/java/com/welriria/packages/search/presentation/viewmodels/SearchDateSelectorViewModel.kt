/*
 * Builds the state for a departure date picker: it loads departure date, selected date, selected
 * flexibility and duration filter options, plus the quick search configuration, all at once, and
 * turns them into a calendar range with its unavailable days. A state machine is the single holder
 * of screen state and is exposed as LiveData. Loading starts from init and moves to Success or
 * Error. Success then takes date and flexibility picks, and Error takes Reload, which starts a new
 * load and returns to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welriria.core.classes.LocalDateRange
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.toLocalDateOrNull
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import com.welriria.packages.search.domain.usecases.GetQuickSearchConfigurationsUseCase
import com.welriria.packages.search.domain.usecases.GetSearchFilterOptionsUseCase
import com.welriria.packages.search.presentation.configurations.QuickSearchConfig
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The publicationCode chooses which quick search configuration component is used, matched against
 * each component's default search request.
 */
class SearchDateSelectorViewModel(
    private val publicationCode: String,
    private val getQuickSearchConfigurationsUseCase: GetQuickSearchConfigurationsUseCase,
    private val getSearchFilterOptionsUseCase: GetSearchFilterOptionsUseCase,
) : ViewModel() {
    sealed class State {
        object Loading : State()

        data class Error(val error: Exception) : State()

        /**
         * The contentChangedTypeList tells observers which parts of the screen changed. A fresh
         * load sets both types, while a pick sets only the one it touched.
         */
        data class Success(
            val config: QuickSearchConfig,
            val contentChangedTypeList: List<ContentChangedType>,
            val unavailableDates: List<LocalDate>,
            val startDate: LocalDate,
            val endDate: LocalDate,
            val selectedDate: LocalDate?,
            val selectedFlexibility: DateFlexibility,
        ) : State()
    }

    enum class ContentChangedType {
        FLEXIBILITY,
        DATE
    }

    sealed class Action {
        data class Loaded(
            val config: QuickSearchConfig,
            val contentChangedTypeList: List<ContentChangedType>,
            val unavailableDates: List<LocalDate>,
            val startDate: LocalDate,
            val endDate: LocalDate,
            val selectedDate: LocalDate?,
            val selectedFlexibility: DateFlexibility,
        ) : Action()

        object Reload : Action()

        data class Error(val error: Exception) : Action()

        data class SelectFlexibility(val flexibility: DateFlexibility) : Action()

        data class SelectDate(val date: LocalDate) : Action()
    }

    /**
     * Each state handles only the actions listed under it. Loaded and Error are handled only in
     * Loading, picks only in Success, and Reload only in Error.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            initialState(State.Loading)

            state<State.Loading> {
                on<Action.Loaded> {
                    transitionTo(
                        State.Success(
                            config = it.config,
                            contentChangedTypeList = it.contentChangedTypeList,
                            unavailableDates = it.unavailableDates,
                            startDate = it.startDate,
                            endDate = it.endDate,
                            selectedDate = it.selectedDate,
                            selectedFlexibility = it.selectedFlexibility,
                        )
                    )
                }
                on<Action.Error> {
                    transitionTo(State.Error(it.error))
                }
            }

            state<State.Success> {
                // Keeps the rest of the Success data and marks only DATE as changed. The date is
                // not checked against unavailableDates here.
                on<Action.SelectDate> {
                    transitionTo(
                        copy(
                            selectedDate = it.date,
                            contentChangedTypeList = listOf(ContentChangedType.DATE),
                        )
                    )
                }
                on<Action.SelectFlexibility> {
                    // Like SelectDate, but replaces only the flexibility and marks only
                    // FLEXIBILITY as changed.
                    transitionTo(
                        copy(
                            selectedFlexibility = it.flexibility,
                            contentChangedTypeList = listOf(ContentChangedType.FLEXIBILITY),
                        )
                    )
                }
            }

            state<State.Error> {
                on<Action.Reload> {
                    // Starts a new coroutine load, and the machine moves to Loading, the only
                    // state that handles the Loaded or Error that load sends.
                    loadDepartureDates()
                    transitionTo(State.Loading)
                }
            }
        }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadDepartureDates()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun selectDate(
        date: LocalDate,
    ) {
        stateMachine.transition(Action.SelectDate(date))
    }

    fun selectFlexibility(
        flexibility: DateFlexibility,
    ) {
        stateMachine.transition(Action.SelectFlexibility(flexibility))
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Starts five requests concurrently with async in viewModelScope, then awaits them in a fixed
     * order. Only if all five succeed does it send Loaded; otherwise it sends Error.
     */
    private fun loadDepartureDates() {
        viewModelScope.launch {
            val availableDatesOptions = async {
                getSearchFilterOptionsUseCase.execute(SearchFilter.Type.DEPARTURE_DATE)
            }

            val selectedDateOption = async {
                getSearchFilterOptionsUseCase.execute(SearchFilter.Type.DEPARTURE_DATE_SELECTED)
            }

            val selectedFlexibilityOptions = async {
                getSearchFilterOptionsUseCase.execute(SearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED)
            }

            val availableDurationOptions = async {
                getSearchFilterOptionsUseCase.execute(SearchFilter.Type.DURATION)
            }

            val quickSearchConfig = async {
                // A successful config list is reduced to the first component whose publicationCode
                // matches. If none matches, toSuccessOrNotFoundResult turns the null into its
                // not-found result. An Error is passed through unchanged.
                getQuickSearchConfigurationsUseCase.execute(GetQuickSearchConfigurationsUseCase.Params(null))
                    .run {
                        when (this) {
                            is Result.Success -> {
                                this.data.firstOrNull { component ->
                                    component.defaultSearchRequest.publicationCode == publicationCode
                                }.toSuccessOrNotFoundResult()
                            }
                            is Result.Error -> {
                                this
                            }
                        }
                    }
            }

            // The async bodies run in viewModelScope's context. These withContext calls wrap only
            // the suspending awaits.
            val availableDatesResult = withContext(DefaultDispatcherProvider.io) {
                availableDatesOptions.await()
            }
            val selectedDateResult = withContext(DefaultDispatcherProvider.io) {
                selectedDateOption.await()
            }

            val selectedFlexibilityResult = withContext(DefaultDispatcherProvider.io) {
                selectedFlexibilityOptions.await()
            }

            val quickSearchConfigResult = withContext(DefaultDispatcherProvider.io) {
                quickSearchConfig.await()
            }

            val availableDurationResult = withContext(DefaultDispatcherProvider.io) {
                availableDurationOptions.await()
            }

            // The duration result is not used below, but its failure alone still leads to the
            // Error branch.
            if (availableDatesResult is Result.Success &&
                selectedDateResult is Result.Success &&
                selectedFlexibilityResult is Result.Success &&
                quickSearchConfigResult is Result.Success &&
                availableDurationResult is Result.Success
            ) {
                val dateStringSaleMapper = DateFlexibilityToStringDateMapper()
                // Values that don't parse as dates are dropped and not reported as errors.
                val availableDates = availableDatesResult.data.mapNotNull { it.value.toLocalDateOrNull() }
                // The first saved option is used. A missing or unparseable value leaves no date
                // selected.
                val selectedDate = selectedDateResult.data
                    .firstOrNull()
                    ?.value
                    ?.toLocalDateOrNull()
                // Uses a fallback chain: the saved flexibility mapped back from its string, then
                // the config's first flexibility, then SingleDay.
                val selectedFlexibilityCalc = selectedFlexibilityResult
                    .data
                    .firstOrNull()
                    ?.value
                    ?.let(dateStringSaleMapper::reverseMap)
                    ?: quickSearchConfigResult
                        .data
                        .dateFlexibilities
                        .firstOrNull()
                    ?: DateFlexibility.SingleDay
                val quickSearchConfigData = quickSearchConfigResult.data

                val sortedAvailableDates = availableDates.sorted()
                // The calendar starts on the 1st of the month of the earliest available date, e.g. an
                // earliest date on the 17th gives the 1st of that month. With no dates it starts on
                // the 1st of the current month and ends one year from today.
                val startDate = sortedAvailableDates.firstOrNull()?.withDayOfMonth(1) ?: LocalDate.now().withDayOfMonth(1)
                // The end is the latest available date itself, not the end of its month. For
                // example, available dates 17 March and 5 June give a range from 1 March to 5
                // June.
                val endDate = sortedAvailableDates.lastOrNull() ?: LocalDate.now().plusYears(1)

                // Every day in the inclusive range that is not available is listed. In the example
                // above, 1–16 March and each day between the available dates up to 4 June are
                // unavailable. Each check searches the whole list.
                val unavailableDates = LocalDateRange(start = startDate, endInclusive = endDate).mapNotNull { date ->
                    date.takeIf {
                        date !in sortedAvailableDates
                    }
                }

                // Both change types are set, because a fresh load replaces the date and the
                // flexibility together.
                val contentChangedTypeList = ContentChangedType.values().asList()

                stateMachine.transition(
                    Action.Loaded(
                        config = quickSearchConfigData,
                        contentChangedTypeList = contentChangedTypeList,
                        unavailableDates = unavailableDates,
                        startDate = startDate,
                        endDate = endDate,
                        selectedDate = selectedDate,
                        selectedFlexibility = selectedFlexibilityCalc,
                    )
                )
            } else {
                // The first Error in this order wins. If both the available dates and the config
                // failed, the available dates' exception is reported. UnexpectedException covers
                // the case where a result is neither Success nor Error.
                val error = (availableDatesResult as? Result.Error)?.exception
                    ?: (selectedDateResult as? Result.Error)?.exception
                    ?: (selectedFlexibilityResult as? Result.Error)?.exception
                    ?: (quickSearchConfigResult as? Result.Error)?.exception
                    ?: (availableDurationResult as? Result.Error)?.exception
                    ?: UnexpectedException()

                stateMachine.transition(Action.Error(error))
            }
        }
    }
}

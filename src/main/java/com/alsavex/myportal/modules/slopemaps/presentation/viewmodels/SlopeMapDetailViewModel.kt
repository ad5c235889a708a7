/*
 * Drives a slope map detail screen for one booking number. The booking and its accommodations are
 * fetched, one accommodation is chosen, and the ski region for that accommodation's region is
 * fetched. The outcome is published as LiveData through a state machine. Public calls become
 * actions; their handlers start loadData and move to Loading, and the launched coroutine later
 * feeds Loaded or Error back into the machine.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiRegion
import com.alsavex.myportal.modules.slopemaps.domain.usecases.SkiRegionUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.utils.DateUtils
import kotlinx.coroutines.launch

class SlopeMapDetailViewModel(
    private val bookingNumber: Long,
    private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase,
    private val skiRegionUseCase: SkiRegionUseCase,
) : ViewModel() {

    /**
     * Success carries everything the screen renders: the region, the full ordered accommodation
     * list and which one is shown.
     */
    sealed class State {
        data object Loading : State()
        data class Error(val error: Exception) : State()
        data class Success(
            val skiRegion: SkiRegion,
            val accommodations: List<Accommodation>,
            val selectedAccommodation: Accommodation,
            val isMultiRegionBooking: Boolean,
        ) : State()
    }

    sealed class Action {
        data object Reload : Action()
        data class ChangeAccommodation(val newAccommodation: Accommodation) : Action()
        data class Loaded(
            val skiRegion: SkiRegion,
            val accommodations: List<Accommodation>,
            val selectedAccommodation: Accommodation,
            val isMultiRegionBooking: Boolean,
        ) : Action()
        data class Error(val error: Exception) : Action()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            // Only Loading handles Loaded and Error. Every handler that starts loadData also moves
            // to Loading, so results are expected to arrive in that state.
            on<Action.Loaded> { transitionTo(State.Success(it.skiRegion, it.accommodations, it.selectedAccommodation, it.isMultiRegionBooking)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }

        state<State.Success> {
            on<Action.Reload> {
                // selectedAccommodation is the current Success state's field, so a reload keeps
                // the accommodation the user is viewing instead of re-picking by date.
                loadData(selectedAccommodation)
                transitionTo(State.Loading)
            }
            on<Action.ChangeAccommodation> {
                loadData(it.newAccommodation)
                transitionTo(State.Loading)
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                // No accommodation is known in Error, so this reload falls back to the date-based
                // pick inside loadData.
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        // The machine already starts in Loading, so the first fetch needs no Reload action.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled at this point too, which stops any fetch still running.
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun changeAccommodation(newAccommodation: Accommodation) {
        stateMachine.transition(Action.ChangeAccommodation(newAccommodation))
    }

    /**
     * Passing null, the default, lets the booking's dates decide which accommodation is shown.
     */
    fun loadData(selectedAccommodation: Accommodation? = null) {
        viewModelScope.launch {
            val bookingAndAccommodationsResult =
                bookingAndAccommodationsUseCase.execute(BookingAndAccommodationsUseCase.Params(bookingNumber))
            // A Result that is neither Success nor Error returns without any transition, so the
            // state stays Loading.
            if (bookingAndAccommodationsResult !is Result.Success) {
                if (bookingAndAccommodationsResult is Result.Error) {
                    stateMachine.transition(Action.Error(bookingAndAccommodationsResult.exception))
                }
                return@launch
            }
            val accommodationsDateManager = BookingAccommodationsDatesManager(
                bookingAndAccommodationsResult.data.booking,
                bookingAndAccommodationsResult.data.accommodations
            )
            // An explicit selection wins. Otherwise the accommodation matching today's date is
            // used, which may be null, for example when today falls outside every stay.
            val currentAccommodation = selectedAccommodation ?: accommodationsDateManager.getCurrentAccommodation(DateUtils.today)
            val publicationCode = currentAccommodation?.region?.publicationCode
            val regionId = currentAccommodation?.region?.regionId
            // A missing accommodation, region, publication code or region id all end in the same
            // Error, because the region fetch needs both values.
            if (publicationCode == null || regionId == null) {
                stateMachine.transition(Action.Error(UnexpectedException("Publication code or region id is null")))
                return@launch
            }
            when (val iconsResult = skiRegionUseCase.execute(SkiRegionUseCase.Params(publicationCode, regionId))) {
                is Result.Success -> {
                    stateMachine.transition(
                        Action.Loaded(
                            iconsResult.data,
                            accommodationsDateManager.accommodationsOrdered,
                            currentAccommodation,
                            accommodationsDateManager.isMultipleRegionsBooking
                        )
                    )
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(iconsResult.exception))
                }
            }
        }
    }
}

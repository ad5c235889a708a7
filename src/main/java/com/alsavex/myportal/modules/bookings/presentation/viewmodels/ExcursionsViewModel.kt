/*
 * Drives the excursions screen for one booking through a state machine with Loading, Success and
 * Error states. On creation, a coroutine loads the booking's excursions and its accommodations. It
 * then picks the accommodation current on today's date and moves to Success only if that
 * accommodation has an excursion with a non-empty link; otherwise it records Error. From Error,
 * reload fetches again, and from Success, changeAccommodation swaps the shown accommodation and
 * excursion. The screen observes the state through LiveData, and the machine is disabled when the
 * view model is cleared.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.firstOrNullByAccommodation
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingExcursionsUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.utils.DateUtils
import kotlinx.coroutines.launch

class ExcursionsViewModel(
    private val bookingNumber: Long,
    private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase,
    private val bookingExcursionsUseCase: BookingExcursionsUseCase
) : ViewModel() {

    /**
     * Assigned in retrieveData only after both use cases succeed, and rebuilt on every successful
     * reload.
     */
    private lateinit var accommodationsManager: BookingAccommodationsDatesManager

    /**
     * Loading leaves on Loaded or Error, Success handles only ChangeAccommodation, and Error
     * handles only Reload.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            initialState(State.Loading)
            state<State.Loading> {
                on<Action.Loaded> {
                    transitionTo(
                        State.Success(
                            it.booking,
                            it.accommodations,
                            it.currentAccommodation,
                            it.accommodationExcursions,
                            it.currentExcursion
                        )
                    )
                }
                on<Action.Error> {
                    transitionTo(State.Error(it.error))
                }
            }
            state<State.Success> {
                // Keeps the booking, ordered accommodations and full excursion list, and replaces
                // only the selected pair.
                on<Action.ChangeAccommodation> {
                    transitionTo(
                        copy(
                            currentAccommodation = it.newAccommodation,
                            currentExcursion = it.newExcursion
                        )
                    )
                }
            }
            state<State.Error> {
                // Reloading restarts the data retrieval from the loading state
                on<Action.Reload> {
                    retrieveData()
                    // The fetch reports back as Loaded or Error, which only Loading handles, so
                    // the machine has to be back in Loading for the result to apply.
                    transitionTo(State.Loading)
                }
            }
        }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        retrieveData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    private fun retrieveData() {
        viewModelScope.launch {
            // Both use cases are awaited one after the other in the same coroutine, and neither
            // result is used unless both are Result.Success.
            val excursionsResult =
                bookingExcursionsUseCase.execute(BookingExcursionsUseCase.Params(bookingNumber))
            val bookingAccommodationsResult =
                bookingAndAccommodationsUseCase.execute(
                    BookingAndAccommodationsUseCase.Params(
                        bookingNumber
                    )
                )

            if (excursionsResult is Result.Success && bookingAccommodationsResult is Result.Success) {
                val booking = bookingAccommodationsResult.data.booking
                val bookingAccommodations = bookingAccommodationsResult.data.accommodations
                accommodationsManager = BookingAccommodationsDatesManager(
                    booking,
                    bookingAccommodations
                )

                // The date-based pick can find no accommodation, for example when today lies
                // outside every stay; that null case ends in Error.
                val currentAccommodation = accommodationsManager.getCurrentAccommodation(DateUtils.today)

                if (currentAccommodation != null) {
                    val accommodationExcursions = excursionsResult.data
                    val currentExcursion =
                        accommodationExcursions.firstOrNullByAccommodation(currentAccommodation.accommodationId)
                    // Both a missing excursion and one whose link is null or "" count as failures,
                    // so the screen never reaches Success without a link to show.
                    if (currentExcursion is AccommodationExcursion && !currentExcursion.link.isNullOrEmpty()) {
                        stateMachine.transition(
                            Action.Loaded(
                                booking,
                                accommodationsManager.accommodationsOrdered,
                                currentAccommodation,
                                accommodationExcursions,
                                currentExcursion
                            )
                        )
                    } else {
                        stateMachine.transition(Action.Error(UnexpectedException()))
                    }
                } else {
                    stateMachine.transition(Action.Error(UnexpectedException()))
                }

            } else {
                stateMachine.transition(Action.Error(UnexpectedException()))
            }
        }
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun changeAccommodation(newAccommodation: Accommodation) {
        // Acts only in Success. If the chosen accommodation has no matching excursion, the call
        // does nothing and the current selection stays.
        val successState = state.value as? State.Success
        successState?.accommodationExcursions?.firstOrNullByAccommodation(newAccommodation.accommodationId)
            ?.let {
                stateMachine.transition(
                    Action.ChangeAccommodation(
                        newAccommodation,
                        it
                    )
                )
            }
    }

    sealed class State {
        /**
         * Initial state, and the state re-entered on Reload.
         */
        object Loading : State()
        /**
         * Holds everything the screen needs, and currentExcursion always belongs to
         * currentAccommodation. On load and on accommodation change, it is looked up from
         * accommodationExcursions by that accommodation's id.
         */
        data class Success(
            val booking: Booking,
            val accommodations: List<Accommodation>,
            val currentAccommodation: Accommodation,
            val accommodationExcursions: List<AccommodationExcursion>,
            val currentExcursion: AccommodationExcursion
        ) : State()

        /**
         * Every load failure in this class is wrapped as UnexpectedException.
         */
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        /**
         * Carries the same fields as State.Success, which Loading copies over field by field.
         */
        data class Loaded(
            val booking: Booking,
            val accommodations: List<Accommodation>,
            val currentAccommodation: Accommodation,
            val accommodationExcursions: List<AccommodationExcursion>,
            val currentExcursion: AccommodationExcursion
        ) : Action()

        data class Error(val error: Exception) : Action()
        /**
         * Handled only in Error, where it restarts loading.
         */
        object Reload : Action()
        /**
         * Built by changeAccommodation only after a matching excursion has been found.
         */
        data class ChangeAccommodation(
            val newAccommodation: Accommodation,
            val newExcursion: AccommodationExcursion
        ) : Action()
    }
}

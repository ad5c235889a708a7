/*
 * Drives the destination info screen through a state machine. It loads a booking with its
 * accommodations, picks the accommodation that matches today, then fetches destination info for
 * that accommodation and blanks out any country, region or city section the publication's
 * configuration turns off. The constructor calls loadData, whose coroutine reports its outcome as
 * an action. Each transition into Loading.Destination also launches loadDestinationInfo, whose
 * coroutine later raises Loaded.Destination or Error. Views observe state as LiveData.
 * accommodationsManager is written by loadData and read by canShowMultipleAccommodationsSelector.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.DestinationInfo
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.DestinationInfoUseCase
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.utils.DateUtils
import kotlinx.coroutines.launch

/**
 * [ViewModel] implementation to show the Destination Info screen.
 *
 * The destination information is shown for the accommodation of the current booking that matches today's date.
 *
 * The booking and its accommodations are got from [BookingAndAccommodationsUseCase].
 * The destination data is loaded asynchronously using [DestinationInfoUseCase].
 *
 * ## Loading State
 * It is the initial state on the model startup. It can be reached again from [State.Error.BookingAndAccommodations]
 * raising the [Action.Reload] [Action].
 *
 * It loads the booking and updates the model state.
 *
 * ### Arguments:
 * - [bookingNumber] -> Valid booking number
 *
 * ### Results:
 * - Raising [Action.Loaded.BookingAndAccommodations] [Action] -> [State.Loading.Destination] state
 * - Raising [Action.Error] [Action] -> [State.Error.BookingAndAccommodations] state
 *
 * ## Loading Destination State
 * It is reached from [State.Loading.BookingAndAccommodations] raising the [Action.Loaded.BookingAndAccommodations] [Action],
 * from [State.Success] and [State.Error.Destination] raising the [Action.ChangeAccommodation] [Action]
 * and from [State.Error.Destination] raising the [Action.Reload] [Action].
 *
 * It tries to load the destination info related to the selected [Accommodation]
 * and updates the model state.
 *
 * ### Results:
 * - Raising [Action.Loaded.Destination] [Action] -> [State.Success] state
 * - Raising [Action.Error] [Action] -> [State.Error.Destination] state
 *
 * ## Success State
 * It is reached from [State.Loading.Destination] raising the [Action.Loaded.Destination] [Action].
 *
 * It shows the destination screen related to the current valid booking info.
 *
 * ### Results:
 * - Raising [Action.ChangeAccommodation] [Action] -> [State.Loading.Destination] state
 *
 *
 * ## Loading Destination Error State
 * It is reached from [State.Loading.Destination] raising the [Action.Error] [Action].
 *
 * ### Results:
 * - Raising [Action.Reload] [Action] -> [State.Loading.Destination] state
 * - Raising [Action.ChangeAccommodation] [Action] -> [State.Loading.Destination] state
 */
class DestinationInfoViewModel(private val bookingsConfigurations: BookingsConfigurations,
                               private val bookingNumber: Long,
                               private val bookingAndAccommodationsUseCase: BookingAndAccommodationsUseCase,
                               private val destinationInfoUseCase: DestinationInfoUseCase) : ViewModel() {

    /**
     * Set only by a successful loadData and replaced on every reload; while it is still null,
     * canShowMultipleAccommodationsSelector returns false.
     */
    private var accommodationsManager: BookingAccommodationsDatesManager? = null

    // region States & Actions
    sealed class State {

        /**
         * Loading.Destination keeps the booking, the accommodation list and the chosen
         * accommodation, so the later Success or Error state can be built without fetching the
         * booking again.
         */
        sealed class Loading : DestinationInfoViewModel.State() {
            object BookingAndAccommodations : Loading()

            data class Destination(val booking: Booking,
                                   val accommodations: List<Accommodation>,
                                   val currentAccommodation: Accommodation) : Loading()
        }

        /**
         * Error.Destination keeps the same booking data as Loading.Destination, so Reload and
         * ChangeAccommodation can retry the destination request without reloading the booking.
         */
        sealed class Error(open val error: Exception) : DestinationInfoViewModel.State() {

            data class BookingAndAccommodations(override val error: Exception) : Error(error)

            data class Destination(override val error: Exception,
                                   val booking: Booking,
                                   val accommodations: List<Accommodation>,
                                   val currentAccommodation: Accommodation) : Error(error)
        }

        /**
         * Only built in one place: from Loading.Destination when Loaded.Destination arrives,
         * carrying that state's booking data plus the filtered destination info.
         */
        data class Success(val booking: Booking,
                           val accommodations: List<Accommodation>,
                           val currentAccommodation: Accommodation,
                           val destinationInfo: DestinationInfo) : State()
    }

    sealed class Action {

        /**
         * Both loading phases raise this one action, and the current state decides which error
         * state it leads to: BookingAndAccommodations while the booking loads, Destination while
         * destination info loads.
         */
        data class Error(val error: Exception) : Action()

        sealed class Loaded : Action() {

            /**
             * loadData fills accommodations with the manager's ordered list, not with the raw list
             * from the use case.
             */
            data class BookingAndAccommodations(val booking: Booking,
                                                val accommodations: List<Accommodation>,
                                                val currentAccommodation: Accommodation)
                : Loaded()

            data class Destination(val destinationInfo: DestinationInfo) : Loaded()
        }

        /**
         * Only Success and Error.Destination declare a handler for this action.
         */
        data class ChangeAccommodation(val newAccommodation: Accommodation) : Action()

        /**
         * Only the two error states declare a handler for this action, and each retries only the
         * step that failed.
         */
        object Reload : Action()
    }

    // endregion

    // region Private Props
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        // init calls loadData right away, so this state lasts until the booking request finishes.
        initialState(State.Loading.BookingAndAccommodations)

        state<State.Loading.BookingAndAccommodations> {
            // Starts the destination request for the accommodation active today; each id is passed
            // as null when the accommodation has no country, region or city.
            on<Action.Loaded.BookingAndAccommodations> { action ->
                loadDestinationInfo(
                    action.booking.publicationCode,
                    action.currentAccommodation.country?.countryId,
                    action.currentAccommodation.region?.regionId,
                    action.currentAccommodation.city?.cityId
                )

                transitionTo(
                    State.Loading.Destination(
                        action.booking,
                        action.accommodations,
                        action.currentAccommodation
                    )
                )
            }
            on<Action.Error> { action ->
                transitionTo(State.Error.BookingAndAccommodations(action.error))
            }
        }
        // Inside these handlers, booking, accommodations and currentAccommodation are read from
        // the current Loading.Destination state.
        state<State.Loading.Destination> {
            // The destination info in the action has already been trimmed by loadDestinationInfo.
            on<Action.Loaded.Destination> { action ->
                transitionTo(
                    State.Success(
                        booking,
                        accommodations,
                        currentAccommodation,
                        action.destinationInfo
                    )
                )
            }
            on<Action.Error> { action ->
                transitionTo(
                    State.Error.Destination(
                        action.error,
                        booking,
                        accommodations,
                        currentAccommodation
                    )
                )
            }
        }

        // Success declares no Reload handler; the only way out is choosing another accommodation.
        state<State.Success> {
            // Keeps the booking and list from Success and swaps only the selected accommodation,
            // starting a new destination request for it.
            on<Action.ChangeAccommodation> { action ->
                loadDestinationInfo(
                    booking.publicationCode,
                    action.newAccommodation.country?.countryId,
                    action.newAccommodation.region?.regionId,
                    action.newAccommodation.city?.cityId
                )

                transitionTo(
                    State.Loading.Destination(
                        booking,
                        accommodations,
                        action.newAccommodation
                    )
                )
            }
        }

        // Reload here repeats the whole booking fetch, so the accommodations manager is rebuilt as
        // well.
        state<State.Error.BookingAndAccommodations> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading.BookingAndAccommodations)
            }
        }
        // Retries the destination request for the same accommodation that failed before.
        state<State.Error.Destination> {
            on<Action.Reload> {
                loadDestinationInfo(
                    booking.publicationCode,
                    currentAccommodation.country?.countryId,
                    currentAccommodation.region?.regionId,
                    currentAccommodation.city?.cityId
                )

                transitionTo(
                    State.Loading.Destination(
                        booking,
                        accommodations,
                        currentAccommodation
                    )
                )
            }
            on<Action.ChangeAccommodation> { action ->
                loadDestinationInfo(
                    booking.publicationCode,
                    action.newAccommodation.country?.countryId,
                    action.newAccommodation.region?.regionId,
                    action.newAccommodation.city?.cityId
                )

                transitionTo(
                    State.Loading.Destination(
                        booking,
                        accommodations,
                        action.newAccommodation
                    )
                )
            }
        }
    }
    // endregion

    // region Public Props
    val state: LiveData<State>
        get() = stateMachine.liveData
    // endregion

    // region Init
    init {
        // Starts the booking request when the view model is created, while the state machine is in
        // Loading.BookingAndAccommodations.
        loadData()
    }
    // endregion

    // region Life Cycle
    override fun onCleared() {
        super.onCleared()
        // Clearing cancels the coroutines in viewModelScope; the state machine is switched off as
        // well.
        stateMachine.enabled = false
    }
    // endregion

    // region Utils
    fun loadData() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val bookingState = bookingAndAccommodationsUseCase.execute(BookingAndAccommodationsUseCase.Params(bookingNumber))) {
                is Result.Error -> {
                    // Leads to Error.BookingAndAccommodations when raised while the booking is
                    // still loading.
                    stateMachine.transition(Action.Error(bookingState.exception))
                }
                is Result.Success -> {

                    // Get object
                    val booking = bookingState.data.booking
                    val accommodations = bookingState.data.accommodations

                    // Initialize accommodations manager
                    val manager = BookingAccommodationsDatesManager(booking, accommodations)
                    // Stored before the outcome is raised, so
                    // canShowMultipleAccommodationsSelector can use it in any later state that
                    // carries a booking.
                    accommodationsManager = manager

                    // Filter by current date accommodations
                    val currentAccommodation =
                        manager.getCurrentAccommodation(DateUtils.getToday())

                    // A null result means the manager found no accommodation for today. It is
                    // reported as a NotFoundException, so the screen ends in
                    // Error.BookingAndAccommodations even though the booking loaded.
                    if (currentAccommodation != null) {
                        stateMachine.transition(Action.Loaded.BookingAndAccommodations(
                            booking,
                            manager.accommodationsOrdered,
                            currentAccommodation
                        ))
                    }
                    else {
                        stateMachine.transition(Action.Error(NotFoundException()))
                    }
                }
            }
        }
    }

    /**
     * Launches one destination request and reports its outcome to the state machine. Only handlers
     * that enter Loading.Destination call this, so the Loaded.Destination or Error it raises
     * arrives in that state.
     */
    private fun loadDestinationInfo(publicationCode: String,
                                    countryId: Long?,
                                    regionId: Long?,
                                    cityId: Long?
    ) {
        viewModelScope.launch {

            // DataPolicy.RELAXED is passed for every destination request.
            when (val destinationState = destinationInfoUseCase.execute(
                DestinationInfoUseCase.Params(
                    publicationCode = publicationCode,
                    countryId = countryId,
                    regionId = regionId,
                    cityId = cityId,
                    policy = DataPolicy.RELAXED
                )
            )) {
                is Result.Error -> {
                    // While in Loading.Destination this leads to Error.Destination, which keeps
                    // the accommodation so it can be retried.
                    stateMachine.transition(Action.Error(destinationState.exception))
                }
                is Result.Success -> {

                    // Get object
                    val destinationInfo = destinationState.data

                    // Customizing the info shown
                    val countryInfo =
                        if (bookingsConfigurations.getDestinationCountryEnabled(publicationCode))
                            // Sections that the configuration turns off for this publication
                            // become null. For example, with only the city enabled, country and
                            // region are null in the copy that is shown.
                            destinationInfo.country
                        else null

                    val regionInfo =
                        if (bookingsConfigurations.getDestinationRegionEnabled(publicationCode))
                            destinationInfo.region
                        else null

                    val cityInfo =
                        if (bookingsConfigurations.getDestinationCityEnabled(publicationCode))
                            destinationInfo.city
                        else null

                    // Show info
                    stateMachine.transition(
                        Action.Loaded.Destination(
                        destinationInfo
                            .copy(
                                country = countryInfo,
                                region = regionInfo,
                                city = cityInfo
                            )
                    ))
                }
            }
        }
    }

    /**
     * Invokes repeat the loading of the selected accommodation.
     */
    fun reload() {
        // Handled only in the two error states: Error.BookingAndAccommodations reloads the
        // booking, and Error.Destination reloads the destination info.
        stateMachine.transition(Action.Reload)
    }

    /**
     * Invokes changing the current accommodation.
     */
    fun changeAccommodation(newAccommodation: Accommodation) {
        // Handled in Success and Error.Destination, where it starts a destination request for the
        // new accommodation and returns to Loading.Destination.
        stateMachine.transition(Action.ChangeAccommodation(newAccommodation))
    }

    /**
     * Checks the enabled levels from finest to coarsest: city, then region, then country. The
     * first enabled level decides, using the matching multiple-destinations flag. For example,
     * with city off and region on, the result is isMultipleRegionsBooking.
     */
    fun canShowMultipleAccommodationsSelector(): Boolean {

        // Only states that carry a booking can supply a publication code; both
        // BookingAndAccommodations states and a null value give null here, which makes the result
        // false.
        val publicationCode = when (val currentState = state.value) {
            is State.Loading.Destination -> currentState.booking.publicationCode
            is State.Error.Destination -> currentState.booking.publicationCode
            is State.Success -> currentState.booking.publicationCode
            else -> null
        }

        // Returns false when no manager exists yet, when there is no publication code, or when all
        // three levels are disabled.
        return accommodationsManager?.let { accommodationsHelperValue ->

            publicationCode?.let { publicationCodeValue ->
                if (bookingsConfigurations.getDestinationCityEnabled(publicationCodeValue))
                    accommodationsHelperValue.isMultipleCitiesBooking
                else if (bookingsConfigurations.getDestinationRegionEnabled(publicationCodeValue))
                    accommodationsHelperValue.isMultipleRegionsBooking
                else if (bookingsConfigurations.getDestinationCountryEnabled(publicationCodeValue))
                    accommodationsHelperValue.isMultipleCountryBooking
                else false
            }

        } ?: false
    }
    // endregion
}

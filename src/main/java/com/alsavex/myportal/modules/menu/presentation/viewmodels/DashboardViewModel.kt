/*
 * Runs the dashboard screen's state for the menu module through a state machine that a
 * coroutine-based loader and a booking switcher feed with actions. Loading starts in init. It
 * reads the logged-in flag and the articles flag and, for logged-in users, the current bookings,
 * then sends one Loaded action or an Error action. Selecting another booking moves to a changing
 * state, calls the select use case, and returns to an active-booking state with either the new
 * selection or the old one. The UI observes the state as LiveData and drives the machine only
 * through the three public methods.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.domain.usecases.CurrentBookingsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.SelectBookingUseCase
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.welriria.core.classes.Result
import com.welriria.core.classes.Stopwatch
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes its collaborators through an internal constructor, so code outside this module cannot
 * build it directly.
 */
class DashboardViewModel internal constructor(
    private val preferences: MyPortalPreferences,
    private val menuConfigurations: MenuConfigurations,
    private val userCatalog: UserCatalog,
    private val currentBookingsUseCase: CurrentBookingsUseCase,
    private val selectBookingUseCase: SelectBookingUseCase,
    private val bookingsConfigurations: BookingsConfigurations,
) : ViewModel() {

    /**
     * Every Success and changing variant carries the articles flag, so the screen can render the
     * menu without another lookup.
     */
    sealed class State {
        object Loading : State()
        data class SuccessNoLogged(val isArticlesEnabled: Boolean) : State()
        data class SuccessNoActiveBooking(val isArticlesEnabled: Boolean) : State()
        data class SuccessActiveBooking(
            val isArticlesEnabled: Boolean,
            val areExcursionsEnabled: Boolean,
            val bookings: List<Booking>,
            val selectedBooking: Booking
        ) : State()

        data class LoadingChangingBooking(
            val isArticlesEnabled: Boolean,
            val areExcursionsEnabled: Boolean,
            val bookings: List<Booking>,
            val selectedBooking: Booking
        ) : State()

        data class Error(val error: Exception) : State()
    }

    /**
     * Actions come from two places: the public methods send ReloadInBackground, Reload and
     * SelectBooking, and the coroutines in loadData and changeSelectedBooking send the rest.
     */
    sealed class Action {
        object ReloadInBackground : Action()
        object Reload : Action()
        data class LoadedNoLogged(val isArticlesEnabled: Boolean) : Action()
        data class LoadedNoActiveBooking(val isArticlesEnabled: Boolean) : Action()
        data class LoadedActiveBooking(
            val isArticlesEnabled: Boolean,
            val areExcursionsEnabled: Boolean,
            val bookings: List<Booking>,
            val selectedBooking: Booking
        ) : Action()

        data class SelectBooking(val bookingNumber: Long, val publicationCode: String) : Action()
        data class ChangeBookingSuccess(
            val booking: Booking,
            val areExcursionsEnabled: Boolean
        ) : Action()

        data class ChangeBookingError(val error: Exception) : Action()
        data class Error(val error: Exception) : Action()
    }

    /**
     * Each state lists only the actions it reacts to. For example, Loading declares no Reload
     * handler and Error declares handlers only for Reload.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            initialState(State.Loading)
            state<State.Loading> {
                on<Action.LoadedNoLogged> {
                    transitionTo(State.SuccessNoLogged(it.isArticlesEnabled))
                }
                on<Action.LoadedNoActiveBooking> {
                    transitionTo(State.SuccessNoActiveBooking(it.isArticlesEnabled))
                }
                on<Action.LoadedActiveBooking> {
                    transitionTo(
                        State.SuccessActiveBooking(
                            it.isArticlesEnabled,
                            it.areExcursionsEnabled,
                            it.bookings,
                            it.selectedBooking
                        )
                    )
                }
                on<Action.Error> {
                    transitionTo(State.Error(it.error))
                }
            }

            // No action is declared for this state, so reload and reloadInBackground do not start
            // loadData once the user is shown as not logged in.
            state<State.SuccessNoLogged> { }

            state<State.SuccessNoActiveBooking> {
                // Starts a fresh load but keeps the current content on screen; the Loaded action
                // it later produces is handled by the handlers below and replaces the state.
                on<Action.ReloadInBackground> {
                    loadData()
                    dontTransition()
                }
                on<Action.Reload> {
                    // Unlike the background variant, this shows the Loading state until the new
                    // data arrives.
                    loadData()
                    transitionTo(State.Loading)
                }
                on<Action.LoadedNoLogged> {
                    transitionTo(State.SuccessNoLogged(it.isArticlesEnabled))
                }
                on<Action.LoadedNoActiveBooking> {
                    transitionTo(State.SuccessNoActiveBooking(it.isArticlesEnabled))
                }
                on<Action.LoadedActiveBooking> {
                    transitionTo(
                        State.SuccessActiveBooking(
                            it.isArticlesEnabled,
                            it.areExcursionsEnabled,
                            it.bookings,
                            it.selectedBooking
                        )
                    )
                }
            }

            state<State.SuccessActiveBooking> {
                on<Action.ReloadInBackground> {
                    loadData()
                    dontTransition()
                }
                on<Action.Reload> {
                    loadData()
                    transitionTo(State.Loading)
                }
                on<Action.SelectBooking> {
                    // Passes the bookings held by the current state, so the later lookup by
                    // booking number uses the list as it was when the user picked.
                    changeSelectedBooking(it.bookingNumber, it.publicationCode, bookings)
                    // Keeps the old selection and flags while the switch runs, so the changing
                    // state can still show the current booking.
                    transitionTo(
                        State.LoadingChangingBooking(
                            isArticlesEnabled,
                            areExcursionsEnabled,
                            bookings,
                            selectedBooking
                        )
                    )
                }
                on<Action.LoadedNoLogged> {
                    transitionTo(State.SuccessNoLogged(it.isArticlesEnabled))
                }
                on<Action.LoadedNoActiveBooking> {
                    transitionTo(State.SuccessNoActiveBooking(it.isArticlesEnabled))
                }
                on<Action.LoadedActiveBooking> {
                    transitionTo(
                        State.SuccessActiveBooking(
                            it.isArticlesEnabled,
                            it.areExcursionsEnabled,
                            it.bookings,
                            it.selectedBooking
                        )
                    )
                }
            }

            // Only the two results of changeSelectedBooking are declared here; reload actions and
            // Loaded actions have no handler while a switch is in progress.
            state<State.LoadingChangingBooking> {
                on<Action.ChangeBookingSuccess> {
                    transitionTo(
                        State.SuccessActiveBooking(
                            isArticlesEnabled,
                            it.areExcursionsEnabled,
                            bookings,
                            it.booking
                        )
                    )
                }
                on<Action.ChangeBookingError> {
                    // On failure the previous selection and its excursions flag are restored, so
                    // the screen falls back to the booking it showed before the tap.
                    transitionTo(
                        State.SuccessActiveBooking(
                            isArticlesEnabled,
                            areExcursionsEnabled,
                            bookings,
                            selectedBooking
                        )
                    )
                }
            }

            state<State.Error> {
                on<Action.Reload> {
                    loadData()
                    transitionTo(State.Loading)
                }
            }
        }

    /**
     * Read-only view of the machine's LiveData, for the UI to observe.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        // The machine already starts in Loading, so this first load needs no Reload action.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        // Turns the machine off once the ViewModel is cleared; viewModelScope cancels its
        // coroutines at the same point.
        stateMachine.enabled = false
    }

    fun reloadInBackground() {
        stateMachine.transition(Action.ReloadInBackground)
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Only the booking number and publication code are sent; the full Booking is looked up again
     * from the state's list after the use case succeeds.
     */
    fun selectBooking(booking: Booking) {
        stateMachine.transition(
            Action.SelectBooking(
                bookingNumber = booking.bookingNumber,
                publicationCode = booking.publicationCode
            )
        )
    }

    /**
     * Launches in viewModelScope and reports only through actions. An Error action has a handler
     * only in Loading, so a failing background reload from a Success state does not move to Error.
     */
    internal fun loadData() {
        viewModelScope.launch {
            val isUserLogged = preferences.getIsUserLogged()
            val articlesEnabled = isArticlesEnabled()

            // Logged-out users skip the bookings use case entirely.
            if (!isUserLogged) {
                stateMachine.transition(Action.LoadedNoLogged(articlesEnabled))
            } else {
                currentBookingsUseCase.execute(CurrentBookingsUseCase.Params()).let { result ->
                    when (result) {
                        is Result.Success -> {
                            val selectedBooking = result.data.selectedBooking
                            // Having bookings is not enough: without a selected booking the result
                            // counts as no active booking, however many bookings the list holds.
                            if (selectedBooking != null) {
                                stateMachine.transition(
                                    Action.LoadedActiveBooking(
                                        isArticlesEnabled = articlesEnabled,
                                        areExcursionsEnabled = areExcursionsEnabled(
                                            selectedBooking,
                                            bookingsConfigurations
                                        ),
                                        bookings = result.data.bookings,
                                        selectedBooking = result.data.selectedBooking!!
                                    )
                                )
                            } else {
                                stateMachine.transition(
                                    Action.LoadedNoActiveBooking(isArticlesEnabled = articlesEnabled)
                                )
                            }
                        }

                        is Result.Error -> {
                            // The use case's exception is passed on unchanged inside the Error
                            // state.
                            stateMachine.transition(Action.Error(result.exception))
                        }
                    }
                }

            }
        }
    }

    /**
     * Short-circuits: a cancelled booking returns false without reading the configuration, and any
     * other status returns whatever the configuration says for the booking's publication code.
     */
    private fun areExcursionsEnabled(
        booking: Booking,
        bookingsConfigurations: BookingsConfigurations
    ): Boolean {
        return !isBookingCancelledOrRebooked(booking) &&
            bookingsConfigurations.getExcursionsEnabled(booking.publicationCode)
    }

    /**
     * Covers both cancellation statuses; every other status counts as not cancelled.
     */
    private fun isBookingCancelledOrRebooked(booking: Booking): Boolean {
        return booking.bookingStatus == BookingStatus.CANCELLED ||
            booking.bookingStatus == BookingStatus.CANCELLED_BY_REBOOKING
    }

    /**
     * Called from inside the SelectBooking handler, so the transition to LoadingChangingBooking
     * happens before this coroutine posts its result.
     */
    internal fun changeSelectedBooking(
        bookingNumber: Long,
        publicationCode: String,
        bookings: List<Booking>
    ) {
        viewModelScope.launch {
            // Times the use case call so that the delay below tops it up to
            // CHANGE_BOOKING_MIN_TIME_MILLIS. If stop() returns 120 the delay is 380. If it
            // returns 500 or more, delay gets zero or less and returns at once.
            val stopwatch = Stopwatch()
            stopwatch.start()
            val result = selectBookingUseCase.execute(
                SelectBookingUseCase.Params(
                    bookingNumber = bookingNumber,
                    publicationCode = publicationCode
                )
            )
            // Keep the changing state visible for at least the minimum time
            delay(CHANGE_BOOKING_MIN_TIME_MILLIS.toLong().minus(stopwatch.stop()))
            when (result) {
                is Result.Success -> {
                    // Matches on booking number only. If that number is not in the list captured
                    // at selection time, the switch is reported as NotFoundException even though
                    // the use case succeeded.
                    bookings.find { it.bookingNumber == bookingNumber }?.let {
                        stateMachine.transition(
                            Action.ChangeBookingSuccess(
                                it,
                                areExcursionsEnabled = areExcursionsEnabled(
                                    it,
                                    bookingsConfigurations
                                )
                            )
                        )
                    } ?: run {
                        // Goes through the same restore path as a use case failure, so the earlier
                        // selection stays shown.
                        stateMachine.transition(Action.ChangeBookingError(NotFoundException()))
                    }
                }
                is Result.Error -> {
                    stateMachine.transition(Action.ChangeBookingError(result.exception))
                }
            }
        }
    }

    /**
     * Uses the first code that getPublicationCodesFiltered returns for the current contact domain,
     * with getMenuArticlesEnabled and an accept-all lambda as arguments. If that list is empty, it
     * falls back to the user's current publication code. The result comes from
     * getMenuArticlesEnabled for whichever code was chosen.
     */
    private fun isArticlesEnabled(): Boolean {
        val publicationCode =
            menuConfigurations.getPublicationCodesFiltered(
                userCatalog.getCurrentContactDomain(),
                menuConfigurations::getMenuArticlesEnabled,
                { true }
            ).firstOrNull() ?: userCatalog.getCurrentPublicationCode()

        return menuConfigurations.getMenuArticlesEnabled(publicationCode)
    }

    companion object {
        /**
         * Lower bound, in milliseconds, on how long LoadingChangingBooking lasts, measured from
         * the start of the select use case call.
         */
        const val CHANGE_BOOKING_MIN_TIME_MILLIS = 500
    }
}

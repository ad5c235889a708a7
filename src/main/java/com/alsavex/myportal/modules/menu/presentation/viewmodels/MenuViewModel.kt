/*
 * Keeps the menu screen's state in a state machine and publishes it as LiveData. loadData reads
 * the login flag, the current bookings and the contact domain, then feeds the result back as a
 * Loaded or Error action. Event bus messages for login, logout and booking changes become actions
 * on the same machine, and the screen's calls do too. Only Success reacts to most actions, and
 * Error reacts only to Reload. registerPushNotifications runs on its own and sends the device's
 * push token to the backend.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.events.BookingAdded
import com.alsavex.myportal.events.BookingCanceled
import com.alsavex.myportal.events.BookingRemoved
import com.alsavex.myportal.events.LoginSuccess
import com.alsavex.myportal.events.LogoutSuccess
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.usecases.CurrentBookingsUseCase
import com.alsavex.myportal.modules.notifications.domain.usecases.AddPushNotificationTokenUseCase
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.eventbus.EventBus
import com.welriria.core.extensions.launchNonCancellable
import com.welriria.core.presentation.Event
import kotlinx.coroutines.launch

/**
 * afterLogin is read only once, by the first load in init; every later load passes false.
 */
class MenuViewModel(
    private val preferences: MyPortalPreferences,
    private val userCatalog: UserCatalog,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    private val addPushNotificationTokenUseCase: AddPushNotificationTokenUseCase,
    private val currentBookingsUseCase: CurrentBookingsUseCase,
    afterLogin: Boolean
) : ViewModel() {
    // region ACTIONS

    sealed class Action {

        object Reload : Action()
        object LoginSuccess : Action()
        object LogoutSuccess : Action()
        object RestartMenu : Action()
        /**
         * Loaded is produced only by loadData and carries one full snapshot of what the menu
         * needs.
         */
        data class Loaded(
            val isUserLogged: Boolean,
            val bookings: List<Booking>? = null,
            val selectedBooking: Booking? = null,
            val contactDomain: String,
            val restartMenu: Boolean = false,
            val afterLogin: Boolean
        ) : Action()

        data class Error(val error: Exception) : Action()
        data class SelectBooking(val bookingNumber: Long) : Action()
        object ForceReloadInBackground : Action()
    }

    /**
     * This is handled only while in Success; in any other state the action matches no handler.
     */
    fun selectBooking(bookingNumber: Long) {
        stateMachine.transition(Action.SelectBooking(bookingNumber = bookingNumber))
    }

    // endregion ACTIONS

    // region STATES

    sealed class State {
        object Loading : State()

        data class Success constructor(
            val selectedBooking: Booking?,
            val bookings: List<Booking>?,
            val contactDomain: String,
            val userLogged: Event<Boolean>,
            val restartMenu: Event<Boolean>,
            val showAddBooking: Event<Boolean>
        ) : State()

        data class Error(val error: Exception) : State()

        object LogoutSuccess : State()
    }

    // endregion STATES

    // region STATE MACHINE

    private val stateMachine =
        SundioStateMachine.createWithoutSideEffect<State, Action> {

            initialState(State.Loading)

            state<State.Loading> {
                on<Action.Loaded> { action ->
                    val showAddBooking = action.isUserLogged && action.afterLogin && action.selectedBooking == null
                    transitionTo(
                        State.Success(
                            action.selectedBooking,
                            action.bookings,
                            action.contactDomain,
                            Event(action.isUserLogged),
                            Event(action.restartMenu),
                            Event(showAddBooking)
                        )
                    )
                }
                on<Action.Error> { action ->
                    transitionTo(State.Error(error = action.error))
                }
            }

            state<State.Success> {
                // A reload while showing content replaces the whole state. Here showAddBooking
                // takes afterLogin directly, without the login and selection checks used when
                // leaving Loading.
                on<Action.Loaded> { action ->
                    transitionTo(
                        State.Success(
                            action.selectedBooking,
                            action.bookings,
                            action.contactDomain,
                            Event(action.isUserLogged),
                            Event(action.restartMenu),
                            Event(action.afterLogin)
                        )
                    )
                }
                on<Action.LoginSuccess> {
                    // copy keeps the current bookings, selection and contact domain and only
                    // replaces the two flags.
                    transitionTo(copy(userLogged = Event(true), restartMenu = Event(true)))
                }
                on<Action.LogoutSuccess> {
                    transitionTo(State.LogoutSuccess)
                }
                on<Action.RestartMenu> {
                    transitionTo(copy(restartMenu = Event(true)))
                }
                on<Action.SelectBooking> { action ->
                    val booking = bookings?.find { it.bookingNumber == action.bookingNumber }
                    transitionTo(copy(selectedBooking = booking))
                }
                on<Action.ForceReloadInBackground> {
                    // The state stays Success while the API-only fetch runs; the Loaded it
                    // produces later replaces the content.
                    loadData(policy = DataPolicy.API_ONLY)
                    dontTransition()
                }
            }

            // This state declares no handlers, so after logout none of the actions shown here lead
            // anywhere.
            state<State.LogoutSuccess> {

            }

            state<State.Error> {
                on<Action.Reload> {
                    // The reload uses the defaults (afterLogin false, RELAXED policy), and its
                    // Loaded or Error result is handled by the Loading state entered on the next
                    // line.
                    loadData()
                    transitionTo(State.Loading)
                }
            }
        }
    val state: LiveData<State> get() = stateMachine.liveData

    // endregion STATE MACHINE

    init {
        // This is the only load that passes the constructor's afterLogin flag.
        loadData(afterLogin)
        // Each subscription is keyed by this ViewModel and runs in viewModelScope; onCleared
        // removes them all by the same key.
        EventBus.subscribe<LoginSuccess>(this, viewModelScope) {
            stateMachine.transition(Action.LoginSuccess)
        }
        EventBus.subscribe<LogoutSuccess>(this, viewModelScope) {
            stateMachine.transition(Action.LogoutSuccess)
        }
        // Adding, removing or canceling a booking all lead to the same RestartMenu action, which
        // raises the restartMenu flag in Success.
        EventBus.subscribe<BookingAdded>(this, viewModelScope) {
            stateMachine.transition(Action.RestartMenu)
        }
        EventBus.subscribe<BookingRemoved>(this, viewModelScope) {
            stateMachine.transition(Action.RestartMenu)
        }
        EventBus.subscribe<BookingCanceled>(this, viewModelScope) {
            stateMachine.transition(Action.RestartMenu)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The machine is disabled before unsubscribing so that it stops taking actions once the
        // ViewModel is cleared.
        stateMachine.enabled = false
        EventBus.unsubscribe(this)
    }

    fun registerPushNotifications() {
        // A failure to fetch the token has no onError branch, so it is silently dropped.
        viewModelScope.launchNonCancellable {
            getPushNotificationTokenUseCase.execute(Unit)
                .onSuccess {
                    val installationId = it.installationId
                    val token = it.token
                    // The token is sent only when both the installation id and the token are
                    // non-blank.
                    if (installationId.isNotBlank() && token.isNotBlank()) {
                        addPushNotificationTokenUseCase.execute(
                            AddPushNotificationTokenUseCase.Params(
                                installationId,
                                token
                            )
                        )
                    }
                }
        }
    }

    fun forceReloadInBackground() {
        stateMachine.transition(Action.ForceReloadInBackground)
    }

    // region LOAD DATA

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * When logged out, the bookings use case is skipped and Loaded carries null bookings and no
     * selection. When logged in, bookings are fetched with the given policy.
     */
    private fun loadData(afterLogin: Boolean = false, policy: DataPolicy = DataPolicy.RELAXED) {
        viewModelScope.launch {
            if (!preferences.getIsUserLogged()) {
                stateMachine.transition(
                    Action.Loaded(isUserLogged = preferences.getIsUserLogged(), bookings = null, selectedBooking = null, contactDomain = userCatalog.currentContactDomain, afterLogin = afterLogin)
                )
                return@launch
            }

            // Only the logged-in path reaches this call, so the bookings use case is never asked
            // for data for a logged-out user.
            currentBookingsUseCase.execute(params = CurrentBookingsUseCase.Params(policy = policy)).onSuccess {
                stateMachine.transition(
                    Action.Loaded(
                        isUserLogged = preferences.getIsUserLogged(),
                        bookings = it.bookings,
                        selectedBooking = it.bookings.find { booking ->
                            it.selectedBooking != null && booking.bookingNumber == it.selectedBooking.bookingNumber
                        },
                        contactDomain = userCatalog.currentContactDomain,
                        restartMenu = false,
                        afterLogin = afterLogin
                    )
                )
            }.onError {
                // In Loading or Success this moves the machine to State.Error, from which only
                // Reload leads back.
                stateMachine.transition(Action.Error(error = it))
            }
        }
    }

    // endregion LOAD DATA
}

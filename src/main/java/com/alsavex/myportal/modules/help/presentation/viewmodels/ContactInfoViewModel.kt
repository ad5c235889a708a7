/*
 * Chooses one contact option for the help screen and exposes the outcome as state-machine
 * LiveData. On construction, and on each reload, a coroutine fetches the booking when a number is
 * given. It maps the booking's holiday status to an item, and each item can be switched off by its
 * feature flag. The coroutine then sends Loaded or Error to the machine. onCleared sets the
 * machine's enabled flag to false.
 */
package com.alsavex.myportal.modules.help.presentation.viewmodels

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.help.presentation.entities.ContactInfoItem
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class ContactInfoViewModel(
    private val bookingNumber: Long?,
    private val isContactCenterEnabled: Boolean,
    private val isCustomerSupportEnabled: Boolean,
    private val isTravelGuidesEnabled: Boolean,
    private val bookingUseCase: BookingUseCase
) : ViewModel() {

    /**
     * Loaded and Error are handled only in Loading, and Reload only in Success or Error.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> { action ->
                transitionTo(State.Success(action.contactInfoItem))
            }
            on<Action.Error> { action ->
                transitionTo(State.Error(action.error))
            }
        }
        state<State.Success> {
            on<Action.Reload> {
                // Loading is re-entered so that the Loaded or Error action coming from this new
                // load is accepted, since only Loading handles those actions.
                loadContactInfoItems()
                transitionTo(State.Loading)
            }
        }
        state<State.Error> {
            on<Action.Reload> {
                loadContactInfoItems()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        // The machine already starts in Loading, so the first load needs no Reload action.
        loadContactInfoItems()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    @VisibleForTesting
    internal fun loadContactInfoItems() {
        viewModelScope.launch {
            // Lets a Reload handler finish its move to Loading before any result is delivered.
            yield()
            // Without a booking number the use case is never called and the result stays null.
            val result = bookingNumber?.let {
                bookingUseCase.execute(BookingUseCase.Params(bookingNumber))
            }

            // A failed fetch and a missing number both leave the booking null, which later maps to
            // the contact center.
            val booking = when (result) {
                is Result.Success -> result.data
                is Result.Error -> null
                null -> null
            }

            val contactInfoItem = booking.getContactInfoItem()

            // A null item means the chosen option's flag is off. For example, a PAST booking with
            // customer support disabled ends in Error with UnavailableException.
            if (contactInfoItem != null) {
                stateMachine.transition(Action.Loaded(contactInfoItem))
            } else {
                stateMachine.transition(Action.Error(UnavailableException()))
            }
        }
    }

    // Without a booking or a known holiday status the contact center is offered.
    private fun Booking?.getContactInfoItem(): ContactInfoItem? {
        return when (this?.holidayStatus) {
            BookingHolidayStatus.UPCOMING -> getContactCenter()
            BookingHolidayStatus.CURRENT -> getContactDuringHolidays(this)
            BookingHolidayStatus.PAST -> getCustomerSupport()
            else -> getContactCenter()
        }
    }

    private fun getContactCenter(): ContactInfoItem? {
        return if (isContactCenterEnabled) ContactInfoItem.ContactCenterItem else null
    }

    private fun getCustomerSupport(): ContactInfoItem? {
        return if (isCustomerSupportEnabled) ContactInfoItem.CustomerSupportItem else null
    }

    /**
     * A travel guide is preferred over customer support. If guides are enabled but guideContact is
     * null, customer support is offered if it is enabled, and otherwise nothing.
     */
    private fun getContactDuringHolidays(booking: Booking?): ContactInfoItem? {
        val guideContact = booking?.guideContact

        return when {
            isTravelGuidesEnabled && guideContact != null -> ContactInfoItem.TravelGuideItem(guideContact)
            isCustomerSupportEnabled -> ContactInfoItem.CustomerSupportItem
            else -> null
        }
    }

    /**
     * Inputs to the state machine: load outcomes from the coroutine and Reload from reload().
     */
    sealed class Action {
        data class Loaded(val contactInfoItem: ContactInfoItem) : Action()
        data class Error(val error: Exception) : Action()
        data object Reload : Action()
    }

    /**
     * Outputs observed through state; Success and Error carry the chosen item or the failure.
     */
    sealed class State {
        data object Loading : State()
        data class Success(val contactInfoItem: ContactInfoItem) : State()
        data class Error(val error: Exception) : State()
    }
}

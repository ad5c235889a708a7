/*
 * Runs an event's ticket page as a state machine: it loads the event details, reserves or releases
 * tickets in a basket, collects custom field values and asks for a payment URL. The public methods
 * only post actions. The three use-case calls run in viewModelScope coroutines and report back by
 * posting further actions, so every change of State goes through the machine. A request's own
 * transition, usually showing a Loading event, is applied at once, and its result arrives later as
 * a separate action. Observers read the current State through getState's LiveData.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingMaxTicketsPerUserException
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingSessionNotFoundException
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingTicketsAllReservedException
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingTicketsNotAvailableException
import com.alsavex.myportal.modules.ticketing.domain.entities.CreatePaymentRequest
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingBasket
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingCustomField
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingOperation
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingProduct
import com.alsavex.myportal.modules.ticketing.domain.usecases.CreateTicketingPaymentUseCase
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetTicketingEventDetailsUseCase
import com.alsavex.myportal.modules.ticketing.domain.usecases.ReserveTicketUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.Event
import kotlinx.coroutines.launch

/**
 * publicationCode goes into every use-case call. eventId is used only to load details, and
 * redirectUrl and bookingNumber only to build the payment request.
 */
class EventDetailsViewModel(
    internal val  publicationCode: String,
    internal val  bookingNumber: Long,
    internal val  redirectUrl: String,
    private val eventId: String,
    private val getTicketingEventDetailsUseCase: GetTicketingEventDetailsUseCase,
    private val reserveTicketUseCase: ReserveTicketUseCase,
    internal val createTicketingPaymentUseCase: CreateTicketingPaymentUseCase
) : ViewModel() {

    /**
     * Loading waits for the details result. TicketReservation handles basket edits and the move to
     * custom fields. TicketCustomFields handles payment, and Error only reacts to Reload.
     */
    internal val stateMachine: SundioStateMachine<State, Action,Unit> = SundioStateMachine.createWithoutSideEffect {
        initialState(State.Loading)
        state<State.Loading> {
            on<Action.Loaded> {
                // The basket starts null through the constructor default, so no tickets are
                // reserved until the first successful operation.
                transitionTo(State.TicketReservation(
                    it.event,
                    products = it.products,
                    ticketEvent = Event(TicketEvent.Loaded),
                    customFields = it.customFields
                ))
            }
            on<Action.Error> {
                // The failed state keeps only the exception; Reload is the one way out of it.
                transitionTo(State.Error(it.error))
            }
        }
        state<State.TicketReservation> {
            on<Action.AmountTicketsChanged> {
                // The reservation call is launched before the transition, but its result arrives
                // later through another transition, so the Loading state set below is always
                // applied first. The basket's session is sent along; without a basket the API opens
                // a new session.
                performTicketOperation(this.ticketingBasket?.sessionId, it.productId, it.operation)
                // The basket stays until the result: a refused operation (limit, sold out, error)
                // leaves the tickets already reserved in it.
                transitionTo(this.copy(ticketEvent = Event(TicketEvent.Loading)))
            }
            on<Action.PerformTicketsSuccess> {
                // The basket is replaced by the one returned, which may be null because the action
                // allows it. Product statuses are left as they were.
                transitionTo(
                    State.TicketReservation(
                        this.event,
                        this.products,
                        ticketingBasket = it.ticketingBasket,
                        ticketEvent = Event(TicketEvent.Loaded),
                        customFields = this.customFields
                    )
                )
            }
            on<Action.NoTicketsAvailable> {
                // The refused product is marked sold out and moved to the end of the list, while
                // the basket keeps its earlier reservations.
                transitionTo(
                    State.TicketReservation(
                        this.event,
                        products = setProductStatusAsSoldOut(this.products, it.productId),
                        ticketingBasket = this.ticketingBasket,
                        ticketEvent = Event(TicketEvent.NoTicketsAvailable),
                        customFields = this.customFields
                    )
                )
            }
            on<Action.MaxTicketsPerUserReached> {
                // The product is also marked sold out here. The event always carries 0, since the
                // action holds only the product id and no limit.
                transitionTo(
                    State.TicketReservation(
                        this.event,
                        products = setProductStatusAsSoldOut(this.products, it.productId),
                        ticketingBasket = this.ticketingBasket,
                        ticketEvent = Event(TicketEvent.MaxTicketsPerUserReached(0)),
                        customFields = this.customFields
                    )
                )
            }
            on<Action.MaxTicketsSelectedReached> {
                // Only the event changes; products and basket stay as they were.
                transitionTo(
                    State.TicketReservation(
                        this.event,
                        products = this.products,
                        ticketingBasket = this.ticketingBasket,
                        ticketEvent = Event(TicketEvent.MaxTicketSelectedReached),
                        customFields = this.customFields
                    )
                )
            }
            on<Action.ErrorSessionNotFound> {
                // Only createPaymentUrl posts this action, so it reaches this state when the
                // payment result arrives after the user has gone back. While any product is still
                // not sold out, the basket is dropped, and the next operation sends a null
                // session. With an empty product list, any is false and the else branch runs.
                if (this.products.any { it.status != TicketingProduct.Status.SOLD_OUT } ) {
                    transitionTo(
                        State.TicketReservation(
                            this.event,
                            products = this.products,
                            ticketingBasket = null,
                            ticketEvent = Event(TicketEvent.SessionNotFound),
                            customFields = this.customFields
                        )
                    )
                } else {
                    transitionTo(
                        State.TicketReservation(
                            this.event,
                            products = this.products,
                            ticketingBasket = this.ticketingBasket,
                            ticketEvent = Event(TicketEvent.Error),
                            customFields = this.customFields
                        )
                    )
                }
            }
            on<Action.ErrorLoadingTicket> {
                // A generic reservation failure keeps products and basket and only shows an error.
                transitionTo(
                    State.TicketReservation(
                        this.event,
                        products = this.products,
                        ticketingBasket = this.ticketingBasket,
                        ticketEvent = Event(TicketEvent.Error),
                        customFields = this.customFields
                    )
                )
            }
            on<Action.Purchase> {
                // checkNotNull throws IllegalStateException when no reservation has produced a
                // basket yet, so purchase must only be offered once a basket exists.
                val ticketingBasket = checkNotNull(this.ticketingBasket)
                // The initial field errors name every blank value. For example, {"a" to "x", "b"
                // to " "} gives Errors(["b"]), because whitespace-only counts as blank.
                transitionTo(State.TicketCustomFields(
                    event = this.event,
                    products = this.products,
                    ticketingBasket = ticketingBasket,
                    ticketEvent = Event(TicketEvent.Loaded),
                    customFields = this.customFields,
                    customFieldEvent = Event(
                        CustomFieldEvent.Errors(
                            it.customFieldNameToValue.filter { it.value.isBlank() }.keys.toList()
                        )
                    )
                ))
            }
            on<Action.Reload> {
                // The details request is launched before the switch to Loading; its result is
                // applied in Loading. Event, products and basket are all discarded.
                loadData()
                transitionTo(State.Loading)
            }
        }
        state<State.TicketCustomFields> {
            on<Action.CancelTicketCustomFields> {
                // Going back keeps the basket, so the tickets already reserved stay in the
                // reservation state.
                transitionTo(
                    State.TicketReservation(
                        event = this.event,
                        products = this.products,
                        ticketEvent = Event(TicketEvent.Loaded),
                        ticketingBasket = this.ticketingBasket,
                        customFields = this.customFields
                    )
                )
            }

            on<Action.PaymentUrlCreated> {
                // Fields and basket are kept; the URL travels inside the event.
                transitionTo(this.copy(ticketEvent = Event(TicketEvent.PaymentUrlCreated(it.url))))
            }

            on<Action.ErrorLoadingTicket> {
                // Unlike the reservation state, failures here stay on the custom fields screen.
                transitionTo(this.copy(ticketEvent = Event(TicketEvent.Error)))
            }

            on<Action.ErrorSessionNotFound> {
                // The basket is kept here, unlike in the reservation state's handling of the same
                // action.
                transitionTo(this.copy(ticketEvent = Event(TicketEvent.SessionNotFound)))
            }

            on<Action.Purchase> {
                // all returns true for an empty map, so an event without custom fields goes
                // straight to payment.
                if (it.customFieldNameToValue.all { it.value.isNotBlank() }) {
                    // The basket's session is paid, the one its tickets were reserved in.
                    createPaymentUrl(this.ticketingBasket.sessionId.getOrDefault(), it.customFieldNameToValue)
                    // Field errors are cleared with an empty list while the payment request runs.
                    transitionTo(this.copy(
                        customFieldEvent = Event(CustomFieldEvent.Errors(emptyList())),
                        ticketEvent = Event(TicketEvent.Loading)
                    ))
                } else {
                    // The ticket event goes back to Loaded, and the names of the blank fields are
                    // listed again.
                    transitionTo(this.copy(
                        customFieldEvent = Event(CustomFieldEvent.Errors(it.customFieldNameToValue.filter { it.value.isBlank() }.keys.toList())),
                        ticketEvent = Event(TicketEvent.Loaded)
                    ))
                }
            }
        }
        state<State.Error> {
            on<Action.Reload> {
                // Same reload path as from the reservation state.
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * init follows the stateMachine property because Kotlin runs initializers in declaration
     * order, and loadData's result is posted to stateMachine.
     */
    init {
        loadData()
    }

    /**
     * Returns the machine's LiveData, so observers see each State the transitions produce.
     */
    fun getState(): LiveData<State> {
        return stateMachine.liveData
    }

    override fun onCleared() {
        super.onCleared()
        // Jobs in viewModelScope are cancelled when the ViewModel is cleared, and the machine is
        // also switched off through enabled.
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * The same call leaves the reservation state or submits the fields, depending on which state
     * is current.
     */
    fun purchase(customFieldNameToValue: Map<String, String>) {
        stateMachine.transition(Action.Purchase(customFieldNameToValue))
    }

    fun cancelCustomFields() {
        stateMachine.transition(Action.CancelTicketCustomFields)
    }

    fun onPerformOperation(ticketsOperation: TicketingOperation, productId: String) {
        stateMachine.transition(Action.AmountTicketsChanged(ticketsOperation, productId))
    }

    internal fun loadData() {
        viewModelScope.launch {
            // Success posts Loaded with the event, products and custom fields; any failure posts
            // Action.Error. Both are handled only in Loading.
            when (val result = getTicketingEventDetailsUseCase.execute(GetTicketingEventDetailsUseCase.Params(eventId, publicationCode))) {
                is Result.Success -> stateMachine.transition(Action.Loaded(result.data.event, result.data.products, result.data.customFields))
                is Result.Error ->  stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    internal fun performTicketOperation(sessionId: String?, productId: String, ticketsOperation: TicketingOperation) {
        viewModelScope.launch {
            // The productId is passed on so that the refusal actions can mark the right product.
            // Each known exception maps to its own action, and all others become
            // ErrorLoadingTicket.
            when (val result = reserveTicketUseCase.execute(ReserveTicketUseCase.Params(sessionId, productId, publicationCode,ticketsOperation))) {
                is Result.Success -> stateMachine.transition(Action.PerformTicketsSuccess(result.data))
                is Result.Error ->  when (result.exception) {
                    is TicketingMaxTicketsPerUserException ->  stateMachine.transition(Action.MaxTicketsPerUserReached(productId))
                    is TicketingTicketsNotAvailableException -> stateMachine.transition(Action.NoTicketsAvailable(productId))
                    is TicketingTicketsAllReservedException -> stateMachine.transition(Action.MaxTicketsSelectedReached)
                    else ->  stateMachine.transition(Action.ErrorLoadingTicket(result.exception))
                }
            }
        }
    }

    // Other products first, then the matching ones marked as sold out
    internal fun setProductStatusAsSoldOut(products: List<TicketingProduct>, productId: String) = listOf(products.filter { it.id != productId }, products.filter { it.id == productId }.map {
        // With products A, B, C and productId B, the result is A, C, then B copied as SOLD_OUT. An
        // id that matches nothing leaves the content unchanged, and duplicate ids are all marked.
        it.copy(status =  TicketingProduct.Status.SOLD_OUT)
    }).flatten()

    /**
     * The custom field map becomes a list of CustomField entries in the map's iteration order. A
     * missing session becomes ErrorSessionNotFound; every other failure becomes
     * ErrorLoadingTicket.
     */
    internal fun createPaymentUrl(sessionId: String, ticketingCustomFieldNameToValue: Map<String, String> = mapOf()) {
        viewModelScope.launch {
            when (val result = createTicketingPaymentUseCase.execute(CreateTicketingPaymentUseCase.Params(CreatePaymentRequest(sessionId, redirectUrl, publicationCode, bookingNumber, ticketingCustomFieldNameToValue.map { CreatePaymentRequest.CustomField(it.key, it.value) })))) {
                is Result.Success -> stateMachine.transition(Action.PaymentUrlCreated(result.data))
                is Result.Error -> when (result.exception) {
                    is TicketingSessionNotFoundException ->  stateMachine.transition(Action.ErrorSessionNotFound(result.exception))
                    else -> stateMachine.transition(Action.ErrorLoadingTicket(result.exception))
                }
            }
        }
    }

    /**
     * Outcomes shown to the user, carried in each state's ticketEvent. PaymentUrlCreated is a
     * plain class, so two instances with the same URL are not equal.
     */
    sealed class TicketEvent {
        object Loading: TicketEvent()
        object Loaded: TicketEvent()
        object Error: TicketEvent()
        object NoTicketsAvailable: TicketEvent()
        data class MaxTicketsPerUserReached(val maxTickets: Int): TicketEvent()
        object MaxTicketSelectedReached: TicketEvent()
        class PaymentUrlCreated(val url: String): TicketEvent()
        object SessionNotFound: TicketEvent()
    }

    /**
     * An empty list means every field was filled in.
     */
    sealed class CustomFieldEvent {
        data class Errors(val customFieldNames: List<String>): CustomFieldEvent()
    }

    sealed class State {
        object Loading :  State()
        /**
         * ticketingBasket is null until a successful operation returns a basket, and again after a
         * session-not-found reset.
         */
        data class TicketReservation(
            val event: TicketingEvent,
            val products: List<TicketingProduct>,
            val ticketEvent: Event<TicketEvent>,
            val ticketingBasket: TicketingBasket? = null,
            val customFields: List<TicketingCustomField>
        ): State()
        /**
         * The basket is non-null here because the Purchase transition into this state checks it
         * first.
         */
        data class TicketCustomFields(
            val event: TicketingEvent,
            val products: List<TicketingProduct>,
            val ticketingBasket: TicketingBasket,
            val customFields: List<TicketingCustomField>,
            val ticketEvent: Event<TicketEvent>,
            val customFieldEvent: Event<CustomFieldEvent>
        ): State()
        data class Error(val error: Exception): State()
    }

    /**
     * AmountTicketsChanged, Purchase, CancelTicketCustomFields and Reload come from the public
     * methods. All other actions are posted by the coroutine callbacks with a use-case result.
     */
    sealed class Action {
        data class Loaded(
            val event: TicketingEvent,
            val products: List<TicketingProduct>,
            val customFields: List<TicketingCustomField>
        ): Action()
        data class AmountTicketsChanged(val operation: TicketingOperation, val productId: String): Action()
        /**
         * A null basket here clears the basket held in the reservation state.
         */
        data class PerformTicketsSuccess(val ticketingBasket: TicketingBasket?): Action()
        data class Error(val error: Exception): Action()
        data class ErrorSessionNotFound(val error: Exception): Action()
        data class ErrorLoadingTicket(val error: Exception): Action()
        data class NoTicketsAvailable(val productId: String): Action()
        data class MaxTicketsPerUserReached(val productId: String): Action()
        object MaxTicketsSelectedReached: Action()
        data class Purchase(val customFieldNameToValue: Map<String, String>): Action()
        class PaymentUrlCreated(val url: String): Action()
        object CancelTicketCustomFields: Action()
        object Reload: Action()
    }
}

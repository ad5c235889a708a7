/*
 * Runs a payment screen as a state machine. UI calls and coroutine results both become Action
 * values, and SundioStateMachine turns them into State values that the screen observes through
 * LiveData. Payment methods load as soon as the view model is built. Each background step, such as
 * fetching payment URL parameters, initiating a payment or sending additional details, calls a use
 * case in viewModelScope and reports its Result back through transition instead of setting state
 * directly. The internal load and submit methods are not called by the public methods here; they
 * are open to the per-state handler functions, which each receive this view model.
 */
package com.welriria.payments.payments.presentation.viewmodels

import android.app.Application
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welriria.core.classes.Result
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import com.welriria.payments.configurations.PaymentsConfigurations
import com.welriria.payments.payments.domain.entities.InitiatePaymentRequest
import com.welriria.payments.payments.domain.entities.InitiatePaymentResponse
import com.welriria.payments.payments.domain.entities.PaymentAmount
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.welriria.payments.payments.domain.entities.PaymentProvider
import com.welriria.payments.payments.domain.entities.PaymentUrlParams
import com.welriria.payments.payments.domain.entities.PaymentUrlParamsRequest
import com.welriria.payments.payments.domain.entities.ResultCode
import com.welriria.payments.payments.domain.usecases.GetPaymentMethodsUseCase
import com.welriria.payments.payments.domain.usecases.GetPaymentUrlParamsUseCase
import com.welriria.payments.payments.domain.usecases.InitiatePaymentUseCase
import com.welriria.payments.payments.domain.usecases.PaymentSubmitAdditionalDetailsUseCase
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The constructor is internal, so only code in this module can build the view model. The internal
 * properties can be read by other module code, such as the handlers built from this instance,
 * while the rest stay private.
 */
class PaymentMethodsViewModel internal constructor(
    internal val application: Application,
    internal val publicationCode: String,
    private val bookingNumber: Long,
    private val adyenRedirectScheme: String,
    internal val paymentsConfigurations: PaymentsConfigurations,
    private val catalogConfigurations: CatalogConfigurations,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getPaymentUrlParamsUseCase: GetPaymentUrlParamsUseCase,
    private val initiatePaymentUseCase: InitiatePaymentUseCase,
    internal val  paymentSubmitAdditionalDetailsUseCase: PaymentSubmitAdditionalDetailsUseCase
) : ViewModel() {

    /**
     * The machine has no side-effect type (Unit). Every state subclass gets its own handler built
     * from this view model, and the machine starts in Loading before any data exists.
     */
    internal val stateMachine: SundioStateMachine<State, Action, Unit> = SundioStateMachine.createWithoutSideEffect {
        initialState(State.Loading)

        state<State.Loading> (loadingHandler(this@PaymentMethodsViewModel))

        state<State.PaymentMethods> (paymentMethodsHandler(this@PaymentMethodsViewModel))

        state<State.PaymentAmounts> (paymentAmountsHandler(this@PaymentMethodsViewModel))

        state<State.LoadingPayment> (loadingPaymentHandler(this@PaymentMethodsViewModel))

        state<State.LoadingPaymentError> (loadingPaymentErrorHandler(this@PaymentMethodsViewModel))

        state<State.Payment> (paymentHandler(this@PaymentMethodsViewModel))

        state<State.SubmittingPayment> (submittingPaymentHandler(this@PaymentMethodsViewModel))

        state<State.PaymentFinished> (paymentFinishedHandler(this@PaymentMethodsViewModel))

        state<State.PaymentError> (paymentErrorHandler(this@PaymentMethodsViewModel))

        state<State.PaymentSecurityChallenge> (paymentSecurityChallengeHandler(this@PaymentMethodsViewModel))

        state<State.PaymentRedirect> (paymentRedirectHandler(this@PaymentMethodsViewModel))

        state<State.PaymentSubmittingAdditionalDetails> (paymentSubmittingAdditionalDetailsHandler(this@PaymentMethodsViewModel))

        state<State.Error> (errorHandler(this@PaymentMethodsViewModel))
    }

    /**
     * Reads straight through to the machine's LiveData, so observers see each state the machine
     * produces and the view model keeps no copy.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * This init block must stay below the stateMachine declaration, because Kotlin runs
     * initializers in source order. The launched coroutine can reach transition before its first
     * suspension, and by then the machine must already exist.
     */
    init {
        loadPaymentMethods()
    }

    /**
     * viewModelScope is cancelled when the view model is cleared. The machine is also switched off
     * here, so it is marked as done.
     */
    override fun onCleared() {
        super.onCleared()

        stateMachine.enabled = false
    }

    /**
     * Each of these public methods only wraps its argument in an Action. Whether that action does
     * anything in the current state is decided by the handler registered for that state.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun selectPaymentAmount(paymentAmount: PaymentAmount) {
        stateMachine.transition(Action.SelectPaymentAmount(paymentAmount))
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        stateMachine.transition(Action.SelectPaymentMethod(paymentMethod))
    }

    fun deselectPaymentMethod() {
        stateMachine.transition(Action.DeselectPaymentMethod)
    }

    fun startPayment() {
        stateMachine.transition(Action.StartPayment)
    }

    /**
     * Without payment data, SubmitPayment carries null. With payment data, the string must parse
     * as a JSON object, because addBrowserInfo builds a JSONObject from it and org.json throws
     * JSONException on anything else, before any transition happens.
     */
    fun pay(paymentData: String? = null) {
        val paymentObject = paymentData?.let { addBrowserInfo(it) }
        stateMachine.transition(Action.SubmitPayment(paymentObject))
    }

    fun setAdditionalDetails(additionalDetailsData: String) {
        stateMachine.transition(Action.SubmitAdditionalDetails(additionalDetailsData))
    }

    /**
     * Reports an error from the additional-details flow as a plain Error action, the same action
     * that failed use-case calls send.
     */
    fun additionalDetailsProcessFinishedWithError(exception: Exception) {
        stateMachine.transition(Action.Error(exception))
    }


    /**
     * Success feeds the provider and method list into Loaded. Error forwards its exception. Any
     * other Result subtype leads to no transition, so the machine stays where it was.
     */
    internal fun loadPaymentMethods() {
        viewModelScope.launch {
            val result = getPaymentMethodsUseCase.execute(GetPaymentMethodsUseCase.Params(publicationCode, bookingNumber))
            if (result is Result.Success) {
                stateMachine.transition(Action.Loaded(result.data.paymentProvider, result.data.paymentMethods))
            } else if (result is Result.Error) {
                stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * Builds the request positionally: publication code and booking number, then three empty
     * strings in the slots shown, the five fixed URIs from the companion in the order exception,
     * decline, catalog, cancel, accept, and finally the method's brand and the chosen amount.
     */
    internal fun loadPaymentParameters(paymentMethod: PaymentMethod, paymentAmount: PaymentAmount) {
        viewModelScope.launch {
            val result = getPaymentUrlParamsUseCase.execute(
                PaymentUrlParamsRequest (
                    publicationCode,
                    bookingNumber,
                    "",
                    EXCEPTION_URL.toString(),
                    DECLINE_URL.toString(),
                    CATALOG_URL.toString(),
                    CANCEL_URL.toString(),
                    ACCEPT_URL.toString(),
                    "",
                    "",
                    paymentMethod.paymentMethodBrand,
                    paymentAmount
                )
            )

            // The loaded parameters go into PaymentParametersLoaded. A failure becomes Error, and
            // as in loadPaymentMethods, other Result subtypes are ignored.
            if (result is Result.Success) {
                stateMachine.transition(Action.PaymentParametersLoaded(result.data))
            } else if (result is Result.Error) {
                stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * paymentData is expected to be the JSON string from pay, already carrying browserInfo, or
     * null. getHomeUrl runs inside the coroutine, so a missing site host throws there rather than
     * at the caller.
     */
    internal fun submitPayment(paymentMethod: PaymentMethod, paymentAmount: PaymentAmount, paymentData: String?) {
        viewModelScope.launch {
            val request = InitiatePaymentRequest(
                bookingNumber = bookingNumber,
                homeUrl = getHomeUrl(),
                paymentMethodBrand = paymentMethod.paymentMethodBrand,
                adyenPaymentObject = paymentData,
                paymentAmount = paymentAmount,
                adyenRedirectScheme = adyenRedirectScheme
            )

            val result = initiatePaymentUseCase.execute(
               InitiatePaymentUseCase.Params(publicationCode, request)
            )

            // The when is used as an expression with no else branch, so it must cover every
            // ResultCode. Adding a value to ResultCode stops this from compiling until the new
            // code is routed to one of the three actions.
            if (result is Result.Success) {
                stateMachine.transition(
                    when(result.data.resultCode) {
                        // These seven codes end the flow and carry only the code forward. The two
                        // shopper-identity codes and REDIRECT_SHOPPER instead pass the whole
                        // response on, because the next states need its content.
                        ResultCode.AUTHORISED,
                        ResultCode.CANCELLED,
                        ResultCode.ERROR,
                        ResultCode.REFUSED,
                        ResultCode.PENDING,
                        ResultCode.RECEIVED,
                        ResultCode.UNKNOWN -> Action.FinishPayment(result.data.resultCode)
                        ResultCode.CHALLENGE_SHOPPER,
                        ResultCode.IDENTIFY_SHOPPER -> Action.SecurityChallengeRequired(result.data)
                        ResultCode.REDIRECT_SHOPPER -> Action.RedirectRequired(result.data)
                    }
                )
            } else if (result is Result.Error) {
                stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * Unlike the other launchers, this one sends no transition of its own here.
     */
    internal fun submitAdditionalDetails(additionalDetails: String) {
        viewModelScope.launch {
            // The outcome reaches the state machine as FinishPayment or Error.
            runSubmitAdditionalDetails(additionalDetails)
        }
    }

    private fun getHomeUrl(): String {
        var host = catalogConfigurations.getSiteHost(publicationCode)!!
        if (!URLUtil.isHttpUrl(host) && !URLUtil.isHttpsUrl(host)) {
            host = "https://$host"
        }

        return host
    }

    /**
     * put replaces any browserInfo key already in the payment data, so the submitted object always
     * carries the block built here.
     */
    private fun addBrowserInfo(paymentData: String): String {
        val browserInfo = getBrowserInfo()
        val paymentObject = JSONObject(paymentData).apply {
            put("browserInfo", browserInfo)
        }

        return paymentObject.toString()
    }

    /**
     * Only userAgent, from the platform's default WebView user agent, and origin, from getHomeUrl,
     * vary. The other fields are fixed literals. The template must still parse as JSON once both
     * values are inserted, or the JSONObject constructor throws.
     */
    private fun getBrowserInfo(): JSONObject {
        val userAgent = WebSettings.getDefaultUserAgent(application)
        val jsonString = """
            {"acceptHeader": "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8",
            "colorDepth": 24,
            "language": "en-US",
            "javaEnabled": false,
            "screenHeight": 1440,
            "screenWidth": 2560,
            "timeZoneOffset": -60,
            "origin": "${getHomeUrl()}",
            "clientStateDataIndicator": true,
            "userAgent": "$userAgent"}
        """.trimIndent()

        return JSONObject(jsonString)
    }

    /**
     * Every state after Loading carries paymentProvider and availablePaymentMethods, so any later
     * state has what it needs to return to the method list. The selected method is dropped only in
     * PaymentFinished and PaymentError.
     */
    sealed class State {
        object Loading: State()
        /**
         * Errors that happen while data is still shown are wrapped in Event inside those states,
         * while the terminal Error state holds the bare exception.
         */
        data class PaymentMethods(val paymentProvider: PaymentProvider,
                                  val availablePaymentMethods: List<PaymentMethod>,
                                  val exception: Event<Exception>? = null): State()
        data class PaymentAmounts(val paymentProvider: PaymentProvider,
                                  val availablePaymentMethods: List<PaymentMethod>,
                                  val selectedPaymentMethod: PaymentMethod,
                                  val selectedPaymentAmount: PaymentAmount,
                                  val exception: Event<Exception>? = null): State()
        data class LoadingPayment(val paymentProvider: PaymentProvider,
                                  val availablePaymentMethods: List<PaymentMethod>,
                                  val selectedPaymentMethod: PaymentMethod,
                                  val selectedPaymentAmount: PaymentAmount): State()
        data class LoadingPaymentError(val paymentProvider: PaymentProvider,
                                       val availablePaymentMethods: List<PaymentMethod>,
                                       val selectedPaymentMethod: PaymentMethod,
                                       val selectedPaymentAmount: PaymentAmount,
                                       val exception: Event<Exception>): State()
        /**
         * paymentParams defaults to null and stays nullable through the later payment states, so
         * nothing downstream may assume parameters were loaded.
         */
        data class Payment(val paymentProvider: PaymentProvider,
                           val availablePaymentMethods: List<PaymentMethod>,
                           val selectedPaymentMethod: PaymentMethod,
                           val selectedPaymentAmount: PaymentAmount,
                           val paymentParams: PaymentUrlParams? = null): State()
        data class SubmittingPayment(val paymentProvider: PaymentProvider,
                                     val availablePaymentMethods: List<PaymentMethod>,
                                     val selectedPaymentMethod: PaymentMethod,
                                     val selectedPaymentAmount: PaymentAmount,
                                     val paymentParams: PaymentUrlParams?): State()
        data class PaymentFinished(val paymentProvider: PaymentProvider,
                                   val availablePaymentMethods: List<PaymentMethod>,
                                   val selectedPaymentAmount: PaymentAmount,
                                   val paymentResultCode: ResultCode): State()
        data class PaymentError(val paymentProvider: PaymentProvider,
                                val availablePaymentMethods: List<PaymentMethod>,
                                val exception: Event<Exception>): State()
        /**
         * PaymentSecurityChallenge, PaymentRedirect and PaymentSubmittingAdditionalDetails share
         * the same fields. Each keeps the InitiatePaymentResponse that submitPayment received, so
         * the next step can use it.
         */
        data class PaymentSecurityChallenge(val paymentProvider: PaymentProvider,
                                            val availablePaymentMethods: List<PaymentMethod>,
                                            val selectedPaymentMethod: PaymentMethod,
                                            val selectedPaymentAmount: PaymentAmount,
                                            val paymentParams: PaymentUrlParams?,
                                            val paymentResult: InitiatePaymentResponse): State()
        data class PaymentRedirect(val paymentProvider: PaymentProvider,
                                            val availablePaymentMethods: List<PaymentMethod>,
                                            val selectedPaymentMethod: PaymentMethod,
                                            val selectedPaymentAmount: PaymentAmount,
                                            val paymentParams: PaymentUrlParams?,
                                           val paymentResult: InitiatePaymentResponse): State()
        data class PaymentSubmittingAdditionalDetails(val paymentProvider: PaymentProvider,
                                                      val availablePaymentMethods: List<PaymentMethod>,
                                                      val selectedPaymentMethod: PaymentMethod,
                                                      val selectedPaymentAmount: PaymentAmount,
                                                      val paymentParams: PaymentUrlParams?,
                                                      val paymentResult: InitiatePaymentResponse): State()
        data class Error(val error: Exception): State()
    }

    /**
     * Public methods and coroutine results both send these actions. Objects are used where an
     * action needs no data, and data classes where it carries the value that the next state is
     * built from.
     */
    sealed class Action {
        object Reload: Action()
        data class Loaded(val paymentProvider: PaymentProvider,
                          val paymentMethods: List<PaymentMethod>): Action()
        data class PaymentParametersLoaded(val paymentParams: PaymentUrlParams): Action()
        data class SelectPaymentMethod(val paymentMethod: PaymentMethod): Action()
        data class SelectPaymentAmount(val paymentAmount: PaymentAmount): Action()
        object DeselectPaymentMethod: Action()
        object StartPayment: Action()
        /**
         * paymentObject is null when pay was called without data. Otherwise it is the payment JSON
         * with browserInfo added.
         */
        data class SubmitPayment(val paymentObject: String?): Action()
        data class SubmitAdditionalDetails(val additionalDetailsObject: String): Action()
        data class FinishPayment(val resultCode: ResultCode): Action()
        data class Error(val error: Exception): Action()
        data class SecurityChallengeRequired(val paymentResult: InitiatePaymentResponse): Action()
        data class RedirectRequired(val paymentResult: InitiatePaymentResponse): Action()
    }

    /**
     * The five URIs are parsed once for the class, and loadPaymentParameters sends them as strings
     * through toString.
     */
    companion object {
        private val ACCEPT_URL =      Uri.parse("https://www.holiday-shop.example/?payment=ok")
        private val CANCEL_URL =      Uri.parse("https://www.holiday-shop.example/?payment=canceled")
        private val CATALOG_URL =     Uri.parse("https://www.holiday-shop.example/?payment=catalog")
        private val DECLINE_URL =      Uri.parse("https://www.holiday-shop.example/?payment=declined")
        private val EXCEPTION_URL =    Uri.parse("https://www.holiday-shop.example/?payment=exception")
    }
}

/*
 * Runs a voucher screen as a state machine: it fetches vouchers when created, opens a form for a
 * custom voucher, checks its email and code locally, then validates them through a use case.
 * Public methods only send Actions, and the handler for the current State picks the next State.
 * Some handlers also launch coroutines whose results come back as further Actions. Screens observe
 * the result through the LiveData in `state`. The machine is declared before the `init` block, so
 * it already exists when the first fetch posts its result.
 */
package com.alsavex.myportal.modules.vouchers.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.domain.usecases.GetVouchersUseCase
import com.alsavex.myportal.modules.vouchers.domain.usecases.ValidateVoucherUseCase
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.AvailableVouchersViewModel.State.*
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import com.welriria.core.validators.EmailValidator
import com.welriria.core.validators.UUIDValidator
import com.welriria.core.validators.ValidationResult
import com.tinder.StateMachine
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Takes its two use cases through the constructor and keeps no mutable fields of its own; all
 * screen data lives in the current State.
 */
class AvailableVouchersViewModel(
    private val getVouchersUseCase: GetVouchersUseCase,
    private val validateVoucherUseCase: ValidateVoucherUseCase
) : ViewModel() {

    /**
     * Both validators are used only by the ValidateCustomVoucher handler, before any remote call
     * is made.
     */
    private val emailValidator = EmailValidator()
    private val uuidValidator = UUIDValidator()

    /** State machine */

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {

        // Starting in Loading matches the fetch launched from `init`; its Loaded or Error action
        // is handled only here.
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                transitionTo(AvailableVouchers(it.vouchers))
            }
            on<Action.Error> {
                transitionTo(LoadingError(it.error))
            }
        }

        state<AvailableVouchers> {
            on<Action.Reload> {
                // The state changes to Loading before the fetch is launched, so the Loaded or
                // Error action it sends finds a handler in Loading.
                transitionTo(State.Loading).also { loadData() }
            }
            on<Action.SelectCustomVoucher> {
                // The form opens with a blank code and email, no birth date and no field error,
                // and it carries the loaded list forward so later states can show it again.
                transitionTo(
                    EditingCustomVoucher(
                        vouchers,
                        "",
                        "",
                        null,
                        null
                    )
                )
            }
        }

        state<EditingCustomVoucher> {
            on<Action.ValidateCustomVoucher> { action ->
                val emailValidation = emailValidator.validate(action.email)
                val voucherCodeValidation = uuidValidator.validate(action.voucherCode, null)
                // Email is checked before code, so if both are invalid only EMAIL is reported; the
                // user sees CODE only after fixing the email.
                when {
                    emailValidation is ValidationResult.Error -> {
                        // `copy` keeps this state's own code, email and birth date rather than the
                        // ones in the action, and wraps the error in an Event so an observer can
                        // treat it as one-shot.
                        transitionTo(copy(fieldErrorType = Event(FieldErrorType.EMAIL)))
                    }
                    voucherCodeValidation is ValidationResult.Error -> {
                        transitionTo(copy(fieldErrorType = Event(FieldErrorType.CODE)))
                    }
                    else -> {
                        // Entering ValidatingCustomVoucher before launching the request means the
                        // success or error action arrives in the only state that handles it.
                        transitionTo(
                            ValidatingCustomVoucher(
                                vouchers,
                                action.voucherCode,
                                action.email,
                                action.birthDate
                            )
                        ).also {
                            validateVoucher(action.voucherCode, action.email, action.birthDate)
                        }
                    }
                }
            }
        }

        state<ValidatingCustomVoucher> {
            on<Action.ValidateCustomVoucherSuccess> {
                transitionTo(
                    ValidateCustomVoucherSuccess(
                        vouchers,
                        voucherCode,
                        email,
                        birthDate,
                        it.voucher
                    )
                )
            }
            on<Action.ValidateCustomVoucherError> {
                // The exception is wrapped in Event, which lets the screen consume it once; the
                // entered values are kept so the form can be refilled.
                transitionTo(
                    ValidateCustomVoucherError(
                        vouchers,
                        voucherCode,
                        email,
                        birthDate,
                        Event(it.error)
                    )
                )
            }
        }

        state<ValidateCustomVoucherSuccess> {
            on<Action.Reload> {
                // Reload here fetches nothing: it appends the validated voucher to the loaded
                // list, so three loaded vouchers become four.
                transitionTo(AvailableVouchers(vouchers + customVoucher))
            }
            on<Action.ResetToEditingVoucher> {
                // Resetting drops the validated voucher from the list and clears the form.
                // SelectCustomVoucher below also clears the form but keeps the validated voucher.
                transitionTo(
                    EditingCustomVoucher(
                        vouchers,
                        "",
                        "",
                        null,
                        null
                    )
                )
            }
            on<Action.SelectCustomVoucher> {
                transitionTo(
                    EditingCustomVoucher(
                        vouchers + customVoucher,
                        "",
                        "",
                        null,
                        null
                    )
                )
            }
        }

        state<ValidateCustomVoucherError> {
            on<Action.ResetToEditingVoucher> {
                // Going back after a failed validation restores the code, email and birth date the
                // user entered, with no field error set.
                transitionTo(EditingCustomVoucher(vouchers, voucherCode, email, birthDate, null))
            }
        }

        state<LoadingError> {
            // This path both enters Loading and starts a new fetch; the Loaded or Error
            // action it sends is handled in Loading.
            on<Action.Reload> { transitionTo(State.Loading).also { loadData() } }
        }
    }

    init {
        // Runs after the property initializers, so `stateMachine` is already built when the fetch
        // starts.
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs when the ViewModel is cleared, which also cancels coroutines still running in
        // viewModelScope.
        stateMachine.enabled = false
    }

    /** Functions performing Domain logic */

    private fun loadData() {
        viewModelScope.launch {
            // API_ONLY is passed as the data policy; success maps to Loaded and failure to Error,
            // so each outcome becomes an action.
            when (val result = getVouchersUseCase.execute(GetVouchersUseCase.Params(DataPolicy.API_ONLY))) {
                is Result.Success -> stateMachine.transition(Action.Loaded(result.data))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    /**
     * Called only from the ValidateCustomVoucher handler, after both local checks pass; its result
     * is handled in ValidatingCustomVoucher.
     */
    private fun validateVoucher(voucherCode: String, email: String, birthDate: LocalDate) {
        viewModelScope.launch {
            when (val result = validateVoucherUseCase.execute(
                ValidateVoucherUseCase.Params(
                    voucherCode,
                    email,
                    birthDate
                )
            )) {
                is Result.Success -> stateMachine.transition(Action.ValidateCustomVoucherSuccess(result.data))
                is Result.Error -> stateMachine.transition(Action.ValidateCustomVoucherError(result.exception))
            }
        }
    }

    /**
     * Each read returns the machine's LiveData; the getter creates no new state.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * Reload is handled in AvailableVouchers, ValidateCustomVoucherSuccess and LoadingError, and
     * each one handles it differently.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun selectCustomVoucher() {
        stateMachine.transition(Action.SelectCustomVoucher)
    }

    /**
     * Birth date is non-null here, although EditingCustomVoucher may hold null before the user
     * enters one.
     */
    fun validateCustomVoucher(voucherCode: String, email: String, birthDate: LocalDate) {
        stateMachine.transition(Action.ValidateCustomVoucher(voucherCode, email, birthDate))
    }

    /**
     * Handled in both validation result states: after success it clears the form, after an error
     * it keeps the entered values.
     */
    fun resetToEditing() {
        stateMachine.transition(Action.ResetToEditingVoucher)
    }

    /** View model auxiliary definitions */
    sealed class State {
        object Loading : State()

        data class AvailableVouchers(
            val vouchers: List<Voucher>
        ) : State()

        /**
         * Holds the form's values; birthDate is null until a value is put into this state.
         */
        data class EditingCustomVoucher(
            val vouchers: List<Voucher>,
            val voucherCode: String,
            val email: String,
            val birthDate: LocalDate?,
            val fieldErrorType: Event<FieldErrorType>? // type of error of corrupted field
        ) : State()

        data class ValidatingCustomVoucher(
            val vouchers: List<Voucher>,
            val voucherCode: String,
            val email: String,
            val birthDate: LocalDate
        ) : State()

        /**
         * customVoucher is the voucher returned by validation; it joins `vouchers` only when
         * Reload or SelectCustomVoucher is sent.
         */
        data class ValidateCustomVoucherSuccess(
            val vouchers: List<Voucher>,
            val voucherCode: String,
            val email: String,
            val birthDate: LocalDate,
            val customVoucher: Voucher
        ) : State()

        data class ValidateCustomVoucherError(
            val vouchers: List<Voucher>,
            val voucherCode: String,
            val email: String,
            val birthDate: LocalDate,
            val error: Event<Exception>
        ) : State()

        data class LoadingError(val error: Exception) : State()
    }

    /**
     * Actions from the public methods come from the screen, while Loaded, Error and the two
     * validation results come only from coroutines in this class.
     */
    sealed class Action {
        data class Loaded(val vouchers: List<Voucher>) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
        object SelectCustomVoucher : Action()
        data class ValidateCustomVoucher(
            val voucherCode: String,
            val email: String,
            val birthDate: LocalDate
        ) : Action()
        data class ValidateCustomVoucherSuccess(val voucher: Voucher) : Action()
        data class ValidateCustomVoucherError(val error: Exception) : Action()
        object ResetToEditingVoucher : Action()
    }

    /**
     * Says which field failed the local check, set in the ValidateCustomVoucher handler.
     */
    enum class FieldErrorType {
        CODE, EMAIL
    }
}

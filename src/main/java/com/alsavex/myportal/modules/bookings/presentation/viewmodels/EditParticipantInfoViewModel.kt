/*
 * Drives a screen for editing one booking participant's details: it loads the field rules for that
 * participant, lets the user edit them, and sends the changes back. A state machine holds the
 * screen state and moves through Loading, Success, UpdatingUser, Updated and Error. Use-case
 * results arrive from viewModelScope coroutines as Actions. Free-text fields live apart from the
 * machine, in the Compose states inputsState and phoneNumberInputs. Title and date of birth live
 * inside the machine's RulesUi. Saving merges both sources into one
 * UpdateBookingParticipantRequest, and a failed save returns to Success carrying per-field or
 * generic errors.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.Event
import com.alsavex.myportal.modules.bookings.data.exception.UpdateBookingParticipantException
import com.alsavex.myportal.modules.bookings.domain.entities.AddressRequest
import com.alsavex.myportal.modules.bookings.domain.entities.EditionType
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.domain.entities.PhoneRequest
import com.alsavex.myportal.modules.bookings.domain.entities.UpdateBookingParticipantRequest
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.GetBookingParticipantsRulesUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.UpdateEditableBookingParticipantDataUseCase
import java.util.Date
import kotlinx.coroutines.launch

class EditParticipantInfoViewModel(
    private val bookingNumber: Long,
    private val participantId: Long,
    private val updateEditableBookingParticipantDataUseCase: UpdateEditableBookingParticipantDataUseCase,
    private val getBookingParticipantsRulesUseCase: GetBookingParticipantsRulesUseCase,
    private val getBookingUseCase: BookingUseCase
) : ViewModel() {
    /**
     * Built without side effects, so every handler calls loadData or update itself before it
     * returns the next state. Reload is handled in Loading, Success and Error, and always goes
     * back to Loading.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }

            on<Action.Loaded> {
                // Picks the first rule of each kind from the loaded list; any field whose rule is
                // missing gets a null rule.
                val rulesUi = RulesUi.create(it.participantRules)
                // Prefill the editable inputs with the participant's current data
                inputsState.value = InputsUi.createFromRuleCurrentValue(rulesUi)
                // Runs after the text inputs are prefilled, so the phone boxes are rebuilt from
                // the same rules: one entry per phone in the rule, none if there is no phone rule.
                resetPhoneNumberInputs(rulesUi.phones.rule)
                transitionTo(
                    State.Success(
                        rulesUi,
                        ErrorsUi.createWithoutErrors(
                            rulesUi
                        ),
                        it.isMainBooker
                    )
                )
            }

            on<Action.Error> {
                transitionTo(
                    State.Error(it.error)
                )
            }
        }

        // The only state that accepts edits and saves; ChangeTitle, ChangeDateOfBirth and
        // UpdateUser have handlers nowhere else.
        state<State.Success> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }

            on<Action.ChangeDateOfBirth> {
                // Builds a new Date from the millisecond value, so the state never shares the
                // caller's mutable Date object. Any shown errors are cleared by the edit.
                transitionTo(
                    State.Success(
                        RulesUi(
                            title = rulesUi.title,
                            firstName = rulesUi.firstName,
                            lastName = rulesUi.lastName,
                            dateOfBirth = rulesUi.dateOfBirth.copy(
                                value = Date(
                                    it.dateOfBirth.time
                                )
                            ),
                            address = rulesUi.address,
                            phones = rulesUi.phones
                        ),
                        ErrorsUi.createWithoutErrors(rulesUi),
                        isMainBooker = isMainBooker
                    )
                )
            }

            on<Action.ChangeTitle> {
                // Only the title value changes; the rule and its isEnabled flag stay the same, and
                // errors are reset.
                transitionTo(
                    State.Success(
                        RulesUi(
                            title = rulesUi.title.copy(
                                value = it.title
                            ),
                            firstName = rulesUi.firstName,
                            lastName = rulesUi.lastName,
                            dateOfBirth = rulesUi.dateOfBirth,
                            address = rulesUi.address,
                            phones = rulesUi.phones
                        ),
                        ErrorsUi.createWithoutErrors(rulesUi),
                        isMainBooker = isMainBooker
                    )
                )
            }

            on<Action.UpdateUser> {
                // Title and date of birth come from this RulesUi, while names, address and phone
                // numbers are read from the current inputs at the moment of saving.
                val request = getUpdateBookingParticipantRequest(
                    RulesUi(
                        title = rulesUi.title,
                        firstName = rulesUi.firstName,
                        lastName = rulesUi.lastName,
                        dateOfBirth = rulesUi.dateOfBirth,
                        address = rulesUi.address,
                        phones = rulesUi.phones
                    )
                )
                // Starts the save in a coroutine; its outcome comes back later as UserUpdated or
                // Error, which the UpdatingUser state handles.
                update(request)
                transitionTo(
                    State.UpdatingUser(
                        RulesUi(
                            title = rulesUi.title,
                            firstName = rulesUi.firstName,
                            lastName = rulesUi.lastName,
                            dateOfBirth = rulesUi.dateOfBirth,
                            address = rulesUi.address,
                            phones = rulesUi.phones
                        ),
                        ErrorsUi.createWithoutErrors(rulesUi),
                        isMainBooker = isMainBooker
                    )
                )
            }
        }

        // While a save is running, only its outcome is handled, so a second save or an edit has no
        // handler here.
        state<State.UpdatingUser> {
            on<Action.UserUpdated> {
                transitionTo(State.Updated)
            }

            on<Action.Error> {
                // A failed save goes back to Success with the same rules. The typed text stays in
                // inputsState, so nothing the user entered is lost, and only the error display
                // changes.
                transitionTo(
                    State.Success(
                        RulesUi(
                            title = rulesUi.title,
                            firstName = rulesUi.firstName,
                            lastName = rulesUi.lastName,
                            dateOfBirth = rulesUi.dateOfBirth,
                            address = rulesUi.address,
                            phones = rulesUi.phones
                        ),
                        ErrorsUi.createFromException(
                            rulesUi,
                            it.error
                        ),
                        isMainBooker = isMainBooker
                    )
                )
            }
        }

        // No actions are declared for Updated, so once a save succeeds this machine makes no
        // further transitions.
        state<State.Updated> { }

        // A failed load can only be left by a reload.
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * Blank until the Loaded handler prefills it from the rules; the change* setters replace it
     * with a copy, so Compose sees a new value on each keystroke.
     */
    private val inputsState = mutableStateOf(
        InputsUi(
            firstName = "",
            lastName = "",
            street = "",
            city = "",
            postalCode = "",
            houseNumber = "",
            houseNumberAddition = ""
        )
    )

    /**
     * Indexed like the phone rule's phones list. getUpdateBookingParticipantRequest pairs entry i
     * with rule phone i, so the order here must match that list.
     */
    val phoneNumberInputs = mutableStateListOf<String>()

    /**
     * Lets the UI read or replace all text inputs at once; the setter writes to the same state the
     * change* methods use.
     */
    var inputs: InputsUi
        get() = inputsState.value
        set(value) {
            inputsState.value = value
        }

    /**
     * Exposes the machine's current State for the UI to observe.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * Placed after the field initializers, so inputsState and phoneNumberInputs already exist when
     * a load result reaches the Loaded handler.
     */
    init {
        loadData()
    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared; the machine is also switched off
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    /**
     * Has an effect only in Success, where the UpdateUser handler builds the request and starts
     * the save.
     */
    fun onSaveButton() {
        stateMachine.transition(Action.UpdateUser)
    }

    /**
     * index must already exist in phoneNumberInputs, because the list is only resized by
     * resetPhoneNumberInputs and an out-of-range set throws.
     */
    fun changePhone(
        index: Int, phone: String
    ) {
        phoneNumberInputs[index] = phone
    }

    fun changeFirstName(firstName: String) {
        inputsState.value = inputsState.value.copy(
            firstName = firstName
        )
    }

    fun changeLastName(lastName: String) {
        inputsState.value = inputsState.value.copy(
            lastName = lastName
        )
    }

    fun changeCity(city: String) {
        inputsState.value = inputsState.value.copy(
            city = city
        )
    }

    fun changeStreet(street: String) {
        inputsState.value = inputsState.value.copy(
            street = street
        )
    }

    fun changeHouseNumber(houseNumber: String) {
        inputsState.value = inputsState.value.copy(
            houseNumber = houseNumber
        )
    }

    fun changeHouseNumberAddition(houseNumberAddition: String) {
        inputsState.value = inputsState.value.copy(
            houseNumberAddition = houseNumberAddition
        )
    }

    fun changePostalCode(postalCode: String) {
        inputsState.value = inputsState.value.copy(
            postalCode = postalCode
        )
    }

    /**
     * Title and date of birth go through the state machine because they are stored in RulesUi,
     * unlike the free-text fields.
     */
    fun changeTitle(title: String) {
        stateMachine.transition(Action.ChangeTitle(title))
    }

    fun changeDateOfBirth(dateOfBirth: Date) {
        stateMachine.transition(Action.ChangeDateOfBirth(dateOfBirth))
    }

    /**
     * Fetches the rules and then the booking, one after the other in the same coroutine. Only a
     * failure to get the rules leads to Action.Error. A failed booking fetch just leaves
     * isMainBooker false.
     */
    internal fun loadData() {
        viewModelScope.launch {
            getBookingParticipantsRulesUseCase.execute(
                GetBookingParticipantsRulesUseCase.Params(
                    bookingNumber, participantId
                )
            ).let { result ->
                val bookingResult =
                    getBookingUseCase.execute(BookingUseCase.Params(bookingNumber))
                // Example: if the booking's participants contain an entry with this participantId
                // whose isMainBooker() is true, the flag becomes true; null participants or no
                // match keep it false.
                var isMainBooker = false
                if (bookingResult is Result.Success) {
                    isMainBooker = bookingResult.data.participants?.find { participant ->
                        participant.participantId == participantId
                    }?.isMainBooker() == true
                }

                when (result) {
                    is Result.Error -> {
                        stateMachine.transition(
                            Action.Error(result.exception)
                        )
                    }

                    is Result.Success -> stateMachine.transition(
                        Action.Loaded(
                            result.data, isMainBooker
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs the update use case and reports back as UserUpdated on success or Error on failure; the
     * caller moves the machine into UpdatingUser.
     */
    internal fun update(request: UpdateBookingParticipantRequest) {
        viewModelScope.launch {
            updateEditableBookingParticipantDataUseCase.execute(
                UpdateEditableBookingParticipantDataUseCase.Params(
                    request
                )
            ).let { response ->
                when (response) {
                    is Result.Error -> stateMachine.transition(
                        Action.Error(
                            response.exception
                        )
                    )

                    is Result.Success -> stateMachine.transition(
                        Action.UserUpdated
                    )
                }
            }
        }
    }

    /**
     * Clears the list before refilling it, so a reload never keeps numbers from an earlier load. A
     * null rule or null phones list leaves the list empty.
     */
    internal fun resetPhoneNumberInputs(
        phoneRule: ParticipantRule.ParticipantRulePhone?
    ) {
        phoneNumberInputs.clear()
        phoneNumberInputs.addAll(
            phoneRule?.phones?.map { phone ->
                phone.number.getOrDefault()
            } ?: listOf()
        )
    }

    /**
     * Combines the machine's values with the text held outside it. phones is null when the rule or
     * its phones list is null, and address is null when the rule has no current address.
     */
    internal fun getUpdateBookingParticipantRequest(
        rulesUi: RulesUi
    ): UpdateBookingParticipantRequest {
        // Each phone number is the rule phone's prefix followed by the typed number at the same
        // index. For example, prefix "+44" and input "700" give "+44700". A missing input adds
        // nothing after the prefix.
        return UpdateBookingParticipantRequest(
            bookingNumber = bookingNumber,
            participantId = participantId,
            title = rulesUi.title.value,
            firstName = inputs.firstName,
            lastName = inputs.lastName,
            dateOfBirth = rulesUi.dateOfBirth.value,
            phones = rulesUi.phones.rule?.phones?.mapIndexed { index, phone ->
                PhoneRequest(
                    type = phone.type.getOrDefault(),
                    number = "${phone.prefix}${phoneNumberInputs.getOrNull(index) ?: ""}"
                )
            },
            address = rulesUi.address.rule?.address?.let {
                // Every address part comes from the inputs, but countryCode is copied unchanged
                // from the participant's current address.
                AddressRequest(
                    street = inputs.street,
                    houseNumber = inputs.houseNumber,
                    houseNumberAddition = inputs.houseNumberAddition,
                    postalCode = inputs.postalCode,
                    city = inputs.city,
                    countryCode = it.countryCode
                )
            }
        )
    }

    /**
     * Success and UpdatingUser carry the same data, so the form can stay on screen while a save
     * runs.
     */
    sealed class State {
        object Loading : State()

        data class Success(
            val rulesUi: RulesUi,
            val errorsUi: ErrorsUi,
            val isMainBooker: Boolean,
        ) : State()

        data class UpdatingUser(
            val rulesUi: RulesUi,
            val errorsUi: ErrorsUi,
            val isMainBooker: Boolean,
        ) : State()

        object Updated : State()

        data class Error(val error: Exception) : State()
    }

    /**
     * Only title and dateOfBirth carry a value. The other text fields use Unit, because their text
     * is kept in InputsUi and phoneNumberInputs.
     */
    data class RulesUi(
        val title: RuleUi<ParticipantRule.ParticipantRuleString, String?>,
        val firstName: RuleUi<ParticipantRule.ParticipantRuleString, Unit>,
        val lastName: RuleUi<ParticipantRule.ParticipantRuleString, Unit>,
        val dateOfBirth: RuleUi<ParticipantRule.ParticipantRuleDateOfBirth, Date?>,
        val address: RuleUi<ParticipantRule.ParticipantRuleAddress, Unit>,
        val phones: RuleUi<ParticipantRule.ParticipantRulePhone, Unit>,
    ) {
        companion object {
            /**
             * Matches each rule by its concrete type and by fieldName, ignoring case, so
             * "FirstName" and "firstname" both match "firstName". If several rules match, the
             * first one wins.
             */
            fun create(
                participantRules: List<ParticipantRule>
            ): RulesUi {
                val title =
                    participantRules.filterIsInstance<ParticipantRule.ParticipantRuleString>()
                        .find { it.fieldName.equals("title", ignoreCase = true) }
                val firstName =
                    participantRules.filterIsInstance<ParticipantRule.ParticipantRuleString>()
                        .find { it.fieldName.equals("firstName", ignoreCase = true) }
                val lastName =
                    participantRules.filterIsInstance<ParticipantRule.ParticipantRuleString>()
                        .find { it.fieldName.equals("lastName", ignoreCase = true) }
                val dateOfBirth =
                    participantRules.filterIsInstance<ParticipantRule.ParticipantRuleDateOfBirth>()
                        .find { it.fieldName.equals("dateOfBirth", ignoreCase = true) }
                val address =
                    participantRules.filterIsInstance<ParticipantRule.ParticipantRuleAddress>()
                        .find { it.fieldName.equals("address", ignoreCase = true) }
                val phones =
                    participantRules.filterIsInstance<ParticipantRule.ParticipantRulePhone>()
                        .find { it.fieldName.equals("phones", ignoreCase = true) }

                // Only address is hidden when its rule is missing; the other fields are marked
                // visible even with a null rule.
                return RulesUi(
                    title = RuleUi(
                        isVisible = true,
                        value = title?.currentValue,
                        rule = title
                    ),
                    firstName = RuleUi(
                        isVisible = true,
                        value = Unit,
                        rule = firstName
                    ),
                    lastName = RuleUi(
                        isVisible = true,
                        value = Unit,
                        rule = lastName
                    ),
                    dateOfBirth = RuleUi(
                        isVisible = true,
                        value = dateOfBirth?.currentValue,
                        rule = dateOfBirth
                    ),
                    address = RuleUi(
                        isVisible = address != null,
                        value = Unit,
                        rule = address
                    ),
                    phones = RuleUi(
                        isVisible = true,
                        value = Unit,
                        rule = phones
                    )
                )
            }
        }
    }

    /**
     * Pairs an optional rule with its visibility and, where used, the value being edited.
     */
    data class RuleUi<R : ParticipantRule, V>(
        val isVisible: Boolean,
        val value: V,
        val rule: R?,
    ) {
        /**
         * Worked out once when the object is built. It is true only for an Editable rule, so a
         * null rule gives a disabled field.
         */
        val isEnabled: Boolean = rule?.editionType == EditionType.Editable
    }

    data class InputsUi(
        val firstName: String,
        val lastName: String,
        val street: String,
        val city: String,
        val postalCode: String,
        val houseNumber: String,
        val houseNumberAddition: String
    ) {
        companion object {
            /**
             * Reads the current values from the rules for the prefill. Each missing rule or
             * address part falls back to getOrDefault's default.
             */
            fun createFromRuleCurrentValue(rulesUi: RulesUi): InputsUi {
                return InputsUi(
                    firstName = rulesUi.firstName.rule?.currentValue.getOrDefault(),
                    lastName = rulesUi.lastName.rule?.currentValue.getOrDefault(),
                    street = rulesUi.address.rule?.address?.street.getOrDefault(),
                    city = rulesUi.address.rule?.address?.city.getOrDefault(),
                    postalCode = rulesUi.address.rule?.address?.postalCode.getOrDefault(),
                    houseNumber = rulesUi.address.rule?.address?.houseNumber.getOrDefault(),
                    houseNumberAddition = rulesUi.address.rule?.address?.houseNumberAddition.getOrDefault()
                )
            }
        }
    }

    /**
     * Holds either a generic error or per-field flags; createFromException never sets both.
     */
    data class ErrorsUi(
        val genericError: Event<Exception>?,
        val fieldErrors: FieldErrors,
    ) {
        companion object {
            fun createWithoutErrors(
                rulesUi: RulesUi,
            ): ErrorsUi {
                return ErrorsUi(
                    genericError = null,
                    fieldErrors = FieldErrors.createWithoutErrors(rulesUi)
                )
            }

            /**
             * An UpdateBookingParticipantException is shown as field flags with no generic error.
             * Any other exception becomes a generic Event with all field flags false.
             */
            fun createFromException(
                rulesUi: RulesUi,
                exception: Exception,
            ): ErrorsUi {
                return ErrorsUi(
                    genericError = if (exception is UpdateBookingParticipantException) null else Event(
                        exception
                    ),
                    fieldErrors = when (exception) {
                        is UpdateBookingParticipantException -> FieldErrors.createFromException(
                            rulesUi,
                            exception
                        )

                        else -> FieldErrors.createWithoutErrors(rulesUi)
                    }
                )
            }
        }
    }

    data class FieldErrors(
        val title: Boolean,
        val firstName: Boolean,
        val lastName: Boolean,
        val dateOfBirth: Boolean,
        val street: Boolean,
        val postalCode: Boolean,
        val houseNumber: Boolean,
        val houseNumberAddition: Boolean,
        val city: Boolean,
        val phones: List<Boolean>,
    ) {
        companion object {
            /**
             * Has one false entry per rule phone, so the phones list lines up with
             * phoneNumberInputs; it is empty when there is no phone rule.
             */
            fun createWithoutErrors(
                rulesUi: RulesUi,
            ): FieldErrors {
                return FieldErrors(
                    title = false,
                    firstName = false,
                    lastName = false,
                    dateOfBirth = false,
                    street = false,
                    postalCode = false,
                    houseNumber = false,
                    houseNumberAddition = false,
                    city = false,
                    phones = rulesUi.phones.rule?.phones?.map { false } ?: emptyList()
                )
            }

            /**
             * Starts with all flags false and sets a flag for each listed error. Repeated errors
             * simply set the same flag again.
             */
            fun createFromException(
                rulesUi: RulesUi,
                exception: UpdateBookingParticipantException,
            ): FieldErrors {
                var title = false;
                var firstName = false;
                var lastName = false;
                var dateOfBirth = false;
                var street = false;
                var postalCode = false;
                var houseNumber = false;
                var houseNumberAddition = false;
                var city = false;
                // Sized to the rule's phone count; a Phone error's index must fall inside that
                // range to be recorded.
                val phoneErrorIndexes =
                    rulesUi.phones.rule?.phones?.map { false }?.toMutableList() ?: mutableListOf()

                for (error in exception.bookingParticipantErrors) {
                    when (error) {
                        is UpdateBookingParticipantException.Error.FirstName -> {
                            firstName = true
                        }

                        is UpdateBookingParticipantException.Error.LastName -> {
                            lastName = true
                        }

                        is UpdateBookingParticipantException.Error.City -> {
                            city = true
                        }

                        is UpdateBookingParticipantException.Error.Street -> {
                            street = true
                        }

                        is UpdateBookingParticipantException.Error.HouseNumber -> {
                            houseNumber = true
                        }

                        is UpdateBookingParticipantException.Error.HouseNumberAddition -> {
                            houseNumberAddition = true
                        }

                        is UpdateBookingParticipantException.Error.PostalCode -> {
                            postalCode = true
                        }

                        is UpdateBookingParticipantException.Error.Phone -> {
                            // Example: with two rule phones and a Phone error at index 1, phones
                            // becomes [false, true].
                            phoneErrorIndexes[error.index] = true
                        }

                        is UpdateBookingParticipantException.Error.Title -> {
                            title = true
                        }

                        is UpdateBookingParticipantException.Error.DateOfBirth -> {
                            dateOfBirth = true
                        }

                        is UpdateBookingParticipantException.Error.Address -> {
                            // An address error flags every address field
                            street = true
                            // Together with the line above, an Address error sets all five address
                            // flags, whatever other errors are listed.
                            postalCode = true
                            houseNumber = true
                            houseNumberAddition = true
                            city = true
                        }
                    }
                }

                return FieldErrors(
                    title = title,
                    firstName = firstName,
                    lastName = lastName,
                    dateOfBirth = dateOfBirth,
                    street = street,
                    postalCode = postalCode,
                    houseNumber = houseNumber,
                    houseNumberAddition = houseNumberAddition,
                    city = city,
                    phones = phoneErrorIndexes
                )
            }
        }
    }

    /**
     * Loaded, Error and UserUpdated come from coroutine results; the others come from the public
     * UI methods.
     */
    sealed class Action {
        /**
         * Carries isMainBooker worked out from the booking fetch, together with the participant's
         * rules.
         */
        data class Loaded(
            val participantRules: List<ParticipantRule>,
            val isMainBooker: Boolean
        ) : Action()

        object Reload : Action()
        data class ChangeTitle(val title: String) : Action()
        data class ChangeDateOfBirth(val dateOfBirth: Date) : Action()
        object UserUpdated : Action()
        object UpdateUser : Action()
        data class Error(val error: Exception) : Action()
    }
}

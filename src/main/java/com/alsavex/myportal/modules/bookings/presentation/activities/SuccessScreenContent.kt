/*
 * Lays out the participant edit form as one top-aligned Column, with fields in the order the code
 * lists them. Each field group is drawn only when its rule in rulesUi is visible, and it is
 * editable only when that rule is enabled. Text comes from inputs, error flags from
 * errorsUi.fieldErrors, and every edit goes to the matching callback. The class holds no state of
 * its own, so each call to Content draws exactly what the caller passed in.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel
import com.welriria.core.extensions.getOrDefault
import java.util.Date
import java.util.Locale

internal class SuccessScreenContent(
    private val rulesUi: EditParticipantInfoViewModel.RulesUi,
    private val activity: EditParticipantInfoActivity,
    private val openBottomSheet: () -> Unit,
    private val inputs: EditParticipantInfoViewModel.InputsUi,
    private val errorsUi: EditParticipantInfoViewModel.ErrorsUi,
    private val onChangeName: (String) -> Unit,
    private val onChangeSurname: (String) -> Unit,
    private val locale: Locale,
    private val onChangeBirthDate: (Date) -> Unit,
    private val onChangeStreet: (String) -> Unit,
    private val onChangeHouseNumber: (String) -> Unit,
    private val onChangeHouseNumberAddition: (String) -> Unit,
    private val onChangePostalCode: (String) -> Unit,
    private val onChangeCity: (String) -> Unit,
    private val phoneNumberInputs: List<String>,
    private val onChangePhone: (Int, String) -> Unit,
) {
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title value comes from the rule itself, not from inputs. It is changed by
            // opening a bottom sheet instead of typing.
            if (rulesUi.title.isVisible) activity.TitleInput(
                value = rulesUi.title.value.getOrDefault(),
                enabled = rulesUi.title.isEnabled,
                openBottomSheet = openBottomSheet
            )

            if (rulesUi.firstName.isVisible) activity.NameInput(
                value = inputs.firstName,
                enabled = rulesUi.firstName.isEnabled,
                isError = errorsUi.fieldErrors.firstName,
                onChangeName = onChangeName
            )

            if (rulesUi.lastName.isVisible) activity.SurnameInput(
                value = inputs.lastName,
                enabled = rulesUi.lastName.isEnabled,
                isError = errorsUi.fieldErrors.lastName,
                onChangeSurname = onChangeSurname
            )

            // When this field is visible, its value must be a Date and its rule must be a
            // date-of-birth rule; otherwise the non-null casts throw while composing.
            if (rulesUi.dateOfBirth.isVisible) activity.DateOfBirthInput(
                value = rulesUi.dateOfBirth.value as Date,
                enabled = rulesUi.dateOfBirth.isEnabled,
                dateOfBirthRule = rulesUi.dateOfBirth.rule as ParticipantRule.ParticipantRuleDateOfBirth,
                locale = locale,
                onChangeBirthDate = onChangeBirthDate
            )

            // One address rule controls whether all six address fields are shown and whether the
            // editable ones are enabled, so they appear or disappear together.
            if (rulesUi.address.isVisible) {
                activity.StreetInput(
                    value = inputs.street,
                    enabled = rulesUi.address.isEnabled,
                    isError = errorsUi.fieldErrors.street,
                    onChangeStreet = onChangeStreet
                )

                // The composable's parameter is named onChangeStreet, but here it receives the
                // house-number callback.
                activity.HouseNumberInput(
                    value = inputs.houseNumber,
                    enabled = rulesUi.address.isEnabled,
                    isError = errorsUi.fieldErrors.houseNumber,
                    onChangeStreet = onChangeHouseNumber
                )

                // The addition field uses the same onChangeStreet parameter name, but it is given
                // the addition callback.
                activity.HouseNumberAdditionInput(
                    value = inputs.houseNumberAddition,
                    enabled = rulesUi.address.isEnabled,
                    isError = errorsUi.fieldErrors.houseNumberAddition,
                    onChangeStreet = onChangeHouseNumberAddition
                )

                activity.PostalCodeInput(
                    value = inputs.postalCode,
                    enabled = rulesUi.address.isEnabled,
                    isError = errorsUi.fieldErrors.postalCode,
                    onChangePostalCode = onChangePostalCode
                )

                activity.CityInput(
                    value = inputs.city,
                    enabled = rulesUi.address.isEnabled,
                    isError = errorsUi.fieldErrors.city,
                    onChangeCity = onChangeCity
                )

                // The cast allows null, so a missing rule or address gives a null country code,
                // and getOrDefault supplies the fallback.
                val addressRule = rulesUi.address.rule as ParticipantRule.ParticipantRuleAddress?
                val savedCountryCode = addressRule?.address?.countryCode.getOrDefault()

                // The country is shown read-only from the saved rule, with no change callback and
                // no enabled flag.
                activity.CountryInput(
                    value = savedCountryCode,
                    locale = locale
                )
            }

            // Prefixes come from the phone rule, and a null rule gives an empty list. Numbers and
            // errors come from the inputs and errorsUi. onChangePhone takes a position along with
            // the new text, so a rule with two phones yields two prefixes.
            if (rulesUi.phones.isVisible) activity.PhoneInputs(
                phonePrefixes = (rulesUi.phones.rule as ParticipantRule.ParticipantRulePhone?)?.phones?.map { it.prefix.getOrDefault() }
                    ?: emptyList(),
                phoneNumbers = phoneNumberInputs,
                phoneErrors = errorsUi.fieldErrors.phones,
                enabled = rulesUi.phones.isEnabled,
                onChangePhone = onChangePhone
            )
        }
    }

}

package com.alsavex.myportal.modules.users.domain

import com.welriria.core.validators.Validator

/** Input validator for account removal.
 *
 * This validator checks whether the provided input matches a specific value.
 *
 * @property inputToValidate The input value that is being validated.
 *
 * @constructor Creates a `RemoveAccountInputValidator` with the specified input value for validation.
 */
class RemoveAccountInputValidator(private val inputToValidate: String) : Validator<String> {
    /**
     * Valid only on an exact, case-sensitive match with the expected input; no trimming is
     * applied.
     */
    override fun isValid(value: String) = inputToValidate == value
}
